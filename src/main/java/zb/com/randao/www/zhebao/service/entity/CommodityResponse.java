/*
 * JSON bean for one page of product search results, where total counts every match across all
 * pages and rows holds only the current page. Comparing the rows loaded so far with total shows
 * whether more pages remain; for example, 40 loaded out of 45 leaves one more page.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果（分页）
 */
public class CommodityResponse implements Serializable {

    private int total;//商品总数
    private List<RowsBean> rows = new ArrayList<>();//当前页的商品，默认空列表，适配器可直接使用

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {

        private int id;//商品ID
        private String name;//商品名称
        private String picUrl;//商品主图
        private double price;//价格
        /**
         * Market and shop number together locate the product's seller.
         */
        private String marketName;//所属市场
        /**
         * Kept as a string, so the shop number is shown exactly as the server sends it.
         */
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

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }
    }
}
