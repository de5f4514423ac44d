/*
 * Drives the goods details screens and checks both what they show and what they write to the
 * server's tables. teeDetails opens the home screen's first goods. choose opens the colour and
 * size panel and adds pieces, and the panel's confirm button then either adds to the cart or buys
 * now. The cart, sizeId and collected helpers read server.mall under its lock, so each test can
 * see which rows a click produced, while toasts confirm the outcome. The last tests open share
 * panels, the older details screen and a few standalone pages.
 */
package zb.com.randao.www.zhebao.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.CommodityDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.CommodityDetailsNewActivity;
import zb.com.randao.www.zhebao.ui.activity.EBusinessExpActivity;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.ShoppingOrderActivity;
import zb.com.randao.www.zhebao.ui.activity.UploadCommodityActivity;
import zb.com.randao.www.zhebao.ui.activity.UploadCommodityDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.WXFriendCircleActivity;

/** Goods details — pictures, price, colours and sizes into the cart, buy now, collect, share. */
public class GoodsDetailsTest extends CatalogueTestBase {

    /** The details of the home's first goods, opened from the home screen. */
    CommodityDetailsNewActivity teeDetails() throws Exception {
        // Goes through the home screen and taps TEE, so details open the way a user reaches them.
        MainActivity main = home();
        tap(main, TEE);
        CommodityDetailsNewActivity details = next(main);
        // The price text appearing marks that the details have loaded.
        waitFor(() -> texts(details).contains("￥39.0"));
        return details;
    }

    /** Opens the colour and size panel with the button given, picks a colour and adds pieces of sizes. */
    static void choose(Activity details, int button, String colour, String... sizes) throws Exception {
        click(details, button);
        // Gives the colour and size panel 200 ms to open before its lists are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tapIn(details.findViewById(R.id.activity_commodity_details_specification_show_color_recycle), colour);
        RecyclerView sizeList = details.findViewById(R.id.activity_commodity_details_specification_show_size_recycle);
        // Each size named adds one piece through its row's plus button, so passing "M" twice gives
        // two pieces. Only rows currently laid out (getChildCount) are searched, and a size that
        // is not found is passed over without any error.
        for (String size : sizes) {
            for (int i = 0; i < sizeList.getChildCount(); i++) {
                View row = sizeList.getChildAt(i);
                if (text(row, R.id.adapter_commodity_size_item_name).equals(size)) {
                    row.findViewById(R.id.adapter_commodity_size_item_num_jia).performClick();
                    settle();
                    break;
                }
            }
        }
    }

    /** The server's id of a colour's size of a goods. */
    static int sizeId(int goodsId, String colour, String size) {
        synchronized (server.mall) {
            // Finds the colour's entry in the goods' skuList, then the size inside its sizeList.
            // If none matches, the loop falls through to the AssertionError.
            for (JsonElement sku : server.mall.byId("goods", goodsId).getAsJsonArray("skuList")) {
                if (sku.getAsJsonObject().get("color").getAsString().equals(colour)) {
                    for (JsonElement s : sku.getAsJsonObject().getAsJsonArray("sizeList")) {
                        if (s.getAsJsonObject().get("size").getAsString().equals(size)) {
                            return num(s.getAsJsonObject(), "id");
                        }
                    }
                }
            }
        }
        throw new AssertionError("no " + colour + " " + size);
    }

    /** The user's cart lines (size id and pieces), those of buy-now too when fast is true. */
    static List<String> cart(User user, boolean fast) {
        synchronized (server.mall) {
            int userId = userId(user);
            // Rows without a fast field count as ordinary cart lines. Each line becomes "productId
            // x number", so product 5 with 2 pieces reads "5x2".
            return server.mall.where("carts", c -> num(c, "userId") == userId
                    && (c.has("fast") && c.get("fast").getAsBoolean()) == fast).stream()
                    .map(c -> num(c, "productId") + "x" + num(c, "number")).collect(Collectors.toList());
        }
    }

    @Test
    public void theChosenColourAndSizesReachTheCart() throws Exception {
        User user = loggedInUser();
        CommodityDetailsNewActivity details = teeDetails();
        List<String> shown = texts(details);
        assertTrue(shown.contains(TEE) && shown.contains("1/3") && shown.contains("商品货号：YPH-2401"));
        // recommended: other 女装 of 杭州
        waitFor(() -> column(details.findViewById(R.id.commodity_details_commodity_list_recycle), R.id.adapter_home_commodity_item_name).size() == 4);
        // Goods id 1 is the one opened, since sizeId(1, ...) reads its sizes, so it is excluded
        // from the candidates.
        List<String> women = goodsNames(g -> num(g, "cityId") == 1 && topCategory(g) == 1 && num(g, "id") != 1);
        assertTrue(women.containsAll(column(details.findViewById(R.id.commodity_details_commodity_list_recycle), R.id.adapter_home_commodity_item_name)));

        choose(details, R.id.commodity_details_add_shopping, "黑色", "M", "M", "L");
        // M, M and L make 3 pieces, and 3 × 39.0 gives the 117.0 total.
        assertEquals("3", text(details.getWindow().getDecorView(), R.id.activity_commodity_details_specification_show_num));
        assertEquals("117.0", text(details.getWindow().getDecorView(), R.id.activity_commodity_details_specification_show_all_price));
        click(details, R.id.activity_commodity_details_specification_show_join);
        waitFor(() -> "添加成功".equals(toast()));
        // The two M pieces must land as one cart line of 2, with L as a separate line of 1.
        assertEquals(new HashSet<>(java.util.Arrays.asList(sizeId(1, "黑色", "M") + "x2", sizeId(1, "黑色", "L") + "x1")),
                new HashSet<>(cart(user, false)));
    }

