/*
 * One saved payout account as a serializable bean. The type field picks the kind among the three
 * listed codes, and a new instance holds 0, which matches none of them.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class PayAccountResponse implements Serializable {
    private int id;//账户id
    private int type;//1 支付宝 2 银行卡 3 微信
    private String payAccount;//账号（支付宝账号或银行卡号）
    private String realName;//真实姓名
    /**
     * Sits beside the received fields but carries selection state, so one object holds both kinds
     * of data. It is false on a new instance.
     */
    private boolean check;//界面勾选状态，本地使用

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
