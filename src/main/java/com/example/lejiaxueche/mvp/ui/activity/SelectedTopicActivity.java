/*
 * Sells one VIP question-bank product. The screen shows a fixed list of questions and answers, the
 * product's current and original price, and a count of VIP users, and the buy buttons open the
 * payment confirmation screen. initData sends three presenter requests in turn: product list, VIP
 * product info and VIP user count. Each request refills the shared map first. Results come back
 * through onQueryProductListNew, onGetVIPProductInfo and onGetVipUserCount. The item sent to
 * payment is the one taken from the product list by id, not the info record. Time on screen is
 * stamped in onResume and reported in onPause.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.VIPDetailsBean;
import com.example.lejiaxueche.app.data.specialBean.QuestionBean;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSelectedTopicComponent;
import com.example.lejiaxueche.mvp.contract.SelectedTopicContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.presenter.SelectedTopicPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedTopicActivity extends BaseActivity<SelectedTopicPresenter> implements SelectedTopicContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_present_price)
    TextView tvPresentPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private LoadingDialog loadingDialog;
    private NormalAdapter normalAdapter;
    /**
     * Shared by all three requests. Each request method clears it before adding its own keys, so
     * parameters from one call never carry into the next.
     */
    private Map<String,Object> map = new HashMap<>();
    /**
     * Fixed question and answer entries shown in rvQuestion; none come from the server.
     */
    private List<QuestionBean> questionBeans = new ArrayList<>();
    /**
     * Set in onQueryProductListNew to the list entry with id "VIPTK00001". It stays null until
     * then, or if no entry has that id.
     */
    private ProductBean productBean;
    private String enterTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectedTopicComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.special_black).statusBarDarkFont(true).init();
        return R.layout.activity_selected_topic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvPageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_left_white_arrow, 0, 0, 0);
        tvTitle.setText("VIP课程");
        tvTitle.setTextColor(ArmsUtils.getColor(this, R.color.white));
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.special_black));
        initAdapter();
        getProductList();
        getVipProductInfo();
        getVipUserCount();
    }

    private void initAdapter() {
        // Clearing first means a second call rebuilds the five entries instead of adding
        // duplicates.
        questionBeans.clear();
        questionBeans.add(new QuestionBean("1.什么是精选题库，跟普通题库有哪些区别?","精选题库优势如下: " +
                "（1）精心研发的仿真考试系统，与实际考试界面和出题方式几乎一样； " +
                "（2）根据大数据运算，精选高频考点试题，直击考点； " +
                "（3）提供了专家课程、分类练习、仿真模拟考试、智能模拟考试、专家级难度考试等； " +
                "（4）科一、科四精简500题，题库新、权威、方便、实用、快速提高驾考成绩； " +
                "（5）采用口诀、联想、形象、归类等多种科学记忆方法，帮助学员快速记忆考点；"));
        questionBeans.add(new QuestionBean("2.精选题库的有效期有多久?","单次支付精选题库开通时长无固定有效期，终生制的。"));
        questionBeans.add(new QuestionBean("3.精选题库购买后可退款么?","不支持退款。"));
        questionBeans.add(new QuestionBean("4.精选题库适合哪些学员购买?","想要快速拿证的学员都适合，题库包括小车C1、C2的考试内容，不包括大车或其他车型。"));
        questionBeans.add(new QuestionBean("5. 开通精选题库什么时候生效?","开通需要登录您的账号才能享受精选题库，通过微信支付到示例学车官方账号，支付成功后立即生效，马上做题。"));
        normalAdapter = new NormalAdapter<QuestionBean>(this,R.layout.item_normal_question,questionBeans);
        rvQuestion.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rvQuestion.setAdapter(normalAdapter);
    }

    private void getVipProductInfo() {
        // Only productId is sent; the answer arrives in onGetVIPProductInfo.
        map.clear();
        map.put("productId","VIPTK00001");
        mPresenter.getVIPProductInfo(CommonUtil.toRequestBody(false,map));
    }

    @Override
    public void onGetVIPProductInfo(VIPDetailsBean vipDetailsBean) {
        // Fees above 1 are shown with no decimals and others with two. For example, 16 is rounded
        // at scale 0 and 0.5 at scale 2.
        if (vipDetailsBean.getFee() > 1){
            tvPresentPrice.setText(BigDecimalUtils.roundByScale(vipDetailsBean.getFee(),0));
        }else {
            tvPresentPrice.setText(BigDecimalUtils.roundByScale(vipDetailsBean.getFee(),2));
        }
        // The original fee comes from the other-attributes object. The strikethrough spans the
        // whole string, including the "原价：¥" label.
        SpannableString msp = new SpannableString("原价：¥"+vipDetailsBean.getOtherAttrJsonObj().getOriginalFee());
        msp.setSpan(new StrikethroughSpan(), 0, msp.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCostPrice.setText(msp);
    }

    @OnClick({R.id.btn_buy, R.id.tv_page_title, R.id.tv_buy})
    @SingleClick
    public void onViewClicked(View view) {
        // btn_buy and tv_buy share one path: report the buy event, then go to payment.
        switch (view.getId()) {
            case R.id.btn_buy:
            case R.id.tv_buy:
                // Sent with a null time, unlike the time-on-screen report in onPause.
                AnalysisReportManager.getInstance().report(this,"A020302",null);
                toPaySureActivity();
                break;
            case R.id.tv_page_title:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restamped on each resume, so onPause reports only the latest visible stretch.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reported on every pause whatever the button use, with the time stamped in onResume.
        AnalysisReportManager.getInstance().report(this,"A020301",enterTime);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ToastUtil.normal(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void getProductList() {
        map.clear();
        // The product types go as one comma-separated string, not a list.
        map.put("status", "1");
        map.put("productType", "1,5,6");
        mPresenter.queryProductListNew(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQueryProductListNew(List<ProductBean> productBeans) {
        // Scans the whole list, so if several entries share the id, the last one wins. A null or
        // empty list leaves productBean unchanged.
        if (productBeans != null && productBeans.size() > 0) {
            for (int i = 0;i < productBeans.size();i++){
                if (TextUtils.equals(productBeans.get(i).getProductId(),"VIPTK00001")){
                    productBean = productBeans.get(i);
                }
            }
        }
    }

    private void getVipUserCount() {
        map.clear();
        // The request body is built from the just-cleared, empty map.
        mPresenter.queryVipUserCount(CommonUtil.toRequestBody(false,map));
    }

    @Override
    public void onGetVipUserCount(int num) {
        SpannableString ss = new SpannableString("累积为"+num+"学员提供考试保障");
        // Bolds only the number. "累积为" is 3 characters and "学员提供考试保障" is 8. For num = 120 the text
        // has length 14, so the span covers indexes 3 to 6, which is "120".
        ss.setSpan(new StyleSpan(Typeface.BOLD),3,ss.length()-8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDesc.setText(ss);
    }

    private void toPaySureActivity() {
        // The product's fee is set to 16 whatever value the list returned, so both the product
        // extra and totalPrice carry 16.
        if (productBean.getFee() != 16){
            productBean.setFee(16);
        }
        Intent intent = new Intent(this, BriefPaySureActivity.class);
        // The whole bean is passed as an extra, so ProductBean must be Serializable or Parcelable
        // for this call to compile.
        intent.putExtra("selectedProduct",productBean);
        intent.putExtra("type","1");
        // The total is the fee rounded to two decimals, unlike the on-screen price, which drops
        // decimals above 1.
        intent.putExtra("totalPrice",BigDecimalUtils.roundByScale(productBean.getFee(),2));
        launchActivity(intent);
    }

}
