/*
 * Draws several bitmaps onto one new bitmap on a white background, either stacked vertically at
 * one shared width or as a grid of square cells. Both entry points first filter the input through
 * nonNull, which drops null, recycled and empty bitmaps, and both return null when nothing is
 * left. The input bitmaps are only read.
 */
package zb.com.randao.www.zhebao.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * 把多张图片拼成一张，用于分享
 */
public class Tools {
    /** 竖拼长图的最大宽度 */
    private static final int LONG_MAX_WIDTH = 750;
    /** 九宫格每格边长 */
    private static final int CELL = 360;
    /** 九宫格间距 */
    private static final int GAP = 6;

    /**
     * 取 bitmaps 前 num 张从上到下拼成一张长图，都缩放成同一宽度（最宽那张，最多 750）。
     * null 项跳过，一张都没有时返回 null。
     */
    public static Bitmap addBitmaps(int num, Bitmap[] bitmaps) {
        List<Bitmap> list = nonNull(bitmaps, num);
        if (list.isEmpty()) {
            return null;
        }
        int width = 0;
        for (Bitmap b : list) {
            width = Math.max(width, b.getWidth());
        }
        // For example, widths 1000 and 500 give 750; a 1000 x 2000 image then takes height
        // round(2000 * 750 / 1000) = 1500 and a 500 x 400 image takes 600, 2100 in all.
        width = Math.min(width, LONG_MAX_WIDTH);
        int height = 0;
        int[] heights = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Bitmap b = list.get(i);
            heights[i] = Math.max(1, Math.round((float) b.getHeight() * width / b.getWidth()));
            height += heights[i];
        }
        // RGB_565 has no alpha channel and uses half the memory of ARGB_8888, so transparent areas
        // come out against the white fill.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (int i = 0; i < list.size(); i++) {
            Bitmap b = list.get(i);
            // A null source rect scales the whole bitmap into its destination strip.
            canvas.drawBitmap(b, null, new Rect(0, top, width, top + heights[i]), null);
            top += heights[i];
        }
        return result;
    }

    /**
     * 拼成九宫格：1 张一列，2 张和 4 张两列，其余三列。每张居中裁成正方形，白底留缝。
     * null 项跳过，一张都没有时返回 null。
     */
    public static Bitmap combineImage(Bitmap[] bitmaps) {
        List<Bitmap> list = nonNull(bitmaps, bitmaps == null ? 0 : bitmaps.length);
        if (list.isEmpty()) {
            return null;
        }
        int count = list.size();
        // For example, 5 images give 3 columns and 2 rows, so the grid is 3*360+4*6 = 1104 wide
        // and 2*360+3*6 = 738 high, with a gap on every outer edge.
        int columns = count == 1 ? 1 : (count == 2 || count == 4) ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int width = columns * CELL + (columns + 1) * GAP;
        int height = rows * CELL + (rows + 1) * GAP;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < count; i++) {
            Bitmap b = list.get(i);
            int side = Math.min(b.getWidth(), b.getHeight());
            // This is a center crop: a 400 x 300 image gives side 300, sx 50 and sy 0.
            int sx = (b.getWidth() - side) / 2;
            int sy = (b.getHeight() - side) / 2;
            Rect src = new Rect(sx, sy, sx + side, sy + side);
            int left = GAP + (i % columns) * (CELL + GAP);
            int top = GAP + (i / columns) * (CELL + GAP);
            canvas.drawBitmap(b, src, new Rect(left, top, left + CELL, top + CELL), null);
        }
        return result;
    }

    private static List<Bitmap> nonNull(Bitmap[] bitmaps, int num) {
        List<Bitmap> list = new ArrayList<>();
        if (bitmaps == null) {
            return list;
        }
        // num is clamped to the array length; a zero or negative num yields an empty list.
        int n = Math.min(num, bitmaps.length);
        for (int i = 0; i < n; i++) {
            Bitmap b = bitmaps[i];
            if (b != null && !b.isRecycled() && b.getWidth() > 0 && b.getHeight() > 0) {
                list.add(b);
            }
        }
        return list;
    }
}
