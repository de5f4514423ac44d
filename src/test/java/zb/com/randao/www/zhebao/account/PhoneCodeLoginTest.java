/*
 * Logs an existing user out locally by clearing SPUtil's login flag and saving an empty User. It
 * then logs back in through the text-code screen. The checks are the toast, the move to
 * MainActivity, and that the saved user's token is the one the server holds.
 */
package zb.com.randao.www.zhebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import mallserver.Mall;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.PhoneCodeLoginActivity;
import zb.com.randao.www.zhebao.util.SPUtil;

/** Log in with a text-message code. */
public class PhoneCodeLoginTest extends AccountTest {

    @Test
    public void logInWithATextMessageCode() throws Exception {
        // Only the existing user's mobile is kept; the local session is wiped next so the login
        // screen starts logged out.
        String mobile = loggedInUser().getMobile();
        SPUtil spUtil = new SPUtil(app);
        spUtil.isLogin(false);
        spUtil.setLoginUser(new User());

        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        tap(login, "手机验证码登录");
        PhoneCodeLoginActivity byCode = next(login);
        type(byCode, R.id.phone_code_login_phone, mobile);
        click(byCode, R.id.phone_code_login_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(byCode, R.id.phone_code_login_code, codePrintedFor(mobile));
        click(byCode, R.id.phone_code_login_register);
        // The success toast and the move to MainActivity are checked only after the waiting dialog
        // and its one-second delay have run.
        afterDialog();

        assertEquals("登录成功", toast());
        assertTrue(next(byCode) instanceof MainActivity);
        assertTrue(spUtil.getIsLogin());
        // The saved login user is a JSON string, so it is parsed back with Gson before its token
        // is compared.
        assertEquals(Mall.str(userRow(mobile), "token"), new Gson().fromJson(spUtil.getLoginUser(), User.class).getToken());
    }
}
