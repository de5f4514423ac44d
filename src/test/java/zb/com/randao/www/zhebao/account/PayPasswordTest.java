/*
 * Sets the pay password while the user has none, then changes it through the text-message code
 * screens. After each step the server's paymentCode must equal the MD5 of the digits typed. The
 * settings screen is built with its own controller so it can be paused while the set screen is
 * open and resumed afterwards. On its return the row label must have turned from 未设置 to 修改.
 */
package zb.com.randao.www.zhebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import mallserver.Mall;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetPayPasswordByPasswordActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetPayPasswordByPhoneActivity;
import zb.com.randao.www.zhebao.util.MD5Utils;

/** The pay password is set in the settings, then changed with a text-message code. */
public class PayPasswordTest extends AccountTest {

    @Test
    public void payPasswordIsSetThenChangedWithACode() throws Exception {
        User user = loggedInUser();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.footer_main_my);
        click(main, R.id.my_set);
        // Built through an ActivityController rather than next, so this screen's pause and resume
        // can be driven below.
        ActivityController<MySetActivity> settings = Robolectric.buildActivity(MySetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MySetActivity set = settings.get();
        // The label depends on server state and is waited for; 未设置 means no pay password yet, and
        // that is what sends the next click to the by-password screen.
        waitFor(() -> texts(set).contains("未设置"));

        click(set, R.id.activity_my_set_pay_password);
        // The settings screen is paused while the set screen is in front, so the resume below acts
        // as a return to it.
        settings.pause();
        MySetPayPasswordByPasswordActivity first = next(set);
        type(first, R.id.activity_my_set_pay_password_by_password_password, "135790");
        type(first, R.id.activity_my_set_pay_password_by_password_affirm_password, "135790");
        click(first, R.id.activity_my_set_pay_password_by_password_confirm);
        waitFor(() -> "密码设置成功".equals(toast()));
        assertTrue(first.isFinishing());
        // The server holds the MD5 of the digits, never the digits themselves.
        assertEquals(MD5Utils.stringToMD5("135790"), Mall.str(userRow(user.getMobile()), "paymentCode"));

        // back in the settings it is set; changing it asks for a code first
        settings.resume();
        // With a pay password present, the same row reads 修改 and its click opens the by-phone
        // screen instead.
        assertTrue(texts(set).contains("修改"));
        click(set, R.id.activity_my_set_pay_password);
        MySetPayPasswordByPhoneActivity byPhone = next(set);
        // The by-phone screen shows the logged-in mobile itself, so none is typed.
        assertTrue(texts(byPhone).contains(user.getMobile()));
        click(byPhone, R.id.my_set_pay_password_by_phone_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(byPhone, R.id.my_set_pay_password_by_phone_code, codePrintedFor(user.getMobile()));
        click(byPhone, R.id.set_password_confirm);
        // The next screen starts only after an asynchronous answer, so the test waits for a
        // started activity instead of a toast.
        waitFor(() -> shadowOf(byPhone).peekNextStartedActivity() != null);
        MySetPayPasswordByPasswordActivity change = next(byPhone);
        type(change, R.id.activity_my_set_pay_password_by_password_password, "246800");
        type(change, R.id.activity_my_set_pay_password_by_password_affirm_password, "246800");
        click(change, R.id.activity_my_set_pay_password_by_password_confirm);
        // A change reports 密码修改成功, where the first setting reported 密码设置成功.
        waitFor(() -> "密码修改成功".equals(toast()));
        assertEquals(MD5Utils.stringToMD5("246800"), Mall.str(userRow(user.getMobile()), "paymentCode"));
    }
}
