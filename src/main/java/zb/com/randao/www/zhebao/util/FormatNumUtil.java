/*
 * Abbreviates counts given as strings into 万 and 亿 units, and optionally k, using BigDecimal so
 * large values keep exact digits. formatNum picks the largest unit the value reaches, and shorten
 * divides, truncates to one decimal and drops a trailing .0.
 */
package zb.com.randao.www.zhebao.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 把较大的计数缩写成 "1.2万"、"3.5亿" 这种形式
 */
public class FormatNumUtil {

    private static final BigDecimal THOUSAND = new BigDecimal(1000);
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);
    private static final BigDecimal HUNDRED_MILLION = new BigDecimal(100000000);

    /**
     * 一万以下原样返回，一万起用 "万"，一亿起用 "亿"，保留一位小数并舍去，末尾的 .0 去掉。
     * kBool 为 true 时一千到一万之间用 "k"。例如 "12345" 得到 "1.2万"，"1500" 在 kBool 时得到
     * "1.5k"。空串返回 "0"，不是数字时原样返回。
     */
    public static String formatNum(String num, boolean kBool) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        // Checks go from the largest unit down, so 123456789 becomes 1.2亿 rather than a 万 value.
        if (value.compareTo(HUNDRED_MILLION) >= 0) {
            return shorten(value, HUNDRED_MILLION) + "亿";
        }
        if (value.compareTo(TEN_THOUSAND) >= 0) {
            return shorten(value, TEN_THOUSAND) + "万";
        }
        if (kBool && value.compareTo(THOUSAND) >= 0) {
            return shorten(value, THOUSAND) + "k";
        }
        // Negative values and those below every threshold fall through unchanged apart from
        // trimming.
        return num.trim();
    }

    private static String shorten(BigDecimal value, BigDecimal unit) {
        // RoundingMode.DOWN truncates: 19999 / 10000 gives 1.9, not 2.0, while 20000 gives 2.0,
        // shown as 2.
        BigDecimal result = value.divide(unit, 1, RoundingMode.DOWN);
        String text = result.toPlainString();
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
