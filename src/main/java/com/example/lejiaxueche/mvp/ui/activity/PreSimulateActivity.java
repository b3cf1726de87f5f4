/*
 * Shows the exam rules and, when the start button is pressed, asks the presenter for the product
 * list, opens a payment dialog and pays through Alipay or WeChat. An Alipay result comes back on
 * mHandler with what 0. A WeChat result arrives as a NoticeEvent of type 12 in onEvent. After a
 * successful payment, queryVipInfo checks the purchase. If the exam is bought, getNormalExamPaper
 * requests the paper. The topic ids that onGetExamTopic100 receives are then resolved against
 * LitePal on a worker thread, and SimulateActivity is started with the rows. Every request builder
 * clears and refills the one shared map field.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerPreSimulateComponent;
import com.example.lejiaxueche.mvp.contract.PreSimulateContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.presenter.PreSimulatePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.RealSimulatePreDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.simple.eventbus.Subscriber;

/**
 * 模拟考试的预览页面
 */
public class PreSimulateActivity extends BaseActivity<PreSimulatePresenter> implements PreSimulateContract.View {

    @BindView(R.id.iv_title)
    ImageView ivTitle;

    @BindView(R.id.iv_image_back)
    ImageView ivImageBack;

    @BindView(R.id.rv_exam_known)
    RecyclerView rvExamKnown;

    @BindView(R.id.tv_IdCard)
    TextView tvIdCard;

    private LoadingDialog loadingDialog;

    /**
     * Topics handed to SimulateActivity. initData may replace this list with the intent's
     * topicList, but loadData clears and refills it from ids before each launch.
     */
    private List<TopicItemDetail> data = new ArrayList<>();

    private NormalAdapter normalAdapter;

    private List<String> examKnownList = new ArrayList<>();

    private String subject;

    /**
     * Shared request parameters. Each builder calls clear() first, so keys from an earlier request
     * such as openid never reach a later one.
     */
    private Map<String,Object>map = new HashMap<>();

    /**
     * Exercise ids of the last paper. They are kept from an earlier response when a new one has a
     * null or empty id list.
     */
    private List<String> ids;

    /**
     * Set from the dialog's choice. In getPayProductParams, 1 selects wxpay_app and every other
     * value selects alipay_app.
     */
    private int payMethod;

    /**
     * First entry of the latest product list. getPayProductParams dereferences it, so it must be
     * set by onQueryProductListNew first.
     */
    private ProductBean productBean;

