/*
 * Small text and list helpers: one maps a null string to an empty one, and the other copies a list
 * by round-tripping it through Java serialization in memory.
 */
package zb.com.randao.www.zhebao.util;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表与文字工具
 */
public class TextUtil {

    /**
     * null 换成空串，用于拼接市场名、档口号这类可能缺省的字段。
     */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * 通过序列化深拷贝列表，元素及其成员都必须实现 Serializable。改动副本里的对象不会影响原列表。
     * null 返回空列表；序列化失败时记日志并退回浅拷贝。
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        if (src == null) {
            return new ArrayList<>();
        }
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            // Copying into an ArrayList first makes the written root a serializable list even when
            // src's own list class is not.
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            // The unchecked cast holds because the stream contains exactly the ArrayList written
            // above.
            List<T> copy = (List<T>) in.readObject();
            in.close();
            return copy;
        } catch (Exception e) {
            Log.e("TextUtil", "deepCopy failed, falling back to a shallow copy", e);
            // In this case the new list still shares its element objects with src.
            return new ArrayList<>(src);
        }
    }
}
