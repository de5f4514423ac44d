/*
 * Result of submitting an order: the int id to pass on for payment, and the amount in yuan as an
 * exact BigDecimal, so a value like 12.34 keeps its two decimals.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderSumbitResponse implements Serializable {
    private int id;//订单id，支付时使用
    private BigDecimal actualPrice;//实付金额，单位元

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(BigDecimal actualPrice) {
        this.actualPrice = actualPrice;
    }
}
