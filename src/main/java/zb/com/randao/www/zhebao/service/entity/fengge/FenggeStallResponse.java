/*
 * Holds one page of shops under a style: each shop's id, picture, shop number and main category.
 */
package zb.com.randao.www.zhebao.service.entity.fengge;

import java.io.Serializable;
import java.util.List;

/**
 * 风格下的档口（分页）
 */
public class FenggeStallResponse implements Serializable {

    /**
     * Unlike the store list types, it starts null, so an unset page must be null-checked before
     * iterating.
     */
    private List<RowsBean> rows;//当前页的档口

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One shop. It has no market name or goods count, unlike the store search row. It must be
     * Serializable for the page to serialize.
     */
    public static class RowsBean implements Serializable {

        private int shopId;//店铺ID
        private String headUrl;//店铺头像
        private String shopNum;//店铺号
        private String cateName;//主营

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }
    }
}
