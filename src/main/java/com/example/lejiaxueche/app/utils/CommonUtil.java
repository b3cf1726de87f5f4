package com.example.lejiaxueche.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers shared by the MVP screens: request bodies, input checks, clipboard, status bar and
 * small formatting jobs.
 */
public class CommonUtil {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT_TYPE = MediaType.parse("text/plain; charset=utf-8");

    /**
     * The JSON body of a request, the map's entries as its top-level fields (nested maps and
     * JSON objects stay nested, e.g. {"body":{"openid":..},"limit":10,"offsize":1}). Both values
     * of the first argument give the same body: no caller or comment shows what else it selects.
     */
    public static RequestBody toRequestBody(boolean flag, Map<String, Object> map) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            // org.json values are written as the JSON they hold, not as Java objects.
            if (value instanceof org.json.JSONObject || value instanceof org.json.JSONArray) {
                value = JSON.parse(value.toString());
            }
            fields.put(entry.getKey(), value);
        }
        return RequestBody.create(JSON_TYPE, JSON.toJSONString(fields));
    }

    /**
     * One plain-text part of a multipart request.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(TEXT_TYPE, value == null ? "" : value);
    }

    /**
     * Glide options that crop the picture to the view and round its corners by radius pixels.
     */
    public static RequestOptions toRequestOptions(int radius) {
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
    }

    /**
     * Puts the drawable on the left of the text, or removes the left drawable when it is null.
     */
    public static void setLikeLeftIcon(TextView textView, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String number) {
        return number != null && Pattern.matches("^1[3-9]\\d{9}$", number);
    }

    public static boolean startWithPrefix(String text, String prefix) {
        return text != null && prefix != null && text.startsWith(prefix);
    }

    public static boolean endWithSuffix(String text, String suffix) {
        return text != null && suffix != null && text.endsWith(suffix);
    }

    /**
     * The status bar takes the app's primary gradient.
     */
    public static void setStatusBarGradiant(Activity activity) {
        setStatusBarBackground(activity, "app_bg_color_primary_gradient_a270");
    }

    /**
     * The status bar takes the green gradient of a passed exam.
     */
    public static void setStatusBarGradiantGreen(Activity activity) {
        setStatusBarBackground(activity, "shape_gradient_green");
    }

    /**
     * The drawable is found by its name (the same ones ExamScoreActivity sets as its background).
     */
    private static void setStatusBarBackground(Activity activity, String drawableName) {
        int drawableId = activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName());
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(activity.getResources().getDrawable(drawableId));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A day as yyyy-MM-dd.
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String timeStamp2Date(long millis, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Whether the first time (yyyy-MM-dd HH:mm:ss) lies before the second, e.g. a period that has
     * already ended when the second is now.
     */
    public static boolean isBefore(String first, String second) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.parse(first).before(format.parse(second));
    }

    /**
     * Elapsed milliseconds as mm:ss, minutes not capped (3600000 gives "60:00").
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Minutes as hours with two decimals, e.g. (90, 60) gives "1.50".
     */
    public static String divideToTwoDecimals(int value, int divisor) {
        return new DecimalFormat("0.00").format((float) value / divisor);
    }

    /**
     * The entries joined with commas, e.g. [A, C] gives "A,C".
     */
    public static String listToString(List<String> list) {
        return listToString(list, ',');
    }

    public static String listToString(List<String> list, char separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * The comma-separated entries of a text, e.g. the collection points of a prize.
     */
    public static List<String> stringToList(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String item : text.split("[,，]")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * Cuts a text into pieces of the given length, e.g. ("ABD", 1) gives [A, B, D].
     */
    public static List<String> getStrList(String text, int length) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < text.length(); i += length) {
            list.add(text.substring(i, Math.min(text.length(), i + length)));
        }
        return list;
    }

    /**
     * Whether the picked options are exactly the right ones, in any order.
     */
    public static boolean isSameSelection(List<String> answers, List<String> selected) {
        return new HashSet<>(answers).equals(new HashSet<>(selected));
    }

    /**
     * Whether the id is one of the comma-separated ids of the list.
     */
    public static boolean isFind(String id, String ids) {
        if (id == null || ids == null) {
            return false;
        }
        for (String item : ids.split(",")) {
            if (id.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }

    public static String getClipboardContent(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * 32 lower-case hex digits.
     */
    public static String stringToMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device id, or an empty text where the platform keeps it from the app.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager == null ? null : manager.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Passport number: 5 to 17 letters or digits.
     */
    public static boolean isPassPortCard(String number) {
        return number != null && Pattern.matches("^[a-zA-Z0-9]{5,17}$", number);
    }

    /**
     * Officer's card number, e.g. 南字第12345678号.
     */
    public static boolean isOfficerCard(String number) {
        return number != null && Pattern.matches("^[\\u4E00-\\u9FA5]字第[0-9a-zA-Z]{4,8}号?$", number);
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";
    private static final String ID_CARD_OK = "身份证号码无误";
    private static final String ID_PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * Checks a resident ID number (18 characters, or the older 15 digits): ID_CARD_OK when it
     * holds, else what is wrong with it.
     */
    public static String IDCardValidate(String number) {
        if (number == null || (number.length() != 15 && number.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        String upper = number.toUpperCase(Locale.ROOT);
        String body = upper.length() == 18 ? upper.substring(0, 17) : upper.substring(0, 6) + "19" + upper.substring(6);
        if (!body.matches("\\d+") || (upper.length() == 18 && !upper.substring(17).matches("[0-9X]"))) {
            return "身份证号码除最后一位外都应为数字";
        }
        if (!ID_PROVINCES.contains("," + body.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date birthday = format.parse(body.substring(6, 14));
            Calendar oldest = Calendar.getInstance();
            oldest.add(Calendar.YEAR, -150);
            if (birthday.after(new Date()) || birthday.before(oldest.getTime())) {
                return "身份证生日不在有效范围内";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (upper.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK_CODES.charAt(sum % 11) != upper.charAt(17)) {
                return "身份证校验码无效，不是合法的身份证号码";
            }
        }
        return ID_CARD_OK;
    }
}
