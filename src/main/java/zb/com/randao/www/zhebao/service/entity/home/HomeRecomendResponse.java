/*
 * Holds one page of recommended goods: each item's id, name, picture, price and shop number.
 */
package zb.com.randao.www.zhebao.service.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐商品（分页）
 */
public class HomeRecomendResponse implements Serializable {

    /**
     * Null until set, so check it before iterating a page.
     */
    private List<RowsBean> rows;//当前页的商品

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One recommended goods item. It must be Serializable for the page to serialize.
     */
    public static class RowsBean implements Serializable {

        private int id;//商品ID
        private String name;//商品名称
        private String picUrl;//商品主图
        /**
         * A primitive double, so an unset price reads 0.0 and cannot be told apart from a real
         * zero. This differs from the nullable Double used on the home types.
         */
        private double price;//价格
        private String shopNum;//店铺号

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }
    }
}
