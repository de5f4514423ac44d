/*
 * Resolves a named directory under the application's app-specific files area, preferring external
 * storage and falling back to internal, creates it when absent and returns its absolute path.
 */
package zb.com.randao.www.zhebao.util;

import java.io.File;
import java.io.IOException;

import zb.com.randao.www.zhebao.ui.MyApp;

/**
 * 下载目录
 */
public class DownloadUtil {

    /**
     * 应用外部文件目录下的 saveDir 子目录（不存在就创建），返回它的绝对路径。没有外部存储时
     * 用内部文件目录。无法创建时抛出 IOException。
     */
    public static String isExistDir(String saveDir) throws IOException {
        File root = MyApp.getMyApplication().getExternalFilesDir(null);
        if (root == null) {
            root = MyApp.getMyApplication().getFilesDir();
        }
        File dir = new File(root, saveDir);
        // mkdirs also creates missing parents; the exception is thrown only when the directory is
        // absent and could not be made.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir.getAbsolutePath());
        }
        return dir.getAbsolutePath();
    }
}
