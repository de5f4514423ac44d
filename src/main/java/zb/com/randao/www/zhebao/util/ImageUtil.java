/*
 * Image helpers around Bitmap: a camera capture intent, preparing a picked or captured image for
 * upload, rendering a View into a bitmap, shrinking a bitmap before sharing, and saving one into
 * the public Pictures folder. The upload path reads the source twice, first for bounds to choose a
 * power-of-two sample size and then for pixels, then rotates by the EXIF orientation, scales to a
 * maximum side and encodes into a cache file. Upload and share both use toJpeg's quality loop,
 * differing only in byte limits, and closeQuietly closes streams without throwing.
 */
package zb.com.randao.www.zhebao.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具：上传前压缩、把控件画成图片、分享前压缩、保存到相册
 */
public class ImageUtil {

    /**
     * 拍照的 Intent：照片存到 file（7.0 起经 FileProvider 交给相机）
     */
    public static Intent cameraIntent(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "zb.com.randao.www.zhebao.fileprovider", file);
            // The camera writes its result to the EXTRA_OUTPUT URI, so it needs write as well as
            // read permission on the FileProvider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }
    private static final String TAG = "ImageUtil";
    /** 上传图片的最长边 */
    private static final int UPLOAD_MAX_SIDE = 1280;
    /** 上传图片的最大字节数 */
    private static final int UPLOAD_MAX_BYTES = 300 * 1024;
    /** 分享图片的最大像素数 */
    private static final int SHARE_MAX_PIXELS = 1080 * 2400;
    /** 分享图片的最大字节数 */
    private static final int SHARE_MAX_BYTES = 1024 * 1024;

    /**
     * 读出 uri 指向的图片（相册的 content:// 或相机的 file://、FileProvider 地址），按拍摄方向转正，
     * 缩到最长边不超过 1280、JPEG 不超过约 300KB，写进缓存目录并返回该文件。读不出时返回 null。
     */
    public static File getBitmapFormUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        InputStream in = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // A bounds-only decode reads the header without allocating pixel memory.
            bounds.inJustDecodeBounds = true;
            in = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            closeQuietly(in);
            // Non-positive bounds mean the data could not be decoded as an image.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            // sampleSize doubles while the longest side would still exceed twice 1280. Example:
            // longest side 4000 gives 4000 > 2560, then 2000 stops, so sample 2 decodes about 2000
            // px, and scaleToMaxSide brings it to 1280.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > UPLOAD_MAX_SIDE * 2) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = resolver.openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            closeQuietly(in);
            if (bitmap == null) {
                return null;
            }
            // rotate and scaleToMaxSide return the same bitmap when nothing needs changing,
            // otherwise a new one.
            bitmap = rotate(bitmap, readDegree(context, uri));
            bitmap = scaleToMaxSide(bitmap, UPLOAD_MAX_SIDE);
            byte[] data = toJpeg(bitmap, UPLOAD_MAX_BYTES);

            File dir = context.getExternalCacheDir();
            if (dir == null) {
                dir = context.getCacheDir();
            }
            // Timestamped names keep successive uploads from overwriting each other unless two
            // fall in the same millisecond.
            File file = new File(dir, "upload_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
                out.flush();
            } finally {
                // The inner finally closes the file even when write fails, and the IOException
                // still reaches the outer catch.
                out.close();
            }
            return file;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "getBitmapFormUri " + uri, e);
            // Closing again is harmless when the stream is already closed, and covers a decode
            // that threw while it was open.
            closeQuietly(in);
            return null;
        }
    }

    /**
     * 把控件当前的样子画成图片，白色底。控件还没布局时先按内容大小测量。尺寸为 0 时返回 null。
     */
    public static Bitmap createBitmap(View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            // UNSPECIFIED lets the view take its content size with no parent limit; layout is then
            // needed before draw.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first leaves no transparent pixels in the result.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 分享前压缩：像素数超过约 1080x2400 时等比缩小，再降低 JPEG 质量直到不超过约 1MB，
     * 返回解码后的新图片。null 原样返回。
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        long pixels = (long) bitmap.getWidth() * bitmap.getHeight();
        Bitmap scaled = bitmap;
        if (pixels > SHARE_MAX_PIXELS) {
            // The square root scales both sides by one factor so the area drops to the limit.
            // Example: 2160x4800 is 10368000 pixels, ratio sqrt(2592000 / 10368000) = 0.5, giving
            // 1080x2400.
            double ratio = Math.sqrt((double) SHARE_MAX_PIXELS / pixels);
            int w = Math.max(1, (int) (bitmap.getWidth() * ratio));
            int h = Math.max(1, (int) (bitmap.getHeight() * ratio));
            scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        byte[] data = toJpeg(scaled, SHARE_MAX_BYTES);
        // Decoding the compressed bytes makes the returned bitmap carry the JPEG quality loss; if
        // decoding fails the scaled bitmap is returned instead.
        Bitmap result = BitmapFactory.decodeByteArray(data, 0, data.length);
        return result != null ? result : scaled;
    }

    /**
     * 以 fileName 存进系统相册目录（Pictures/zhebao）并通知媒体库，结果用 Toast 提示。
     */
    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            Toast.makeText(context, "图片生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zhebao");
        // The folder is created on demand, and a failure to create it gets the same permission
        // toast as a write failure.
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps the saved picture as close to the bitmap as JPEG allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "saveBmp2Gallery", e);
            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            // Runs on both paths, including the early return from the catch block.
            closeQuietly(out);
        }
        // The scan registers the file with the media library so gallery apps list it.
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
    }

    /**
     * 按质量从 90 往下压，直到不超过 maxBytes 或质量降到 30
     */
    private static byte[] toJpeg(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Each attempt re-encodes from the bitmap after reset clears the buffer. Example: 900 KB
        // at 90 against a 300 KB limit tries 80, 70 and so on, and stops at 30 even if still
        // larger, so the result can exceed maxBytes.
        while (out.size() > maxBytes && quality > 30) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    private static Bitmap scaleToMaxSide(Bitmap bitmap, int maxSide) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSide) {
            return bitmap;
        }
        // Example: 2000x1500 with max 1280 gives ratio 0.64 and 1280x960.
        float ratio = (float) maxSide / longest;
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter true smooths the rotated pixels; for 90 and 270 the result's width and height are
        // swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 照片 EXIF 里的拍摄方向（0/90/180/270），读不出时为 0
     */
    private static int readDegree(Context context, Uri uri) {
        InputStream in = null;
        try {
            ExifInterface exif;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    return 0;
                }
                exif = new ExifInterface(in);
            } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            } else {
                return 0;
            }
            // A missing tag defaults to normal, which maps to 0, as do the mirrored orientations.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | SecurityException e) {
            return 0;
        } finally {
            // Also runs after the early return when the stream could not be opened.
            closeQuietly(in);
        }
    }

    /**
     * Close errors are ignored, and null is accepted, so callers can pass a stream that was never
     * opened.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
