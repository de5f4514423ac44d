/*
 * Exercises the settings screen: changing the login password, and replacing the avatar with a
 * picture picked from the album. It also checks the version and cache-size lines and clearing the
 * cache. Switching the server address must save the address, log out and go back to login.
 * settings() opens MainActivity, moves to the 我的 tab and returns the settings screen the click
 * started.
 */
package zb.com.randao.www.zhebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import mallserver.Mall;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.config.Urlconfig;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetPasswordActivity;
import zb.com.randao.www.zhebao.util.MD5Utils;
import zb.com.randao.www.zhebao.util.SPUtil;

/** The settings screen opened from the 我的 tab. */
public class SettingsTest extends AccountTest {

    MySetActivity settings() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.footer_main_my);
        click(main, R.id.my_set);
        return next(main);
    }

    @Test
    public void loginPasswordAndAvatarAreChanged() throws Exception {
        User user = loggedInUser();
        MySetActivity set = settings();
        click(set, R.id.activity_my_set_login_password);
        MySetPasswordActivity password = next(set);
        // 123456 must be the current password of the user from loggedInUser for the change to be
        // accepted.
        type(password, R.id.my_set_password_old, "123456");
        type(password, R.id.my_set_password_password, "qwe789");
        type(password, R.id.my_set_password_affirm_password, "qwe789");
        click(password, R.id.set_password_confirm);
        waitFor(() -> "登陆密码修改成功".equals(toast()));
        // The stored login password is the MD5 of the new text.
        assertEquals(MD5Utils.stringToMD5("qwe789"), Mall.str(userRow(user.getMobile()), "password"));

        // a picture from the album becomes the avatar
        File picture = new File(app.getCacheDir(), "avatar.png");
        // A blank 40x30 PNG is written to the app's cache directory and handed back below as the
        // picked file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        click(set, R.id.activity_my_set_icon);
        tap(set, "从相册选择");
        // Choosing the album starts an ACTION_PICK for a result; receiveResult then hands the file
        // URI back as the user's pick.
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "头像修改成功".equals(toast()));
        String headUrl = Mall.str(userRow(user.getMobile()), "headUrl");
        assertTrue(headUrl, headUrl.contains("/files/"));
        // The seven characters of /files/ are skipped to get the stored name, so .../files/a.png
        // gives a.png; the server's stored file must hold some bytes.
        assertTrue(server.mall.file(headUrl.substring(headUrl.indexOf("/files/") + 7)).length > 0);
    }

    @Test
    public void versionCacheAndServerSwitch() throws Exception {
        loggedInUser();
        // 2048 bytes in the cache make the size line read 2.00KB (2048 / 1024 = 2), so clearing
        // can be seen to bring it to 0KB.
        Files.write(new File(app.getCacheDir(), "old.bin").toPath(), new byte[2048]);
        MySetActivity set = settings();
        assertTrue(texts(set).contains("V1.0"));
        assertTrue(texts(set).contains("2.00KB"));
        click(set, R.id.activity_my_set_clean_cache);
        waitFor(() -> "缓存已清除".equals(toast()));
        assertTrue(texts(set).contains("0KB"));
        // Clearing deletes the files themselves, not only the shown size.
        assertFalse(new File(app.getCacheDir(), "old.bin").exists());

        // switch the server to the one typed in: saved, logged out, back at login
        String address = Urlconfig.BaseUrl;
        // The current address is entered again, so the saved value can be compared exactly and
        // later requests keep going to the test server.
        click(set, R.id.rl_set_url);
        // The fragment is found by its tag exactly as the app spells it.
        Dialog dialog = ((DialogFragment) set.getFragmentManager().findFragmentByTag("BaseUrlDilaogFragment")).getDialog();
        // ticked before the address is typed in
        ((CheckBox) dialog.findViewById(R.id.check_test_url)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.edit_test_url)).setText(address);
        ((CheckBox) dialog.findViewById(R.id.check_test_url)).setChecked(true);
        dialog.findViewById(R.id.btn_commit).performClick();
        settle();
        // The address is saved in preferences under BASE_URL_TAG, the key the app reads when it
        // starts.
        assertEquals(address, SPUtil.get(app, Urlconfig.BASE_URL_TAG, ""));
        assertFalse(new SPUtil(app).getIsLogin());
        assertTrue(set.isFinishing());
        assertTrue(next(set) instanceof LoginActivity);
    }
}
