/*
 * Pages through teaching videos filtered by a label code. Each `loadMore` sends a request with
 * fixed filters, maps the response into a page model and hands it to the inherited
 * `dataListObserver`. Clicking an item reports an analytics event and then opens the video player
 * for that post.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import android.slc.code.domain.BundleBuilder;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.ui.activity.VideoPlayerActivity;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.repository.remote.PageTransformUtils;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseListDataPageVmBox;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainService;

/**
 * Subject and label code are fixed at construction; `subject` is only forwarded to the player and
 * `labelCode` to the request.
 */
public class SubjectTeachingVideoVmBox extends BaseListDataPageVmBox<TeachVideoBean> {
    private final int subject;
    private final String labelCode;

    public final ObservableField<String> cheatsTitleOf = new ObservableField<>();

    public SubjectTeachingVideoVmBox(int subject, String labelCode) {
        this.subject = subject;
        this.labelCode = labelCode;
    }

    public void moreTeachingVideo() {
    }

    /**
     * Returns null because item navigation is done in `itemClick` instead.
     */
    @Override
    protected Class<?> getItemClickActivityClass() {
        return null;
    }

    @Override
    public void loadMore() {
        // Page position comes from `loadMoreDateFormat3`, with 20 items per page; the other filter
        // values are fixed for every request.
        SlcNu.getInstance().create(MainService.class)
                .getTeachVideo(
                        SlcParam.newBuilder()
                                .put("parentCode", "PT003")
                                .put("labelCode", labelCode)
                                .put("sortType", "3")
                                .put("keywords", "")
                                .put("page", loadMoreDateFormat3.getOffset())
                                .put("limit", 20)
                                .put("postType", "2")
                                .build()
                )
                .map(PageTransformUtils.list2PageModelMap(true))
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(bindToLifecycle())
                .subscribe(dataListObserver);

    }

    @Override
    public void itemClick(int position, TeachVideoBean teachVideoBean) {
        super.itemClick(position, teachVideoBean);
        // The report is sent before navigation, so it is recorded even if the player then fails to
        // open.
        AnalysisReportManager.getInstance().report(
                Utils.getApp(),
                "A020600",
                null
        );
        // The player receives the subject and post id as serializable extras.
        startActivity(
                VideoPlayerActivity.class,
                BundleBuilder.create()
                        .putSerializable("subject", String.valueOf(subject))
                        .putSerializable("postId", teachVideoBean.getPostId())
                        .build());
    }
}
