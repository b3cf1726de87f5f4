/*
 * Activity screen that lists exam chapters for chapter-by-chapter practice. On start, initData
 * reads the subject from the launching intent, adds a stored rank type, and asks the presenter to
 * query chapters. The result is delivered to onQueryExercisesByChapterIds, which builds the list
 * and makes each row open ExerciseActivity with that chapter's id. The subject field is shared
 * between the query and every exercise screen launched from here.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerTrainByChapterComponent;
import com.example.lejiaxueche.mvp.contract.TrainByChapterContract;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.example.lejiaxueche.mvp.presenter.TrainByChapterPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ChapterAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainByChapterActivity extends BaseActivity<TrainByChapterPresenter> implements TrainByChapterContract.View {


    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;
    private ChapterAdapter chapterAdapter;
    private List<TopicChapterBean> topicChapterBeans;
    /**
     * Defaults to an empty string, so the request map and the extra passed on never hold null when
     * the intent has no subject.
     */
    String subject = "";
    /**
     * Request parameters for the chapter query, filled in initData.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // initData calls mPresenter, so it relies on this injection having set it.
        DaggerTrainByChapterComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // fitsSystemWindows keeps content below the status bar, and dark font keeps status icons
        // readable on the primary colour.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // The returned id is the layout this activity shows.
        return R.layout.activity_train_by_chapter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("章节练习");
        // The subject is replaced only when the extra is present; otherwise the empty default
        // stays.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        map.put("subject", subject);
        // The stored rank_type is read from MMKV, and 1 is used when nothing was ever saved.
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        // The map is turned into a request body, and the chapters come back through
        // onQueryExercisesByChapterIds.
        mPresenter.queryExercisesByChapterIds(CommonUtil.toRequestBody(true, map));

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void onQueryExercisesByChapterIds(List<TopicChapterBean> topicChapterBeans) {
        // The list passed to this callback backs the adapter, and the click handler below reads
        // from this same list.
        chapterAdapter = new ChapterAdapter(R.layout.item_chapter_train, topicChapterBeans);
        rvChapter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, LinearLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(this, R.drawable.custom_divider));
        rvChapter.addItemDecoration(gridItemDecoration);
        rvChapter.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(TrainByChapterActivity.this, ExerciseActivity.class);
                // The position indexes the callback's list, so tapping the third row sends the
                // chapterId of element 2.
                intent.putExtra("chapterId", topicChapterBeans.get(position).getChapterId());
                // The exercise screen gets the same subject that was used for the chapter query.
                intent.putExtra("subject", subject);
                launchActivity(intent);

            }
        });

    }


    /**
     * No loading indicator is shown while the query runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any toast is built.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes this screen; the back icon uses this.
        finish();
    }

}
