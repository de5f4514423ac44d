/*
 * Holds the checkout summary for a set of cart lines: the lines being settled, their total goods
 * price in yuan, the number of distinct goods and the total piece count. The nested CartListBean
 * describes one line. Its fields cover both ordering (price, number) and returns (num,
 * actualPrice). Its full constructor builds a return line from an order's goods in one call. Every
 * type here implements Serializable, so a whole response, line list included, can go through Java
 * serialization.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingOrderResponse implements Serializable {
    /**
     * Starts as an empty ArrayList, so getCartList returns a list and not null unless setCartList
     * was given null.
     */
    private List<CartListBean> cartList = new ArrayList<>();//结算的购物车条目
    /**
     * The three totals are stored as set and are never computed from cartList here. For example,
     * lines of 3 pieces and 2 pieces would give kindCount 2 and totalCount 5 only if the sender
     * put those values in.
     */
    private BigDecimal goodsPrice;//商品总价，单位元
    private int kindCount;//商品种数
    private int totalCount;//商品总件数

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        // Keeps the caller's list object itself, so later changes to that list show through
        // getCartList.
        this.cartList = cartList;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getKindCount() {
        return kindCount;
    }

    public void setKindCount(int kindCount) {
        this.kindCount = kindCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One settled line. It must stay Serializable for the outer response to serialize, because
     * cartList holds these.
     */
    public static class CartListBean implements Serializable {
        private int id;//购物车条目id（退货时为订单商品id）
        private int goodsId;//商品id
        private String goodsSn;//货号
        private String goodsName;//商品名称
        private String picUrl;//商品图片
        /**
         * BigDecimal keeps yuan amounts such as 0.10 exact, which a double cannot. Compare values
         * with compareTo, since equals also compares scale (1.0 is not equal to 1.00).
         */
        private BigDecimal price;//单价，单位元
        private int number;//购买数量
        private String color;//颜色
        private String size;//尺码
        /**
         * Kept apart from number so a return line can carry both the bought count and the count
         * being returned, for example number 3 and num 1. It stays 0 when the no-argument
         * constructor is used.
         */
        private int num;//退货数量
        private BigDecimal actualPrice;//实付单价，单位元

        /**
         * Declaring the 11-argument constructor removes Java's implicit no-argument one. This
         * explicit one keeps creation with no arguments, and then filling by setters, possible.
         */
        public CartListBean() {
        }

        /**
         * 退货时由订单商品拼出，num 为要退的件数。
         */
        public CartListBean(int id, int goodsId, String goodsSn, String goodsName, String picUrl, BigDecimal price, int number, String color, String size, int num, BigDecimal actualPrice) {
            // Stores each argument as given, with no range or null checks. Argument order must
            // match the field order in the signature, and several neighbouring parameters share a
            // type (int, String), so a swapped argument still compiles.
            this.id = id;
            this.goodsId = goodsId;
            this.goodsSn = goodsSn;
            this.goodsName = goodsName;
            this.picUrl = picUrl;
            this.price = price;
            this.number = number;
            this.color = color;
            this.size = size;
            this.num = num;
            this.actualPrice = actualPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public BigDecimal getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(BigDecimal actualPrice) {
            this.actualPrice = actualPrice;
        }
    }
}
