/*
 * Drives the wallet screens: binding a bank card or an Alipay account and deleting it,
 * withdrawing, recharging and the bill list, checking the screens against the test server's
 * recharges, bills and payAccounts rows. Each user comes from walletUser, which writes the balance
 * straight onto the server record and sets the pay password 246810 through the endpoint the app
 * uses. bindCard and withdraw post the app's own request bodies to build state without the
 * screens. Screens are reached from the launcher through wallet(), and next() follows the screen
 * each click starts. Since a screen is not brought back by itself when the one above it finishes,
 * resume() pauses and resumes it so it reloads.
 */
package zb.com.randao.www.zhebao.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import mallserver.Mall;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zb.com.randao.www.zhebao.AppTest;
import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.MyWithdrawActivity;
import zb.com.randao.www.zhebao.util.MD5Utils;
import zb.com.randao.www.zhebao.util.SPUtil;

/** The wallet, opened from the My tab's 我的钱包. */
public class WalletTest extends AppTest {

    @Test
    public void bindACardWithdrawToItAndSeeTheBill() throws Exception {
        // The balance of 300 shows as ￥300.0.
        User user = walletUser(300);
        Activity wallet = wallet();
        assertTrue(texts(wallet).contains("￥300.0"));

        click(wallet, R.id.my_wallet_binding);
        Activity binding = next(wallet);
        click(binding, R.id.activity_my_wallet_binding_bank_card);
        Activity cards = next(binding);
        click(cards, R.id.activity_my_binding_bank_operation);
        Activity add = next(cards);
        type(add, R.id.my_add_bank_card, "6222020200001234567");
        // Typing the card number makes the screen show the bank it belongs to.
        assertTrue(texts(add).contains("工商银行"));
        type(add, R.id.my_add_bank_name, "王小折");
        type(add, R.id.my_add_bank_phone, user.getMobile());
        click(add, R.id.my_add_bank_get_code);
        // The code is the one the server issued to this mobile after the get-code click.
        type(add, R.id.my_add_bank_code, codePrintedFor(user.getMobile()));
        click(add, R.id.my_add_bank_register);
        assertEquals("绑定成功", toast());
        assertTrue(add.isFinishing());
        // The card list reloads only when resumed, after the add screen has finished.
        resume(cards);
        assertTrue(texts(cards).containsAll(Arrays.asList("工商银行", "6222020200001234567")));

        resume(wallet);
        Activity withdraw = withdrawScreen(wallet);
        click(withdraw, R.id.my_withdraw_type);
        // Gives the list of accounts time to slide up before one is tapped.
        idle(500);
        tap(withdraw, "银联(6222020200001234567)");
        type(withdraw, R.id.my_withdraw_price, "200");
        // The screen shows the sum that arrives after its charge: 200 typed gives 198.80.
        assertTrue(texts(withdraw).contains("198.80"));
        payWithPassword(withdraw, "246810");
        assertEquals("提现申请已提交，预计3-5个工作日到账", toast());
        assertTrue(withdraw.isFinishing());

        resume(wallet);
        // 300 − 200 = 100 is left on the balance.
        assertTrue(texts(wallet).contains("￥100.0"));
        click(wallet, R.id.my_wallet_financial_details);
        // The withdrawal is billed as a negative sum.
        assertTrue(texts(next(wallet)).containsAll(Arrays.asList("提现", "-200.00")));
    }

