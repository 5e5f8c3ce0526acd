/*
 * Formats epoch-millisecond timestamps into text using the SimpleDateFormat patterns held as
 * constants, and turns a count of seconds into a zero-padded hours:minutes:seconds string.
 * formatDate does the formatting. formatLong and formatString wrap it and turn any exception into
 * an empty string, with formatString first parsing decimal text into a long.
 */
package com.ralrotro.library.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {


    public final static String TYPE_01 = "yyyy-MM-dd HH:mm:ss";
    public final static String TYPE_02 = "yyyy.MM.dd HH:mm:ss";
    public final static String TYPE_03 = "yyyy/MM/dd HH:mm:ss";
    public final static String TYPE_04 = "yyyy年MM月dd日 HH:mm:ss";

    public final static String TYPE_05 = "yyyy.MM.dd HH:mm";
    public final static String TYPE_06 = "yyyy-MM-dd HH:mm";

    public final static String TYPE_07 = "yyyy/MM/dd";
    public final static String TYPE_08 = "yyyy-MM-dd";
    public final static String TYPE_09 = "yyyy.MM.dd";
    public final static String TYPE_10 = "yyyy年M月d日";

    public final static String TYPE_11 = "MM-dd HH:mm:ss";
    public final static String TYPE_12 = "MM-dd HH:mm";

    public final static String TYPE_13 = "MM.dd HH:mm:ss";
    public final static String TYPE_14 = "MM.dd HH:mm";

    public final static String TYPE_15 = "MM/dd HH:mm:ss";
    public final static String TYPE_16 = "MM/dd HH:mm";
    public final static String TYPE_17 = "MM月dd日 HH:mm";

    public final static String TYPE_18 = "MM-dd";
    public final static String TYPE_19 = "MM.dd";
    public final static String TYPE_20 = "MM/dd";
    public final static String TYPE_21 = "M月d日";

    public final static String TYPE_22 = "HH:mm:ss";
    public final static String TYPE_23 = "HH时mm分ss秒";
    public final static String TYPE_24 = "HH:mm";
    public final static String TYPE_25 = "HH时mm分";
    public final static String TYPE_26 = "mm:ss";
    public final static String TYPE_27 = "mm分ss秒";

    public final static String TYPE_28 = "ss";
    public final static String TYPE_29 = "ss秒";

    /**
     * 时间戳转时间
     * @param timeData 时间戳
     * @param type 时间转换格式
     */
    public static String formatDate(long timeData, String type) {
        // Calendar and SimpleDateFormat use the default time zone, and the formatter also uses the
        // default locale. The same timestamp therefore gives different text on devices set to
        // other zones. Creating a new formatter on each call means no SimpleDateFormat instance is
        // shared between callers.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeData);
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(calendar.getTime());
    }

    /**
     * 属性long,打印时间
     * @param timeData 时间戳
     * @param type 时间转换格式
     */
    public static String formatLong(long timeData, String type) {
        try {
            // Any exception, for example from a null or malformed pattern, returns "" instead of
            // propagating.
            return formatDate(timeData, type);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 属性String,打印时间
     * @param timeData 时间戳
     * @param type 时间转换格式
     */
    public static String formatString(String timeData, String type) {
        try {
            // Text that Long.parseLong rejects, such as "12a" or null, also returns "".
            return formatDate(Long.parseLong(timeData), type);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 将秒数格式化为 HH:mm:ss
     * @param gapTime 时间间隔秒
     */
    public static String getGapTime(long gapTime) {
        StringBuilder builder = new StringBuilder();
        long hour = 0;// 计算差多少小时
        long min = 0;// 计算差多少分钟
        long sec = 0;// 计算差多少秒

        // 小时
        hour = gapTime / 3600;

        // 分钟
        min = (gapTime - hour * 60 * 60) / 60;

        // 秒
        sec = gapTime - hour * 60 * 60 - min * 60;

        // Values up to 9 get a leading zero. Hours have no upper limit, so 360000 seconds prints
        // as "100:00:00".
        if (hour > 9) {
            builder.append(String.valueOf(hour));
            builder.append(":");
        } else {
            builder.append("0");
            builder.append(String.valueOf(hour));
            builder.append(":");

        }
        if (min > 9) {
            builder.append(String.valueOf(min));
            builder.append(":");

        } else {
            builder.append("0");
            builder.append(String.valueOf(min));
            builder.append(":");
        }
        if (sec > 9) {
            builder.append(String.valueOf(sec));
        } else {
            builder.append("0");
            builder.append(String.valueOf(sec));
        }
        return builder.toString();
    }

}
