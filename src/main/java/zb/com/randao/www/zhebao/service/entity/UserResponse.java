/*
 * Result of login, registration or phone binding. It carries a token, a sign used when a WeChat
 * login has no bound phone, and a nested user summary.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * 登录、注册、绑定手机号的结果
 */
public class UserResponse implements Serializable {

    private String token;//登录令牌
    /**
     * Separate from token; a caller decides which path applies by which of the two is set. Both
     * are null until set.
     */
    private String sign;//微信未绑定手机号时的标识（uuid）
    /**
     * Null until set. Its three fields are a subset of UserInfoResponse's, without avatar or the
     * payment-password flag.
     */
    private UserInfoBean userInfo;//用户信息

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Must be Serializable for the outer response to serialize with it.
     */
    public static class UserInfoBean implements Serializable {

        private String mobile;//手机号
        private String nickname;//昵称
        private String userName;//用户名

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
    }
}
