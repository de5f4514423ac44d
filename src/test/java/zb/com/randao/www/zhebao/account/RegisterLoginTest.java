/*
 * Covers a password account from start to end: registering a fresh mobile with a text code, seeing
 * the new user on 我的, logging out from settings and logging back in with the password. The second
 * test checks the refusals for a wrong password, a wrong code and an empty mobile.
 */
package zb.com.randao.www.zhebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import mallserver.Mall;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetActivity;
import zb.com.randao.www.zhebao.ui.activity.PhoneCodeLoginActivity;
import zb.com.randao.www.zhebao.ui.activity.RegisterActivity;
import zb.com.randao.www.zhebao.util.MD5Utils;

/** Register a new mobile from the 我的 tab, log out, log in again with the password. */
public class RegisterLoginTest extends AccountTest {

    @Test
    public void registerThenLogOutAndLogInWithThePassword() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.footer_main_my);
        // With nobody logged in, the 我的 tab opens the login screen instead of the page.
        LoginActivity login = next(main);
        tap(login, "注册账号");
        RegisterActivity register = next(login);

        String mobile = newMobile();
        type(register, R.id.register_phone, mobile);
        click(register, R.id.register_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(register, R.id.register_code, codePrintedFor(mobile));
        type(register, R.id.register_password, "abc123");
        type(register, R.id.register_affirm_password, "abc123");
        click(register, R.id.register_register);
        afterDialog();
        assertEquals("注册成功", toast());
        // The server keeps the MD5 of the password.
        assertEquals(MD5Utils.stringToMD5("abc123"), Mall.str(userRow(mobile), "password"));

        // 我的 shows the new user; settings, then log out
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, shadowOf(register).getNextStartedActivity()).setup();
        // The main screen started by registration is built through a controller so it can be taken
        // down by hand after logout.
        MainActivity home = started.get();
        // Registration closes the main screen it began from, so the new one replaces it.
        assertTrue(main.isFinishing());
        click(home, R.id.footer_main_my);
        waitFor(() -> texts(home).contains("用户" + mobile.substring(7)));
        click(home, R.id.my_set);
        MySetActivity set = next(home);
        tap(set, "退出登录");
        LoginActivity again = next(set);
        assertTrue(home.isFinishing());
        // Logout has finished the main screen; the controller is then taken through pause, stop
        // and destroy.
        started.pause().stop().destroy();

        // log in again with the password
        assertEquals(mobile, ((EditText) again.findViewById(R.id.login_phone)).getText().toString());
        // The login screen returns with the mobile already filled in, so only the password is
        // typed.
        type(again, R.id.login_password, "abc123");
        click(again, R.id.login_login);
        afterDialog();
        assertEquals("登录成功", toast());
        assertTrue(next(again) instanceof MainActivity);
    }

    /** Login refuses a wrong password and a wrong code with the server's message; an empty mobile is stopped on the phone. */
    @Test
    public void wrongPasswordWrongCodeAndEmptyMobileAreRefused() throws Exception {
        // No mobile is typed; the field must already hold this existing user's mobile, so the
        // wrong password is checked against that account.
        String mobile = loggedInUser().getMobile();
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.login_password, "654321");
        click(login, R.id.login_login);
        waitFor(() -> "密码错误".equals(toast()));

        tap(login, "手机验证码登录");
        PhoneCodeLoginActivity byCode = next(login);
        type(byCode, R.id.phone_code_login_phone, mobile);
        click(byCode, R.id.phone_code_login_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        String code = codePrintedFor(mobile);
        // The first digit is dropped and 9 appended, or 0 when the first digit is 9, so 123456
        // becomes 234569 and 999999 becomes 999990. Checked case by case, the result always
        // differs from the real code while keeping its length.
        type(byCode, R.id.phone_code_login_code, code.substring(1) + (code.charAt(0) == '9' ? '0' : '9'));
        click(byCode, R.id.phone_code_login_register);
        waitFor(() -> "验证码错误".equals(toast()));
        // Neither screen may have started another activity after the refusals.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(byCode).getNextStartedActivity());

        // an empty mobile: the app's own word, and no request (the server would answer 手机号格式不正确)
        tap(login, "注册账号");
        RegisterActivity register = next(login);
        click(register, R.id.register_get_code);
        // The check is local, so the toast is read once pending work has run instead of being
        // waited for.
        settle();
        assertEquals("手机号码不能为空", toast());
    }
}