    @Test
    public void rechargeByAlipayOrWeChatEndsUnpaid() throws Exception {
        User user = walletUser(0);
        Activity wallet = wallet();

        click(wallet, R.id.my_wallet_recharge);
        Activity alipay = next(wallet);
        chooseRechargeWay(alipay, "支付宝");
        type(alipay, R.id.my_recharge_price, "50");
        click(alipay, R.id.my_recharge_affirm);
        // Alipay gives its answer at once and not paid, so the screen closes with the unpaid
        // toast.
        waitFor(alipay::isFinishing);
        assertEquals("未查询到支付结果，充值未到账", toast());

        resume(wallet);
        click(wallet, R.id.my_wallet_recharge);
        Activity weChat = next(wallet);
        chooseRechargeWay(weChat, "微信");
        type(weChat, R.id.my_recharge_price, "80");
        click(weChat, R.id.my_recharge_affirm);
        // Waits until the WeChat recharge has been stored; no pay answer comes back, so that
        // screen stays open.
        waitFor(() -> recharges(user).size() == 2);
        settle();
        assertFalse(weChat.isFinishing());

        // Neither recharge is paid: both stay at status 0.
        for (JsonObject r : recharges(user)) {
            assertEquals(0, r.get("status").getAsInt());
        }
        // The first recharge, made through Alipay, is stored with payType 3; the WeChat one with
        // 0.
        assertEquals(3, recharges(user).get(0).get("payType").getAsInt());
        assertEquals(0, recharges(user).get(1).get("payType").getAsInt());
        resume(wallet);
        // An unpaid recharge adds nothing to the balance.
        assertTrue(texts(wallet).contains("￥0.0"));
    }

    @Test
    public void bindAnAlipayAccountAndDeleteIt() throws Exception {
        User user = walletUser(0);
        Activity wallet = wallet();
        click(wallet, R.id.my_wallet_binding);
        Activity binding = next(wallet);
        click(binding, R.id.activity_my_wallet_binding_zfb);
        Activity accounts = next(binding);
        click(accounts, R.id.activity_my_binding_zfb_operation);
        Activity add = next(accounts);
        // The add screen shows the user's own mobile, to which the code goes.
        assertTrue(texts(add).contains(user.getMobile()));
        type(add, R.id.my_add_zfb_card, "wxz@example.com");
        type(add, R.id.my_add_zfb_real_name, "王小折");
        click(add, R.id.my_add_zfb_get_code);
        type(add, R.id.my_add_zfb_code, codePrintedFor(user.getMobile()));
        click(add, R.id.my_add_zfb_register);
        assertTrue(add.isFinishing());
        resume(accounts);
        assertTrue(texts(accounts).contains("wxz@example.com(王小折)"));

        // The edit button turns on the rows' check boxes; the same operation button that adds an
        // account then deletes the checked ones.
        click(accounts, R.id.activity_my_binding_zfb_compile);
        ((CheckBox) accounts.findViewById(R.id.adapter_binding_zfb_item_img)).setChecked(true);
        click(accounts, R.id.activity_my_binding_zfb_operation);
        assertEquals("删除成功", toast());
        assertFalse(texts(accounts).contains("wxz@example.com(王小折)"));
        // The server's row is gone too, not only the screen's.
        assertTrue(payAccounts(user).isEmpty());
    }

    @Test
    public void deleteABankCard() throws Exception {
        User user = walletUser(0);
        // Bound through the server, so the list shows it on opening.
        bindCard(user, "6228480402564890018");
        Activity wallet = wallet();
        click(wallet, R.id.my_wallet_binding);
        Activity binding = next(wallet);
        click(binding, R.id.activity_my_wallet_binding_bank_card);
        Activity cards = next(binding);
        // The bank name is worked out from the card number.
        assertTrue(texts(cards).containsAll(Arrays.asList("农业银行", "6228480402564890018")));

        click(cards, R.id.activity_my_binding_bank_compile);
        ((CheckBox) cards.findViewById(R.id.adapter_binding_bank_item_img)).setChecked(true);
        click(cards, R.id.activity_my_binding_bank_operation);
        assertEquals("删除成功", toast());
        assertFalse(texts(cards).contains("6228480402564890018"));
        assertTrue(payAccounts(user).isEmpty());
        // With no card left, leaving edit mode shows the add-card row.
        click(cards, R.id.activity_my_binding_bank_compile);
        assertTrue(texts(cards).contains("添加新的银行卡"));
    }

