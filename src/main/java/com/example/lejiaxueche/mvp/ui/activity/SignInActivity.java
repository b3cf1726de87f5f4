/*
 * Shows the daily check-in screen. It sends a status request through the presenter, and the
 * onGetSignIn callback fills a four-column grid of dates, the streak text, the sign-in button and,
 * once today is signed, a randomly picked prize banner. Pressing the button asks the presenter to
 * sign in. onSuccessSignIn then re-requests the status so the screen is rebuilt, and notifies the
 * web layer through an event. The map, signInBean and randomIndex fields are shared between these
 * calls, and picBeans must already hold entries when a status result arrives.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.PicBean;
import com.example.lejiaxueche.app.data.event.AndroidToJSEvent;
import com.example.lejiaxueche.app.data.specialBean.SignMultiBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerSignInComponent;
import com.example.lejiaxueche.mvp.contract.SignInContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.example.lejiaxueche.mvp.presenter.SignInPresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.adapter.SignInAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.simple.eventbus.EventBus;

public class SignInActivity extends BaseActivity<SignInPresenter> implements SignInContract.View {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sign_in_regular)
    TextView tvSignInRegular;
    @BindView(R.id.ll_sign_in_regular)
    LinearLayout llSignInRegular;
    @BindView(R.id.iv_signIn)
    ImageView ivSignIn;
    @BindView(R.id.tv_sign_in_days)
    TextView tvSignInDays;
    @BindView(R.id.rv_signIn)
    RecyclerView rvSignIn;
    @BindView(R.id.ll_sign_in_check)
    LinearLayout llSignInCheck;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    private SignInAdapter signInAdapter;
    private int randomIndex;//随机奖品下标
    private String SignIn;//连续签到
    private List<PicBean> picBeans = new ArrayList<>();
    private SignInBean signInBean;//签到数据
    /**
     * Holds the request body parameters and is reused by both requests; each request clears it
     * first so no key from an earlier call ends up in the next body.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSignInComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //请求签到数据
        getSignInDays();
        //准备数据
        picBeans.add(new PicBean(R.drawable.turn, "0"));
        // The type strings "0" to "2" are the keys onViewClicked switches on to choose the H5
        // page, so a type with no matching case makes the banner do nothing.
        picBeans.add(new PicBean(R.drawable.fan, "1"));
        picBeans.add(new PicBean(R.drawable.egg, "2"));
    }

    /**
     * 获取签到数据
     */
    private void getSignInDays() {
        map.clear();
        // If no open_id has been stored, the fixed fallback string is sent as the openid.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getSignIn(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetSignIn(SignInBean signInBean) {
        // This must be stored before generateDatas runs below, because that method reads the field
        // rather than taking a parameter.
        this.signInBean = signInBean;
        //视图
        if (signInBean.getCheckData().getContinueDays() == 0) {
            SignIn = "- 累计7天积分翻倍 -";
        } else {
            SignIn = "- 您已连续签到" + signInBean.getCheckData().getContinueDays() + "天, 累计7天积分翻倍 -";
        }
        tvSignInDays.setText(SignIn);
        // Yields 0 to size-1, so with three entries it picks one of the three prizes. It is drawn
        // again on every result, so the banner can change after signing in, and nextInt throws if
        // picBeans is still empty.
        randomIndex = new Random().nextInt(picBeans.size());
        signInAdapter = new SignInAdapter();
        // Any todayCheck other than "0" counts as signed, and a null todayCheck throws here.
        signInAdapter.setTodaySigned(!signInBean.getTodayCheck().equals("0"));
        signInAdapter.setList(generateDatas());
        //衔接recyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvSignIn.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items 0 to 5 take one of the four columns and later items take two. With seven
                // dates, row one holds items 0 to 3 and row two holds items 4, 5 and the wider
                // item 6.
                if (position < 6) {
                    return 1;
                }
                return 2;
            }
        });
        rvSignIn.setAdapter(signInAdapter);
        //设置签到状态
        if (signInBean.getTodayCheck().equals("0")) {
            btnSignIn.setText("签到");
            btnSignIn.setEnabled(true);
        } else {
            btnSignIn.setEnabled(false);
            btnSignIn.setText("已签到");
            llBottom.setVisibility(View.VISIBLE);
            Glide.with(this).load(picBeans.get(randomIndex).getPic()).into(ivPic);
        }
        // The whole content is shown only after the first result, so the screen stays hidden until
        // the request answers.
        rootView.setVisibility(View.VISIBLE);

    }

    /**
     * 签到
     */
    private void SignInToday() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // A successful response comes back through onSuccessSignIn.
        mPresenter.getSignInToday(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Calls getSignInDays so onGetSignIn rebuilds the grid, streak text and button from fresh
     * server data, then posts an AndroidToJSEvent on the default EventBus for the H5 side.
     */
    @Override
    public void onSuccessSignIn() {
        //签到成功重新获取数据
        getSignInDays();
        //通知H5
        EventBus.getDefault().post(new AndroidToJSEvent(6, ""));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtil.show(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's layout. Bound
        // fields are null before this call.
        ButterKnife.bind(this);
    }


    /**
     * tv_sign_in_regular and btn_back swap between the rules panel and the check-in panel and set
     * the matching title. btn_sign_in sends the sign-in request, and iv_cancel closes the screen.
     */
    @OnClick({R.id.tv_sign_in_regular, R.id.btn_sign_in, R.id.ll_bottom, R.id.iv_cancel, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_in_regular:
                //签到规则
                AnalysisReportManager.getInstance().report(this, "A040402", null);
                llSignInRegular.setVisibility(View.VISIBLE);
                llSignInCheck.setVisibility(View.GONE);
                tvTitle.setText("签到规则");
                break;
            case R.id.btn_sign_in:
                //签到
                SignInToday();
                break;
            case R.id.btn_back:
                //返回
                llSignInRegular.setVisibility(View.GONE);
                llSignInCheck.setVisibility(View.VISIBLE);
                tvTitle.setText("每日签到");
                break;
            case R.id.ll_bottom:
                final Intent intent = new Intent(this, H5InteractActivity.class);
                // Each case reports its own analytics code, then opens H5InteractActivity with a
                // webUrl built from the stored open_id and nick_name, using empty strings if they
                // are absent, and with is_url set to true.
                switch (picBeans.get(randomIndex).getType()) {
                    case "0":
                        //转盘
                        AnalysisReportManager.getInstance().report(this, "A050100", null);
                        intent.putExtra("webUrl", "https://www.app.example/h5Activities/fanfanle/#/integral/turntable?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                        intent.putExtra("is_url", true);
                        launchActivity(intent);
                        break;
                    case "1":
                        //翻牌
                        AnalysisReportManager.getInstance().report(this, "A050200", null);
                        intent.putExtra("webUrl", "https://www.app.example/h5Activities/fanfanle/#/integral/flop?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                        intent.putExtra("is_url", true);
                        launchActivity(intent);
                        break;
                    case "2":
                        //砸蛋
                        AnalysisReportManager.getInstance().report(this, "A050300", null);
                        intent.putExtra("webUrl", "https://www.app.example/h5Activities/fanfanle/#/integral/egg?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                        intent.putExtra("is_url", true);
                        launchActivity(intent);
                        break;

                }
                break;
            case R.id.iv_cancel:
                killMyself();
                break;
        }
    }


    /**
     * Builds one SignMultiBean per date, marking which dates are already signed within the current
     * seven-day cycle. With continueDays 9, 9 % 7 gives 2, so the first two dates are marked
     * signed and the rest unsigned. With continueDays 7 or 14 the remainder is 0, and the else
     * branch decides for all dates together.
     */
    private List<SignMultiBean> generateDatas() {
        List<SignMultiBean> signMultiBeans = new ArrayList<>();

        // This requires dateList to hold at least continueDays % 7 entries, or get(i) throws.
        for (int i = 0; i < signInBean.getCheckData().getContinueDays() % 7; i++) {
            signMultiBeans.add(new SignMultiBean(signInBean.getDateList().get(i), true, signInBean.getCheckData().getContinueDays()));
        }
        if (signMultiBeans.size() > 0) {
            // Starts right after the signed entries, so each date appears once.
            for (int i = signMultiBeans.size(); i < signInBean.getDateList().size(); i++) {
                signMultiBeans.add(new SignMultiBean(signInBean.getDateList().get(i), false, signInBean.getCheckData().getContinueDays()));
            }
        } else {
            // A full cycle with todayCheck "1" marks every date signed. A zero streak, or a
            // todayCheck other than "1", marks every date unsigned.
            for (int i = 0; i < signInBean.getDateList().size(); i++) {
                if (signInBean.getCheckData().getContinueDays() > 0 && TextUtils.equals(signInBean.getTodayCheck(), "1")) {
                    signMultiBeans.add(new SignMultiBean(signInBean.getDateList().get(i), true, signInBean.getCheckData().getContinueDays()));
                } else {
                    signMultiBeans.add(new SignMultiBean(signInBean.getDateList().get(i), false, signInBean.getCheckData().getContinueDays()));
                }
            }
        }
        return signMultiBeans;
    }
}
