/*
 * Shows a school's coaches in a vertical list and opens a coach detail screen when one is tapped.
 * A Dagger component injects the presenter, initView inflates the layout, and initData sets up the
 * toolbar and reads the school id from the arguments. Each time the fragment becomes visible it
 * fills a request map and asks the presenter for coaches, and the presenter replies through
 * onGetCoachList, which refills the shared list and installs a new adapter. Tapping the page title
 * finishes the host activity.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.lejiaxueche.di.component.DaggerSchoolCoachComponent;
import com.example.lejiaxueche.mvp.contract.SchoolCoachContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolCoachBean;
import com.example.lejiaxueche.mvp.presenter.SchoolCoachPresenter;
import com.example.lejiaxueche.mvp.ui.activity.CoachIntroActivity;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolCoachAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolCoachFragment extends BaseFragment<SchoolCoachPresenter> implements SchoolCoachContract.View {
    @BindView(R.id.rv_school_coach)
    RecyclerView rvSchoolCoach;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Replaced on every load, and the item click handler always reads positions from the adapter
     * that handled the tap.
     */
    SchoolCoachAdapter schoolCoachAdapter;

    /**
     * Reused for every request and cleared before each fill, so no key from an earlier request
     * survives.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Holds the coach info from the latest response, and this same list object is handed to each
     * new adapter.
     */
    private List<SchoolCoachBean.CoachInfoBean> list = new ArrayList<>();

    private String school_id;

    public static SchoolCoachFragment newInstance() {
        return new SchoolCoachFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSchoolCoachComponent.builder()
                 .appComponent(appComponent)
                 .view(this)
                 .build()
                 .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_coach, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(mContext, R.color.transparent));
        tvTitle.setText("教练");
        // The caller must put the id into the arguments under the key "school_id".
        school_id = getArguments().getString("school_id");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires on every switch to visible, so each return to this page reloads the coaches and
        // sends the report event again.
        if (isVisibleToUser){
            getCoachList(school_id);
            AnalysisReportManager.getInstance().report(mContext, "A010240", null);
        }
    }

    /**
     * The paging values offsetsize 1 and limit 30 are fixed, so the same request is sent on every
     * load. Longitude and latitude come from the MMKV keys "lon" and "lat" and fall back to an
     * empty string when they are not stored.
     */
    private void getCoachList(String school_id) {
        map.clear();
        map.put("school_id", school_id);
        map.put("city", "1324254");
        map.put("offsetsize", 1);
        map.put("limit", 30);
        map.put("openid", "");
        map.put("moduleid", 1213);
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon",""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat",""));
        mPresenter.getCoachList(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetCoachList(List<SchoolCoachBean> schoolCoachBeans) {
        // The first page is reloaded each time the fragment becomes visible
        list.clear();
        // Keeps the response order, so adapter position i maps to response element i. For example,
        // three beans give three info entries in the same order.
        for (int i = 0; i < schoolCoachBeans.size(); i++) {
            SchoolCoachBean.CoachInfoBean coachInfoBean = schoolCoachBeans.get(i).getCoachInfo();
            list.add(coachInfoBean);
        }
        initAdapter(list);
    }

    private void initAdapter(List<SchoolCoachBean.CoachInfoBean> list) {
        schoolCoachAdapter = new SchoolCoachAdapter(getActivity(), list);
        rvSchoolCoach.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        GridItemDecoration itemDecoration = new GridItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        // initAdapter runs on every load, so adding the decoration unconditionally would stack
        // another divider each time; the count check adds it only once.
        if (rvSchoolCoach.getItemDecorationCount() == 0) {
            rvSchoolCoach.addItemDecoration(itemDecoration);
        }
        rvSchoolCoach.setAdapter(schoolCoachAdapter);
        // The listener is attached to the new adapter, because the previous adapter and its
        // listener are discarded.
        schoolCoachAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Intent intent = new Intent(getActivity(), CoachIntroActivity.class);
                // Each extra is read from the tapped item in the current adapter's data:
                // teacher_id, name, school_name and training_year.
                intent.putExtra("teacher_id", schoolCoachAdapter.getData().get(position).getTeacher_id());
                intent.putExtra("name", schoolCoachAdapter.getData().get(position).getName());
                intent.putExtra("school_name", schoolCoachAdapter.getData().get(position).getSchool_name());
                intent.putExtra("training_year", schoolCoachAdapter.getData().get(position).getTraining_year());
                launchActivity(intent);
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils to start.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Bound to the page-title view through the binding class, so a tap finishes the host activity
     * and closes this page along with it.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        getActivity().finish();
    }
}
