/*
 * Screen where a learner rates a finished practical lesson: a star score, three bad/mid/good
 * ratings, selectable labels, free text and an anonymity flag, all kept in fields until the commit
 * button is tapped. initData reads the order id and type from the launching Intent, then sets up
 * the text counter, the star bar and the label grid. The commit tap copies every field into a map
 * and hands it to the presenter; the presenter answers through onEvaluateTeacher, which closes
 * this screen and opens PracticalCombatActivity. Back and title taps leave the screen and, when a
 * type was passed in, reopen the order details for the same order.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.LabelsStateBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerEvaluatePracticalComponent;
import com.example.lejiaxueche.mvp.contract.EvaluatePracticalContract;
import com.example.lejiaxueche.mvp.presenter.EvaluatePracticalPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.EvaluateLabelsAdapter;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.OnRatingChangedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluatePracticalActivity extends BaseActivity<EvaluatePracticalPresenter> implements EvaluatePracticalContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rb_score)
    NiceRatingBar rbScore;
    @BindView(R.id.rv_labels)
    RecyclerView rvLabels;
    @BindView(R.id.rb_attitude_bad)
    RadioButton rbAttitudeBad;
    @BindView(R.id.rb_attitude_mid)
    RadioButton rbAttitudeMid;
    @BindView(R.id.rb_attitude_good)
    RadioButton rbAttitudeGood;
    @BindView(R.id.rb_regular_bad)
    RadioButton rbRegularBad;
    @BindView(R.id.rb_regular_mid)
    RadioButton rbRegularMid;
    @BindView(R.id.rb_regular_good)
    RadioButton rbRegularGood;
    @BindView(R.id.rb_technology_bad)
    RadioButton rbTechnologyBad;
    @BindView(R.id.rb_technology_mid)
    RadioButton rbTechnologyMid;
    @BindView(R.id.rb_technology_good)
    RadioButton rbTechnologyGood;
    @BindView(R.id.tab_menu_teachService)
    RadioGroup tabMenuTeachService;
    @BindView(R.id.tab_menu_environment)
    RadioGroup tabMenuEnvironment;
    @BindView(R.id.tab_menu_learnSpeed)
    RadioGroup tabMenuLearnSpeed;
    @BindView(R.id.et_user_adjugment)
    EditText etUserAdjugment;
    @BindView(R.id.tv_textLength)
    TextView tvTextLength;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Last value reported by the star bar's listener; it stays 0 until the user changes the
     * rating.
     */
    private float score;
    /**
     * Each of these three holds "1", "3" or "5" for the bad, mid or good button of its group; they
     * stay null until a button in that group is tapped, and are sent as they are.
     */
    private String attitude;
    private String regular;
    private String technology;
    /**
     * Taken from the "orderId" Intent extra; it is sent with the evaluation and passed on to the
     * order details screen.
     */
    private String orderId;

    /**
     * Created in initLabelsHigh over labelsStateBeans, so the click handlers read and change the
     * same beans the grid shows.
     */
    EvaluateLabelsAdapter evaluateLabelsAdapter;
    //保存选中的标签，逗号拼接
    String labelCodes;
    //是否匿名：1：匿名,0：非匿名
    private int isAnonymous;
    /**
     * Taken from the "type" Intent extra; when it is non-empty, leaving by back or by the title
     * reopens the order details screen.
     */
    private String type;
    private List<LabelsStateBean> labelsStateBeans = new ArrayList<>();
    /**
     * Scratch list of the selected label texts, refilled from scratch on every label tap before it
     * is joined into labelCodes.
     */
    List<String> strings = new ArrayList<>();
    private Map<String, Object> map = new HashMap<>();

    /**
     * Builds the generated Dagger component with this activity bound as the contract View, and
     * injects the presenter into mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEvaluatePracticalComponent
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
        return R.layout.activity_evaluate_practical;
    }

    /**
     * An absent extra leaves orderId or type null, because each is assigned only when
     * getStringExtra returns non-null.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("评价");
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        //1.初始化评价框
        initEdit();
        initScore();
        initLabelsHigh();
    }

    /**
     * Resets the backing list to six fixed labels, all unselected, shown in a three-column grid.
     * Clearing first stops the labels from being added twice if this runs again.
     */
    private void initLabelsHigh() {
        if (labelsStateBeans.size() > 0) {
            labelsStateBeans.clear();
        }
        labelsStateBeans.add(new LabelsStateBean("态度好 服务棒", false));
        labelsStateBeans.add(new LabelsStateBean("教学专业", false));
        labelsStateBeans.add(new LabelsStateBean("车辆整洁无异味", false));
        labelsStateBeans.add(new LabelsStateBean("约课方便", false));
        labelsStateBeans.add(new LabelsStateBean("收费透明", false));
        labelsStateBeans.add(new LabelsStateBean("计时准确", false));
        rvLabels.setLayoutManager(new GridLayoutManager(this, 3));
        evaluateLabelsAdapter = new EvaluateLabelsAdapter(this, labelsStateBeans);
        rvLabels.setAdapter(evaluateLabelsAdapter);
        // Flips the tapped label, then rebuilds the selection from the whole list in grid order,
        // not in tap order. For example, with the first and third labels selected, strings holds
        // those two texts and labelCodes is them joined by ','.
        evaluateLabelsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (evaluateLabelsAdapter.getData().get(position).isSelected()) {
                    evaluateLabelsAdapter.getData().get(position).setSelected(false);
                } else {
                    evaluateLabelsAdapter.getData().get(position).setSelected(true);
                }
                strings.clear();
                for (int i = 0; i < evaluateLabelsAdapter.getData().size(); i++) {
                    if (evaluateLabelsAdapter.getData().get(i).isSelected()) {
                        strings.add(evaluateLabelsAdapter.getData().get(i).getLabels());
                    }
                }
                labelCodes = CommonUtil.listToString(strings, ',');
            }
        });
        // Does the same toggle and rebuild as the item listener, so a tap on a child view inside a
        // cell also changes the selection.
        evaluateLabelsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (evaluateLabelsAdapter.getData().get(position).isSelected()) {
                    evaluateLabelsAdapter.getData().get(position).setSelected(false);
                } else {
                    evaluateLabelsAdapter.getData().get(position).setSelected(true);
                }
                strings.clear();
                for (int i = 0; i < evaluateLabelsAdapter.getData().size(); i++) {
                    if (evaluateLabelsAdapter.getData().get(i).isSelected()) {
                        strings.add(evaluateLabelsAdapter.getData().get(i).getLabels());
                    }
                }
                labelCodes = CommonUtil.listToString(strings, ',');
            }
        });
    }

    /**
     * Updates the counter after each edit with the current length over a fixed 300; for example,
     * 12 characters show "12/300".
     */
    private void initEdit() {
        etUserAdjugment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTextLength.setText(s.length() + "/" + "300");
            }
        });
    }

    /**
     * Starts the bar at 0. Each rating change stores the value in score and makes the label grid
     * visible.
     */
    private void initScore() {
        rbScore.setRating(0);
        rbScore.setOnRatingChangedListener(new OnRatingChangedListener() {
            @Override
            public void onRatingChanged(float rating) {
                score = rating;
                rvLabels.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Uses the selected state, not the checked state. Clearing the group before selecting one
     * keeps a single highlighted button per group (clearRegularRating and clearTechnologyRating likewise).
     */
    private void clearAttitudeRating() {
        rbAttitudeBad.setSelected(false);
        rbAttitudeMid.setSelected(false);
        rbAttitudeGood.setSelected(false);
    }

    private void clearRegularRating() {
        rbRegularBad.setSelected(false);
        rbRegularMid.setSelected(false);
        rbRegularGood.setSelected(false);
    }

    private void clearTechnologyRating() {
        rbTechnologyBad.setSelected(false);
        rbTechnologyMid.setSelected(false);
        rbTechnologyGood.setSelected(false);
    }

    /**
     * Clears the map first so no entry from an earlier submit is kept, then fills it from the
     * current fields, the text box and the nick_name and open_id values in MMKV (empty string when
     * absent). Fields the user never set go in as null and score as 0.
     */
    private void initEvaluate(String orderId) {
        map.clear();
        map.put("attitude", attitude);
        map.put("city", "");
        map.put("description", "");
        map.put("evaluateContent", etUserAdjugment.getText().toString());
        map.put("evaluateOrigin", 1);
        map.put("isAnonymous", isAnonymous);
        map.put("labelCodes", labelCodes);
        map.put("moduleid", 12314);
        map.put("nickname", MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("orderedTeacherId", "null");
        map.put("region", "");
        map.put("regular", regular);
        map.put("score", score);
        map.put("technology", technology);
        map.put("orderId", orderId);
        // The request is sent through the presenter; its result comes back to onEvaluateTeacher.
        mPresenter.evaluateTeacher(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onEvaluateTeacher(int integral) {
        if (integral != 0) {
            showMessage("任务完成，获得" + integral + "积分");
        }
        killMyself();
        Intent intent1 = new Intent(this, PracticalCombatActivity.class);
        launchActivity(intent1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rb_attitude_bad, R.id.rb_attitude_mid, R.id.rb_attitude_good,
            R.id.rb_regular_bad, R.id.rb_regular_mid, R.id.rb_regular_good,
            R.id.rb_technology_bad, R.id.rb_technology_mid, R.id.rb_technology_good,
            R.id.cb_agree, R.id.btn_commit, R.id.tv_page_title})
    public void onViewClicked(View view) {
        // Each rating tap clears its own group's selected state, marks the tapped button and
        // stores "1", "3" or "5"; the other groups keep their choice.
        switch (view.getId()) {
            case R.id.rb_attitude_bad:
                clearAttitudeRating();
                rbAttitudeBad.setSelected(true);
                attitude = "1";
                break;
            case R.id.rb_attitude_mid:
                clearAttitudeRating();
                rbAttitudeMid.setSelected(true);
                attitude = "3";
                break;
            case R.id.rb_attitude_good:
                clearAttitudeRating();
                rbAttitudeGood.setSelected(true);
                attitude = "5";
                break;
            case R.id.rb_regular_bad:
                clearRegularRating();
                rbRegularBad.setSelected(true);
                regular = "1";
                break;
            case R.id.rb_regular_mid:
                clearRegularRating();
                rbRegularMid.setSelected(true);
                regular = "3";
                break;
            case R.id.rb_regular_good:
                clearRegularRating();
                rbRegularGood.setSelected(true);
                regular = "5";
                break;
            case R.id.rb_technology_bad:
                clearTechnologyRating();
                rbTechnologyBad.setSelected(true);
                technology = "1";
                break;
            case R.id.rb_technology_mid:
                clearTechnologyRating();
                rbTechnologyMid.setSelected(true);
                technology = "3";
                break;
            case R.id.rb_technology_good:
                clearTechnologyRating();
                rbTechnologyGood.setSelected(true);
                technology = "5";
                break;
            // Reads the checkbox state after the tap: checked gives 1, unchecked gives 0.
            case R.id.cb_agree:
                if (cbAgree.isChecked()) {
                    isAnonymous = 1;
                } else {
                    isAnonymous = 0;
                }
                break;
            case R.id.btn_commit:
                initEvaluate(orderId);
                break;
            // With a non-empty type, opens the order details for orderId with no transition
            // animation; the screen is finished either way.
            case R.id.tv_page_title:
                if (!TextUtils.isEmpty(type)) {
                    Intent intent = new Intent(this, PracticalOrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    overridePendingTransition(0, 0);
                    launchActivity(intent);
                }
                killMyself();
                break;
            default:
                break;
        }
    }

    //监听手机自带返回键
    @Override
    public void onBackPressed() {
        // Follows the same path as the title tap: with a non-empty type it opens the order details
        // for the same orderId, then finishes this screen.
        super.onBackPressed();
        if (!TextUtils.isEmpty(type)) {
            Intent intent = new Intent(this, PracticalOrderDetailsActivity.class);
            intent.putExtra("orderId", orderId);
            overridePendingTransition(0, 0);
            launchActivity(intent);
        }
        killMyself();
    }
}
