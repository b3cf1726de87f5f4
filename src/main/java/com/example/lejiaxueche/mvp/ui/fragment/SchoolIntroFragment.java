/*
 * Shows a driving school's detail page. On startup it reads a school id from the fragment
 * arguments, sends two presenter requests (school detail and school pictures), and fills a fixed
 * horizontal facility strip locally. The presenter answers through onGetSchoolDetail, which hands
 * the text fields and honor list to ParsingDataUtils and closes the loading dialog. It also
 * answers through onGetSchoolPicture, which fills a three-column picture grid whose taps open
 * every picture in a dialog. Both request builders share one parameter map, so each clears it
 * first.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.DialogUtils;
import com.example.lejiaxueche.app.utils.ParsingDataUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerSchoolIntroComponent;
import com.example.lejiaxueche.mvp.contract.SchoolIntroContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.example.lejiaxueche.mvp.presenter.SchoolIntroPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolHonorAdapter;
import com.example.lejiaxueche.mvp.ui.widget.FolderTextView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolIntroFragment extends BaseFragment<SchoolIntroPresenter> implements SchoolIntroContract.View {

    /**
     * Request parameters shared by getSchoolIntro and getSchoolPicture; each clears it before
     * filling, so keys from one request never carry over into the other.
     */
    private Map<String, Object> map = new HashMap<>();
    //配套设施
    private NormalMenuAdapter facilityAdapter;
    /**
     * Fixed facility entries shown by facilityAdapter; kept as a field so initFacility can clear
     * and refill it instead of appending a second copy.
     */
    private List<NormalMenuBean> normalMenuBeans;
    @BindView(R.id.tv_school_establishTime)
    TextView tvSchoolEstablishTime;
    @BindView(R.id.tv_school_area)
    TextView tvSchoolArea;
    @BindView(R.id.tv_school_base)
    TextView tvSchoolBase;
    @BindView(R.id.tv_school_car)
    TextView tvSchoolCar;
    @BindView(R.id.tv_school_coach)
    TextView tvSchoolCoach;
    @BindView(R.id.tv_school_qualification)
    TextView tvSchoolQualification;
    @BindView(R.id.rv_school_honor)
    RecyclerView rvSchoolHonor;
    @BindView(R.id.ft_description)
    FolderTextView ftDescription;
    @BindView(R.id.rv_school_scale)
    RecyclerView rvSchoolScale;

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_facility)
    RecyclerView rvFacility;
    /**
     * Shown when initData starts the requests and dismissed only in onGetSchoolDetail; the picture
     * response does not touch it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Scratch holder for each URL while onGetSchoolPicture copies the response array; nothing else
     * reads it.
     */
    String picture_path;

    public static SchoolIntroFragment newInstance() {
        return new SchoolIntroFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter for this view; the request methods called from initData depend on it.
        DaggerSchoolIntroComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_intro, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are bound by this point, so the toolbar is styled directly with a transparent
        // background and a fixed title.
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(mContext, R.color.transparent));
        tvTitle.setText("驾校详情");
        // The dialog stays up until onGetSchoolDetail runs, so a picture-only response leaves it
        // showing.
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        // The fragment must be created with arguments holding a school_id string, since
        // getArguments() returns null when none were set and both requests are keyed by this id.
        String school_id = getArguments().getString("school_id");
        getSchoolIntro(school_id);
        getSchoolPicture(school_id);
        initFacility();
    }

    private void getSchoolIntro(String school_id) {
        map.clear();
        map.put("moduleid", "X010X");
        map.put("school_id", school_id);
        map.put("openid", "");
        // toRequestBody turns the map into the request body; the answer arrives later in
        // onGetSchoolDetail.
        mPresenter.getSchoolDetail(CommonUtil.toRequestBody(true, map));
    }

    private void getSchoolPicture(String school_id) {
        map.clear();
        map.put("school_id", school_id);
        map.put("city", "1324254");
        map.put("openid", 10);
        map.put("moduleid", 1213);
        // The answer arrives in onGetSchoolPicture as a JSON object.
        mPresenter.getSchoolPicture(CommonUtil.toRequestBody(true, map));
    }

    private void initFacility() {
        // The first call creates the list; later calls clear it so the four entries are not added
        // twice.
        if(normalMenuBeans == null){
            normalMenuBeans = new ArrayList<>();
        }else{
            normalMenuBeans.clear();
        }
        normalMenuBeans.add(new NormalMenuBean("https://api.drivingschool.example/miniapp/stu/signup/icon6.png", "自有考场"));
        normalMenuBeans.add(new NormalMenuBean("https://api.drivingschool.example/miniapp/stu/signup/icon7.png", "班车接送"));
        normalMenuBeans.add(new NormalMenuBean("https://api.drivingschool.example/miniapp/stu/signup/icon1.png", "免费WIFI"));
        normalMenuBeans.add(new NormalMenuBean("https://api.drivingschool.example/miniapp/stu/signup/icon2.png", "服务中心"));
        facilityAdapter = new NormalMenuAdapter(getActivity(), R.layout.item_facility, normalMenuBeans);
        // Horizontal layout, so the four icons sit in one scrolling row.
        rvFacility.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFacility.setAdapter(facilityAdapter);

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onGetSchoolDetail(SchoolIntroBean schoolIntroBean) {
        // All text and honor-list filling is delegated; this method only passes the bound views
        // and then closes the loading dialog opened in initData.
        ParsingDataUtils parsingDataUtils = new ParsingDataUtils(getContext(), schoolIntroBean);
        parsingDataUtils.ParsingData(schoolIntroBean,
                ftDescription,
                tvSchoolEstablishTime,
                tvSchoolArea,
                tvSchoolBase,
                tvSchoolCar,
                tvSchoolCoach,
                tvSchoolQualification,
                rvSchoolHonor);
        loadingDialog.dismiss();
    }

    @Override
    public void onGetSchoolPicture(JSONObject jsonObject) {
        List<String> stringList_current = new ArrayList<>();
        List<String> stringList_all = new ArrayList<>();
        stringList_current.clear();
        // Expects the response to carry a picture_url array of URL strings.
        JSONArray jsonArray = jsonObject.getJSONArray("picture_url");
        for (int i = 0; i < jsonArray.size(); i++) {
            picture_path = jsonArray.getString(i);
            stringList_all.add(picture_path);
        }
        // The grid shows at most six previews while the dialog gets every URL: with 8 URLs,
        // stringList_current gets indexes 0 to 5 and stringList_all all 8; with 4 URLs both names
        // refer to the same list.
        if (jsonArray.size() < 6) {
            stringList_current = stringList_all;
        } else {
            for (int i = 0; i < 6; i++) {
                picture_path = jsonArray.getString(i);
                stringList_current.add(picture_path);
            }
        }
        setScalePicture(stringList_current, stringList_all, rvSchoolScale);
    }

    public void setScalePicture(List<String> list_top, List<String> list_all, RecyclerView recyclerView) {
        SchoolHonorAdapter schoolHonorAdapter = new SchoolHonorAdapter(getActivity(), R.layout.item_driving_school_scale, list_top);
        // Three columns, so six previews fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(schoolHonorAdapter);
        // Tapping any preview opens the dialog with the full list; the tapped position is not
        // used.
        schoolHonorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DialogUtils.showDialog(getContext(), list_all);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before showing it as a toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(mContext,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        // Bound to the page title by the binding class; it closes the whole host activity, not
        // just this fragment.
        getActivity().finish();
    }
}
