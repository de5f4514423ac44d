/*
 * The signed-in user as kept on the device, combining the token from UserResponse with profile
 * fields from UserInfoResponse. Several names differ from those response types: nickName versus
 * nickname, username versus userName, and avatar versus headUrl. Any code that copies between them
 * must map each pair by hand.
 */
package zb.com.randao.www.zhebao.service.entity.sp;

import java.io.Serializable;

/**
 * 保存在本地的登录用户
 */
public class User implements Serializable {
    /**
     * Null until set; a User without a token holds no usable session.
     */
    private String token;//登录令牌
    private String mobile;//手机号
    private String nickName;//昵称
    private String username;//用户名
    private String avatar;//头像
    /**
     * Same 0/1 encoding as UserInfoResponse.isPayment; only 1 means a password is set.
     */
    private int isPayment;//是否设置了支付密码 0 否 1 是

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }
}
