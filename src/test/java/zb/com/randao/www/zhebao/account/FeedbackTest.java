/*
 * Sends feedback from the 我的 tab and checks that the server stored it. The test picks the 产品建议
 * type from the type chooser, types the content and submits. It then waits for the thank-you toast
 * and reads the server's feedbacks table, expecting exactly one row for this user with the chosen
 * type, text and mobile.
 */
package zb.com.randao.www.zhebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.List;

import mallserver.Mall;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;
import zb.com.randao.www.zhebao.ui.activity.MyUserFeedBackActivity;

/** Feedback from the 我的 tab is saved on the server. */
public class FeedbackTest extends AccountTest {

    @Test
    public void feedbackIsSavedOnTheServer() throws Exception {
        User user = loggedInUser();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.footer_main_my);
        click(main, R.id.my_feedback);
        MyUserFeedBackActivity feedback = next(main);

        click(feedback, R.id.activity_my_user_feed_back_type);
        tap(feedback, "产品建议");
        assertTrue(texts(feedback).contains("产品建议"));
        type(feedback, R.id.activity_my_user_feed_back_content, "希望能按面料筛选商品");
        click(feedback, R.id.activity_my_user_feed_back_submit);
        waitFor(() -> "感谢您的反馈".equals(toast()));
        // A successful submit also closes the feedback screen.
        assertTrue(feedback.isFinishing());

        // Feedback rows point to the user by numeric server id, not by mobile, so the id is first
        // looked up through the users row.
        int id = Mall.num(userRow(user.getMobile()), "id");
        List<JsonObject> saved = server.mall.where("feedbacks", f -> Mall.num(f, "userId") == id);
        assertEquals(1, saved.size());
        // The 产品建议 entry picked above is stored as feedType 2.
        assertEquals(2, Mall.num(saved.get(0), "feedType"));
        assertEquals("希望能按面料筛选商品", Mall.str(saved.get(0), "content"));
        assertEquals(user.getMobile(), Mall.str(saved.get(0), "mobile"));
    }
}
