/*
 * JSON bean for an order detail page. It holds the order number and status text, the recipient and
 * address, four BigDecimal amounts, a set of timestamps, a flag object naming the allowed actions,
 * and the ordered goods. Each goods row adds local check and num fields that a return screen uses
 * to pick items and quantities. Money is BigDecimal throughout, so both the order totals and the
 * per-item amounts stay exact.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DingDanDetailsResponse implements Serializable {
    /**
     * Kept as a string, so a long order number keeps every digit.
     */
    private String orderSn;//订单编号
    private String orderStatusText;//订单状态文字
    private String consignee;//收货人
    private String mobile;//收货人电话
    private String address;//收货地址
    private BigDecimal goodsPrice;//商品总价
    private BigDecimal freightPrice;//运费
    private BigDecimal servicePrice;//服务费
    /**
     * Taken as sent, not computed here from the other three amounts.
     */
    private BigDecimal actualPrice;//实付金额
    private String addTime;//下单时间 yyyy-MM-dd HH:mm:ss
    /**
     * In the same format as addTime, so parsing it with the pattern yyyy-MM-dd HH:mm:ss and
     * subtracting the current time gives the milliseconds left before an unpaid order closes.
     */
    private String closeTime;//未付款自动关闭时间 yyyy-MM-dd HH:mm:ss
    /**
     * Like the confirm and cancel times below, this has no format given and is null when the reply
     * omits it.
     */
    private String shipTime;//发货时间
    private String confirmTime;//完成时间
    private String endTime;//取消时间
    private OrderHandleOptionBean orderHandleOption;//可进行的操作，1 可用
    /**
     * Has no default list, so it is null when the reply omits it, unlike the rows of the paged
     * beans.
     */
    private List<OrderGoodsListBean> orderGoodsList;//订单商品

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

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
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

    public BigDecimal getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(BigDecimal actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getShipTime() {
        return shipTime;
    }

    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
     * Five independent int flags rather than one state, so several actions can be offered at once,
     * for example confirm and refund both set to 1.
     */
    public static class OrderHandleOptionBean implements Serializable {
        private int pay;//付款
        private int confirm;//确认收货
        private int refund;//退款
        /**
         * Named returns because return is a Java keyword; mapping by field name therefore expects
         * a JSON key named returns.
         */
        private int returns;//退货
        private int comment;//评价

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

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }
    }

    public static class OrderGoodsListBean implements Serializable {
        /**
         * Identifies this order line, while goodsId identifies the product, so two lines of one
         * product in different sizes can share a goodsId.
         */
        private int id;//订单商品id
        private int goodsId;//商品id
        private String goodsSn;//货号
        private String name;//商品名称
        private String picUrl;//商品图片
        private String color;//颜色
        private String size;//尺码
        private BigDecimal price;//单价
        /**
         * Kept beside price so the charged unit amount can be shown even when it differs from the
         * listed one.
         */
        private BigDecimal actualPrice;//实付单价
        private int number;//购买数量
        /**
         * number minus returnNumber gives the units not yet returned; for example, 5 bought with 2
         * returned leaves 3.
         */
        private int returnNumber;//已退货数量
        /**
         * Defaults to false, so no item starts selected for return.
         */
        private boolean check;//界面勾选（选中退货），本地使用
        /**
         * Kept apart from number and returnNumber, so the chosen quantity can be held within their
         * difference, for example 1 to 3 when 5 were bought and 2 returned.
         */
        private int num = 1;//界面选择的退货数量，本地使用（退货数量框从 1 开始）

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

        public int getReturnNumber() {
            return returnNumber;
        }

        public void setReturnNumber(int returnNumber) {
            this.returnNumber = returnNumber;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
