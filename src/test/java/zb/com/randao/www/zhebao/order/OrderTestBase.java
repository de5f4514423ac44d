package zb.com.randao.www.zhebao.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zb.com.randao.www.zhebao.AppTest;
import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.MyDingdanActivity;
import zb.com.randao.www.zhebao.util.MD5Utils;
import zb.com.randao.www.zhebao.util.SPUtil;

/**
 * Helpers of the order-area tests: screens kept with their lifecycle, toasts, dialogs, server calls. The
 * screen is a phone's of today (360 x 800 dp), so that lists show more than their first row.
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class OrderTestBase extends AppTest {

    /** Goods of two stores of 杭州 (shops 1 and 2). */
    protected static final String TEE = "2024春季新款韩版宽松纯棉短袖T恤女";
    protected static final String SHIRT = "文艺棉麻宽松长袖衬衫女";

    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Each test is a fresh start of the app: its process-wide choices are empty. */
    @Before
    public void freshProcess() {
        MyApp.address = null;
        MyApp.CheckCityId = -1;
        MyApp.cityResponse = null;
    }

    /** Opens a screen with the intent its caller puts, keeping it so that it can be returned to. */
    protected <T extends Activity> T show(Class<T> cls, Intent intent) throws Exception {
        // screens that finished are gone by now, as Android destroys them
        for (Activity gone : new ArrayList<>(controllers.keySet())) {
            if (gone.isFinishing() && !gone.isDestroyed()) {
                controllers.remove(gone).pause().stop().destroy();
            }
        }
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(c.get(), c);
        settle();
        return c.get();
    }

    /** Opens the screen that the given one started last; the given one is paused under it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T forward(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started from " + from, intent != null);
        if (controllers.containsKey(from)) {
            controllers.get(from).pause();
        }
        return show((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Pulls a list up past its end with a finger, as one does to load the next page. */
    protected static void pullUp(View layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 20 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 400, 0));
        settle();
    }

    /** Hands the result a finished screen set to the screen that started it for a result, as Android does. */
    protected static void returnResult(Activity from, Activity to) throws Exception {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** Comes back to a kept screen, as Android resumes it when the one above it closes. */
    protected void backTo(Activity to) throws Exception {
        controllers.get(to).pause().resume();
        settle();
    }

    /** Like waitFor, with the screen's clock running too (for what the screens post with a delay). */
    protected static void waitRunning(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out waiting", condition.call());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The cart tab of the main screen, as the app opens it after the splash. */
    protected MainActivity cartTab() throws Exception {
        MainActivity main = show(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.footer_main_shopping);
        waitFor(() -> texts(main).contains(TEE));
        return main;
    }

    /** The row of one size of a goods in the cart (its check box, count and +/-). */
    protected static View sizeRow(Activity a, String goods, String size) {
        View row = ancestorWith(shown(a.getWindow().getDecorView(), goods), R.id.adapter_shopping_commodity_item_recycle);
        return ancestorWith(shown(row, "尺码：" + size), R.id.adapter_shopping_size_item_check);
    }

    protected static View storeRow(Activity a, String goods) {
        return ancestorWith(shown(a.getWindow().getDecorView(), goods), R.id.adapter_shopping_store_item_check);
    }

    protected static View ancestorWith(View v, int id) {
        assertTrue("not on the screen", v != null);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Pays an order from the balance as the order screens send it (OrderPresenter.balance). */
    protected static void payFromBalance(User user, JsonObject order, String password) throws Exception {
        call("order/prepay", user, "{\"id\":" + order.get("id").getAsInt() + ",\"payType\":5,\"paymentCode\":\""
                + MD5Utils.stringToMD5(password) + "\"}");
    }

    /** As the 我的 tab opens the list: source 0 all, 1 unpaid, 2 paid, 3 shipped, 4 done, 5 cancelled. */
    protected MyDingdanActivity myOrders(int source) throws Exception {
        return show(MyDingdanActivity.class, new Intent(app, MyDingdanActivity.class).putExtra("source", source));
    }

    protected static String sn(JsonObject order) {
        return order.get("orderSn").getAsString();
    }

    /** The list row of an order, with its buttons. */
    protected static View row(Activity a, JsonObject order) {
        return ancestorWith(shown(a.getWindow().getDecorView(), sn(order)), R.id.adapter_my_dingdan_item_qfk);
    }

    protected static int status(JsonObject order) {
        return server.mall.byId("orders", order.get("id").getAsInt()).get("status").getAsInt();
    }

    /** Gives a user money on the balance (it only comes in by Alipay or WeChat, which can't pay here). */
    protected static void giveMoney(User user, double money) {
        serverUser(user).addProperty("money", money);
    }

    protected static double money(User user) {
        return serverUser(user).get("money").getAsDouble();
    }

    /** Clicks the view with this text in the dialog shown last. */
    protected static void clickInDialog(String text) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        View v = shown(d.getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" in the dialog", v != null);
        v.performClick();
        settle();
    }

    /** Picks the rows with these texts in the lists of the dialog shown last (the city picker's columns). */
    protected static void pickInDialog(String... names) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        List<ListView> lists = new ArrayList<>();
        collectLists(d.getWindow().getDecorView(), lists);
        for (String name : names) {
            boolean found = false;
            for (ListView list : lists) {
                for (int i = 0; i < list.getAdapter().getCount() && !found; i++) {
                    if (name.equals(list.getAdapter().getItem(i))) {
                        list.performItemClick(null, i, i);
                        found = true;
                    }
                }
            }
            assertTrue("no " + name + " to pick", found);
        }
    }

    private static void collectLists(View v, List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectLists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The JSON answer of a server call, checked to be a success. */
    protected static JsonObject call(String path, User user, String json) throws Exception {
        JsonObject answer = JsonParser.parseString(post(path, user == null ? null : user.getToken(), json)).getAsJsonObject();
        assertTrue(path + ": " + answer, answer.get("status").getAsInt() == 200);
        return answer;
    }

    /** Puts a size of a goods in the cart as the goods details screen sends it (CommodityDetailsPresenter.cartAdd). */
    protected static void addToCart(User user, int goodsId, int productId, int number) throws Exception {
        call("cart/add", user, "{\"cartList\":[{\"productId\":\"" + productId + "\",\"number\":\"" + number + "\"}],\"goodsId\":" + goodsId + "}");
    }

    /**
     * Sets the pay password as the pay-password screen sends it the first time (PayPasswordPresenter.payPassword),
     * and keeps the login marked as having one, as that screen does on success.
     */
    protected void setPayPassword(User user, String password) throws Exception {
        call("auth/paymentCode", user, "{\"password\":\"" + MD5Utils.stringToMD5(password) + "\"}");
        user.setIsPayment(1);
        new SPUtil(app).setLoginUser(user);
    }

    /** Saves an address in the address book as AddAddressActivity sends it (AddressPresenter.addAddress). */
    protected static void saveAddress(User user, String name) throws Exception {
        call("address/add", user, "{\"name\":\"" + name + "\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"county\":\"西湖区\","
                + "\"addressDetail\":\"文三路90号\",\"tel\":\"13912345678\"}");
    }

    /** Registers another user on the server (not logged in on the app); answers its token in a User. */
    protected static User otherUser() throws Exception {
        String mobile = newMobile();
        call("auth/captcha", null, "{\"mobile\":\"" + mobile + "\",\"type\":2}");
        JsonObject answer = call("auth/register", null, "{\"mobile\":\"" + mobile + "\",\"password\":\""
                + MD5Utils.stringToMD5("123456") + "\",\"captcha\":\"" + codePrintedFor(mobile) + "\"}");
        User user = new User();
        user.setMobile(mobile);
        user.setToken(answer.getAsJsonObject("obj").get("token").getAsString());
        return user;
    }

    /** The ids of this user's cart lines of these sizes, in that order. */
    protected static List<Integer> cartIds(User user, int... productIds) {
        int id = serverUser(user).get("id").getAsInt();
        List<Integer> ids = new ArrayList<>();
        for (int productId : productIds) {
            for (JsonObject c : server.mall.table("carts")) {
                if (c.get("userId").getAsInt() == id && c.get("productId").getAsInt() == productId && !c.get("fast").getAsBoolean()) {
                    ids.add(c.get("id").getAsInt());
                }
            }
        }
        return ids;
    }

    /** Submits an order of these cart lines as ShoppingOrderActivity sends it (to Hangzhou, by 中通, express 2); answers obj. */
    protected static JsonObject submit(User user, List<Integer> cartIds) throws Exception {
        return call("order/submit", user, "{\"cartIdList\":" + cartIds + ",\"name\":\"王小明\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"county\":\"西湖区\",\"addressDetail\":\"文三路90号\",\"tel\":\"13912345678\",\"expressId\":2}")
                .getAsJsonObject("obj");
    }

    /** The server's orders of this user, oldest first. */
    protected static List<JsonObject> orders(User user) {
        int id = serverUser(user).get("id").getAsInt();
        return server.mall.table("orders").stream().filter(o -> o.get("userId").getAsInt() == id).collect(Collectors.toList());
    }

    /** The stock of a size (product) on the server. */
    protected static int stock(int productId) {
        for (JsonObject g : server.mall.table("goods")) {
            for (JsonElement sku : g.getAsJsonArray("skuList")) {
                for (JsonElement size : sku.getAsJsonObject().getAsJsonArray("sizeList")) {
                    if (size.getAsJsonObject().get("id").getAsInt() == productId) {
                        return size.getAsJsonObject().get("number").getAsInt();
                    }
                }
            }
        }
        throw new AssertionError("no product " + productId);
    }
}
