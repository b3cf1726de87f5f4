// Stand-in for the app's own server: the writes of the mine tab's pages (the caller's name and
// avatar, pictures uploaded for them or for feedback, feedback, using a coupon). The mine tab's
// reads are served by HomeApi, StartApi and PagesApi.
package server;

import com.google.gson.JsonObject;

import java.util.Collections;

final class MineApi {

    private MineApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/uploadOnlyImage", c -> Collections.singletonList(SignUpApi.upload(s, c)));
        s.route("POST", "/replaceUserInfo", c -> replaceUserInfo(s, c));
        s.route("POST", "/collectFeedBack", c -> feedback(s, c));
        s.route("POST", "/useCoupon", c -> useCoupon(s, c));
    }

    /** Changes the caller's name and/or avatar; a field not sent stays as it is. */
    private static Object replaceUserInfo(LejServer s, Call c) {
        JsonObject user = s.db.find("users", "openId", c.need("openid"));
        if (user == null || !c.need("msisdn").equals(Db.str(user, "msisdn"))) {
            throw new LejServer.ApiError("用户不存在");
        }
        String name = c.str("name", "").trim();
        String avatar = c.str("avatarUrl", "");
        if (name.isEmpty() && avatar.isEmpty()) {
            throw new LejServer.ApiError("没有要修改的信息");
        }
        if (!name.isEmpty()) {
            user.addProperty("userName", name);
        }
        if (!avatar.isEmpty()) {
            user.addProperty("avatarUrl", avatar);
        }
        return null;
    }

    /** Files the caller's feedback: its text, contact, the pictures' addresses and the app version. */
    private static Object feedback(LejServer s, Call c) {
        String content = c.str("content", "").trim();
        if (content.length() < 8) {
            throw new LejServer.ApiError("填写内容不能少于8个字");
        }
        JsonObject f = new JsonObject();
        f.addProperty("feedbackId", s.db.newId("FB"));
        f.addProperty("openid", c.need("openid"));
        f.addProperty("subSys", c.str("subSys", ""));
        f.addProperty("content", content);
        f.addProperty("pics", c.str("pics", ""));
        f.addProperty("contact", c.need("contact"));
        f.addProperty("versionNumber", c.str("versionNumber", ""));
        f.addProperty("createTime", StartApi.now());
        s.db.insert("feedbacks", f);
        return null;
    }

    /** Marks one of the caller's unused coupons (by its id and the holder's phone) as used. */
    private static Object useCoupon(LejServer s, Call c) {
        JsonObject coupon = s.db.find("coupons", "id", c.need("couponId"));
        if (coupon == null || !c.need("holderTel").equals(Db.str(coupon, "holderTel"))) {
            throw new LejServer.ApiError("优惠券不存在");
        }
        if (Db.num(coupon, "couponStatus", 0) != 1) {
            throw new LejServer.ApiError("优惠券已使用或已过期");
        }
        coupon.addProperty("couponStatus", 2);
        coupon.addProperty("couponStatusStr", "已使用");
        coupon.addProperty("useTime", StartApi.now());
        return null;
    }
}
