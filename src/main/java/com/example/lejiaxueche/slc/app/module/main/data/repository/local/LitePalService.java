/*
 * Reads exam papers and questions from the LitePal database, falling back to a network download
 * when no local paper row exists. queryTrueExamScheduleByRankTypeAndSubject loads the DBTopicItem
 * rows for a rank type and subject. For ride-hailing it may shrink the total; when no row exists,
 * it hands its emitter to getQuestionBankByNetWork. That method fetches the exam version, then the
 * question bank, then saves a new paper row through applySaveTopicItemDetailMap and completes the
 * emitter. A flatMap then either turns the initial progress of -1 into 0 or fetches the server's
 * last index and saves it onto the row.
 */
package com.example.lejiaxueche.slc.app.module.main.data.repository.local;

import android.slc.or.SlcCallbackConfig;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.data.config.ConstantsMain;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainService;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainServiceRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 数据库服务
 */
public class LitePalService {
    /**
     * Both ints are passed as strings to bind the two placeholders.
     */
    public static List<DBTopicItem> getDBTopicItem(int rank_type, int subject) {
        return LitePal.where("rank_type=? and subject=?", String.valueOf(rank_type), String.valueOf(subject)).find(DBTopicItem.class);
    }

    /**
     * Same filter, but over the individual question rows rather than the per-paper DBTopicItem
     * rows.
     */
    public static List<TopicItemDetail> getTopicItemDetailList(int rank_type, int subject) {
        return LitePal.where("rank_type=? and subject=?", String.valueOf(rank_type), String.valueOf(subject)).find(TopicItemDetail.class);
    }

    /**
     * Subject is fixed at 1, and only exerciseid above 89999 is counted. The caller uses just the
     * size of this list.
     */
    public static List<TopicItemDetail> getTopicItemDetailListByRideHailing(int rank_type) {//  rank_type=10 and subject=1 and exerciseid>89999
        return LitePal.where("rank_type=? and subject=1 and exerciseid>89999", String.valueOf(rank_type)).find(TopicItemDetail.class);//网约车的国家组地方组 随机模式 只求国家组
    }

