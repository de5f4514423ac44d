/*
 * Reads and writes the private "zhebao" preferences file in two ways: static put and get, which
 * pick the typed accessor from a value's runtime type, and instance methods bound to one
 * SharedPreferences for fixed keys. The login user, the chosen category and the search history are
 * stored as Gson JSON text and parsed back on read. Every write uses apply, so the in-memory value
 * changes at once while the disk write follows later.
 */
package zb.com.randao.www.zhebao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.config.Constant;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;

/**
 * SharedPreferences 存取：登录状态、登录用户、首次启动、选中的分类、搜索历史
 */
public class SPUtil {
    private static final String FILE_NAME = "zhebao";
    private static final String CATEGORY = "category";
    private static final String HOME_HISTORY = "home_history";

    /**
     * Opened once per instance; the static methods reopen the same file by name, so both paths see
     * the same data.
     */
    private SharedPreferences sp;

    public SPUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存
     */
    public static void put(Context context, String key, Object object) {
        // Integer, Boolean, Long and Float keep their type; anything else, null included, is
        // stored as String.valueOf(object), so null becomes the text "null" and a Double becomes
        // its decimal text.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type decides the accessor, so it must match how the key was written; a
        // default that is not one of the four boxed types must be a String or null, or the cast
        // fails.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public boolean isFirst() {
        // No stored flag means first start, so a fresh install returns true.
        return sp.getBoolean(Constant.FIRST, true);
    }

    public void setFirst(boolean first) {
        sp.edit().putBoolean(Constant.FIRST, first).apply();
    }

    public void isLogin(boolean isLogin) {
        sp.edit().putBoolean(Constant.IS_LOGIN, isLogin).apply();
    }

    public boolean getIsLogin() {
        return sp.getBoolean(Constant.IS_LOGIN, false);
    }

    /**
     * 登录配置由 MainActivity 以字符串存在 "fource" 下，1 为强制登录
     */
    public boolean getIsFourceLogin() {
        // Stored as text; a missing key reads as "0", so only an exact "1" forces login.
        return "1".equals(sp.getString(Constant.ISFOURCE_LOGIN, "0"));
    }

    public String getAccount() {
        return sp.getString(Constant.LOGIN_ACCOUNT, "");
    }

    public void setAccount(String account) {
        sp.edit().putString(Constant.LOGIN_ACCOUNT, account).apply();
    }

    public String getLoginUser() {
        return sp.getString(Constant.LOGIN_USER, "");
    }

    public void setLoginUser(User user) {
        sp.edit().putString(Constant.LOGIN_USER, new Gson().toJson(user)).apply();
    }

    public CategoryResponse getCategory() {
        // Gson turns the empty default into null, so this returns null until setCategory has run.
        return new Gson().fromJson(sp.getString(CATEGORY, ""), CategoryResponse.class);
    }

    public void setCategory(CategoryResponse categoryResponse) {
        sp.edit().putString(CATEGORY, new Gson().toJson(categoryResponse)).apply();
    }

    public List<String> getHomeHistory() {
        List<String> list = new Gson().fromJson(sp.getString(HOME_HISTORY, ""), new TypeToken<List<String>>() {
        }.getType());
        // A missing history parses to null, and an empty list is returned in its place so the
        // result is never null.
        return list == null ? new ArrayList<String>() : list;
    }

    public void setHomeHistory(List<String> list) {
        sp.edit().putString(HOME_HISTORY, new Gson().toJson(list)).apply();
    }
}
