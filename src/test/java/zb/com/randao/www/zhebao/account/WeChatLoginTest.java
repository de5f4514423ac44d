/*
 * The first test checks that WeChat login reports a missing WeChat client. It then sends a
 * SendAuth.Resp to WXEntryActivity through weChatAnswers and resumes the login screen, expecting
 * the bind-phone screen for a code the server does not know. Binding a new mobile must store that
 * code as the user's openId. The second test resets a forgotten password with a text code and
 * checks the stored MD5.
 */
package zb.com.randao.www.zhebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import mallserver.Mall;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.BindPhoneActivity;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.SetPasswordActivity;
import zb.com.randao.www.zhebao.util.MD5Utils;

/** WeChat login (no WeChat app here; the test answers in its place), binding a phone after it, and a forgotten password reset with a code. */
public class WeChatLoginTest extends AccountTest {

    @Test
    public void weChatLoginFindsNoWeChatAndAnUnboundLoginBindsAPhone() throws Exception {
        // Built through a controller because the screen must be paused, stopped and restarted
        // around WeChat's answer.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
        LoginActivity login = screen.get();
        click(login, R.id.login_wx);
        assertEquals("您的设备未安装微信客户端", toast());

        // WeChat's sign-in answer reaches its callback screen, which closes; the login screen resumes with the
        // code, and the server knows no user of it (502)
        String wxCode = "wx" + System.nanoTime();
        // The code built with nanoTime is new each run, so the wxSigns lookup below matches this
        // attempt.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = wxCode;
        // The login screen goes to the background, as it would while WeChat is in front.
        screen.pause().stop();
        assertTrue(weChatAnswers(login, answer, "WXEntryActivity").isFinishing());
        // The bind screen starts only after an asynchronous server answer, hence the wait.
        screen.restart().resume();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login);
        // The server keeps the pending sign-in with the WeChat code as its openId; the bind screen
        // must receive that row's sign as its uuid extra.
        JsonObject pending = server.mall.where("wxSigns", p -> wxCode.equals(Mall.str(p, "openId"))).get(0);
        assertEquals(Mall.str(pending, "sign"), bind.getIntent().getStringExtra("uuid"));

        String mobile = newMobile();
        type(bind, R.id.register_phone, mobile);
        click(bind, R.id.register_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(bind, R.id.register_code, codePrintedFor(mobile));
        type(bind, R.id.register_password, "wx1234");
        type(bind, R.id.register_affirm_password, "wx1234");
        click(bind, R.id.register_register);
        afterDialog();
        assertEquals("登录成功", toast());
        assertTrue(next(bind) instanceof MainActivity);
        // After binding, the new user's row holds the WeChat code as openId and the MD5 of the
        // chosen password.
        assertEquals(wxCode, Mall.str(userRow(mobile), "openId"));
        assertEquals(MD5Utils.stringToMD5("wx1234"), Mall.str(userRow(mobile), "password"));
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        String mobile = loggedInUser().getMobile();
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        tap(login, "忘记密码");
        SetPasswordActivity reset = next(login);
        type(reset, R.id.set_password_phone, mobile);
        click(reset, R.id.set_password_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(reset, R.id.set_password_code, codePrintedFor(mobile));
        type(reset, R.id.set_password_password, "new123");
        type(reset, R.id.set_password_affirm_password, "new123");
        click(reset, R.id.set_password_confirm);
        waitFor(() -> "密码修改成功".equals(toast()));
        // A successful reset closes the reset screen.
        assertTrue(reset.isFinishing());
        // The new password is stored as its MD5.
        assertEquals(MD5Utils.stringToMD5("new123"), Mall.str(userRow(mobile), "password"));
    }
}