    @Test
    public void buyNowOpensTheOrderForTheChosenSizes() throws Exception {
        User user = loggedInUser();
        CommodityDetailsNewActivity details = teeDetails();
        choose(details, R.id.commodity_details_uploading_taobao, "粉色", "S");
        // Opened from the buy button, the same panel's confirm button reads 立即购买.
        assertEquals("立即购买", text(details.getWindow().getDecorView(), R.id.activity_commodity_details_specification_show_join));
        click(details, R.id.activity_commodity_details_specification_show_join);
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        ShoppingOrderActivity order = next(details);
        // Buying now writes a fast cart row, passes its one id to the order screen and leaves the
        // ordinary cart empty.
        assertEquals(java.util.Collections.singletonList(sizeId(1, "粉色", "S") + "x1"), cart(user, true));
        assertEquals(1, order.getIntent().getIntegerArrayListExtra("ids").size());
        assertTrue(cart(user, false).isEmpty());
    }

    @Test
    public void collectAndUncollect() throws Exception {
        User user = loggedInUser();
        CommodityDetailsNewActivity details = teeDetails();
        // The same icon toggles: the first tap adds one goodsCollect row for goods 1, the second
        // removes it.
        click(details, R.id.commodity_details_collect_img);
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(1, collected(user));
        click(details, R.id.commodity_details_collect_img);
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertEquals(0, collected(user));
    }

    static int collected(User user) {
        synchronized (server.mall) {
            int userId = userId(user);
            return server.mall.where("goodsCollect", c -> num(c, "userId") == userId && num(c, "goodsId") == 1).size();
        }
    }

    @Test
    public void sharingToMomentsOrAPosterEndsWhereNoWeChatIsInstalled() throws Exception {
        CommodityDetailsNewActivity details = teeDetails();
        openShare(details);
        click(details, R.id.commodity_details_share_show_wx_space);
        // There is no WeChat client in the test environment, so sharing stops at this toast.
        waitFor(() -> "您还未安装微信客户端".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the panel slides away

        // a poster of the goods with the chosen colour and size, sent to a friend
        openShare(details);
        click(details, R.id.commodity_details_share_show_poster);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tapIn(details.findViewById(R.id.poster_create_show_color), "黑色");
        tapIn(details.findViewById(R.id.poster_create_show_size), "M");
        // a markup typed from its decimal point on
        type(details, R.id.poster_create_show_add_edit, ".5");
        // A markup typed as ".5" is shown as 0.5.
        assertTrue(texts(details).contains("加价：￥0.5"));
        ((EditText) details.findViewById(R.id.poster_create_show_phone)).setText("13800138000");
        ((EditText) details.findViewById(R.id.poster_create_show_address)).setText("四季青服装大厦A1-101");
        click(details, R.id.poster_create_show_create);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> poster = texts(details);
        // The poster must carry the colour and size picked above, plus the goods' article number.
        assertTrue(poster.contains("颜色: 黑色") && poster.contains("尺码: M") && poster.contains("货号: YPH-2401"));
        click(details, R.id.poster_exhibition_show_wx);
        // Requiring a count of 2 makes sure this is a new toast, not the earlier one still being
        // the latest.
        waitFor(() -> "您还未安装微信客户端".equals(toast()) && ShadowToast.shownToastCount() == 2);
    }

    static void openShare(Activity details) throws Exception {
        click(details, R.id.activity_commodity_details_share);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Fails early if the share panel did not appear within 200 ms.
        assertTrue(details.findViewById(R.id.commodity_details_share_show).isShown());
    }

    @Test
    public void theOlderDetailsScreenShowsTheGoods() throws Exception {
        home();
        Intent intent = new Intent(app, CommodityDetailsActivity.class);
        // The older screen takes the goods id as its id extra; goods 1 is TEE.
        intent.putExtra("id", 1);
        CommodityDetailsActivity details = open(CommodityDetailsActivity.class, intent);
        waitFor(() -> texts(details).contains(TEE) && texts(details).contains("￥39.0"));
    }

    @Test
    public void theMomentsUploadAndEBusinessPagesOpen() throws Exception {
        WXFriendCircleActivity moments = open(WXFriendCircleActivity.class, new Intent(app, WXFriendCircleActivity.class));
        assertTrue(texts(moments).contains("分享朋友圈"));
        // The moments page lists 12 items; tapping add before picking one gives a toast.
        assertEquals(12, ((RecyclerView) moments.findViewById(R.id.activity_wxfriend_circle_recycler)).getAdapter().getItemCount());
        click(moments, R.id.activity_wxfriend_circle_img_add);
        assertEquals("请从上方选择您要分享的图片", toast());

        UploadCommodityActivity upload = open(UploadCommodityActivity.class, new Intent(app, UploadCommodityActivity.class));
        RecyclerView list = upload.findViewById(R.id.activity_upload_commodity_wrap);
        // The upload page lists 6 entries, and its first entry opens the upload details screen.
        assertEquals(6, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertTrue(next(upload) instanceof UploadCommodityDetailsActivity);

        EBusinessExpActivity exp = open(EBusinessExpActivity.class, new Intent(app, EBusinessExpActivity.class));
        assertFalse(texts(exp).isEmpty());
    }
}
