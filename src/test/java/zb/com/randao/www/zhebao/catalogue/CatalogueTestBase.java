package zb.com.randao.www.zhebao.catalogue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import zb.com.randao.www.zhebao.AppTest;
import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.CityResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;

/**
 * Helpers of the catalogue tests: the home screen as the app opens it, the texts a list shows from
 * its first item to its last, a finger pulling a list up past its end, taps on list items, toasts and
 * the server's tables. The screen is a phone's of today (360 x 800 dp).
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class CatalogueTestBase extends AppTest {

    /** The most sold goods of 杭州's 女装, first on the home screen of a first start. */
    static final String TEE = "2024春季新款韩版宽松纯棉短袖T恤女";

    private CityResponse cityBefore;

    /** Each test is a fresh start of the app: no city chosen yet. */
    @Before
    public void freshProcess() {
        cityBefore = MyApp.cityResponse;
        MyApp.cityResponse = null;
    }

    /** The process-wide city is left as other tests found it. */
    @After
    public void restoreCity() {
        MyApp.cityResponse = cityBefore;
    }

    /** The main screen as the splash opens it, once its home tab lists the server's recommended goods. */
    MainActivity home() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        waitFor(() -> column(main.findViewById(R.id.fragment_home_wrap), R.id.adapter_home_commodity_item_name).contains(TEE));
        return main;
    }

    /** The text of the view with this id in each item of the list, first to last, scrolling down. */
    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) {
            return out;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(id);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        list.scrollToPosition(0);
        idle();
        return out;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs what is due on the main looper (the layout after a scroll). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the layout's list to its end and pulls it up further with a finger, then lets go. */
    static void pullUp(Activity activity, SmartRefreshLayout layout) throws Exception {
        RecyclerView list = firstList(layout);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        int[] at = new int[2];
        layout.getLocationOnScreen(at);
        float x = at[0] + layout.getWidth() / 2f;
        float y = at[1] + layout.getHeight() * 0.8f;
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_MOVE, x, y - 30);
        touch(activity, MotionEvent.ACTION_MOVE, x, y - 330);
        touch(activity, MotionEvent.ACTION_UP, x, y - 330);
        settle();
    }

    private static void touch(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The names of the server's goods that pass the test, in the table's order. */
    static List<String> goodsNames(Predicate<JsonObject> test) {
        synchronized (server.mall) {
            return server.mall.table("goods").stream().filter(test)
                    .map(g -> g.get("name").getAsString()).collect(Collectors.toList());
        }
    }

    /** The server's id of a user. */
    static int userId(User user) {
        synchronized (server.mall) {
            return num(server.mall.where("users", u -> user.getMobile().equals(u.get("mobile").getAsString())).get(0), "id");
        }
    }

    static int num(JsonObject row, String field) {
        return row.get(field).getAsInt();
    }

    /** The top category (女装 1, 男装 2, 童装 3) of a goods. */
    static int topCategory(JsonObject goods) {
        synchronized (server.mall) {
            JsonObject category = server.mall.byId("categories", num(goods, "categoryId"));
            return num(category, "pid") == 0 ? num(category, "id") : num(category, "pid");
        }
    }
}
