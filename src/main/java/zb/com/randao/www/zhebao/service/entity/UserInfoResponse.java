/*
 * Carries the signed-in user's profile: phone, nickname, username, avatar and whether a payment
 * password is set.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * 个人信息
 */
public class UserInfoResponse implements Serializable {

    private String mobile;//手机号
    private String nickname;//昵称
    private String userName;//用户名
    private String headUrl;//头像
    /**
     * An int flag rather than a boolean. Only 1 means set, so test equality with 1 rather than
     * non-zero, because any other value is neither state.
     */
    private int isPayment;//是否设置了支付密码 0 否 1 是

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }
}
