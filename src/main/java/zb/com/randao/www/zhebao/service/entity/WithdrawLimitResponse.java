/*
 * Serializable holder for withdrawal rules: the fee and upper limit in yuan and the withdrawal
 * period in days, all kept as strings.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class WithdrawLimitResponse implements Serializable {
    /**
     * Parse these before doing arithmetic, money with BigDecimal and days with Integer; a null or
     * non-numeric string throws during parsing.
     */
    private String withdrawCommission;//提现手续费，单位为元
    private String withdrawLimit;//提现上限，单位为元
    private String withdrawDate;//提现周期，单位为天

    public String getWithdrawCommission() {
        return withdrawCommission;
    }

    public void setWithdrawCommission(String withdrawCommission) {
        this.withdrawCommission = withdrawCommission;
    }

    public String getWithdrawLimit() {
        return withdrawLimit;
    }

    public void setWithdrawLimit(String withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }

    public String getWithdrawDate() {
        return withdrawDate;
    }

    public void setWithdrawDate(String withdrawDate) {
        this.withdrawDate = withdrawDate;
    }
}
