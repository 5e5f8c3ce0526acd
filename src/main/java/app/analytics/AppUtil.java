/*
 * Static helpers for the app: a stable device identifier backed by a key-value store, numeric
 * rounding, colored SpannableStrings, phone masking, an HTML page built from a JSON
 * text-and-images payload, and clock-style duration text. getDeviceId prefers the analytics SDK's
 * anonymous id and falls back to getOrCreateDeviceId, which stores what it creates under one key
 * so later calls return the same value. Most helpers catch every exception and return an empty
 * string, zero or null instead of throwing, so callers must check for those values.
 */
package app.analytics;

import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotro.education.entity.HtmlBean;
import com.ralrotro.library.base.BaseApplication;
import com.ralrotro.library.utils.MMKVUtil;
import com.ralrotro.library.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Formatter;
import java.util.Locale;
import java.util.UUID;

/**
 * 工具类
 */

public class AppUtil {

    public static String getDeviceId() {
        try {
            if (!StringUtil.isStrEmpty(SensorsDataAPI.sharedInstance().getAnonymousId())) {
                return SensorsDataAPI.sharedInstance().getAnonymousId();
            } else {
                if (!StringUtil.isStrEmpty(getOrCreateDeviceId())) {
                    // The second call reads the value the first call just stored, so both calls
                    // return the same id.
                    return getOrCreateDeviceId();
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static double roundDouble(double num, int scale) {
        try {
            // Rounds half-up at the given decimal place, e.g. 3.14159 with scale 2 gives 3.14 and
            // 2.5 with scale 0 gives 3.0; NaN or infinity makes BigDecimal throw, which returns 0.
            return new BigDecimal(num)
                    .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 创建两种颜色的 spannableString (屏蔽了不合法的输入)
     */
    public static SpannableString buildTwoColorSpannable(String part1, String part2, int color1,
                                                         int color2) {
        // The empty middle part with color 0 gets no span, so part1 and part2 become adjoining
        // spans of the combined text.
        return buildColorSpannable(part1, "", part2, color1, 0, color2);
    }

    /**
     * 创建三种颜色的 spannableString (屏蔽了不合法的输入)
     */
    public static SpannableString buildColorSpannable(String part1, String part2, String part3, int color1,
                                                      int color2, int color3) {
        try {
            // Spans are placed by cumulative offsets into this concatenation; e.g. parts "ab",
            // "c", "de" give ranges 0–2, 2–3 and 3–5.
            SpannableString spannableString = new SpannableString(part1 + part2 + part3);
            // A color of 0 or an empty part means that part keeps the default text color.
            if (!TextUtils.isEmpty(part1) && color1 != 0) {
                spannableString.setSpan(new ForegroundColorSpan(color1), 0, part1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (!TextUtils.isEmpty(part2) && color2 != 0) {
                spannableString.setSpan(new ForegroundColorSpan(color2), part1.length(), part1.length() + part2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (!TextUtils.isEmpty(part3) && color3 != 0) {
                spannableString.setSpan(new ForegroundColorSpan(color3), part1.length() + part2.length(), part1.length() + part2.length() + part3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return spannableString;
        } catch (Exception ex) {
            // Any exception, such as a null part1 whose length is needed for a later span, returns
            // null.
            return null;
        }
    }

    /**
     * 自定义手机号码显示格式（前3位****后4位）
     */
    public static String maskPhone(String strPhone) {
        try {
            if (StringUtil.isStrEmpty(strPhone)) {
                return "";
            }

            // Keeps the first three and last four characters, e.g. "13812345678" becomes
            // "138****5678"; input shorter than four characters throws here and returns an empty
            // string.
            String phoneStart = strPhone.substring(0, 3);
            String phoneEnd = strPhone.substring(strPhone.length() - 4);
            return phoneStart + "****" + phoneEnd;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 解析加载图文详情样式
     * {"text":"[文本内容]","imgs":["[图片地址]","[图片地址]"]}
     */
    public static String buildHtml(String jsonStr) {
        // Returned when parsing or building fails partway, because html is only replaced once the
        // whole page is built; an empty jsonStr returns an empty string instead.
        String html = "<html><body></body></html>";
        try {
            if (!StringUtil.isStrEmpty(jsonStr)) {
                HtmlBean htmlBean = new Gson().fromJson(jsonStr, new TypeToken<HtmlBean>() {
                }.getType());
                StringBuilder sb = new StringBuilder();
                String text = TextUtils.htmlEncode(htmlBean.getText());
                // Real newlines are converted first; only when there are none is the two-character
                // sequence backslash-n converted, so one text never has both kinds turned into
                // line breaks.
                if (text.contains("\n")) {
                    sb.append("<p>" + text.replace("\n", "<br>") + "</p>");
                } else if (text.contains("\\n")) {
                    sb.append("<p>" + text.replace("\\n", "<br>") + "</p>");
                } else {
                    sb.append("<p>" + text + "</p>");
                }

                for (int i = 0; i < htmlBean.getImgs().size(); i++) {
                    String img = htmlBean.getImgs().get(i);
                    // Image URLs are HTML-encoded before going inside the single-quoted src
                    // attribute, and a null entry gives an empty src.
                    sb.append("<div><img src='" + (img == null ? "" : TextUtils.htmlEncode(img)) + "'/></div>");
                }
                //width:100% 让图片铺满全屏
                //height:auto 使高度等页面的高度铺满
                html = "<html> <head> <meta name='viewport' content='width=device-width, initial-scale=1.0'/><meta name='screen-orientation' content='portrait'> <style> p{font-size:14px; color: #4B566B; margin-left:16px; margin-right:16px} img{width:100%; height:auto}</style> </head> <body style='margin:0;padding:0'>"
                        + sb.toString()
                        + "</body></html>";
            } else {
                html = "";
            }
        } catch (Exception ignore) {
        }
        return html;
    }

    /**
     * 获取或者创建设备id
     */
    public static String getOrCreateDeviceId() {
        if (!TextUtils.isEmpty((String) MMKVUtil.getInstance().decode("sp_device_id", ""))) {
            return (String) MMKVUtil.getInstance().decode("sp_device_id", "");
        }
        // Reached only when nothing is stored yet; whatever is produced below is saved under the
        // same key before it is returned.
        String androidId = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID or the one excluded fixed value falls through to a random UUID.
        if (androidId != null && !androidId.equals("9774d56d682e549c")) {
            try {
                // A name-based UUID from the ANDROID_ID bytes gives the same id every time for the
                // same ANDROID_ID, even if the stored copy is lost.
                String id = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
                MMKVUtil.getInstance().encode("sp_device_id", id);
                return id;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                UUID id = UUID.randomUUID();
                MMKVUtil.getInstance().encode("sp_device_id", id.toString());
                return id.toString();
            }
        } else {
            UUID id = UUID.randomUUID();
            MMKVUtil.getInstance().encode("sp_device_id", id.toString());
            return id.toString();
        }
    }

    /**
     * 格式化时间
     */
    public static String formatDuration(long duration) {
        // duration is in milliseconds; zero, negative values and a full day or more all show
        // "00:00".
        if (duration <= 0 || duration >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        // Truncates to whole seconds, e.g. 3,725,999 ms becomes 3725 s, split into 1 h, 2 min, 5 s
        // and shown as "1:02:05"; 59,000 ms has no hours and shows "00:59".
        duration = duration / 1000;
        int seconds = (int) (duration % 60);
        int minutes = (int) ((duration / 60) % 60);
        int hours = (int) ((duration / 60) / 60);
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
