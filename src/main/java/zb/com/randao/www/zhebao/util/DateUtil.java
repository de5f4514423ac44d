/*
 * Date helpers built on SimpleDateFormat and Calendar in the device's default time zone:
 * formatting and parsing with a China locale, today's bounds, an inclusive range test, and a
 * countdown split into days, hours, minutes and seconds. The four countdown getters all derive
 * from diffSeconds, which floors the gap to whole seconds and clamps past dates to 0, so together
 * they describe one remaining time.
 */
package zb.com.randao.www.zhebao.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：格式化、解析、时间段和倒计时
 */
public class DateUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按 format 格式化，例如 "yyyy-MM-dd HH:mm:ss"。date 为 null 时返回 null。
     */
    public static String getTimes(Date date, String format) {
        if (date == null) {
            return null;
        }
        // A fresh SimpleDateFormat per call avoids sharing one instance, which the class does not
        // support across threads.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 按 format 解析，空串或格式不符时返回 null
     */
    public static Date getDate(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // parse needs only a matching prefix; text left over after the pattern is ignored.
            return new SimpleDateFormat(format, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 今天 00:00:00.000
     */
    public static Date getTodayStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 今天 23:59:59.999
     */
    public static Date getTodayEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * 现在往前推 days 天的时刻，格式 "yyyy-MM-dd HH:mm:ss"。例如 1 为 24 小时前。
     */
    public static String getYesterdayTime(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over months and years, so 1 March minus 1 day gives the last day of
        // February; negative days move forward.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return getTimes(calendar.getTime(), FULL);
    }

    /**
     * 日期是几号，两位数字，例如 "05"
     */
    public static String getDay(Date date) {
        return getTimes(date, "dd");
    }

    /**
     * nowTime 是否落在 [startTime, endTime] 内（含两端）。任一为 null 时返回 false。
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        if (nowTime == null || startTime == null || endTime == null) {
            return false;
        }
        long now = nowTime.getTime();
        return now >= startTime.getTime() && now <= endTime.getTime();
    }

    /**
     * 从 start 到 end 剩余的整天数，已过期时为 0
     */
    public static long getDateDay(Date start, Date end) {
        // Example: 93784 seconds left gives 93784 / 86400 = 1 day, and the next three getters give
        // 2 h, 3 min and 4 s from the same total.
        return diffSeconds(start, end) / (24 * 60 * 60);
    }

    /**
     * 剩余时间中除去整天后的小时数（0-23）
     */
    public static long getDateHour(Date start, Date end) {
        return diffSeconds(start, end) % (24 * 60 * 60) / (60 * 60);
    }

    /**
     * 剩余时间中除去整小时后的分钟数（0-59）
     */
    public static long getDateMinute(Date start, Date end) {
        // Taking % 3600 directly drops days and hours together, since both are whole multiples of
        // an hour.
        return diffSeconds(start, end) % (60 * 60) / 60;
    }

    /**
     * 剩余时间中除去整分钟后的秒数（0-59）
     */
    public static long getDateSec(Date start, Date end) {
        return diffSeconds(start, end) % 60;
    }

    private static long diffSeconds(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        long diff = end.getTime() - start.getTime();
        // Milliseconds are truncated, so 1999 ms counts as 1 s; an end at or before start gives 0.
        return diff > 0 ? diff / 1000 : 0;
    }
}
