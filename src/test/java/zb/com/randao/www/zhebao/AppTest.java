package zb.com.randao.www.zhebao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import mallserver.Mall;
import mallserver.MallServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import zb.com.randao.www.zhebao.config.Urlconfig;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.service.manager.ApiRetrofit;
import zb.com.randao.www.zhebao.service.manager.ZXApiRetrofit;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.util.MD5Utils;
import zb.com.randao.www.zhebao.util.SPUtil;

/**
 * Runs the app under Robolectric against the replacement mall server (stubs/server), started once
 * on a free port of this machine; the app reaches it through its base-URL setting, as MyApp starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextToast.class)
public abstract class AppTest {

    protected static MallServer server;
    /** What the server prints (its text-message codes), kept beside the console. */
    static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    static final AtomicInteger mobiles = new AtomicInteger();

    protected MyApp app;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(new java.io.OutputStream() {
                private final ByteArrayOutputStream line = new ByteArrayOutputStream();

                public synchronized void write(int b) {
                    line.write(b);
                    if (b == '\n') {
                        byte[] bytes = line.toByteArray();
                        line.reset();
                        out.print(new String(bytes, StandardCharsets.UTF_8));
                        synchronized (console) {
                            console.write(bytes, 0, bytes.length);
                        }
                    }
                }
            }, true, "UTF-8"));
            server = new MallServer(0).start();
        }
        app = (MyApp) RuntimeEnvironment.getApplication();
        SPUtil.put(app, Urlconfig.BASE_URL_TAG, server.baseUrl());
        app.onCreate();
    }

    /** The last text-message code the server printed for this mobile. */
    protected static String codePrintedFor(String mobile) throws Exception {
        String printed;
        synchronized (console) {
            printed = console.toString("UTF-8");
        }
        Matcher m = Pattern.compile("验证码 (\\d{6}) 发往 " + mobile).matcher(printed);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertTrue("the server printed no code for " + mobile, code != null);
        return code;
    }

    /** A mobile no test has used. */
    protected static String newMobile() {
        return String.format("139%08d", System.nanoTime() % 100000000L / 1000 * 1000 + mobiles.incrementAndGet() % 1000);
    }

    /** Posts JSON to the server as a client would; answers the reply's text. */
    protected static String post(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /**
     * Registers a new user on the server (password 123456) and keeps the login as LoginActivity
     * keeps it after a login; answers the user.
     */
    protected User loggedInUser() throws Exception {
        String mobile = newMobile();
        post("auth/captcha", null, "{\"mobile\":\"" + mobile + "\",\"type\":2}");
        String answer = post("auth/register", null, "{\"mobile\":\"" + mobile + "\",\"password\":\""
                + MD5Utils.stringToMD5("123456") + "\",\"captcha\":\"" + codePrintedFor(mobile) + "\"}");
        Matcher token = Pattern.compile("\"token\":\"([0-9a-f]+)\"").matcher(answer);
        assertTrue(answer, token.find());
        User user = new User();
        user.setMobile(mobile);
        user.setToken(token.group(1));
        SPUtil spUtil = new SPUtil(app);
        spUtil.isLogin(true);
        spUtil.setLoginUser(user);
        spUtil.setAccount(mobile);
        return user;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out waiting", condition.call());
    }

    /**
     * Lets pending requests answer and the main looper run them: runs the looper until no request
     * of the app is on its way and the looper has stood idle for a while.
     */
    protected static void settle() throws Exception {
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            quiet = requesting() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
    }

    /** Whether a request of the app's two Retrofit clients is running. */
    private static boolean requesting() throws Exception {
        return running(ApiRetrofit.getInstance()) + running(ZXApiRetrofit.getInstance()) > 0;
    }

    private static int running(Object retrofit) throws Exception {
        Field client = retrofit.getClass().getDeclaredField("client");
        client.setAccessible(true);
        return ((OkHttpClient) client.get(retrofit)).dispatcher().runningCallsCount();
    }

    /** Launches the manifest's launcher, grants what it asks for and lets the splash time run out. */
    protected Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
        return splash;
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started from " + from, intent != null);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Plays the WeChat app's part: its answer to the request of the given screen goes, through the served
     * SDK's own sender and with the token WeChat adds, to the app's callback screen (wxapi.WXEntryActivity
     * or wxapi.WXPayEntryActivity), which opens.
     */
    protected <T extends Activity> T weChatAnswers(Activity from, BaseResp answer, String screen) throws Exception {
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + screen;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        return next(from);
    }

    /** The texts a person sees on the screen. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view under this one whose text is the given one, or null. */
    protected static View shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text where a finger would: on the nearest view around it that takes taps. */
    protected static void tap(Activity activity, String text) throws Exception {
        tapIn(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text under this view (an item of a list). */
    protected static void tapIn(View root, String text) throws Exception {
        View view = shown(root, text);
        assertTrue("no \"" + text + "\" on the screen", view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Types the text into the field a key at a time, as a keyboard does. */
    protected static void type(Activity activity, int id, String text) throws Exception {
        EditText edit = activity.findViewById(id);
        edit.setText("");
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
        settle();
    }

    /** The text of the latest toast: the app's own toast view (ToastMessage), or a plain one. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView name = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_name);
        return name != null ? name.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Lets the screens' delayed steps (their one-second pauses, panels sliding in) run. */
    protected static void idle(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The server's row of this user. */
    protected static JsonObject serverUser(User user) {
        synchronized (server.mall) {
            return server.mall.where("users", u -> user.getMobile().equals(Mall.str(u, "mobile"))).get(0);
        }
    }

    protected static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }
}