    /** The withdraw screen's own checks, then the server's: the sum within the cash balance, the pay password. */
    @Test
    public void withdrawChecks() throws Exception {
        User user = walletUser(300);
        bindCard(user, "6222020200001234567");
        Activity wallet = wallet();
        click(wallet, R.id.my_wallet_withdraw);
        // a sum typed before the withdraw rules have come (the looper has not run) is worked out when they come
        ActivityController<MyWithdrawActivity> opening = Robolectric.buildActivity(MyWithdrawActivity.class,
                shadowOf(wallet).getNextStartedActivity()).create().start().postCreate(null).resume();
        ((EditText) opening.get().findViewById(R.id.my_withdraw_price)).append("2");
        // Only visible() and settle let the looper run, so the rules request finishes after "2" is
        // already typed.
        Activity withdraw = opening.visible().get();
        settle();
        // The received sum for 2 is worked out once the rules come: 1.99.
        assertTrue(texts(withdraw).contains("1.99"));
        clear(withdraw, R.id.my_withdraw_price);
        click(withdraw, R.id.my_withdraw_type);
        idle(500);
        tap(withdraw, "银联(6222020200001234567)");

        click(withdraw, R.id.my_withdraw_affirm);
        // An empty sum is refused.
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.my_withdraw_price, "99");
        click(withdraw, R.id.my_withdraw_affirm);
        // The least sum allowed is 100, so 99 is refused.
        assertEquals("提现金额不能小于100", toast());
        // a sum begun with its decimal point is no sum yet
        type(withdraw, R.id.my_withdraw_price, ".");
        click(withdraw, R.id.my_withdraw_affirm);
        assertEquals("请输入提现金额", toast());
        clear(withdraw, R.id.my_withdraw_price);
        type(withdraw, R.id.my_withdraw_price, "500");
        // A sum above the balance is cut down to it: 500 becomes 300.0.
        assertEquals("300.0", ((EditText) withdraw.findViewById(R.id.my_withdraw_price)).getText().toString());

