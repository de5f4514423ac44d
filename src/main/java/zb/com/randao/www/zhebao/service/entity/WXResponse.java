/*
 * Returns what an app payment through WeChat needs: an id to query the payment's result later, and
 * the signed parameters for launching payment. Every parameter is kept as a String, timestamp
 * included.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class WXResponse implements Serializable {
    /**
     * Kept apart from wxPayResult because the result query uses this id, not the prepay id.
     */
    private String unifyPayId;//统一支付单号，查询支付结果用
    /**
     * Null until set. The payment cannot be launched from this object without it.
     */
    private WxPayResultBean wxPayResult;//微信统一下单返回的调起支付参数

    public String getUnifyPayId() {
        return unifyPayId;
    }

    public void setUnifyPayId(String unifyPayId) {
        this.unifyPayId = unifyPayId;
    }

    public WxPayResultBean getWxPayResult() {
        return wxPayResult;
    }

    public void setWxPayResult(WxPayResultBean wxPayResult) {
        this.wxPayResult = wxPayResult;
    }

    /**
     * The launch parameters. sign is computed over the other values, so each value must be passed
     * on exactly as received; reformatting timeStamp or nonceStr would make the signature fail to
     * match.
     */
    public static class WxPayResultBean implements Serializable {
        private String appId;//微信开放平台 appId
        private String partnerId;//商户号
        private String prepayId;//预支付交易会话id
        private String nonceStr;//随机串
        /**
         * A String rather than a number, so leading formatting is kept as sent.
         */
        private String timeStamp;//时间戳（秒）
        private String sign;//签名

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
