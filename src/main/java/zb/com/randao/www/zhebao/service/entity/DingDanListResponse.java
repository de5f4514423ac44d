/*
 * Holds one page of orders as plain serializable beans. The outer object carries the list of rows,
 * and each row is an order with its amounts, shipping data, a set of action switches and its goods
 * lines. Nothing here computes or checks values. Every getter returns the stored field itself and
 * every setter replaces it, so a list handed out is the same object the bean holds. All nested
 * types implement Serializable, so the whole tree, down to each goods line, serializes along with
 * the outer object.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DingDanListResponse implements Serializable {
    /**
     * Starts as an empty list, so a freshly built response reports zero orders rather than null. A
     * later setRows(null) can still put null back, so code reading after a set cannot rely on a
     * non-null list.
     */
    private List<RowsBean> rows = new ArrayList<>();//当前页的订单

    /**
     * Returns the live list, not a copy, so adding or removing rows through it changes this
     * response.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One order row. Money fields use BigDecimal so that an amount such as 0.10 stays exact where
     * a double would hold an approximation. The row keeps actualPrice, freightPrice and
     * servicePrice side by side and derives none of them from another.
     */
    public static class RowsBean implements Serializable {
        private int id;//订单id
        private String orderSn;//订单编号
        private String orderStatusText;//订单状态文字
        private String addTime;//下单时间
        private BigDecimal actualPrice;//实付金额
        private BigDecimal freightPrice;//运费
        private BigDecimal servicePrice;//服务费
        private String shipChannel;//快递公司
        private String shipSn;//快递单号
        private OrderHandleOptionBean orderHandleOption;//可进行的操作，1 可用
        /**
         * Not initialised, unlike rows, so it is null on a new instance until setOrderGoodsList is
         * called.
         */
        private List<OrderGoodsListBean> orderGoodsList;//订单商品

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderStatusText() {
            return orderStatusText;
        }

        public void setOrderStatusText(String orderStatusText) {
            this.orderStatusText = orderStatusText;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public BigDecimal getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(BigDecimal actualPrice) {
            this.actualPrice = actualPrice;
        }

        public BigDecimal getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(BigDecimal freightPrice) {
            this.freightPrice = freightPrice;
        }

        public BigDecimal getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(BigDecimal servicePrice) {
            this.servicePrice = servicePrice;
        }

        public String getShipChannel() {
            return shipChannel;
        }

        public void setShipChannel(String shipChannel) {
            this.shipChannel = shipChannel;
        }

        public String getShipSn() {
            return shipSn;
        }

        public void setShipSn(String shipSn) {
            this.shipSn = shipSn;
        }

        public OrderHandleOptionBean getOrderHandleOption() {
            return orderHandleOption;
        }

        public void setOrderHandleOption(OrderHandleOptionBean orderHandleOption) {
            this.orderHandleOption = orderHandleOption;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
            this.orderGoodsList = orderGoodsList;
        }

        /**
         * Each field is an int switch where 1 means the action may be offered. A fresh instance
         * holds 0 in all seven, so an option that is never set reads as not 1. Example: pay = 1
         * and cancel = 1 with the other five at 0 describes an order that can be paid or cancelled
         * but offers no receipt confirmation, refund, return, tracking or review.
         */
        public static class OrderHandleOptionBean implements Serializable {
            private int cancel;//取消订单
            private int pay;//付款
            private int confirm;//确认收货
            private int refund;//退款
            private int returns;//退货
            private int express;//查看物流
            private int comment;//评价

            public int getCancel() {
                return cancel;
            }

            public void setCancel(int cancel) {
                this.cancel = cancel;
            }

            public int getPay() {
                return pay;
            }

            public void setPay(int pay) {
                this.pay = pay;
            }

            public int getConfirm() {
                return confirm;
            }

            public void setConfirm(int confirm) {
                this.confirm = confirm;
            }

            public int getRefund() {
                return refund;
            }

            public void setRefund(int refund) {
                this.refund = refund;
            }

            public int getReturns() {
                return returns;
            }

            public void setReturns(int returns) {
                this.returns = returns;
            }

            public int getExpress() {
                return express;
            }

            public void setExpress(int express) {
                this.express = express;
            }

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }
        }

        /**
         * One goods line of an order. Both price and actualPrice are per-unit amounts and number
         * is the count, so no line total is stored. One would be
         * actualPrice.multiply(BigDecimal.valueOf(number)); for example, 12.50 times 3 gives
         * 37.50.
         */
        public static class OrderGoodsListBean implements Serializable {
            /**
             * This id names the order line while goodsId names the product, so the two are
             * separate numbers and need not match.
             */
            private int id;//订单商品id
            private int goodsId;//商品id
            private String goodsSn;//货号
            private String name;//商品名称
            private String picUrl;//商品图片
            private String color;//颜色
            private String size;//尺码
            private BigDecimal price;//单价
            private BigDecimal actualPrice;//实付单价
            /**
             * A plain int with no range check here; a new instance holds 0.
             */
            private int number;//购买数量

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

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public BigDecimal getActualPrice() {
                return actualPrice;
            }

            public void setActualPrice(BigDecimal actualPrice) {
                this.actualPrice = actualPrice;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