    @BindView(R.id.btn_start_exam)
    Button btnStartExam;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so both
     * cases run on the UI thread. Case 0 carries the Alipay result from toAliPay's thread, and
     * case 1 is posted by runnable once loadData finishes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // msg.obj is the Map<String, String> returned by payV2 in toAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage("支付成功");
                        // A successful payment does not open the exam directly; the purchase is
                        // checked again on the server and onQueryIsBuyMockExam decides.
                        queryVipInfo();
                    } else {
                        showMessage("支付失败");
                    }
                    break;
                }

                case 1: {
                    hideLoading();
                    toSimulateActivity();
                    break;
                }
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPreSimulateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is set, so it sits here, ahead of
        // returning the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_pre_simulate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);

        tvIdCard.setText("身份证号：1234567890123456789");
        examKnownList.clear();
        examKnownList.add("1.遵守考场纪律，服从监考人员指挥。");
        examKnownList.add("2.进入考场、手机关机。禁止抽烟，禁止吃零食。");
        examKnownList.add("3.未经工作人员允许，考生禁止随意出入考场。");
        examKnownList.add("4.考场内禁止大声喧哗，禁止随意走动。");
        examKnownList.add("5.考试中认真答题，不准交头接耳。");
        examKnownList.add("6.考试中不准冒名顶替，不准弄虚作假。");
        examKnownList.add("7.注意考场卫生，禁止随地吐痰，禁止乱扔纸屑。");
        examKnownList.add("8.爱护公物及考试设备。");
        // Each rule string becomes one item_exam_known row in a vertical, non-reversed list.
        normalAdapter = new NormalAdapter<String>(PreSimulateActivity.this, R.layout.item_exam_known, examKnownList);
        rvExamKnown.setLayoutManager(new LinearLayoutManager(PreSimulateActivity.this, LinearLayoutManager.VERTICAL, false));
        rvExamKnown.setAdapter(normalAdapter);

        // If the extra is absent, subject stays null. Later ""+subject then sends the text "null",
        // and neither analytics branch fires.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        if (getIntent().getSerializableExtra("topicList") != null) {
            data = (List<TopicItemDetail>) getIntent().getSerializableExtra("topicList");
        }

        // Subject "1" picks the first background; any other value, null included, picks
        // simulate_top_bg4.
        Glide.with(this).load(TextUtils.equals(subject, "1") ? R.drawable.simulate_top_bg1 : R.drawable.simulate_top_bg4).into(ivTitle);
    }

    //获取模拟考试试题
    private void getNormalExamPaper(){
        map.clear();
        map.put("subject",""+subject);
        map.put("citycode","000");
        // The rank type falls back to 1 when MMKV holds no rank_type. loadData reads it the same
        // way, so the query and the filter agree.
        map.put("rankType",""+MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1));
        mPresenter.queryPaperInfoByExamRule(CommonUtil.toRequestBody(true,map));
    }

    /**
     * Runs on a worker thread started by onGetExamTopic100. The database reads stay off the UI
     * thread, and what 1 hands navigation back to mHandler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadData();
            mHandler.sendEmptyMessage(1);
        }
    };

    /**
     * Runs one LitePal query per id and keeps only the first matching row, so data follows the
     * order of ids and skips ids with no row. For example, ids [a, b, c] with no row for b give
     * data [A, C].
     */
    private void loadData() {
        data.clear();
        long startTimeMillis = System.currentTimeMillis();
        Log.e("查询模拟卷题库数据开始", "查询题库数据开始时间=" + startTimeMillis);
        // With null or empty ids, data stays empty and SimulateActivity is still started with an
        // empty list.
        if (ids != null && ids.size() > 0) {
            for (int i = 0; i < ids.size(); i++) {
                List<TopicItemDetail> found = LitePal.where("exerciseid=?and rank_type=? and subject=?", ids.get(i), String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1)), subject).find(TopicItemDetail.class);
                if (!found.isEmpty()) {
                    data.add(found.get(0));
                }
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        Log.e("查询题库数据结束", "init used time:=" + (endTimeMillis - startTimeMillis));
    }

    @OnClick({R.id.btn_start_exam,R.id.iv_image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image_back:{
                finish();
                break;
            }
            case R.id.btn_start_exam: {
                // Sends an analytics event only for subjects "1" and "4". Every subject then
                // requests the product list; the purchase is not checked first.
                if (TextUtils.equals(subject, "1")) {
                    AnalysisReportManager.getInstance().report(this, "A020410", null);
                } else if (TextUtils.equals(subject, "4")) {
                    AnalysisReportManager.getInstance().report(this, "A021214", null);
                }
               getProductList();
                break;
            }
        }
    }

    private void toSimulateActivity() {
        Intent intent = new Intent(this, SimulateActivity.class);
        intent.putExtra("subject", subject);
        // The list goes as a Serializable extra; SimulateActivity reads it under the same
        // "topicList" key that initData reads here.
        intent.putExtra("topicList", (Serializable) data);
        startActivity(intent);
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
        ToastUtil.normal(PreSimulateActivity.this,message);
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

    //查询是否已购买模拟考试
    private void queryVipInfo(){
        map.clear();
        // Falls back to a fixed default openid when MMKV holds no open_id; getPayProductParams
        // uses the same fallback.
        map.put("openid",MmkvHelper.getInstance().getMmkv().decodeString("open_id","123456"));
        mPresenter.queryIsBuyMockExam(CommonUtil.toRequestBody(true,map));
    }

    //获取购买会员的产品列表
    private void getProductList(){
        map.clear();
        map.put("status","1");
        map.put("productType","A");
        mPresenter.queryProductListNew(CommonUtil.toRequestBody(true, map));
    }


    //获取购买会员的参数
    private void getPayProductParams(){
        // Builds the order: the fee goes as a string both at the top level and inside the nested
        // data object, which describes the chosen productBean.
        map.clear();
        map.put("openid",MmkvHelper.getInstance().getMmkv().decodeString("open_id","123456"));
        map.put("orderAmount",""+productBean.getFee());
        map.put("orderName","套餐");
        map.put("payEntrance","13");
        map.put("payWay",payMethod==1?"wxpay_app":"alipay_app");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId",productBean.getProductId());
        jsonObject.put("openid",MmkvHelper.getInstance().getMmkv().decodeString("open_id","123456"));
        jsonObject.put("productType",productBean.getProductType());
        jsonObject.put("fee",""+productBean.getFee());
        jsonObject.put("productName",productBean.getProductName());
        map.put("data",jsonObject);
        mPresenter.getPayProductInfoParams(CommonUtil.toRequestBody(true,map));
    }

    @Override
    public void onQueryIsBuyMockExam(boolean isVip) {
       // A user who has not bought is sent back to the product list and dialog instead of the
       // paper.
       if (isVip){
           getNormalExamPaper();
       }else {
           getProductList();
       }

    }

    @Override
    public void onGetRealExam100(SecretExamTopic100Bean secretExamTopic100Bean) {

    }

    @Override
    public void onGetExamTopic100(ExamTopic100Bean examTopic100Bean) {
        // Ids are replaced only when the response has some. A new thread is started on every call,
        // even when ids stays null.
        if (examTopic100Bean.getIds() != null && examTopic100Bean.getIds().size() > 0) {
            ids = examTopic100Bean.getIds();
        }
        new Thread(runnable).start();
    }


    @Override
    public void onGetPayParams(Object object) {
        doPayOption(object);
    }

    private void doPayOption(Object object){
        // The payload is serialized to JSON and parsed again, so its keys can be read whatever
        // object type the presenter passed. The presence of orderStr selects Alipay; otherwise the
        // WeChat fields are used.
        JSONObject params = JSONObject.parseObject(JSON.toJSONString(object));
        if (params.containsKey("orderStr")) {
            toAliPay(params.getString("orderStr"));
        } else {
            if (PayUtil.isWeixinAvilible(PreSimulateActivity.this)) {
                toWxPay(params);
            } else {
                showMessage("请检查是否安装微信");
            }
        }
    }

    private void toAliPay(String orderStr){
        // 支付调用会阻塞，放到子线程执行，结果通过mHandler回传
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask is built with this activity, and payV2 blocks until the Alipay flow
                // returns its result map.
                PayTask alipay = new PayTask(PreSimulateActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        new Thread(payRunnable).start();

    }

    private void toWxPay(JSONObject bean){
        PayReq req = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(PreSimulateActivity.this, "YOUR_WX_APP_ID");
        req.appId = "YOUR_WX_APP_ID";
        // Each WeChat field is copied only if the key is present; a missing key leaves that PayReq
        // field unset.
        if (bean.containsKey("nonceStr")) {
            req.nonceStr =bean.getString("nonceStr") ;
        }
        req.packageValue = "Sign=WXPay";
        if (bean.containsKey("mchId")) {
            req.partnerId = bean.getString("mchId");
        }
        if (bean.containsKey("prepayId")) {
            req.prepayId = bean.getString("prepayId");
        }
        if (bean.containsKey("timeStamp")) {
            req.timeStamp= bean.getString("timeStamp");
        }
        if (bean.containsKey("paySign")) {
            req.sign = bean.getString("paySign");
        }
        // The stored type 12 equals the NoticeEvent type that onEvent waits for before it checks
        // the purchase again.
        MmkvHelper.getInstance().getMmkv().encode("type", 12);
        api.sendReq(req);

    }

    @Override
    public void onQueryProductListNew(List<ProductBean> productBeans) {
        // Only the first product is offered. A null or empty list shows no dialog, so pressing
        // start then does nothing visible.
        if (productBeans != null&&productBeans.size()>0) {
            productBean = productBeans.get(0);
            RealSimulatePreDialog realSimulatePreDialog = new RealSimulatePreDialog(PreSimulateActivity.this, productBean, new RealSimulatePreDialog.OnPayListener() {
                @Override
                public void onPay(int payMethod) {
                    if (TextUtils.equals(subject, "1")) {
                        AnalysisReportManager.getInstance().report(PreSimulateActivity.this, "A020411", null);
                    } else if (TextUtils.equals(subject, "4")) {
                        AnalysisReportManager.getInstance().report(PreSimulateActivity.this, "A021215", null);
                    }
                    // The chosen method is kept in the field because getPayProductParams reads
                    // payMethod, not a parameter.
                    PreSimulateActivity.this.payMethod = payMethod;
                    getPayProductParams();
                }
            });
            realSimulatePreDialog.show();
        }
    }

    @Subscriber
    public void onEvent(Object event) {
        if (event instanceof NoticeEvent) {
            if (((NoticeEvent) event).type == 12) {
                queryVipInfo();
            }
        }
    }
}
