/*
 * Shows the special-training screen: a two-item top menu for error-prone and disputed questions,
 * and a two-column grid of training points that loads when the screen opens. initData reads the
 * subject from the intent, builds both lists, then requests the points with query type "顺序". Each
 * request is built in the shared map and routed by the stored rank_type: 1 uses one set of
 * presenter calls and any other value uses another. Presenter callbacks either refill the grid
 * through datas or open ExerciseActivity or TrainByChapterActivity with question ids and the
 * subject, and the two click listener classes call back into this activity.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerSpecialTrainComponent;
import com.example.lejiaxueche.mvp.contract.SpecialTrainContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.example.lejiaxueche.mvp.presenter.SpecialTrainPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.SpecialPointAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialTrainActivity extends BaseActivity<SpecialTrainPresenter> implements SpecialTrainContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_special_top)
    RecyclerView rvSpecialTop;
    @BindView(R.id.rv_special_point)
    RecyclerView rvSpecialPoint;

    private List<NormalMenuBean> normalMenuBeans;//专项训练顶部菜单
    private NormalMenuAdapter normalMenuAdapter;

    private SpecialPointAdapter specialPointAdapter;
    /**
     * Training points now shown in rvSpecialPoint; it is package-private because
     * SpecialTrainPointClickListener reads it by adapter position, so it must be the same list the
     * adapter was given.
     */
    List<SpecialItemBean> datas;
    /**
     * Request parameters shared by every request method; each one clears the map first so keys
     * from an earlier request, such as query_type or condition, are not sent again.
     */
    private Map<String,Object> map = new HashMap<>();
    /**
     * Subject code as the string from the intent extra; it stays null when the extra is missing,
     * and it is passed on to every screen this activity opens.
     */
    String subject;
    private LoadingDialog loadingDialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSpecialTrainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_special_train;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before any request so that showLoading and hideLoading have a dialog to act on.
        loadingDialog = new LoadingDialog(this);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvPageTitle.setText("专项训练");
        // Read only when present; without the extra, subject stays null and the parseInt below
        // throws NumberFormatException, so callers must pass a numeric subject.
        if(getIntent().getStringExtra("subject")!=null){
            subject = getIntent().getStringExtra("subject");
        }
        // Both adapters are set up before the first request, so the result callbacks find
        // specialPointAdapter ready.
        initTopMenu();
        initPointAdapter();

        // Loads the point grid in sequential order; for example, a subject extra of "1" is sent
        // here as the int 1.
        getSpecialExercise("顺序",Integer.parseInt(subject));
    }

    /**
     *@Description 获取专项练习
     */
    private void getSpecialExercise(String query_type,int subject){
        // Request body holds the stored open id (a default when none is stored), module, subject,
        // rank type and query type; rank_type 1, or no stored value, goes to getSpecialExercise
        // and any other value to getSpecialCommonExercise, each with its own callback below.
        map.clear();
        map.put("openid",MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid","X034");
        map.put("subject",subject);
        map.put("rankType",MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1));
        map.put("query_type",query_type);
        if(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1) == 1){
            mPresenter.getSpecialExercise(CommonUtil.toRequestBody(true, map),subject);
        }else{
            mPresenter.getSpecialCommonExercise(CommonUtil.toRequestBody(true, map),subject);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     *@Description 初始化专项训练顶部菜单
     */
    private void initTopMenu() {
        // Reuses an existing list so that a second call rebuilds exactly two items instead of
        // appending duplicates.
        if(normalMenuBeans == null){
            normalMenuBeans = new ArrayList<>();
        }else{
            normalMenuBeans.clear();
        }
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_special_top2, "易错题"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_special_top3, "争议题"));
        // Item order must match handleTopMenuClick: position 0 is error-prone questions and
        // position 1 is disputed questions.
        normalMenuAdapter = new NormalMenuAdapter<NormalMenuBean>(this, R.layout.layout_normal_large_menu, normalMenuBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvSpecialTop.setLayoutManager(gridLayoutManager);
        rvSpecialTop.setAdapter(normalMenuAdapter);
        normalMenuAdapter.setOnItemClickListener(new SpecialTrainTopMenuClickListener(this));
    }

    /**
     *@Description 顶部菜单项点击
     */
    final void handleTopMenuClick(int position) {
        // Positions other than 0 and 1 match no case and do nothing.
        switch (position){
            case 0://易错题
                // With rank_type 1 the Chinese keyword is sent; with other rank types "difficulty"
                // is sent instead, which getTopicByCondition passes on as condition.
                if(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1) == 1){
                    getTopicByCondition("易错");
                }else{
                    getTopicByCondition("difficulty");
                }
                break;
            case 1://争议题
                getTopicByCondition("争议");
                break;
        }
    }

    /**
     *@Description 按条件获取题目
     */
    private void getTopicByCondition(String condition){
        // Unlike getSpecialExercise, subject goes in here as the intent string, not as an int.
        map.clear();
        map.put("openid",MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid","X034");
        map.put("subject",subject);
        map.put("rankType",MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1));
        // The condition's key follows rank_type: with rank_type 1 it becomes query_type for
        // getSpecialCertainExercises, otherwise condition for queryExamInfoByCondition.
        if(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1) == 1){
            map.put("query_type",condition);
            mPresenter.getSpecialCertainExercises(CommonUtil.toRequestBody(true, map));
        }else{
            map.put("condition",condition);
            mPresenter.queryExamInfoByCondition(CommonUtil.toRequestBody(true, map));
        }

    }

    private void getTopicByChapterIds(){
        map.clear();
        map.put("subject",subject);
        map.put("rankType",MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1));
        mPresenter.queryExercisesByChapterIds(CommonUtil.toRequestBody(true, map));
    }

    /**
     *@Description 初始化展示范围adapter
     */
    private void initPointAdapter() {
        // Starts with no data; items arrive later through onGetSpecialExercise or
        // onGetSpecialCommonExercise.
        specialPointAdapter = new SpecialPointAdapter(this, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvSpecialPoint.setLayoutManager(gridLayoutManager);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, 1);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(this, R.drawable.custom_divider));
        rvSpecialPoint.addItemDecoration(gridItemDecoration);
        rvSpecialPoint.setAdapter(specialPointAdapter);
        specialPointAdapter.setOnItemClickListener(new SpecialTrainPointClickListener(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here and never reaches the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.show(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Tapping the page title closes the screen.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void onQueryExercisesByChapterIds(List<TopicChapterBean> topicChapterBeans) {
        Intent intent = new Intent(SpecialTrainActivity.this, TrainByChapterActivity.class);
        // Passed as a Serializable extra, so the list's runtime type must be serializable for the
        // extra to be written.
        intent.putExtra("chapterList",(Serializable) topicChapterBeans);
        intent.putExtra("subject",subject);
        launchActivity(intent);
    }

    @Override
    public void onQueryExamInfoByCondition(List<String> ids) {
        // Only a non-null, non-empty id list opens ExerciseActivity; otherwise a toast is shown
        // and the user stays on this screen.
        if(ids != null && ids.size()>0){
            Intent intent = new Intent(SpecialTrainActivity.this,ExerciseActivity.class);
            intent.putStringArrayListExtra("topicList",(ArrayList<String>)ids);
            intent.putExtra("subject",subject);
            launchActivity(intent);
        }else{
            showMessage("该车型没有相应的题目哦");
        }
    }

    @Override
    public void onGetSpecialCertainExercises(List<String> ids) {
        if(ids != null && ids.size()>0){
            Intent intent = new Intent(SpecialTrainActivity.this,ExerciseActivity.class);
            // Copies the ids into a new ArrayList because putStringArrayListExtra takes that type.
            intent.putStringArrayListExtra("topicList",new ArrayList<>(ids));
            intent.putExtra("subject",subject);
            launchActivity(intent);
        }else{
            showMessage("该车型没有相应的题目哦");
        }
    }

    @Override
    public void onGetSpecialExercise(List<SpecialItemBean> specialItemBeans,int subject) {
        // A null or empty result leaves datas and the grid unchanged, so the earlier points stay
        // shown and clickable.
        if(specialItemBeans != null && specialItemBeans.size()>0){
            datas = specialItemBeans;
            // datas and the adapter hold the same list, so a click position points at the item the
            // user sees.
            specialPointAdapter.setNewInstance(datas);
            specialPointAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetSpecialCommonExercise(List<SpecialItemBean> specialItemBeans, int subject) {
        if(specialItemBeans != null && specialItemBeans.size()>0){
            datas = specialItemBeans;
            specialPointAdapter.setNewInstance(datas);
            specialPointAdapter.notifyDataSetChanged();
        }
    }
}
