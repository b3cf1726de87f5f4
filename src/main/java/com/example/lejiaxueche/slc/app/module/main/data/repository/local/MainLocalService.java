/*
 * Builds the fixed lists of entry tiles for the main screens. Each entry is a WbItem that pairs an
 * item code, a localized title and an icon resource. Every getter wraps its list in an RxJava
 * Single, so callers subscribe to it the same way they would to a remote source. Most getters
 * apply SlcRxJavaUtils.applyOsAndroidSchedulers; getMainMineFastEntrance does not, and
 * getSubjectTwoThreeBaseLoreEntranceList applies it before the list is built. Titles come from
 * string resources through StringUtils, icons come from drawable or mipmap ids, and item codes are
 * plain strings a consumer can switch on.
 */
package com.example.lejiaxueche.slc.app.module.main.data.repository.local;

import android.slc.rx.SlcRxJavaUtils;

import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class MainLocalService {
    /**
     * Icons for the unbound case. Index i must line up with entry i of main_stu_un_bind_f_e_array
     * and of the unbound item codes, so reordering one array means reordering the others too.
     */
    private static final int[] MAIN_STU_UN_BIND_F_E_ICS = new int[]{
            R.drawable.main_ic_fe_0,
            R.drawable.main_ic_fe_1,
            R.drawable.main_ic_fe_3,
            R.drawable.main_ic_fe_6,
            R.drawable.main_ic_fe_7
    };
    /**
     * Icons for the bound case. Only the second slot differs from the unbound set, matching
     * my_driving_school in place of find_a_coach.
     */
    private static final int[] MAIN_STU_BIND_F_E_ICS = new int[]{
            R.drawable.main_ic_fe_0,
            R.drawable.main_ic_fe_2,
            R.drawable.main_ic_fe_3,
            R.drawable.main_ic_fe_6,
            R.drawable.main_ic_fe_7
    };

    /**
     * Chooses one of two parallel icon, title and code sets by isBind and joins them by index into
     * WbItems. Because of Single.just plus map, the list is built inside the stream, before the
     * scheduler transformer is applied.
     */
    public static Single<List<WbItem>> getApplyFastEntrance(boolean isBind) {
        return Single.just(isBind)
                .map(isBind1 -> {
                    int[] icArray;
                    String[] titleArray;
                    String[] itemCodeArray;
                    if (isBind1) {
                        icArray = MAIN_STU_BIND_F_E_ICS;
                        titleArray = StringUtils.getStringArray(R.array.main_stu_bind_f_e_array);
                        itemCodeArray = new String[]{
                                "beginner_s_guide",
                                "my_driving_school",
                                "see_examination_room",
                                "fun_actual_combat",
                                "fun_life"
                        };
                    } else {
                        icArray = MAIN_STU_UN_BIND_F_E_ICS;
                        titleArray = StringUtils.getStringArray(R.array.main_stu_un_bind_f_e_array);
                        itemCodeArray = new String[]{
                                "beginner_s_guide",
                                "find_a_coach",
                                "see_examination_room",
                                "fun_actual_combat",
                                "fun_life"
                        };
                    }
                    // The count is the shorter of the icon and title arrays, so a title resource
                    // with fewer entries shortens the list. The code array is read with the same
                    // index and has five entries, as do both icon arrays. For example, five icons
                    // and five titles give five items, at indices 0 to 4.
                    int itemSize = Math.min(icArray.length, titleArray.length);
                    List<WbItem> wbItemList = new ArrayList<>();
                    for (int i = 0; i < itemSize; i++) {
                        WbItem wbItem = new WbItem();
                        wbItem.setName(titleArray[i]);
                        wbItem.setIconRes(icArray[i]);
                        wbItem.setItemCode(itemCodeArray[i]);
                        wbItemList.add(wbItem);
                    }
                    // 最后一项标记为即将上线
                    wbItemList.get(itemSize - 1).setUpcomingCount(1);
                    // By this point the last item, at index itemSize - 1, has an upcoming count of
                    // 1. That step needs at least one item: with itemSize 0, get(-1) throws and
                    // the Single signals an error instead of a list.
                    return wbItemList;
                })
                .compose(SlcRxJavaUtils.applyOsAndroidSchedulers());
    }

    /**
     * Always starts with special training and icon skills. rankType 1 appends featured question
     * bank and chapter exercises, so rankType 1 gives 4 items and any other value gives 2.
     */
    public static Single<List<WbItem>> getTrueExamEntranceList(int rankType) {
        return Single.<List<WbItem>>create(emitter -> {
            List<WbItem> wbItemList = new ArrayList<>();
            // 添加： 专项训练
            wbItemList.add(new WbItem(
                    "special_training",
                    StringUtils.getString(R.string.main_label_special_training),
                    R.drawable.main_ic_special_training)
            );
            // 添加： 看图标
            wbItemList.add(new WbItem(
                    "icon_skills",
                    StringUtils.getString(R.string.main_label_icon_skills),
                    R.drawable.main_ic_icon_skills)
            );
            if (rankType == 1) {
                // rankType 为 1 时显示精品题库和章节习题
                // 添加： 精品题库
                wbItemList.add(new WbItem(
                        "featured_question_bank",
                        StringUtils.getString(R.string.main_label_featured_question_bank),
                        R.drawable.main_ic_vip_gif)
                );
                // 添加： 章节习题
                wbItemList.add(new WbItem(
                        "chapter_exercises",
                        StringUtils.getString(R.string.main_label_chapter_exercises),
                        R.drawable.main_ic_chapter_exercises)
                );
            }
            // Emits the whole list once as the Single's success value.
            emitter.onSuccess(wbItemList);
        })
                .compose(SlcRxJavaUtils.applyOsAndroidSchedulers());
    }

    /**
     * Builds four fixed tiles, taking no input, in the order random practice, answering skills,
     * wrong title collection, switch question bank.
     */
    public static Single<List<WbItem>> getMockExamEntranceList() {
        return Single.<List<WbItem>>create(emitter -> {
            List<WbItem> wbItemList = new ArrayList<>();
            // 添加： 随机练习
            wbItemList.add(new WbItem(
                    "random_practice",
                    StringUtils.getString(R.string.main_label_random_practice),
                    R.drawable.main_ic_random_practice)
            );
            // 添加： 答题技巧
            wbItemList.add(new WbItem(
                    "answering_skills",
                    StringUtils.getString(R.string.main_label_answering_skills),
                    R.drawable.main_ic_answering_skills)
            );
            // 添加： 错题集
            wbItemList.add(new WbItem(
                    "wrong_title_collection",
                    StringUtils.getString(R.string.main_label_wrong_title_collection),
                    R.drawable.main_ic_wrong_title_collection)
            );
            // 添加： 切换题库
            wbItemList.add(new WbItem(
                    "switch_question_bank",
                    StringUtils.getString(R.string.main_label_switch_question_bank),
                    R.drawable.main_switch_question_bank)
            );
            emitter.onSuccess(wbItemList);
        })
                .compose(SlcRxJavaUtils.applyOsAndroidSchedulers());
    }

    /**
     * Unlike the other getters, this one composes the scheduler transformer before map, so the
     * list is built downstream of that transformer, on whatever thread it delivers to. Subject 3
     * gives five items and any other value gives four.
     */
    public static Single<List<WbItem>> getSubjectTwoThreeBaseLoreEntranceList(int subject) {
        return Single.just(subject)
                .compose(SlcRxJavaUtils.applyOsAndroidSchedulers())
                .map(integer -> {
                    List<WbItem> wbItemList = new ArrayList<>();
                    // 添加： 考试大纲
                    wbItemList.add(new WbItem(
                            "syllabus",
                            StringUtils.getString(R.string.main_label_syllabus),
                            R.mipmap.dagang)
                    );
                    // 添加： 考核目标
                    wbItemList.add(new WbItem(
                            "exam_goals",
                            StringUtils.getString(R.string.main_label_exam_goals),
                            R.mipmap.mubiao)
                    );
                    // 添加： 易考考点
                    wbItemList.add(new WbItem(
                            "easy_to_take_the_test",
                            StringUtils.getString(R.string.main_label_easy_to_take_the_test),
                            R.mipmap.baojing)
                    );
                    // 添加： 考试实况
                    WbItem wbItem = new WbItem(
                            "see_examination_room",
                            StringUtils.getString(R.string.main_label_see_examination_room),
                            R.mipmap.shouye);
                    // The exam-live tile is marked upcoming for every subject.
                    wbItem.setUpcomingCount(1);
                    wbItemList.add(wbItem);
                    // Integer.equals(3) autoboxes 3 and compares values, so only subject 3 adds
                    // the actual-video tile.
                    if (integer.equals(3)) {
                        // 只有科目三新增考试实拍
                        wbItemList.add(new WbItem(
                                "main_label_actual_video",
                                StringUtils.getString(R.string.main_label_actual_video),
                                R.mipmap.practical)
                        );
                    }
                    return wbItemList;
                });
    }

    /**
     * No scheduler transformer is composed, so the four profile tiles are built on the subscribing
     * thread.
     */
    public static Single<List<WbItem>> getMainMineFastEntrance() {
        return Single.create(emitter -> {
            List<WbItem> wbItemList = new ArrayList<>();
            // 添加： 我的订单
            wbItemList.add(new WbItem(
                    "my_order",
                    StringUtils.getString(R.string.main_label_my_order),
                    R.drawable.icon_order)
            );
            // 添加： 我的帖子
            wbItemList.add(new WbItem(
                    "my_posts",
                    StringUtils.getString(R.string.main_label_my_posts),
                    R.drawable.icon_inviatation)
            );
            // 添加： 我的评论
            wbItemList.add(new WbItem(
                    "my_comment",
                    StringUtils.getString(R.string.main_label_my_comment),
                    R.drawable.icon_comment)
            );
            // 添加： 快速入口
            wbItemList.add(new WbItem(
                    "fast_entry",
                    StringUtils.getString(R.string.main_label_fast_entry),
                    R.drawable.icon_role)
            );
            emitter.onSuccess(wbItemList);
        });
    }

    /**
     * Returns a fixed remote image address for the home bottom banner; nothing is requested here.
     */
    public static String getMainHomeBottomBanner() {
        return "https://api.drivingschool.example/miniapp/stu/signup/activity/act1.png";
    }
}
