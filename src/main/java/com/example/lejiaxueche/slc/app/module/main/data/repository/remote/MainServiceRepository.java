/*
 * Wraps selected MainService calls, adding request parameters and post-processing before the
 * Observables reach the UI. Driving school lists get fixed paging keys and become page models.
 * Question banks are fetched by rank type, and the cached rows for that rank type and subject are
 * replaced when the local LitePal copy is empty or its count differs from the server's. The latest
 * reservable time string is parsed into epoch milliseconds. Each call creates its MainService
 * through SlcNu.getInstance() when it runs.
 */
package com.example.lejiaxueche.slc.app.module.main.data.repository.remote;

import android.slc.adapter.PageModel;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.data.repository.remote.PageTransformUtils;
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.LitePalService;

import io.reactivex.Observable;

import java.util.List;

import org.litepal.LitePal;

public class MainServiceRepository {

    /**
     * Adds offsize, set to pager, and limit 15 to the caller's builder, so pager 2 sends offsize 2
     * and limit 15 along with the caller's own keys. PageTransformUtils.list2PageModelMap(true)
     * then wraps the list reply as a PageModel.
     */
    public static Observable<SlcEntity<PageModel<DrivingSchoolBean>>> getDrivingListByPager(
            SlcParam.Builder paramBuilder, int pager) {
        return SlcNu.getInstance().create(MainService.class)
                .getDrivingList(paramBuilder
                        .put("offsize", pager)
                        .put("limit", 15)
                        .build())
                .map(PageTransformUtils.list2PageModelMap(true))
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }

    /**
     * Both branches send the same five keys: moduleid X034, openid, subject, rankType and
     * query_type. Only the rankType 1 branch calls getCertainExercises and composes the scheduler
     * transformer; the other branch returns its stream without it.
     */
    public static Observable<SlcEntity<List<TopicItemDetail>>> getQuestionBank(String openid, int rankType, int
            subject, String queryType, final String examVersion) {
        SlcParam.Builder paramBuilder = SlcParam.newBuilder();
        paramBuilder.put("moduleid", "X034")
                .put("openid", openid)
                .put("subject", subject)
                .put("rankType", rankType)
                .put("query_type", queryType);
        if (rankType == 1) {
            return SlcNu.getInstance().create(MainService.class)
                    .getCertainExercises(paramBuilder.build()).map(listSlcEntity -> {
                        // Only the counts are compared. A server list of 100 against 98 local rows
                        // rewrites the cache, while 100 against 100 leaves it as it is even if the
                        // contents differ.
                        List<TopicItemDetail> topicItemDetailListLocal = LitePalService.getTopicItemDetailList(rankType, subject);
                        if (CollectionUtils.isEmpty(topicItemDetailListLocal) ||
                                CollectionUtils.size(listSlcEntity.getData())
                                        != CollectionUtils.size(topicItemDetailListLocal)) {
                            // 本地为空或数量不一致时重新缓存
                            LitePal.deleteAll(TopicItemDetail.class, "rank_type=?" +
                                            "and subject=?"
                                    , String.valueOf(rankType), String.valueOf(subject));
                            // Rows for this rank type and subject are deleted first, so the save
                            // replaces them rather than adding next to them; the server entity
                            // itself passes through unchanged.
                            LitePal.saveAll(listSlcEntity.getData());
                        }
                        return listSlcEntity;
                    })
                    .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
        } else {
            return SlcNu.getInstance().create(MainService.class)
                    .getCommonExercises(paramBuilder.build())
                    .map(listSlcEntity -> {
                        // The same cache check as in the rankType 1 branch, run for this rank type
                        // and subject.
                        List<TopicItemDetail> topicItemDetailListLocal = LitePalService.getTopicItemDetailList(rankType, subject);
                        if (CollectionUtils.isEmpty(topicItemDetailListLocal) ||
                                CollectionUtils.size(listSlcEntity.getData())
                                        != CollectionUtils.size(topicItemDetailListLocal)) {
                            // 本地为空或数量不一致时重新缓存
                            LitePal.deleteAll(TopicItemDetail.class, "rank_type=?" +
                                            "and subject=?"
                                    , String.valueOf(rankType), String.valueOf(subject));
                            LitePal.saveAll(listSlcEntity.getData());
                        }
                        return listSlcEntity;
                    });
        }
    }

    /**
     * Turns the server's time string into milliseconds with the pattern yyyyMMddHHmmss. The string
     * is read as a four-digit year followed by two digits each for month, day, hour, minute and
     * second.
     */
    public static Observable<SlcEntity<Long>> getLatestReservableTime() {
        return SlcNu.getInstance().create(MainService.class)
                .getLatestReservableTime()
                .map(stringSlcEntity -> {
                    // The new entity carries only the parsed time; no other field of the server
                    // entity is copied into it.
                    SlcEntity<Long> slcEntity = new SlcEntity<>();
                    String dateStr = stringSlcEntity.getData();
                    if (!StringUtils.isEmpty(dateStr)) {
                        slcEntity.setData(TimeUtils.string2Millis(dateStr, "yyyyMMddHHmmss"));
                        return slcEntity;
                    }
                    // For a null or empty string the mapper returns null, which RxJava 2 rejects
                    // with a NullPointerException delivered through onError.
                    return null;
                })
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }
}
