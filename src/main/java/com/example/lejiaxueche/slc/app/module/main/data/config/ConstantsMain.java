/*
 * Gathers the main module's constants into nested classes. Key holds key names, Value holds fixed
 * values such as subject numbers, vehicle rank types, sort options and binding flags, and Event
 * adds nothing to its base. Each nested class extends its ConstantsBase counterpart, so base names
 * can also be reached through ConstantsMain. Two helpers test whether a string starts or ends with
 * any one of several given strings.
 */
package com.example.lejiaxueche.slc.app.module.main.data.config;

import com.blankj.utilcode.util.ArrayUtils;
import com.example.lejiaxueche.slc.app.appbase.data.config.ConstantsBase;

public class ConstantsMain extends ConstantsBase {
    public static class Key extends ConstantsBase.Key {
        public static final String KEY_USER_NAME = "name";
        public static final String KEY_SHOW_ATTENTION_THE_PUBLIC = "showAttentionThePublic";
        public static final String KEY_AVAILABLE_BALANCE = "availableBalance";
        public static final String KEY_INTEGRAL = "integral";
        public static final String KEY_COUPON_LIST = "couponList";
        public static final String KEY_MINE_FAST_ENTRY = "fast_entry";
        public static final String KEY_MINE_MY_POSTS = "my_posts";
        public static final String KEY_MINE_MY_COMMENT = "my_comment";
        public static final String KEY_MINE_MY_ORDER = "my_order";
        public static final String KEY_FE_FUN_LIFE = "fun_life";
        public static final String KEY_FE_FUN_ACTUAL_COMBAT = "fun_actual_combat";
        public static final String KEY_FE_FIND_A_COACH = "find_a_coach";
        public static final String KEY_FE_BEGINNER_S_GUIDE = "beginner_s_guide";
        public static final String KEY_FE_MY_DRIVING_SCHOOL = "my_driving_school";
        public static final String KEY_FE_SEE_EXAMINATION_ROOM = "see_examination_room";
        public static final String KEY_FE_HOME_AD_PARENT_CODE = "parentCode";
        public static final String KEY_TK_SWITCH_QUESTION_BANK = "switch_question_bank";
        public static final String KEY_TK_ICON_SKILLS = "icon_skills";
        public static final String KEY_TK_CHAPTER_EXERCISES = "chapter_exercises";
        public static final String KEY_TK_RANDOM_PRACTICE = "random_practice";
        public static final String KEY_TK_SPECIAL_TRAINING = "special_training";
        public static final String KEY_TK_FEATURED_QUESTION_BANK = "featured_question_bank";
        public static final String KEY_TK_WRONG_TITLE_COLLECTION = "wrong_title_collection";
        public static final String KEY_TK_ANSWERING_SKILLS = "answering_skills";
        public static final String KEY_BASE_LORE_EXAM_GOALS = "exam_goals";
        /**
         * Holds the same string as KEY_FE_SEE_EXAMINATION_ROOM, so a lookup by key string cannot
         * tell the two apart.
         */
        public static final String KEY_BASE_LORE_SEE_EXAMINATION_ROOM = "see_examination_room";
        public static final String KEY_BASE_LORE_SYLLABUS = "syllabus";
        public static final String KEY_BASE_LORE_MAIN_LABEL_ACTUAL_VIDEO = "main_label_actual_video";
        public static final String KEY_BASE_LORE_EASY_TO_TAKE_THE_TEST = "easy_to_take_the_test";
        public static final String KEY_COACH_ID = "coachId";
        public static final String KEY_POST_ID = "postId";
        public static final String KEY_SUBJECT = "subject";
        public static final String KEY_RANK_TYPE = "rank_type";
        public static final String KEY_RANDOM = "random";
        public static final String KEY_CURRENT_PROBLEM_INDEX = "index";
        //试卷刷题下标 用于记录后台同步转换值 如果是data则表示去获取成功后的进度
        public static final String KEY_DONE_TOPIC_INDEX = "done_topic_index";
        //需要记住的下标
        public static final String KEY_NEED_RECORD_INDEX = "need_record_index";
        //classifyList的参数 查询类型 type 1（默认为0） : 正式考试真题 2：考试技巧 3：过关专练
        public static final String KEY_QUERY_TYPE = "query_type";
        public static final String KEY_COACH_NAME = "coachName";
        //试卷版本 type:1  id  examVersion
        public static final String KEY_EXAM_VERSION = "examVersion";
        //专题或专项下的试题列表
        public static final String KEY_TOPIC_LIST = "topicList";
        public static final String KEY_IS_FIRST_DO_EXERCISE_ONE = "isFirst_doExercise1";
        public static final String KEY_IS_FIRST_DO_EXERCISE_FOUR = "isFirst_doExercise4";
    }

    public static class Value extends ConstantsBase.Value {
        /**
         * The start-app types are strings "0", "1" and "2", so they must be compared as strings,
         * not as ints.
         */
        public static final String VALUE_START_APP_TYPE_SIGN_UP_NOW = "0";//立即报名
        public static final String VALUE_START_APP_TYPE_MAIN_1 = "1";//市场
        public static final String VALUE_START_APP_TYPE_MAIN_2 = "2";//学员
        public static final String VALUE_PRIVACY_POLICY = "http://www.driving-school.example/privacy.html";//隐私协议
        public static final String VALUE_CUSTOMER_SERVICE_URL = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN";//网页客服