    /**
     * 根据车型和科目查询 返回已有的试卷
     */
    public static Observable<DBTopicItem> queryTrueExamScheduleByRankTypeAndSubject(int rankType, int subject, int translate) {//0全部 1国家 2地方
        // Each subscription runs this body once. It emits one item directly, or leaves the emitter
        // to getQuestionBankByNetWork to finish later.
        return Observable.create((ObservableEmitter<DBTopicItem> emitter) -> {
                    // 首先查询本地数据库
                    List<DBTopicItem> dbTopicItemList = getDBTopicItem(rankType, subject);
                    // Ride-hailing papers with a stored row skip the download fallback and read the
                    // first stored row directly.
                    if (rankType == ConstantsMain.Value.VALUE_RANK_TYPE_RIDE_HAILING && !CollectionUtils.isEmpty(dbTopicItemList)) {
                        List<TopicItemDetail> itemDetailList = getTopicItemDetailListByRideHailing(rankType);
                        DBTopicItem dbTopicItem = dbTopicItemList.get(0);
                        // Only the local group (2) changes the total, e.g. 500 stored questions
                        // with 200 national-group matches gives 300. translate 0 or 1 keeps 500.
                        if (translate == ConstantsMain.Value.VALUE_RIDE_HAILING_LOCAL) {
                            dbTopicItem.setTotalSize(dbTopicItem.getTotalSize() - itemDetailList.size());
                        }
                        emitter.onNext(dbTopicItem);
                        emitter.onComplete();
                    } else {
                        if (CollectionUtils.isEmpty(dbTopicItemList)) {//试卷列表为空 判断为没有下载 或者试卷没有解析完（没有存表）
                            getQuestionBankByNetWork(rankType, subject, emitter);//需要进行网络的接口
                        } else {
                            // When several rows share this rank type and subject, only the first
                            // is used.
                            emitter.onNext(dbTopicItemList.get(0));
                            emitter.onComplete();
                        }
                    }
                }
        ).flatMap((Function<DBTopicItem, ObservableSource<DBTopicItem>>) dbTopicItem -> {
            // Downloaded rows start at doneIndex 0, not -1, so they skip this shortcut and go on
            // to the server query.
            if (dbTopicItem.getDoneIndex() < 0) {//试卷初始化进度就是-1
                dbTopicItem.setDoneIndex(0);
                return Observable.just(dbTopicItem);
            }
            // Otherwise asks the server for this user's progress on "sx" topics for the same
            // subject and rank type.
            return SlcNu.getInstance().create(MainService.class).queryDoTheProblemSchedule(
                    SlcParam.newBuilder()
                            .put("openid", GlobalDataVm.getInstance().userVmBox.getUser().getOpenId())
                            .put("subject", subject).put("rankType", rankType).put("topicTypes", "sx").build())
                    .map(mapSlcEntity -> {
                        Map<String, Object> strBeanSlcEntity = mapSlcEntity.getData();
                        // When the data is null or has no lastIndex, the item passes through
                        // unchanged and is not saved.
                        if (null != strBeanSlcEntity && strBeanSlcEntity.containsKey("lastIndex")) {
                            Object lastIndex = strBeanSlcEntity.get("lastIndex");
                            try {
                                // A null or empty lastIndex becomes 0; "37" becomes 37. Text that
                                // is not a plain integer, such as "3.0", throws and is only
                                // logged, so doneIndex and the row stay as they were.
                                int coreIndex = (lastIndex != null && !StringUtils.isEmpty(lastIndex.toString()))
                                        ? Integer.parseInt(lastIndex.toString()) : 0;
                                //更新试卷的doneIndex
                                dbTopicItem.setDoneIndex(coreIndex);
                                // Writes the new progress back to the paper's LitePal row.
                                dbTopicItem.save();
                            } catch (NumberFormatException nfe) {
                                LogUtils.iTag("queryDoTheProblemSchedule", "转换lastIndex异常");
                            }
                        }
                        return dbTopicItem;
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io());
        }).compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }

    /**
     * Posted to the UI thread, where an SlcObserver with dialog and toast settings is subscribed.
     * The outer emitter is completed from that observer's callbacks, so the outer Observable stays
     * open until both requests finish or fail.
     */
    private static void getQuestionBankByNetWork(int rankType, int subject, ObservableEmitter<DBTopicItem> emitter) {
        ThreadUtils.runOnUiThread(new Runnable() {
            // Shared between steps of the chain. The first map sets it, and the later flatMap and
            // map read it, which works because they run in sequence after the version response.
            private String examVersion;

            @Override
            public void run() {
                SlcNu.getInstance().create(MainService.class).queryExamVersion(
                        SlcParam.newBuilder().put("rankType", rankType).build())
                        .map(stringSlcEntity -> {
                            examVersion = stringSlcEntity.getData();
                            return stringSlcEntity;
                        })

                        .flatMap(new Function<SlcEntity<String>, ObservableSource<SlcEntity<List<TopicItemDetail>>>>() {
                            @Override
                            public ObservableSource<SlcEntity<List<TopicItemDetail>>> apply(SlcEntity<String> stringSlcEntity) {
                                // The version response object itself is ignored; only the
                                // examVersion captured above is passed on.
                                return MainServiceRepository
                                        .getQuestionBank(GlobalDataVm.getInstance().userVmBox.userOf.get().getOpenId(),
                                                rankType, subject, StringUtils.getString(R.string.main_label_order), examVersion)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io());
                            }
                        })
                        // examVersion is only set once the version request has returned, so read it here
                        .map(listSlcEntity -> applySaveTopicItemDetailMap(rankType, subject, examVersion).apply(listSlcEntity))
                        //线程调度
                        .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                        .subscribe(new SlcObserver<DBTopicItem>(SlcCallbackConfig.newBuilder()
                                .setDialogMsg(R.string.main_label_getting_the_question)
                                .setToastRes(R.string.main_label_failed_to_download_question_bank)
                                .build()) {


                            @Override
                            protected void onSucceed(SlcEntity<DBTopicItem> data) {
                                // Hands the newly saved paper row to the outer Observable, whose
                                // flatMap then requests server progress.
                                emitter.onNext(data.getData());
                                emitter.onComplete();
                            }

                            @Override
                            protected void onFailed(long errorCode, String errorMessage) {
                                // Turns the failure message into an error on the outer Observable,
                                // so its subscriber receives onError instead of an item.
                                Exception runtimeException = new Exception(errorMessage);
                                emitter.onError(runtimeException);
                            }
                        });
            }
        });

    }


    /**
     * Returns a function that builds and saves a fresh DBTopicItem each time it is applied. Only
     * the size of the downloaded list is used, e.g. 1200 questions gives totalSize 1200, and a
     * null list gives 0. The question items themselves are not saved here. Both progress indexes
     * start at 0.
     */
    public static Function<SlcEntity<List<TopicItemDetail>>, SlcEntity<DBTopicItem>> applySaveTopicItemDetailMap(final int rankType, final int subject,
                                                                                                                 final String examVersion) {
        return listSlcEntity -> {
            SlcEntity<DBTopicItem> itemSlcEntity = new SlcEntity<>();
            DBTopicItem dbTopicItem = new DBTopicItem();
            dbTopicItem.setDoneIndex(0);
            dbTopicItem.setTotalSize(CollectionUtils.size(listSlcEntity.getData()));
            dbTopicItem.setExamVersion(examVersion);
            dbTopicItem.setLocalDoneIndex(0);
            dbTopicItem.setSubject(subject);
            dbTopicItem.setRank_type(rankType);
            dbTopicItem.save();
            itemSlcEntity.setData(dbTopicItem);
            return itemSlcEntity;
        };
    }


}
