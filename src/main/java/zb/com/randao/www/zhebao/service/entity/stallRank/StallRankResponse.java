/*
 * Holds one page of the shop ranking: each shop's id, picture, market, shop number, index value
 * and ranking figure.
 */
package zb.com.randao.www.zhebao.service.entity.stallRank;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 档口排行（分页）
 */
public class StallRankResponse implements Serializable {

    /**
     * Null until set, like the other paged lists without a default, so null-check it before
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
     * One ranked shop. It must be Serializable for the page to serialize.
     */
    public static class RowsBean implements Serializable {

        private int shopId;//店铺ID
        private String headUrl;//店铺头像
        private String marketName;//所属市场
        private String shopNum;//店铺号
        /**
         * BigDecimal keeps the index exact. Compare values with compareTo, since equals also
         * compares scale.
         */
        private BigDecimal exponent;//指数
        /**
         * An int, so an unset value reads 0.
         */
        private int upDown;//排位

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

        public BigDecimal getExponent() {
            return exponent;
        }

        public void setExponent(BigDecimal exponent) {
            this.exponent = exponent;
        }

        public int getUpDown() {
            return upDown;
        }

        public void setUpDown(int upDown) {
            this.upDown = upDown;
        }
    }
}
