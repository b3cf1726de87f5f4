/*
 * Pages through driving-test tip posts for one subject and label from MainService and opens a
 * tapped post in H5AgentActivity. Each loadMore sends a fixed category, sort type, empty keyword,
 * post type and page size along with the current page offset, converts the list response into a
 * page model and delivers it on the Android schedulers to the inherited dataListObserver, tied to
 * the lifecycle. A separate "more" action reports an analytics event for subject one only and then
 * opens the full tips list in SecretActivity.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import android.slc.code.domain.BundleBuilder;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.example.lejiaxueche.mvp.ui.activity.SecretActivity;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.repository.remote.PageTransformUtils;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseListDataPageVmBox;
import com.example.lejiaxueche.slc.app.module.main.data.config.ConstantsMain;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainService;

public class SubjectCheatsVmBox extends BaseListDataPageVmBox<SecretBean> {
    /**
     * 加载接口的label_code
     */
    private final String labelCode;

    /**
     * Passed to opened screens as a string extra and checked by onCheatsMore to decide whether to
     * report.
     */
    private final int subject;

    public SubjectCheatsVmBox(int subject, String labelCode) {
        this.subject = subject;
        this.labelCode = labelCode;
    }

    @Override
    public void loadMore() {
        // Pages hold at most 8 posts, and the page number comes from the inherited
        // loadMoreDateFormat3 offset, so repeated calls walk forward through the list.
        SlcNu.getInstance().create(MainService.class)
                .getSubjectCheats(
                        SlcParam.newBuilder()
                                //分类 code
                                .put("parentCode", "PT003")
                                //分类标签 code
                                .put("labelCode", labelCode)
                                //排序类型
                                .put("sortType", "3")
                                //关键词搜索
                                .put("keywords", "")
                                //请求页数
                                .put("page", loadMoreDateFormat3.getOffset())
                                //请求条数
                                .put("limit", 8)
                                .put("postType", "1")
                                .build()
                        )
                .map(PageTransformUtils.list2PageModelMap(false))
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(bindToLifecycle())
                .subscribe(dataListObserver);
    }

    /**
     * 秘籍的标题
     */
    public final ObservableField<String> cheatsTitleOf = new ObservableField<>();

    @Override
    protected Class<?> getItemClickActivityClass() {
        return null;
    }

    @Override
    public void itemClick(int itemPosition, SecretBean droidData) {
        super.itemClick(itemPosition, droidData);
        // is_url is passed as false together with the post id rather than a link; the title is the
        // fixed string resource, not the post's own title.
        startActivity(H5AgentActivity.class, BundleBuilder.create()
                .putSerializable("is_url", false)
                .putSerializable("subject", String.valueOf(subject))
                .putSerializable("postId", droidData.getPostId())
                .putSerializable("title", StringUtils.getString(R.string.main_label_learn_to_drive_cheats))
                .build());
    }

    public void onCheatsMore() {
        // Only subject one reports the event; every other subject goes straight to SecretActivity
        // with its subject extra.
        if (subject == ConstantsMain.Value.VALUE_SUBJECT_1) {
            AnalysisReportManager.getInstance().report(Utils.getApp(), "A020408", null);
        }

        //点击“更多”按钮以打开“驾考秘籍”的全部列表
        startActivity(SecretActivity.class, BundleBuilder.create()
                .putSerializable("subject", String.valueOf(subject))
                .build());
    }
}
