package zb.com.randao.www.zhebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetPhoneActivity;

/** The 我的 tab shows the user, the order counts by status and the collection counts from the server; contact ways. */
public class MyPageTest extends AccountTest {

    /**
     * Gives the view's text only while it is VISIBLE and an empty string otherwise, so a badge the
     * app hides reads the same as a blank one.
     */
    static String shown(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** Buys one piece of a size at once (立即购买) and submits the order unpaid, as the order screen sends it. */
    static void unpaidOrder(User user) throws Exception {
        // cart/fastAdd adds one of product 103 of goods 1 and answers with obj.carIdList. That
        // array is pasted as it is into the submit body, so the order covers just what was added.
        JsonObject fast = JsonParser.parseString(post("cart/fastAdd", user.getToken(),
                "{\"cartList\":[{\"productId\":\"103\",\"number\":\"1\"}],\"goodsId\":1}")).getAsJsonObject();
        // No payment call follows, so the order stays unpaid and adds one to the unpaid count.
        post("order/submit", user.getToken(), "{\"cartIdList\":" + fast.getAsJsonObject("obj").get("carIdList")
                + ",\"name\":\"王小明\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"county\":\"西湖区\","
                + "\"addressDetail\":\"文三路90号\",\"tel\":\"13912345678\",\"expressId\":2}");
    }

    /**
     * Seeds the server through its API with two unpaid orders, two goods collections and one shop
     * collection. It then opens the 我的 tab and checks each count badge and the name line. Last, it
     * checks where the settings, phone and contact buttons lead.
     */
    @Test
    public void myPageShowsTheServersCountsAndTheContactWays() throws Exception {
        User user = loggedInUser();
        unpaidOrder(user);
        unpaidOrder(user);
        post("goodsCollect/add", user.getToken(), "{\"goodsId\":1}");
        post("goodsCollect/add", user.getToken(), "{\"goodsId\":2}");
        post("shopCollect/add", user.getToken(), "{\"shopId\":1}");

        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.footer_main_my);
        // Both badges fill in from server answers after the tab opens, so they are waited for: two
        // unpaidOrder calls give 2 and one shopCollect/add gives 1.
        waitFor(() -> "1".equals(shown(main, R.id.my_collect_stall_num)) && "2".equals(shown(main, R.id.my_dingdan_dfk_num)));
        // The name is 用户 plus the mobile from index 7 on; for an 11-digit mobile such as
        // 13912345678 that is 5678.
        assertTrue(texts(main).contains("用户" + user.getMobile().substring(7)));
        assertEquals("2", shown(main, R.id.my_collect_commodity_num));
        // No order was paid or shipped, so these two badges are hidden and read as empty.
        assertEquals("", shown(main, R.id.my_dingdan_phz_num));
        assertEquals("", shown(main, R.id.my_dingdan_yfh_num));

        click(main, R.id.my_head_set);
        // getNextStartedActivity removes the intent it returns, so each click is checked right
        // after it.
        assertEquals(MySetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.my_head_phone);
        assertEquals(MySetPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.my_link);
        MySetPhoneActivity ways = next(main);
        // The contact list comes from the server, so one entry is waited for before the rest are
        // checked; 商家入驻 must not be among them.
        waitFor(() -> texts(ways).contains("客服小折"));
        assertTrue(texts(ways).containsAll(Arrays.asList("联系客服", "0571-8600-9001", "售后专线", "0571-8600-9002")));
        assertFalse(texts(ways).contains("商家入驻"));
    }
}
