/*
 * Shows a driving school's classes grouped by licence type: a left list of fixed licence types and
 * a right list of the classes that match the selected one. initData reads school_id from the
 * arguments, builds both adapters, then asks the presenter, supplied through the Dagger component
 * built in setupFragmentComponent, for the class list. The response reaches onGetClassType, which
 * fills the left list and calls generateData. Selecting a left row stores its index in position
 * and reruns generateData over the already fetched totalDatas, so switching types sends no new
 * request.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSchoolClassTypeComponent;
import com.example.lejiaxueche.mvp.contract.SchoolClassTypeContract;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NormalDescItemBean;
import com.example.lejiaxueche.mvp.presenter.SchoolClassTypePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ChooseClassTypeAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolClassTypeAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolClassTypeFragment extends BaseFragment<SchoolClassTypePresenter> implements SchoolClassTypeContract.View {

    @BindView(R.id.rb_A1)
    RadioButton rbA1;
    @BindView(R.id.rb_A2)
    RadioButton rbA2;
    @BindView(R.id.rb_A3)
    RadioButton rbA3;
    @BindView(R.id.rb_B1)
    RadioButton rbB1;
    @BindView(R.id.rb_B2)
    RadioButton rbB2;
    @BindView(R.id.rb_C1)
    RadioButton rbC1;
    @BindView(R.id.rb_C2)
    RadioButton rbC2;
    @BindView(R.id.rb_D)
    RadioButton rbD;
    @BindView(R.id.rb_E)
    RadioButton rbE;
    @BindView(R.id.rb_F)
    RadioButton rbF;
    @BindView(R.id.rv_class_type)
    RecyclerView rvClassType;
    @BindView(R.id.rv_left_class_type)
    RecyclerView rvLeftClassType;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read from the fragment arguments in initData without a null check, so the fragment must be
     * created with an arguments Bundle.
     */
    private String school_id;
    /**
     * Reused request parameters; cleared before each request so earlier keys do not carry into the
     * next body.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Handed to the right adapter by generateData and refilled on each selection.
     */
    private List<ClassTypeBean.ClassInfoBean> rightList = new ArrayList<>();
    /**
     * Replaced outright by the list given to onGetClassType.
     */
    private List<ClassTypeBean> totalDatas = new ArrayList<>();
    /**
     * Display rows for the left list; generateData indexes it with position, so
     * handleLeftClassType must fill it before generateData runs.
     */
    private List<NormalDescItemBean> leftClassTypeList = new ArrayList<>();
    ChooseClassTypeAdapter<NormalDescItemBean> chooseClassTypeAdapter;
    SchoolClassTypeAdapter schoolClassTypeAdapter;
    /**
     * Licence codes in display order; this order fixes each left row's index.
     */
    private List<String> onlyClassType = new ArrayList<>();
    /**
     * Index of the selected left row; it starts at 0, so after loading the first type, C1, is the
     * one shown on the right.
     */
    int position;

    public static SchoolClassTypeFragment newInstance() {
        return new SchoolClassTypeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSchoolClassTypeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_class_type, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(mContext,R.color.transparent));
        tvTitle.setText("班型");
        school_id=getArguments().getString("school_id");
        // Adapters must exist before the request goes out, because the response path writes into
        // both of them.
        initAdapters();
        getClassType(school_id);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setData(Object data) {

    }

    private void initAdapters() {
        // Both adapters start with null data and are filled later through setNewInstance.
        chooseClassTypeAdapter = new ChooseClassTypeAdapter<>(mContext, R.layout.item_choose_classtype, null);
        rvLeftClassType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvLeftClassType.setAdapter(chooseClassTypeAdapter);
        chooseClassTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Highlights the tapped row through the adapter and records its index for
                // generateData before the right list is rebuilt.
                chooseClassTypeAdapter.setPosition(position);
                SchoolClassTypeFragment.this.position = position;
                // Empties the right list and refreshes it, then generateData repopulates it from
                // the cached totalDatas.
                schoolClassTypeAdapter.getData().clear();
                schoolClassTypeAdapter.notifyDataSetChanged();
                generateData();
            }
        });

        schoolClassTypeAdapter = new SchoolClassTypeAdapter(mContext, null);
        rvClassType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvClassType.setAdapter(schoolClassTypeAdapter);
    }

    /**
     * Sends school_id together with fixed city, limit and offsetsize values as a request body
     * through the presenter; the contract delivers the result to onGetClassType.
     */
    private void getClassType(String school_id) {
        map.clear();
        map.put("school_id", school_id);
        map.put("city", "1324254");
        map.put("limit", 150);
        map.put("offsetsize", 1);
        mPresenter.getClassTypeList(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetClassType(List<ClassTypeBean> classTypeBeans) {
        totalDatas = classTypeBeans;
        // The left list is rebuilt first because generateData reads leftClassTypeList at position.
        handleLeftClassType();
        generateData();
    }

    private void handleLeftClassType() {
        // Both lists are cleared first, so a repeated response rebuilds the rows instead of
        // appending duplicates.
        onlyClassType.clear();
        leftClassTypeList.clear();
        onlyClassType.add("C1");
        onlyClassType.add("C2");
        onlyClassType.add("B1");
        onlyClassType.add("B2");
        onlyClassType.add("A1");
        onlyClassType.add("A2");
        onlyClassType.add("A3");
        onlyClassType.add("D");
        onlyClassType.add("E");
        // Each code becomes a row whose name is the bare code and whose description is the shown
        // label; with the nine codes added above the list holds nine rows, C1 at index 0 through E
        // at index 8, and a code with no matching case would add no row.
        for (int i = 0; i < onlyClassType.size(); i++) {
            switch (onlyClassType.get(i)) {
                case "C1":
                    leftClassTypeList.add(new NormalDescItemBean("C1", "C1(手动)"));
                    break;
                case "C2":
                    leftClassTypeList.add(new NormalDescItemBean("C2", "C2(自动)"));
                    break;
                case "B1":
                    leftClassTypeList.add(new NormalDescItemBean("B1", "B1(中型客车)"));
                    break;
                case "B2":
                    leftClassTypeList.add(new NormalDescItemBean("B2", "B2(大型货车)"));
                    break;
                case "A1":
                    leftClassTypeList.add(new NormalDescItemBean("A1", "A1(大型客车)"));
                    break;
                case "A2":
                    leftClassTypeList.add(new NormalDescItemBean("A2", "A2(牵引车)"));
                    break;
                case "A3":
                    leftClassTypeList.add(new NormalDescItemBean("A3", "A3(公交车)"));
                    break;
                case "D":
                    leftClassTypeList.add(new NormalDescItemBean("D", "D(普通三轮摩托车)"));
                    break;
                case "E":
                    leftClassTypeList.add(new NormalDescItemBean("E", "E(普通二轮摩托车)"));
                    break;
                case "F":
                    leftClassTypeList.add(new NormalDescItemBean("F", "F(轻便摩托车)"));
                    break;
            }
        }
        // The adapter takes the rebuilt list and the explicit notify redraws the left column.
        chooseClassTypeAdapter.setNewInstance(leftClassTypeList);
        chooseClassTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    // Shows the classes whose driver type matches the selected licence type on the left
    final void generateData() {
        rightList.clear();
        for (int i = 0; i < totalDatas.size(); i++) {
            // Compares each class's driver_type with the selected row's name, the bare code such
            // as "B2", not its label; TextUtils.equals treats two nulls as equal. With position 3,
            // only classes whose driver_type is "B2" are kept.
            if (TextUtils.equals(totalDatas.get(i).getClassInfo().getDriver_type(), leftClassTypeList.get(position).getName())) {
                rightList.add(totalDatas.get(i).getClassInfo());
            }
        }
        // The adapter takes rightList and the notify redraws the right column.
        schoolClassTypeAdapter.setNewInstance(rightList);
        schoolClassTypeAdapter.notifyDataSetChanged();
    }


    @Override
    public void showMessage(String message) {
        // A null message fails this precondition and never reaches the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(mContext,message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        // A null intent fails the precondition before any activity is started.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Finishes the whole hosting activity rather than only removing this fragment.
     */
    @OnClick(2131298080)
    public void onViewClicked() {
        getActivity().finish();
    }
}
