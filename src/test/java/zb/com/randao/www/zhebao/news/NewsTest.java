package zb.com.randao.www.zhebao.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import mallserver.Mall;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zb.com.randao.www.zhebao.AppTest;
import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.news.InfoPublishActivity;
import zb.com.randao.www.zhebao.ui.activity.news.NewsDetailsActivity;
import zb.com.randao.www.zhebao.util.SPUtil;

/** News, opened from the home screen's 资讯 (a phone tall enough to show a post and its comments). */
@Config(qualifiers = "w360dp-h780dp")
public class NewsTest extends AppTest {

    @Test
    public void publishAPostWithAPictureThenFindAndCommentOnIt() throws Exception {
        User user = loggedInUser();
        Activity news = news();
        assertTrue(texts(news).containsAll(Arrays.asList("平台规则", "行业资讯", "档口动态", "穿搭分享", "求助问答")));
        tap(news, "穿搭分享");
        assertTrue(texts(news).contains("小鹿穿搭"));

        click(news, R.id.iv_publish);
        Activity publish = next(news);
        type(publish, R.id.et_title, "风衣的第四种搭法");
        type(publish, R.id.et_body, "风衣配牛仔裤和小白鞋，简单好看");
        pickPicture(publish);
        deleteWhileAnotherUploads(publish);
        tap(publish, "穿搭分享");
        click(publish, R.id.tv_publish2);
        assertTrue(texts(next(publish)).contains("发布成功"));
        JsonObject post = newest("news");
        assertEquals("风衣的第四种搭法", Mall.str(post, "title"));
        assertEquals(4, Mall.num(post, "informationCategoryId"));
        assertEquals(1, post.getAsJsonArray("imgStr").size());

        tap(news, "穿搭分享");
        List<String> list = texts(news);
        assertTrue(list.toString(), list.indexOf("风衣配牛仔裤和小白鞋，简单好看") < list.indexOf("小鹿穿搭"));
        tap(news, "风衣配牛仔裤和小白鞋，简单好看");
        Activity details = next(news);
        assertTrue(texts(details).containsAll(Arrays.asList("穿搭分享", "风衣配牛仔裤和小白鞋，简单好看")));

        click(details, R.id.activity_news_details_write_discuss);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.popup_dymic_comm_edit)).setText("好看，求风衣链接");
        popup.getContentView().findViewById(R.id.popup_dymic_comm_send).performClick();
        waitFor(() -> texts(details).contains("好看，求风衣链接"));
        assertEquals(Mall.str(serverUser(user), "nickname"), texts(details).get(texts(details).indexOf("好看，求风衣链接") - 1));
    }

    /** Comments come newest first; a reply goes under the comment it answers, to its author, after the earlier replies. */
    @Test
    public void repliesThreadUnderTheCommentTheyAnswer() throws Exception {
        User other = loggedInUser();
        User user = loggedInUser();
        // as NewsPublishPresenter.publishDymic and NewsPresenter.addComents send them
        post("app/information/publish", user.getToken(), "{\"informationCategoryId\":5,\"content\":\"档口一般几点开门？\",\"title\":\"拿货时间\",\"imgStr\":[\"http://127.0.0.1/a.jpg\"],\"platform\":2}");
        int postId = Mall.num(newest("news"), "id");
        post("information/comments/add", other.getToken(), "{\"informationId\":" + postId + ",\"content\":\"早上五点就开了\"}");
        post("information/comments/add", user.getToken(), "{\"informationId\":" + postId + ",\"content\":\"谢谢，我再问问\"}");

        // as NewsActivity opens a post of the category 求助问答
        Intent intent = new Intent(app, NewsDetailsActivity.class).putExtra("id", postId).putExtra("title", "求助问答").putExtra("type", 5);
        Activity details = open(NewsDetailsActivity.class, intent);
        reply(details, "早上五点就开了", "那我四点半出发");
        reply(details, "早上五点就开了", "记得带袋子");

        List<String> shown = texts(details);
        int newer = shown.indexOf("谢谢，我再问问");
        int older = shown.indexOf("早上五点就开了");
        assertTrue(shown.toString(), newer >= 0 && newer < older
                && older < shown.indexOf("那我四点半出发") && shown.indexOf("那我四点半出发") < shown.indexOf("记得带袋子"));
        JsonObject reply = newest("newsReplies");
        JsonObject answered = server.mall.where("newsComments", c -> Mall.num(c, "informationId") == postId
                && "早上五点就开了".equals(Mall.str(c, "content"))).get(0);
        assertEquals(Mall.num(answered, "id"), Mall.num(reply, "commentId"));
        assertEquals(Mall.num(serverUser(other), "id"), Mall.num(reply, "toUserId"));
    }

    @Test
    public void reportAPostWithAReason() throws Exception {
        User user = loggedInUser();
        Activity news = news();
        tap(news, "求助问答");
        tap(news, "刚开网店，想去市场拿货，不知道一般档口几件起批，能不能混色混码？");
        Activity details = next(news);
        tap(details, "举报");
        Activity report = next(details);
        assertTrue(texts(report).contains("第一次拿货，起批量一般是多少？"));

        click(report, R.id.tv_submit);
        assertEquals("请输入问题", toast());
        type(report, R.id.et_title, "广告引流");
        type(report, R.id.et_phone, user.getMobile());
        pickPicture(report);
        deleteWhileAnotherUploads(report);
        click(report, R.id.tv_submit);
        assertEquals("举报成功", toast());
        assertTrue(report.isFinishing());
        JsonObject reported = newest("newsReports");
        assertEquals(7, Mall.num(reported, "informationId"));
        assertEquals("广告引流", Mall.str(reported, "description"));
        assertEquals(1, reported.getAsJsonArray("imgUrl").size());
    }

    /** The publish screen refuses a post without a title, text, picture or tag before it sends anything. */
    @Test
    public void publishChecks() throws Exception {
        loggedInUser();
        int posts = server.mall.table("news").size();
        // as NewsActivity opens it from 穿搭分享
        Activity publish = open(InfoPublishActivity.class, new Intent(app, InfoPublishActivity.class).putExtra("informationCategoryId", 4));
        type(publish, R.id.et_body, "没有标题的帖子");
        pickPicture(publish);
        tap(publish, "穿搭分享");
        click(publish, R.id.tv_publish2);
        assertEquals("请填写标题", toast());

        Activity untagged = open(InfoPublishActivity.class, new Intent(app, InfoPublishActivity.class).putExtra("informationCategoryId", 4));
        type(untagged, R.id.et_title, "有标题");
        click(untagged, R.id.tv_publish2);
        assertEquals("请填写帖子内容", toast());
        type(untagged, R.id.et_body, "有内容");
        click(untagged, R.id.tv_publish2);
        assertEquals("请上传图片", toast());
        pickPicture(untagged);
        click(untagged, R.id.tv_publish2);
        assertEquals("请选择帖子标签", toast());
        assertEquals(posts, server.mall.table("news").size());
    }

    // ------------------------------------------------------------------ 助手

    /** The app from its launcher (guide already seen) to the home screen's 资讯. */
    private Activity news() throws Exception {
        new SPUtil(app).setFirst(false);
        Activity main = next(launch());
        waitFor(() -> shown(main.getWindow().getDecorView(), "资讯") != null);
        shadowOf(main).clearNextStartedActivities();
        tap(main, "资讯");
        return next(main);
    }

    /** Taps the add tile, 从相册选择, and picks a photo in the album; waits for its upload (file/upload) to answer. */
    private void pickPicture(Activity activity) throws Exception {
        Field urls = activity.getClass().getDeclaredField("urlList");
        urls.setAccessible(true);
        int uploaded = ((List<?>) urls.get(activity)).size();
        choosePhoto(activity);
        waitFor(() -> ((List<?>) urls.get(activity)).size() > uploaded);
    }

    /** Taps the add tile, 从相册选择, and picks a photo in the album, whose upload then starts. */
    private void choosePhoto(Activity activity) throws Exception {
        click(activity, R.id.adapter_refund_picture_item_img_text);
        click(activity, R.id.my_refund_album);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app.getCacheDir(), "album_" + System.nanoTime() + ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * Picks one more photo and, before its upload has answered, deletes the last picture that the
     * grid shows (a long press, 确定); then lets the upload answer. One picture is left.
     */
    private void deleteWhileAnotherUploads(Activity activity) throws Exception {
        choosePhoto(activity);
        RecyclerView grid = activity.findViewById(R.id.rv_info_publish_img);
        // the grid lays its pictures out now, before the main looper brings the upload's answer
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        grid.getChildAt(grid.getChildCount() - 2).performLongClick();
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        settle();
        assertEquals(2, grid.getChildCount());
    }

    /**
     * Taps a comment, types the reply into the box that opens (clearing what an earlier reply left
     * there) and sends it from the keyboard; waits for the reloaded comments to show it.
     */
    private static void reply(Activity details, String comment, String text) throws Exception {
        tap(details, comment);
        // Robolectric's activity answers its own focus field, not the window's focus
        shadowOf(details).setCurrentFocus(details.getWindow().getDecorView().findFocus());
        EditText box = details.findViewById(R.id.activity_news_details_edit);
        box.setText("");
        type(details, R.id.activity_news_details_edit, text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> !box.isShown() && texts(details).contains(text));
    }

    private static JsonObject newest(String table) throws Exception {
        List<JsonObject> rows = server.mall.table(table);
        return rows.get(rows.size() - 1);
    }

}