        payWithPassword(withdraw, "135790");
        // A wrong password is refused by the server.
        assertEquals("支付密码错误", toast());
        // the balance is spent elsewhere while the screen is open: the server refuses the sum past it
        serverUser(user).addProperty("money", 150);
        payWithPassword(withdraw, "246810");
        // The server refuses 300 once the balance is 150, and the screen stays open.
        assertEquals("可提现余额不足", toast());
        assertFalse(withdraw.isFinishing());
        // The refused withdrawal leaves the balance as it was and writes no bill.
        assertEquals(150, serverUser(user).get("money").getAsInt());
        assertTrue(bills(user).isEmpty());
    }

    /** The bill list shows this user's bills only, newest first, with their type and signed sum. */
    @Test
    public void billListShowsOnlyTheUsersBillsNewestFirst() throws Exception {
        // Another user's withdrawal of 300, which must not show in this user's list.
        User other = walletUser(500);
        withdraw(other, bindCard(other, "6222020200007654321"), 300);
        User user = walletUser(500);
        int card = bindCard(user, "6222020200001234567");
        // Withdrawals of 100 then 120, so 120 is the newest.
        withdraw(user, card, 100);
        withdraw(user, card, 120);

        Activity wallet = wallet();
        click(wallet, R.id.my_wallet_financial_details);
        List<String> shown = texts(next(wallet));
        // The newest bill, −120.00, must come before −100.00; the message shows the whole list if
        // it fails.
        assertTrue(shown.toString(), shown.indexOf("-120.00") >= 0 && shown.indexOf("-120.00") < shown.indexOf("-100.00"));
        assertFalse(shown.contains("-300.00"));
    }

    // ------------------------------------------------------------------ 助手

    /** A new logged-in user whose balance (cash) is the given sum and whose pay password is 246810. */
    private User walletUser(int money) throws Exception {
        User user = loggedInUser();
        // The balance is written straight onto the server's record.
        serverUser(user).addProperty("money", money);
        // as PayPasswordPresenter.payPassword sends it the first time
        post("auth/paymentCode", user.getToken(), "{\"password\":\"" + MD5Utils.stringToMD5("246810") + "\"}");
        return user;
    }

    /** Binds a bank card as MyAddBankActivity sends it; answers the account's id. */
    private static int bindCard(User user, String card) throws Exception {
        // A code must be asked for the mobile before the bind, which sends it back.
        post("auth/captcha", null, "{\"mobile\":\"" + user.getMobile() + "\",\"type\":1}");
        post("payAccount/bind", user.getToken(), "{\"captcha\":\"" + codePrintedFor(user.getMobile())
                + "\",\"payAccount\":\"" + card + "\",\"realName\":\"王小折\",\"type\":2}");
        // The user had no account before, so the first one is the card just bound.
        return Mall.num(payAccounts(user).get(0), "id");
    }

    /** Withdraws as MyWithdrawActivity sends it (WalletPresenter.withdraw). */
    private static void withdraw(User user, int payAccountId, int money) throws Exception {
        String answer = post("withdraw/withdraw", user.getToken(), "{\"payAccountId\":" + payAccountId + ",\"money\":" + money
                + ",\"paymentCode\":\"" + MD5Utils.stringToMD5("246810") + "\"}");
        // The server reply must carry status 200; the message shows the reply if it does not.
        assertTrue(answer, answer.contains("\"status\":200"));
    }

    /** The app from its launcher (guide already seen) to the My tab's 我的钱包. */
    private Activity wallet() throws Exception {
        // Marks the guide as seen so the launcher goes straight to the main screen.
        new SPUtil(app).setFirst(false);
        Activity main = next(launch());
        click(main, R.id.footer_main_my);
        // Drops the screens started so far, so next(main) answers the wallet and not one started
        // earlier.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.my_wallet);
        return next(main);
    }

    private static Activity withdrawScreen(Activity wallet) throws Exception {
        click(wallet, R.id.my_wallet_withdraw);
        return next(wallet);
    }

    /** Confirms the withdrawal and types the pay password into the panel that slides up. */
    private static void payWithPassword(Activity withdraw, String password) throws Exception {
        click(withdraw, R.id.my_withdraw_affirm);
        // Waits for the password panel to come up, then for the request the password sends.
        idle(200);
        type(withdraw, R.id.activity_pay_password_edit_hide, password);
        idle(600);
    }

    private static void chooseRechargeWay(Activity recharge, String way) throws Exception {
        // Opens the pay-way picker, waits for it, taps the way, then waits for it to close.
        click(recharge, R.id.my_recharge_type);
        idle(200);
        tap(recharge, way);
        idle(600);
    }

    private static List<JsonObject> recharges(User user) throws Exception {
        int id = Mall.num(serverUser(user), "id");
        // Recharge rows hold the server's user id, so they are matched against the server record's
        // id.
        return server.mall.where("recharges", r -> Mall.num(r, "userId") == id);
    }

    private static List<JsonObject> bills(User user) throws Exception {
        int id = Mall.num(serverUser(user), "id");
        // Bills matched the same way, by the server's user id.
        return server.mall.where("bills", b -> Mall.num(b, "userId") == id);
    }

    private static List<JsonObject> payAccounts(User user) throws Exception {
        int id = Mall.num(serverUser(user), "id");
        // Bank cards and Alipay accounts alike are payAccounts rows of this user.
        return server.mall.where("payAccounts", a -> Mall.num(a, "userId") == id);
    }

    private static void clear(Activity activity, int id) throws Exception {
        ((EditText) activity.findViewById(id)).setText("");
        // Lets the screen's reaction to the emptied field run before the next step.
        settle();
    }

    /** Brings a screen back to the front, as Android does when the one above it closes. */
    private static void resume(Activity activity) throws Exception {
        // Pause then resume runs the screen's onResume, where it reloads; settle lets the reload
        // finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

}
