/*
 * Serializable holder for the outcome of a unified Alipay prepay call: unifyPayId for the payment
 * record and aliPayResult for the string Alipay returned, both null until set.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class ZFBResponse implements Serializable {
    private String unifyPayId;
    /**
     * 调用统一下单，支付宝返回的阿里支付结果
     * 不超过 2048 字节
     */
    private String aliPayResult;

    public String getAliPayResult() {
        return aliPayResult;
    }

    public void setAliPayResult(String aliPayResult) {
        this.aliPayResult = aliPayResult;
    }

    public String getUnifyPayId() {
        return unifyPayId;
    }

    public void setUnifyPayId(String unifyPayId) {
        this.unifyPayId = unifyPayId;
    }
}
