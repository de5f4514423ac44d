/*
 * Holds one page of return requests. The outer object keeps a list of rows, and each row carries a
 * status, a refund amount, return shipping data, a set of action switches and the returned goods
 * lines. Every nested type is Serializable, so the whole page serializes as one tree. Accessors
 * store and return the same references they were given, so callers share the lists with this
 * object.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SalesReturnDingDanResponse implements Serializable {
    /**
     * Starts empty, so a new response reports zero rows rather than null; a later setRows(null)
     * undoes that.
     */
    private List<RowsBean> rows = new ArrayList<>();//当前页的退货单

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Unlike the detail response, a row carries orderSn but has no reason or handleNote, so those
     * are read from the detail object.
     */
    public static class RowsBean implements Serializable {
        private int id;//退货单id
        private String orderSn;//订单编号
        private String statusText;//退货状态文字
        private String addTime;//申请时间
        /**
         * An exact BigDecimal. The row stores it as given and does not sum it from the goods
         * lines.
         */
        private BigDecimal returnPrice;//退款金额
        private String shipChannel;//寄回快递公司
        private String shipSn;//寄回快递单号
        private ReturnHandleOptionBean returnHandleOption;//可进行的操作，1 可用
        /**
         * Null on a new row until set, unlike the outer rows list, which starts empty.
         */
        private List<OrderReturnGoodsVoListBean> orderReturnGoodsVoList;//退货商品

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

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public BigDecimal getReturnPrice() {
            return returnPrice;
        }

        public void setReturnPrice(BigDecimal returnPrice) {
            this.returnPrice = returnPrice;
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

        public ReturnHandleOptionBean getReturnHandleOption() {
            return returnHandleOption;
        }

        public void setReturnHandleOption(ReturnHandleOptionBean returnHandleOption) {
            this.returnHandleOption = returnHandleOption;
        }

        public List<OrderReturnGoodsVoListBean> getOrderReturnGoodsVoList() {
            return orderReturnGoodsVoList;
        }

        public void setOrderReturnGoodsVoList(List<OrderReturnGoodsVoListBean> orderReturnGoodsVoList) {
            this.orderReturnGoodsVoList = orderReturnGoodsVoList;
        }

        /**
         * Three int switches where 1 means the action may be offered, all 0 on a new instance.
         * Example: cancel = 1, logistics = 1 and express = 0 offers cancelling and entering return
         * shipping, but not viewing tracking.
         */
        public static class ReturnHandleOptionBean implements Serializable {
            private int cancel;//取消退货
            private int logistics;//填写寄回物流
            private int express;//查看物流

            public int getCancel() {
                return cancel;
            }

            public void setCancel(int cancel) {
                this.cancel = cancel;
            }

            public int getLogistics() {
                return logistics;
            }

            public void setLogistics(int logistics) {
                this.logistics = logistics;
            }

            public int getExpress() {
                return express;
            }

            public void setExpress(int express) {
                this.express = express;
            }
        }

        /**
         * Has the same fields as the detail response's goods line but is a separate type, so lists
         * of one cannot be passed where the other is expected.
         */
        public static class OrderReturnGoodsVoListBean implements Serializable {
            private String name;//商品名称
            private String goodsSn;//货号
            private String picUrl;//商品图片
            private String color;//颜色
            private String size;//尺码
            private BigDecimal price;//单价
            /**
             * The count of units being returned, a plain int with no bounds check. A line refund
             * would be price times this count; for example, 45.00 × 2 = 90.00.
             */
            private int returnNumber;//退货数量

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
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

            public int getReturnNumber() {
                return returnNumber;
            }

            public void setReturnNumber(int returnNumber) {
                this.returnNumber = returnNumber;
            }
        }
    }
}
