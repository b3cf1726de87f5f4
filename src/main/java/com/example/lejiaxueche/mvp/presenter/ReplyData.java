package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Reads the untyped data of a server reply for a screen. Gson turns such data into maps, doubles,
 * strings and booleans, while the screens take ints, texts, flags and fastjson objects.
 */
final class ReplyData {

    private ReplyData() {
    }

    /**
     * The value under key when the data is an object, else null.
     */
    static Object field(Object data, String key) {
        return data instanceof Map ? ((Map<?, ?>) data).get(key) : null;
    }

    /**
     * A number or a numeric text as an int, its fraction dropped: 12, 12.0 and "12" give 12.
     * Anything else, null included, gives 0.
     */
    static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The text of a value; a whole number reads without a fraction (Gson reads 12 as 12.0, which
     * gives "12"). Null stays null.
     */
    static String toText(Object value) {
        if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && !Double.isInfinite(number)) {
                return String.valueOf((long) number);
            }
        }
        return value == null ? null : String.valueOf(value);
    }

    /**
     * True only for true or the text "true".
     */
    static boolean toBoolean(Object value) {
        return value instanceof Boolean ? (Boolean) value : "true".equals(value);
    }

    /**
     * The data as a fastjson object, or null when the data is no object.
     */
    static JSONObject toJson(Object data) {
        Object json = JSON.toJSON(data);
        return json instanceof JSONObject ? (JSONObject) json : null;
    }
}
