/*
 * Holds a wallet's three amounts in yuan: balance, bonus credit and frozen funds.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class WalletResponse implements Serializable {
    /**
     * BigDecimal keeps amounts exact. Use compareTo, not equals, when checking values, since 1.0
     * and 1.00 are not equal under equals.
     */
    private BigDecimal money;//余额，单位元
    private BigDecimal giveMoney;//赠送金额，单位元
    private BigDecimal freezeMoney;//冻结资金，单位元

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(BigDecimal giveMoney) {
        this.giveMoney = giveMoney;
    }

    public BigDecimal getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(BigDecimal freezeMoney) {
        this.freezeMoney = freezeMoney;
    }
}
