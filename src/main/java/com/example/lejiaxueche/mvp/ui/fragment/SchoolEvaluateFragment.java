/*
 * Shows a driving school's review screen: its score and star rating, how many reviews fall in each
 * score band, and a paged list of reviews that can be filtered by band and liked or unliked. Each
 * request builds a JSON body from one shared map and sends it through the presenter. Results come
 * back through the contract's callbacks, which update the views. Becoming visible loads the band
 * counts and resets the filter to all, which reloads page one. Pull-to-refresh and a type 6 notice
 * also reload page one, while load-more asks for the next page and appends it. The page number,
 * the score filter and the pending like state are fields shared between a request and its
 * callback, which reads their values as they are when the callback runs.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSchoolEvaluateComponent;
import com.example.lejiaxueche.mvp.contract.SchoolEvaluateContract;
import com.example.lejiaxueche.mvp.model.bean.signup.EvaluateTopCountBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.example.lejiaxueche.mvp.presenter.SchoolEvaluatePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.EvaluateAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 驾校评价
 */
public class SchoolEvaluateFragment extends BaseFragment<SchoolEvaluatePresenter> implements SchoolEvaluateContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_mid)
    TextView tvMid;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;
    /**
     * Created with no data in initViewStyle; its list is later replaced by schoolEvaluateBeans
     * through setNewInstance.
     */
    EvaluateAdapter evaluateAdapter;
    private LoadingDialog loadingDialog;
    /**
     * One-based page index sent as pageNum: reset to 1 on refresh, filter change or notice, and
     * incremented by each load-more.
     */
    private int pageNum = 1;
    /**
     * Score filter sent with each list request; reSetEvaluateType sets it to "" for all, "4,5",
     * "3" or "1,2".
     */
    private String score;
    private String school_id, school_name;
    /**
     * Reused by every request builder, so each builder clears it first to keep keys from an
     * earlier request out of the next body.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Accumulated list across pages; page one replaces it and later pages append to it.
     */
    private List<SchoolEvaluateBean> schoolEvaluateBeans;
    /**
     * Direction of the last like request, read in onHandleAgree to decide whether to add or remove
     * the like locally.
     */
    private boolean isAgree;
    /**
     * Per-band review counts shown on the four filter tabs, rebuilt from scratch on each count
     * response.
     */
    private int all, good, mid, bad;

    public static SchoolEvaluateFragment newInstance() {
        return new SchoolEvaluateFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSchoolEvaluateComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_evaluate, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before any request can be sent, because showLoading and hideLoading use it.
        loadingDialog = new LoadingDialog(mContext);
        initViewStyle();
        // Arguments must carry school_id and school_name; an optional total double carries an
        // already known score.
        Bundle bundle = getArguments();
        school_id = bundle.getString("school_id");
        school_name = bundle.getString("school_name");
        // A nonzero total is shown directly, so 4.5 gives "4.5分" and 4.5 stars; zero means no
        // score was passed, so it is fetched from the school detail request.
        if (bundle.getDouble("total") != 0) {
            tvScore.setText(bundle.getDouble("total") + "分");
            niceRatingBar.setRating((float) bundle.getDouble("total"));
        } else {
            getSchoolIntro(school_id);
        }
        tvSchoolName.setText(school_name);
    }

    private void initViewStyle() {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(mContext, R.color.transparent));
        tvTitle.setText("评价");
        evaluateAdapter = new EvaluateAdapter(mContext, null);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvEvaluate.addItemDecoration(new GridItemDecoration(mContext, 1));
        rvEvaluate.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onHandleAgree can update the same row when the server answers.
                agreePos = position;
                // An isLiked of "0" means the user has not liked the review yet, so the tap sends
                // a like; any other value sends an unlike.
                if (TextUtils.equals(evaluateAdapter.getData().get(position).getIsLiked(), "0")) {
                    doAgree(true, evaluateAdapter.getData().get(position));
                } else {
                    doAgree(false, evaluateAdapter.getData().get(position));
                }
            }
        });
        smrRefresh.setOnRefreshListener(this);
        smrRefresh.setOnLoadMoreListener(this);
    }

    private void getSchoolIntro(String school_id) {
        map.clear();
        map.put("moduleid", "X010X");
        map.put("school_id", school_id);
        map.put("openid", "");
        // The score arrives later in onGetSchoolDetail.
        mPresenter.getSchoolDetail(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetSchoolDetail(SchoolIntroBean bean) {
        // Same display as the argument path in initData: the total with a "分" suffix and the same
        // value as the star rating.
        tvScore.setText(bean.getTotal() + "分");
        niceRatingBar.setRating((float) bean.getTotal());
    }

    /**
     * 点赞和取消点赞
     */
    final void doAgree(boolean isAgree, SchoolEvaluateBean schoolEvaluateBean) {
        // Stored before the request so the callback knows which way to adjust the row.
        this.isAgree = isAgree;
        map.clear();
        map.put("city", "");
        map.put("region", "");
        // Falls back to a fixed default when no open_id is stored in MMKV.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("evaluateId", schoolEvaluateBean.getEvaluateId());
        // Both like and unlike use the same body; only the presenter method differs.
        map.put("evaluateType", "SE");
        if (isAgree) {
            mPresenter.insertLikeDataByType(CommonUtil.toRequestBody(true, map));
        } else {
            mPresenter.deleteLikeDataByType(CommonUtil.toRequestBody(true, map));
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(mContext, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Subscriber
    public void onEvent(Object event) {
        // A type 6 notice reloads the list from page 1 with the current score filter.
        if (event instanceof NoticeEvent) {
            if (((NoticeEvent) event).type == 6) {
                pageNum = 1;
                getEvaluateList();
            }
        }
    }

    @OnClick({R.id.tv_page_title, R.id.tv_all, R.id.tv_good, R.id.tv_mid, R.id.tv_bad})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_all:
                reSetEvaluateType(0);
                break;
            case R.id.tv_good:
                reSetEvaluateType(1);
                break;
            case R.id.tv_mid:
                reSetEvaluateType(2);
                break;
            case R.id.tv_bad:
                reSetEvaluateType(3);
                break;
            default:
                break;
        }
    }

    /**
     * Greys all four tabs, then highlights the chosen one and sets the matching score filter. It
     * then empties the visible list and reloads from page one. An index outside 0 to 3 leaves
     * every tab grey and keeps the previous filter.
     */
    private void reSetEvaluateType(int i) {
        tvAll.setTextColor(ArmsUtils.getColor(mContext, R.color.textColor_333333));
        tvGood.setTextColor(ArmsUtils.getColor(mContext, R.color.textColor_333333));
        tvMid.setTextColor(ArmsUtils.getColor(mContext, R.color.textColor_333333));
        tvBad.setTextColor(ArmsUtils.getColor(mContext, R.color.textColor_333333));
        tvAll.setBackground(getResources().getDrawable(R.drawable.shape_light_gray_corners15));
        tvGood.setBackground(getResources().getDrawable(R.drawable.shape_light_gray_corners15));
        tvMid.setBackground(getResources().getDrawable(R.drawable.shape_light_gray_corners15));
        tvBad.setBackground(getResources().getDrawable(R.drawable.shape_light_gray_corners15));
        switch (i) {
            case 0:
                tvAll.setTextColor(ArmsUtils.getColor(mContext, R.color.white));
                tvAll.setBackground(getResources().getDrawable(R.drawable.shape_orange_with_corner15));
                score = "";
                break;
            case 1:
                tvGood.setTextColor(ArmsUtils.getColor(mContext, R.color.white));
                tvGood.setBackground(getResources().getDrawable(R.drawable.shape_orange_with_corner15));
                score = "4,5";
                break;
            case 2:
                tvMid.setTextColor(ArmsUtils.getColor(mContext, R.color.white));
                tvMid.setBackground(getResources().getDrawable(R.drawable.shape_orange_with_corner15));
                score = "3";
                break;
            case 3:
                tvBad.setTextColor(ArmsUtils.getColor(mContext, R.color.white));
                tvBad.setBackground(getResources().getDrawable(R.drawable.shape_orange_with_corner15));
                score = "1,2";
                break;
        }
        // Cleared at once so rows from the old filter do not show while the new page loads.
        evaluateAdapter.getData().clear();
        evaluateAdapter.notifyDataSetChanged();
        pageNum = 1;
        getEvaluateList();
    }

    /**
     * Requests one page of ten reviews for the current school, page number and score filter; the
     * answer arrives in onGetSchoolEvaluateList.
     */
    private void getEvaluateList() {
        map.clear();
        map.put("city", "");
        map.put("region", "");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", 12314);
        map.put("schoolId", school_id);
        // user_id is sent with the same stored open_id as openid.
        map.put("user_id", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("score", score);
        map.put("pageNum", pageNum);
        map.put("limit", 10);
        mPresenter.querySchoolEvaluateList(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Asks for the per-label review counts of the school; the answer arrives in
     * onGetSchoolEvaluateSum.
     */
    private void getEvaluateSum() {
        map.clear();
        map.put("city", "");
        map.put("region", "");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", 12314);
        map.put("schoolId", school_id);
        mPresenter.queryCountOfSchoolLabel(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetSchoolEvaluateList(List<SchoolEvaluateBean> list) {
        // Page one replaces the accumulated list and ends the refresh animation. Later pages
        // append and end the load-more animation.
        if (pageNum == 1) {
            if (schoolEvaluateBeans != null) {
                schoolEvaluateBeans.clear();
            }
            schoolEvaluateBeans = list;
            if (smrRefresh != null) {
                smrRefresh.finishRefresh();
            }
        } else {
            // An empty later page marks the end of the data and returns before the adapter is
            // touched.
            if (list == null || list.size() == 0) {
                smrRefresh.setNoMoreData(true);
                return;
            }
            schoolEvaluateBeans.addAll(list);
            smrRefresh.finishLoadMore();
        }
        // Page one is always pushed to the adapter, so a filter with no reviews shows an empty
        // list. A later page is pushed only when the accumulated list has items.
        if (pageNum == 1 || (schoolEvaluateBeans != null && schoolEvaluateBeans.size() > 0)) {
            evaluateAdapter.setNewInstance(schoolEvaluateBeans);
            evaluateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetSchoolEvaluateSum(List<EvaluateTopCountBean> list) {
        // Reset first so counts from an earlier response do not add into the new totals.
        all = 0;
        good = 0;
        mid = 0;
        bad = 0;
        for (int i = 0; i < list.size(); i++) {
            // Labels are matched as strings: "all" gives the total, "4" and "5" add to good, "3"
            // gives mid, and "1" and "2" add to bad. For example, 5→3 and 4→2 give good 5. The
            // "all" and "3" labels are assigned rather than added, so if a label repeats, its last
            // entry wins.
            if (TextUtils.equals(list.get(i).getLabelName(), "all")) {
                all = list.get(i).getCount();
            }
            if (TextUtils.equals(list.get(i).getLabelName(), "5") || TextUtils.equals(list.get(i).getLabelName(), "4")) {
                good += list.get(i).getCount();
            }
            if (TextUtils.equals(list.get(i).getLabelName(), "3")) {
                mid = list.get(i).getCount();
            }
            if (TextUtils.equals(list.get(i).getLabelName(), "2") || TextUtils.equals(list.get(i).getLabelName(), "1")) {
                bad += list.get(i).getCount();
            }
        }
        tvAll.setText("全部 " + all);
        tvGood.setText("好评 " + good);
        tvMid.setText("中评 " + mid);
        tvBad.setText("差评 " + bad);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getEvaluateList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page with the current filter; the result is appended in
        // onGetSchoolEvaluateList.
        pageNum++;
        getEvaluateList();
    }

    /**
     * Row index of the last tapped like button, set in the item child click listener.
     */
    int agreePos;

    /**
     * Applies the like or unlike to the row remembered in agreePos and changes its like count by
     * one. For example, a row with 7 likes shows 8 after a like and 6 after an unlike. A nonzero
     * treasure value also shows a toast with the points earned.
     */
    @Override
    public void onHandleAgree(int treasure) {
        if (isAgree) {
            evaluateAdapter.getData().get(agreePos).setIsLiked("1");
            evaluateAdapter.getData().get(agreePos).setLikeNum(evaluateAdapter.getData().get(agreePos).getLikeNum() + 1);
        } else {
            evaluateAdapter.getData().get(agreePos).setIsLiked("0");
            evaluateAdapter.getData().get(agreePos).setLikeNum(evaluateAdapter.getData().get(agreePos).getLikeNum() - 1);
        }
        evaluateAdapter.notifyDataSetChanged();
        if (treasure != 0) {
            showMessage("任务完成，获得" + treasure + "积分");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the page becomes visible: refreshes the band counts, resets the filter to
        // all, which reloads page one, and sends an analytics report for the screen.
        if (isVisibleToUser) {
            getEvaluateSum();
            reSetEvaluateType(0);
            AnalysisReportManager.getInstance().report(mContext, "A010230", null);
        }
    }
}
