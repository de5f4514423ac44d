/*
 * Holds one page of shop search results, each row giving a shop's id, picture, market, shop
 * number, main category and goods count. It is the same as StoreCollectListResponse without the
 * selection flag.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 档口搜索结果（分页）
 */
public class StoreListResponse implements Serializable {

    /**
     * Starts as an empty ArrayList so an empty page reads as empty, not null, unless setRows is
     * given null.
     */
    private List<RowsBean> rows = new ArrayList<>();//当前页的档口，默认空列表

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        // Stores the caller's list itself.
        this.rows = rows;
    }

    /**
     * One shop found. It must be Serializable for the page to serialize, because rows holds these.
     */
    public static class RowsBean implements Serializable {

        private int shopId;//店铺ID
        private String headUrl;//店铺头像
        private String marketName;//所属市场
        private String shopNum;//店铺号
        private String cateName;//主营
        /**
         * An int, so a row whose count was never set reads 0, the same as a shop with no goods.
         */
        private int goodsCount;//商品数量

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

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }
    }
}
