/*
 * JSON bean for one page of the user's collected goods, with rows defaulting to an empty list.
 * Each row pairs the server's product id, name, picture and price with a local check flag that
 * marks rows in manage mode.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的商品（分页）
 */
public class CommodityCollectListResponse implements Serializable {

    private List<RowsBean> rows = new ArrayList<>();//当前页的商品，默认空列表

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {

        /**
         * The product is identified by goodsId here, whereas CommodityResponse rows use id.
         */
        private int goodsId;//商品ID
        private String name;//商品名称
        private String picUrl;//商品主图
        private double price;//价格
        /**
         * Defaults to false, so a freshly loaded page starts with no row selected.
         */
        private boolean check;//管理模式下是否勾选（本地）

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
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

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
