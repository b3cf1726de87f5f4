// Stand-in for the app's own server: the endpoints of the app's start (SMS code, login, account
// choice, user by mobile, device binding, version, red-packet show time, clipboard token), for the
// MVP LejServices and the slc UserService, UserNewService and VersionService alike.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class StartApi {

    private StartApi() {
    }

    static void register(LejServer s) {
        // UserService.sendVerificationCode, LejServices.getSafetyCode
        s.route("POST", "sendSms", c -> {
            checkSmsValue(s, c.str("value"));
            return sendSms(s, c.need("msisdn"));
        });
        // UserNewService.sendVerificationCode
        s.route("POST", "/blade-lejia-app/ljApp/login/appLogin", c -> sendSms(s, c.need("phones")));
        s.route("GET", "/getSmsKeyValue", c -> s.db.setting("smsKey"));
        // UserService.login, UserNewService.login, LejServices.login
        s.route("POST", "login/app", c -> login(s, c));
        s.route("POST", "/blade-lejia-app/ljApp/login/loginByPhoneAndCode", c -> login(s, c));
        s.route("POST", "login/chooseAccount", c -> chooseAccount(s, c.need("openid")));
        s.route("POST", "getUserInfoByMobile", c -> userInfoByMobile(s, c.need("mobile")));
        s.route("POST", "/bindDevice", c -> bindDevice(s, c));
        // LejServices.queryAppVersion and the version checker's POST of the same path
        s.route("POST", "/queryAppVersion", c -> queryAppVersion(s, c.str("versionNumber", "0")));
        // VersionService.getVersionByLast
        s.route("GET", "box/version/getVersionByLast", c -> s.db.setting("appVersion"));
        s.route("POST", "/queryRedPackageRainShowTime", c -> redPackageRainShowTime(s));
        s.route("POST", "/resolveToken", c -> resolveToken(s, c.need("pwd")));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The request's value must be the day's signature of the SMS key: the MD5 hex of key + date
     * (yyyy-MM-dd), characters 5 to 30, lower case; yesterday's is still taken around midnight.
     */
    static void checkSmsValue(LejServer s, String value) {
        String key = Db.str(s.db.setting("smsKey"), "value");
        long now = System.currentTimeMillis();
        if (key != null && !smsValue(key, now).equals(value) && !smsValue(key, now - 86400000L).equals(value)) {
            throw new LejServer.ApiError("短信校验失败");
        }
    }

    static String smsValue(String key, long time) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (key + new SimpleDateFormat("yyyy-MM-dd").format(new Date(time))).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(5, 31);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object sendSms(LejServer s, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new LejServer.ApiError("手机号格式不正确");
        }
        s.sendSms(phone);
        return null;
    }

    /** The accounts on the phone (none for a new number), once the SMS code checks out. */
    private static Object login(LejServer s, Call c) {
        String mobile = c.need("mobile");
        if (!s.useSmsCode(mobile, c.need("code"))) {
            throw new LejServer.ApiError("验证码错误或已失效");
        }
        if (s.db.find("verifiedPhones", "msisdn", mobile) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("msisdn", mobile);
            s.db.insert("verifiedPhones", row);
        }
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonObject user : s.db.where("users", u -> mobile.equals(Db.str(u, "msisdn")))) {
            accounts.add(userInfo(user));
        }
        return accounts;
    }

    /** The UserInfo fields of a user row. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"msisdn", "openId", "subSys", "userName", "firstRegstTime", "funPoint",
                "lastLoginTime", "pointNum", "avatarUrl"}) {
            o.add(f, user.get(f));
        }
        return o;
    }

    /** The BaseUserInfo fields of a user row. */
    static JsonObject baseUserInfo(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("openid", Db.str(user, "openId"));
        o.addProperty("nickname", Db.str(user, "userName"));
        o.addProperty("avatarUrl", Db.str(user, "avatarUrl"));
        o.addProperty("mobile", Db.str(user, "msisdn"));
        return o;
    }

    /** Makes the account the phone's current one. */
    private static Object chooseAccount(LejServer s, String openid) {
        JsonObject user = s.db.need("users", "openId", openid, "账号不存在");
        user.addProperty("lastLoginTime", now());
        return userInfo(user);
    }

    /**
     * The phone's current account (last logged in); a phone with none that has passed the SMS
     * check is registered here with a new account.
     */
    static JsonObject userInfoByMobile(LejServer s, String mobile) {
        JsonObject current = null;
        for (JsonObject u : s.db.where("users", u -> mobile.equals(Db.str(u, "msisdn")))) {
            if (current == null || String.valueOf(Db.str(u, "lastLoginTime"))
                    .compareTo(String.valueOf(Db.str(current, "lastLoginTime"))) > 0) {
                current = u;
            }
        }
        if (current == null) {
            if (s.db.find("verifiedPhones", "msisdn", mobile) == null) {
                throw new LejServer.ApiError("该手机号未验证");
            }
            current = new JsonObject();
            current.addProperty("openId", s.db.newId("ou_"));
            current.addProperty("msisdn", mobile);
            current.addProperty("subSys", "android");
            current.addProperty("userName", "学员" + mobile.substring(mobile.length() - 4));
            current.addProperty("avatarUrl", "");
            current.addProperty("firstRegstTime", now());
            current.addProperty("lastLoginTime", now());
            current.addProperty("funPoint", 0);
            current.addProperty("pointNum", 0);
            s.db.insert("users", current);
        }
        return baseUserInfo(current);
    }

    private static Object bindDevice(LejServer s, Call c) {
        String msisdn = c.need("msisdn");
        String registrationId = c.str("registrationId", "");
        s.db.delete("devices", d -> msisdn.equals(Db.str(d, "msisdn")));
        JsonObject row = new JsonObject();
        row.addProperty("msisdn", msisdn);
        row.addProperty("registrationId", registrationId);
        row.addProperty("bindTime", now());
        s.db.insert("devices", row);
        return null;
    }

    /** AppUpdateBean: result is true only when the data's version is newer than the caller's. */
    private static Object queryAppVersion(LejServer s, String versionNumber) {
        JsonObject latest = s.db.setting("appVersion");
        JsonObject dto = new JsonObject();
        dto.add("type", latest.get("type"));
        dto.add("url", latest.get("url"));
        dto.add("content", latest.get("content"));
        dto.add("versionName", latest.get("versionName"));
        JsonObject o = new JsonObject();
        o.addProperty("result", compareVersions(String.valueOf(Db.str(latest, "versionName")), versionNumber) > 0);
        o.add("appUpdateDto", dto);
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the red-packet rain icon shows now: while one of the day's rounds runs (its start), as the rain does. */
    private static Object redPackageRainShowTime(LejServer s) {
        String round = IntegralApi.roundNow(s);
        JsonObject o = new JsonObject();
        o.addProperty("isShow", round != null);
        o.addProperty("showStartTime", round);
        return o;
    }

    /** The shared card a clipboard text names: its page, card id and the sharer's phone. */
    private static Object resolveToken(LejServer s, String pwd) {
        for (JsonObject token : s.db.rows("tokens")) {
            String t = Db.str(token, "token");
            if (t != null && pwd.contains(t)) {
                JsonObject o = new JsonObject();
                o.add("phone", token.get("phone"));
                o.add("url", token.get("url"));
                o.add("cardId", token.get("cardId"));
                return o;
            }
        }
        throw new LejServer.ApiError("口令无效或已过期");
    }
}