        public static final String VALUE_RDS_DEFAULT = "default";//: 默认；
        public static final String VALUE_RDS_PRICE = "price";//price：价格；
        public static final String VALUE_RDS_PASS_RATE = "pass_rate";//pass_rate：通过率；
        public static final String VALUE_RDS_DISTANCE = "distance";//distance: 距离。
        /**
         * These equal the "lon"/"lat" keys that LocationVmBox writes to MMKV and
         * LocationSp.KEY_LON/KEY_LAT.
         */
        public static final String VALUE_LON = "lon";//经度
        public static final String VALUE_LAT = "lat";//纬度
        /**
         * This is the only field in Value that is not final, so it can be reassigned at runtime.
         */
        public static String VALUE_PRACTICE_ORDER_ID_LATEST = "practice_order_id_latest";

        /**
         * The bind flags reuse "1" and "0": "1" is both already-bound and apply-to-bind, and "0"
         * is both unbound and direct-bind. What a value means depends on which field it is
         * compared with.
         */
        public static final String VALUE_ALREADY_BIND_SCHOOL = "1";//: 已绑定驾校
        public static final String VALUE_ALREADY_UNBIND_SCHOOL = "0";//: 未绑定驾校
        public static final String VALUE_BIND_SCHOOL_APPLY = "1";//: 申请绑定
        public static final String VALUE_BIND_SCHOOL_BING = "0";//: 直接绑定

        public static final String VALUE_BANNER_BEAN_WATCH_EXAM_ROOM = "010023083f89176-4aa1-4db9-8222-d1c9ca05dbc1";//<!-- 看考场 -->
        public static final String VALUE_BANNER_BEAN_UNKNOWN_1 = "0100410559436b8-98ff-457f-ab10-d945d2b4a7b";

        public static final String VALUE_STUID = "stu_id";
        public static final String VALUE_STUIDCARD = "stu_idCard";

        // CN0031、CN0032、CN0033、CN0034
        //作弊科目，为授权参数，对应学员的科目，科一对应CN0031，科二对应CN0032，科三对应CN0033，科四对应CN0034
        public static final String VALUE_CHEATS_1 = "CN0031"; //科一
        public static final String VALUE_CHEATS_2 = "CN0032"; //科二
        public static final String VALUE_CHEATS_3 = "CN0033"; //科三
        public static final String VALUE_CHEATS_4 = "CN0034"; //科四

        /**
         * VALUE_SUBJECT_n matches VALUE_CHEATS_n by the same n, e.g. subject 2 pairs with
         * "CN0032".
         */
        public static final int VALUE_SUBJECT_1 = 1;//科一
        public static final int VALUE_SUBJECT_2 = 2;//科二
        public static final int VALUE_SUBJECT_3 = 3;//科三
        public static final int VALUE_SUBJECT_4 = 4;//科四

        /**
         * Rank types run from 1 to 10. LitePalService treats 10 (ride-hailing) specially when
         * reading stored papers.
         */
        public static final int VALUE_RANK_TYPE_TROLLEY = 1;//客车
        public static final int VALUE_RANK_TYPE_TRUCK = 2;//货车
        public static final int VALUE_RANK_TYPE_BUS = 3;//公交车
        public static final int VALUE_RANK_TYPE_MOTORCYCLE = 4;//摩托车
        public static final int VALUE_RANK_TYPE_BUG_YUN = 5;//校车
        public static final int VALUE_RANK_TYPE_TRUCK_FREIGHT = 6;//牵引车
        public static final int VALUE_RANK_TYPE_DANGEROUS_GOODS = 7;//危险品
        public static final int VALUE_RANK_TYPE_COACH = 8;//教练车
        public static final int VALUE_RANK_TYPE_TAXI = 9;//出租车
        public static final int VALUE_RANK_TYPE_RIDE_HAILING = 10;//网约车

        /**
         * These match the translate argument of
         * LitePalService.queryTrueExamScheduleByRankTypeAndSubject, where 2 (local) reduces the
         * paper's total by the national-group question count.
         */
        public static final int VALUE_RIDE_HAILING_COUNTRY = 1;//网约车-国家组
        public static final int VALUE_RIDE_HAILING_LOCAL = 2;//网约车-地方组
    }

    /**
     * //直接对字符串做处理，比如startWith，则优先使用此方法，
     * boolean strTemp = ConstantsMain.strStartWith(strChannelId, "VIP", "KHFW");
     *
     * @param strSrc
     * @param strPrefix
     * @return
     */
    public static boolean strStartWith(final String strSrc, String... strPrefix) {
        // A null or empty prefix array returns false without touching strSrc. Otherwise strSrc and
        // every checked prefix must be non-null, or startsWith throws.
        if (ArrayUtils.isEmpty(strPrefix)) {
            return false;
        }
        boolean bresult = false;
        // Stops at the first match. For strStartWith("VIP01", "KHFW", "VIP"), "KHFW" fails, then
        // "VIP" matches and true is returned.
        for (final String strTemp : strPrefix) {
            bresult = strSrc.startsWith(strTemp);
            if (bresult) {
                break;
            }
        }
        return bresult;
    }

    /**
     * Same as strStartWith, but each vararg is tested as a suffix with endsWith.
     */
    public static boolean strEndWith(final String strSrc, String... strPrefix) {
        if (ArrayUtils.isEmpty(strPrefix)) {
            return false;
        }
        boolean bresult = false;
        for (final String strTemp : strPrefix) {
            bresult = strSrc.endsWith(strTemp);
            if (bresult) {
                break;
            }
        }
        return bresult;
    }

    /**
     * Empty, so ConstantsMain.Event exposes exactly the base event names.
     */
    public static class Event extends ConstantsBase.Event {
    }
}
