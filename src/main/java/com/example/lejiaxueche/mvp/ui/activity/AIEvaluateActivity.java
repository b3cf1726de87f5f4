/*
 * Screen where a student rates a finished lesson on two star bars, can toggle anonymity and writes
 * a comment, then sends the evaluation through the presenter. The lesson comes from one of two
 * Serializable intent extras; when both are present the simulator record is used, both for the
 * course name and time shown and for the teacher and reservation ids sent. Rating listeners and
 * the anonymity toggle store their state in fields, which the commit click checks before doComment
 * builds the request map. On success a NoticeEvent is posted and the screen closes.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerAIEvaluateComponent;
import com.example.lejiaxueche.mvp.contract.AIEvaluateContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
import com.example.lejiaxueche.mvp.presenter.AIEvaluatePresenter;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.OnRatingChangedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class AIEvaluateActivity extends BaseActivity<AIEvaluatePresenter> implements AIEvaluateContract.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.niceRatingBar1)
    NiceRatingBar niceRatingBar1;
    @BindView(R.id.niceRatingBar2)
    NiceRatingBar niceRatingBar2;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ll_anonymous)
    LinearLayout llAnonymous;
    @BindView(R.id.et_user_advice)
    EditText etUserAdvice;
    @BindView(R.id.tv_textLength)
    TextView tvTextLength;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Created in initData, so showLoading and hideLoading rely on initData having run first.
     */
    private LoadingDialog loadingDialog;
    private SimulatorRecordBean simulatorRecordBean;
    private AppointScheduleBean appointScheduleBean;
    /**
     * Kept as a field and filled again on each submit; the same keys are overwritten, so a retry
     * sends current values.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Zero means no rating chosen yet: both bars are reset to 0 in initData and these fields
     * change only through the rating listeners.
     */
    private float score1;
    private float score2;

    //0表示不匿名，1表示匿名
    private int type;

    /**
     * Builds the Dagger component with this activity as the view, which supplies the mPresenter
     * used by doComment.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAIEvaluateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Applies the immersive status bar and returns the layout id for the base class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_a_i_evaluate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog=new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("评价课程");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        // Each extra is read only when present, so a missing one leaves its field null and the
        // matching branches below are skipped.
        if(getIntent().getSerializableExtra("SimulatorRecordBean")!=null){
            simulatorRecordBean= (SimulatorRecordBean) getIntent().getSerializableExtra("SimulatorRecordBean");
        }
        if(getIntent().getSerializableExtra("AppointScheduleBean")!=null){
            appointScheduleBean= (AppointScheduleBean) getIntent().getSerializableExtra("AppointScheduleBean");
        }
        niceRatingBar1.setRating(0);
        niceRatingBar2.setRating(0);
        niceRatingBar1.setOnRatingChangedListener(new OnRatingChangedListener() {
            @Override
            public void onRatingChanged(float rating) {
                score1=rating;
            }
        });
        niceRatingBar2.setOnRatingChangedListener(new OnRatingChangedListener() {
            @Override
            public void onRatingChanged(float rating) {
                score2=rating;
            }
        });
        if(simulatorRecordBean!=null){
            tvCourseName.setText(simulatorRecordBean.getSignupName()+" "+simulatorRecordBean.getName());
            // The end value must contain a space and both values need at least three characters,
            // since the seconds are cut off by dropping the last three characters.
            if(!TextUtils.isEmpty(simulatorRecordBean.getBeginDate())&&!TextUtils.isEmpty(simulatorRecordBean.getEndDate())){
                String beginTime=simulatorRecordBean.getBeginDate();
                String endTime=simulatorRecordBean.getEndDate().split(" ")[1];
                // For begin "d 09:00:00" and end "d 10:30:00", where d is the date part, the label
                // becomes "d 09:00-10:30": the begin keeps its date, the end keeps only its time.
                tvCourseTime.setText(beginTime.substring(0,beginTime.length()-3)+"-"+endTime.substring(0,endTime.length()-3));
            }
        }else if(appointScheduleBean!=null){
            tvCourseName.setText(appointScheduleBean.getSignupName()+" "+appointScheduleBean.getCourseName());
            if(!TextUtils.isEmpty(appointScheduleBean.getBeginDate())&&!TextUtils.isEmpty(appointScheduleBean.getEndDate())){
                String beginTime=appointScheduleBean.getBeginDate();
                String endTime=appointScheduleBean.getEndDate().split(" ")[1];
                tvCourseTime.setText(beginTime.substring(0,beginTime.length()-3)+"-"+endTime.substring(0,endTime.length()-3));
            }
        }
        etUserAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count against 300; this listener only reports the
                // count and does not shorten the text.
                tvTextLength.setText(s.length()+"/300");
            }
        });
        // Starts with the unchecked image, matching type 0.
        Glide.with(this).load("https://api.drivingschool.example/static/pictures/my/lw/stu/icon/gouxuan1.png").into(ivImage);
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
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
     * One handler for the three clickable views, dispatched by view id.
     */
    @SingleClick
    @OnClick({R.id.btn_commit,R.id.tv_page_title,R.id.ll_anonymous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.ll_anonymous:
                // Flips type between 0 and 1 and swaps the image so the icon always matches the
                // state that doComment sends as isAnonymous.
                if (type == 0) {
                    Glide.with(this).load("https://api.drivingschool.example/static/pictures/my/lw/stu/icon/duihao2.png").into(ivImage);
                    type = 1;
                } else {
                    Glide.with(this).load("https://api.drivingschool.example/static/pictures/my/lw/stu/icon/gouxuan1.png").into(ivImage);
                    type = 0;
                }
                break;
            case R.id.btn_commit:
                // Checks run in order and only the first failure is shown: both ratings must be
                // non-zero, then the trimmed comment must have at least 8 characters.
                if (score1 == 0) {
                    showMessage("请选择实用性");
                } else if (score2 == 0) {
                    showMessage("请选择体验性");
                } else if (etUserAdvice.getText().toString().trim().length() < 8) {
                    showMessage("评论字数不能少于8个字");
                } else {
                    doComment();
                }
                break;
        }
    }

    /**
     * Collects the user id and nickname from MMKV storage, the ids of the lesson, the trimmed
     * comment, the anonymity flag and both scores, then hands them to the presenter as a request
     * body.
     */
    private void doComment() {
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id","123456"));
        map.put("moduleid",12314);
        // Same precedence as initData: simulator record first; with neither object, teacherId and
        // reserveId are left out of the map.
        if(simulatorRecordBean!=null){
            // For a simulator record the machine id is the value sent as teacherId.
            map.put("teacherId",simulatorRecordBean.getMachineId());
            map.put("reserveId",simulatorRecordBean.getReserveId());
        }else if(appointScheduleBean!=null){
            map.put("teacherId",appointScheduleBean.getTeacherId());
            map.put("reserveId",appointScheduleBean.getReserveId());
        }
        map.put("nickname",MmkvHelper.getInstance().getMmkv().decodeString("nick_name",""));
        map.put("evaluateContent",etUserAdvice.getText().toString().trim());
        map.put("isAnonymous",type);
        // These fields are sent as empty strings because this screen collects no labels, category
        // scores or pictures.
        map.put("labelCodes","");
        map.put("attitude","");
        map.put("regular","");
        map.put("technology","");
        map.put("picturePath","");
        // Scores go as floats straight from the rating bars; validation has already ensured both
        // are non-zero.
        map.put("practicality",score1);
        map.put("experiential",score2);
        mPresenter.insertTeacherCourseEvaluateInfo(CommonUtil.toRequestBody(true,map));
    }

    /**
     * Called after the evaluation was stored; the posted NoticeEvent lets other subscribed screens
     * react before this one finishes.
     */
    @Override
    public void onEvaluateSuccess() {
        EventBus.getDefault().post(new NoticeEvent(8));
        killMyself();
    }
}
