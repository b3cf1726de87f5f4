/*
 * Shows the driving-test site video product for one subject and lets the user buy it. initData
 * reads the subject, which defaults to "3", and asks the presenter for the site names.
 * onGetAllSite picks one site and requests its video product. onGetProductVideo then fills in the
 * prices, the video list and the recent-buyer line. Buying starts in BriefPaySureActivity. A pay
 * response handled here goes to Alipay when it carries an "orderStr" key and to WeChat otherwise.
 * A successful Alipay result, or a NoticeEvent of type 9, reloads the product so a new purchase
 * state shows up.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerWatchExamRoomComponent;
import com.example.lejiaxueche.mvp.contract.WatchExamRoomContract;
import com.example.lejiaxueche.mvp.presenter.WatchExamRoomPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.adapter.ExamRoomAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.ExamRoomCommentAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 描述: 看考场视频
 */
public class WatchExamRoomActivity extends BaseActivity<WatchExamRoomPresenter> implements WatchExamRoomContract.View {

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_product_type_video)
    RecyclerView rvProductType;
    @BindView(R.id.tv_present_price)
    TextView tvPresentPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    /**
     * Copied from the loaded product; "1" hides the bottom pay bar and the recent-buyer line in
     * onGetProductVideo.
     */
    private String isBuy;
    @BindView(R.id.tv_site_name_two)
    TextView tvSiteName;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    /**
     * One request map is reused by every presenter call, so each request builder clears it before
     * adding its own keys.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Timestamp of the latest onResume, sent with the page-stay report in onPause.
     */
    private String enterTime;
    private String productId;
    private ExamRoomAdapter examRoomAdapter;
    private ProductVideoBean productVideoBean;
    /**
     * Reassigned by each list builder, so for any subject other than "2" it ends up holding the
     * question adapter built last.
     */
    private ExamRoomCommentAdapter examRoomCommentAdapter;
    /**
     * Only "2" gets the alternate layout; any other value, including the default "3", takes the
     * default branch.
     */
    private String subject="3";
    /**
     * Never assigned in this class, so it stays 0 and initPay builds an "alipay_app" request.
     */
    private int payMethod;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWatchExamRoomComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        CommonUtil.setStatusBarGradiant(this);
        return R.layout.activity_watch_exam_room;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setBackground(getResources().getDrawable(R.drawable.app_bg_color_primary_gradient_a270));
        // The extra is read only when present, so a launch without it keeps the default "3".
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        // The site request starts the whole loading chain: site names, then the video product,
        // then the recent buyer.
        initGetAllSite();

        // For subject "2", student comments go into rvQuestion under a "comments" title and the
        // llComment block is hidden; otherwise comments fill rvComment and the question list fills
        // rvQuestion.
        if (TextUtils.equals(subject, "2")) {
            initSubjectTwoComments();
            llComment.setVisibility(View.GONE);
            tvTitle.setText("学员评论");
            Glide.with(this).load(R.mipmap.twovideo).into(ivTitle);
            tvPageTitle.setText("科目二考点讲解视频");
        } else {
            initComment();
            initQuestion();
            llComment.setVisibility(View.VISIBLE);
            tvTitle.setText("常见问题");
            Glide.with(this).load(R.mipmap.exam_room_title).into(ivTitle);
            tvPageTitle.setText("看考场");
        }

    }

    private void initGetAllSite() {
        map.clear();
        map.put("productType", 7);
        mPresenter.getAllSite(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each foreground interval is reported separately rather than
        // from first launch.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports under event "A021000" with the start time of the interval that is ending.
        AnalysisReportManager.getInstance().report(this, "A021000", enterTime);
    }

    @Override
    public void onGetAllSite(List<String> strings) {
        String siteName;
        // Subject "3" needs at least two entries and takes the second; any other subject takes the
        // first, and a shorter list throws IndexOutOfBoundsException.
        if (TextUtils.equals(subject, "3")) {
            siteName = strings.get(1);
        } else {
            siteName = strings.get(0);
        }
        // The chosen name is kept in tvSiteName because the payment callbacks later read it back
        // to reload the product.
        tvSiteName.setText(siteName);
        initGetProductVideo(siteName);
    }

    private void initGetProductVideo(String siteName) {
        map.clear();
        // Here productType and status are strings and the body is JSON via toRequestBody, while
        // initGetAllSite sends productType as the integer 7.
        map.put("productType", "7");
        map.put("status", "1");
        map.put("siteName", siteName);
        // Falls back to an empty string when no open_id has been stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getProductVideo(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetProductVideo(ProductVideoBean productVideoBean) {
        // Kept in a field because the click listener, initPay and toBriefPaySure all read fee and
        // id from it later.
        this.productVideoBean = productVideoBean;
        isBuy = productVideoBean.getIsBuy();
        productId = productVideoBean.getProductId();
        //原价划线
        SpannableString spannableString = new SpannableString("原价" + productVideoBean.getOriginalFee() + "元");
        // The strikethrough covers the whole string, so an original fee of 128 strikes out all of
        // "原价128元".
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCostPrice.setText(spannableString);
        //现价加大
        SpannableString spannableString1 = new SpannableString("¥" + productVideoBean.getFee());
        // Starting at index 1 leaves the currency sign at normal size; a fee of 99 gives "¥99"
        // with only "99" scaled 1.5 times.
        spannableString1.setSpan(new RelativeSizeSpan(1.5f), 1, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPresentPrice.setText(spannableString1);
        // Needs productId, so it can only run after the field above is set.
        getRecentUser();
        if (TextUtils.equals(subject, "2")) {
            // Both branches use a horizontal list and differ only in the item layout; subject "2"
            // uses the big thumbnail layout.
            examRoomAdapter = new ExamRoomAdapter(this, R.layout.item_video_front_pic_big, productVideoBean.getVideos());
            rvProductType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rvProductType.setAdapter(examRoomAdapter);
        } else {
            examRoomAdapter = new ExamRoomAdapter(this, R.layout.item_video_front_pic, productVideoBean.getVideos());
            rvProductType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rvProductType.setAdapter(examRoomAdapter);
        }
        examRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AnalysisReportManager.getInstance().report(WatchExamRoomActivity.this, "A010300", "");
                Intent intent = new Intent(WatchExamRoomActivity.this, VideoPlayerActivity.class);
                intent.putExtra("videoId", examRoomAdapter.getData().get(position).getVideoId());
                // Each tap reads isBuy from the bean in effect when this listener was created; a
                // reload installs a new listener with the new bean.
                intent.putExtra("isBuy", productVideoBean.getIsBuy());
                intent.putExtra("subject", subject);
                launchActivity(intent);
            }
        });
        // Only hides; nothing here makes the views visible again, so a bought state stays hidden
        // for the life of the screen.
        if (TextUtils.equals(isBuy, "1")) {
            llBottom.setVisibility(View.GONE);
            tvRecent.setVisibility(View.GONE);
        }
    }

    private void initComment() {
        List<NormalMenuBean> beans = new ArrayList<>();
        NormalMenuBean normalMenuBean = new NormalMenuBean("https://avatar.example/user1.jpg", "赵宁", "看了几遍视频，考试的内容基本都了解了，考试的时候也没那么慌张，考试一次就通过，已经拿本了。");
        beans.add(normalMenuBean);
        NormalMenuBean normalMenuBean2 = new NormalMenuBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1599626909204&di=e57362713c65134afca37c863a3a0595&imgtype=0&src=http%3A%2F%2Fa1.att.hudong.com%2F05%2F00%2F01300000194285122188000535877.jpg", "周涛", "考点讲解很细致，每个考点都有说明标注，对考试帮助很大，而且还可以反复观看。");
        beans.add(normalMenuBean2);
        NormalMenuBean normalMenuBean3 = new NormalMenuBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1599626909204&di=9329724c01fcdcee2867f3c32833c6a7&imgtype=0&src=http%3A%2F%2Fa4.att.hudong.com%2F22%2F59%2F19300001325156131228593878903.jpg", "吴静", "考试前去实地看了考场还很担心，太多的操作需要注意了，还好买了视频，看了好几遍终于过了，感谢驰途平台。");
        beans.add(normalMenuBean3);
        // The comment list is fixed in code, so no network call is involved.
        examRoomCommentAdapter = new ExamRoomCommentAdapter(this, R.layout.item_exam_room_comment, beans);
        examRoomCommentAdapter.setPosition(beans.size());
        rvComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvComment.setAdapter(examRoomCommentAdapter);
    }

    private void initSubjectTwoComments() {
        List<NormalMenuBean> beans = new ArrayList<>();
        NormalMenuBean normalMenuBean = new NormalMenuBean("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2974706256,1511610652&fm=11&gp=0.jpg", "春风十里", "太好了，完全模拟考试规则跟实际考试一样，讲解了很多最佳的考场路线，对考试挺有帮助的。");
        beans.add(normalMenuBean);
        NormalMenuBean normalMenuBean2 = new NormalMenuBean("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1074529056,1843223759&fm=11&gp=0.jpg", "云淡风轻", "由于练车时间短，很多的考点没有记住，买了这个视频有很详细的讲解，最重要的是可以反复观看。");
        beans.add(normalMenuBean2);
        NormalMenuBean normalMenuBean3 = new NormalMenuBean("https://avatar.example/user2.png", "星河漫步", "点位提示教学，跟教练一样告诉你在哪里要看什么点位，只要按照要求基本能通过各种项目，挺不错的。");
        beans.add(normalMenuBean3);
        examRoomCommentAdapter = new ExamRoomCommentAdapter(this, R.layout.item_exam_room_comment, beans);
        // Unlike initComment, this fills rvQuestion, which is why initData hides llComment for
        // subject "2".
        examRoomCommentAdapter.setPosition(beans.size());
        rvQuestion.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQuestion.setAdapter(examRoomCommentAdapter);
    }

    private void initQuestion() {
        List<NormalMenuBean> beans = new ArrayList<>();
        // These entries use the drawable-id constructor of NormalMenuBean, and the adapter gets
        // the question item layout.
        NormalMenuBean normalMenuBean = new NormalMenuBean(R.drawable.exam_q, "路线和我的考试路线完全一样么？", "考场路线和当地车管所规划路线一模一样，视频由对应考场专业教练指导完成。");
        beans.add(normalMenuBean);
        NormalMenuBean normalMenuBean2 = new NormalMenuBean(R.drawable.exam_q, "考场视频有效期多久？", "购买考场视频可以永久观看。");
        beans.add(normalMenuBean2);
        NormalMenuBean normalMenuBean3 = new NormalMenuBean(R.drawable.exam_q, "考场视频能提高考试通过率？", "购买考试视频的学员平均通过率达95%。");
        beans.add(normalMenuBean3);
        examRoomCommentAdapter = new ExamRoomCommentAdapter(this, R.layout.item_exam_room_question, beans);
        examRoomCommentAdapter.setPosition(beans.size());
        rvQuestion.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQuestion.setAdapter(examRoomCommentAdapter);
    }

    private void getRecentUser() {
        map.clear();
        // productId comes from the latest product response; it is null if that response had no id.
        map.put("productId", productId);
        mPresenter.getRecentUser(map);
    }

    @Override
    public void onGetRecentUser(Object data) {
        // The payload type is not fixed, so it is serialized and parsed back into a JSONObject to
        // read keys.
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(data));
        // Without a "name" key, tvRecent keeps whatever text it already had.
        if (json.containsKey("name")) {
            tvRecent.setText(json.getString("name") + "解锁了当前考场");
        }

    }

    private void initPay() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        // Throws NullPointerException if called before onGetProductVideo has set productVideoBean.
        map.put("orderAmount", productVideoBean.getFee());
        map.put("payEntrance", "14");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        map.put("orderName", "看考场视频");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productName", "看考场视频");
        jsonObject.put("productId", productVideoBean.getProductId());
        // This open_id read uses a different fallback than the outer map's "openid" key.
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("productType", 7);
        // Parsed to a Double for the nested data object, so a non-numeric fee throws
        // NumberFormatException here.
        jsonObject.put("fee", Double.valueOf(productVideoBean.getFee()));
        map.put("data", jsonObject);
        mPresenter.paySiteVideo(CommonUtil.toRequestBody(true, map));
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

    @OnClick({R.id.tv_page_title, R.id.tv_pay, R.id.tv_question})
    @SingleClick
    public void onViewClicked(View view) {
        // One annotated handler covers three views and tells them apart by id.
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_pay:
                AnalysisReportManager.getInstance().report(this, "A021002", null);
                // The purchase goes to a confirmation screen rather than calling initPay directly.
                toBriefPaySure();
                break;
            case R.id.tv_question:
                AnalysisReportManager.getInstance().report(this, "A021001", null);
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YZF_SIGN_PLACEHOLDER");
                intent.putExtra("is_url", true);
                intent.putExtra("title", "在线客服");
                launchActivity(intent);
                break;
        }
    }

    private void toBriefPaySure() {
        Intent intent = new Intent(this, BriefPaySureActivity.class);
        // Like initPay, this needs productVideoBean loaded; a tap before the product arrives
        // throws NullPointerException.
        intent.putExtra("productVideoBean", productVideoBean);
        intent.putExtra("type", "2");
        // The fee is rounded to two decimal places by BigDecimalUtils for display on the next
        // screen.
        intent.putExtra("totalPrice", BigDecimalUtils.roundByScale(productVideoBean.getFee(), 2));
        launchActivity(intent);
    }

    @Override
    public void onGetPayResult(Object data) {
        doPayOption(data);
    }

    private void doPayOption(Object data) {
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(data));
        // The "orderStr" key alone decides the channel; any response without it is treated as a
        // WeChat order.
        if (json.containsKey("orderStr")) {
            toAliPay(json.getString("orderStr"));
        } else {
            // WeChat is used only when PayUtil finds it installed; otherwise only a toast is shown
            // and nothing else happens.
            if (PayUtil.isWeixinAvilible(this)) {
                toWxPay(json);
            } else {
                showMessage("请检查是否安装微信");
            }
        }
    }

    /**
     * 支付宝
     *
     * @param orderStr
     */
    private void toAliPay(final String orderStr) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new worker thread and
        // its result is posted back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WatchExamRoomActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so
     * handleMessage runs on that thread's looper and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message object is the result map returned by payV2 in toAliPay.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                showMessage("支付成功");
                // Reuses the site name shown on screen, so the reload asks for the same site's
                // product and refreshes isBuy.
                initGetProductVideo(tvSiteName.getText().toString());
            } else {
                showMessage("支付失败");
            }
        }
    };

    /**
     * 微信支付
     *
     * @param jsonObject
     */
    private void toWxPay(JSONObject jsonObject) {
        // Each field is copied only when its key is present in the server response; a missing key
        // leaves that field unset.
        PayReq request = new PayReq();
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        request.appId = "WX_APP_ID_PLACEHOLDER";
        if (jsonObject.containsKey("nonceStr")) {
            request.nonceStr = jsonObject.getString("nonceStr");
        }
        // The WeChat SDK expects this fixed package value for app payments.
        request.packageValue = "Sign=WXPay";
        if (jsonObject.containsKey("mchId")) {
            request.partnerId = jsonObject.getString("mchId");
        }
        if (jsonObject.containsKey("prepayId")) {
            request.prepayId = jsonObject.getString("prepayId");
        }
        if (jsonObject.containsKey("timeStamp")) {
            request.timeStamp = jsonObject.getString("timeStamp");
        }
        if (jsonObject.containsKey("paySign")) {
            request.sign = jsonObject.getString("paySign");
        }
        int tpye = 5;//支付类型跳转
        // The value 5 is written to MMKV under key "type" before the request is sent to WeChat.
        MmkvHelper.getInstance().getMmkv().encode("type", tpye);
        msgApi.sendReq(request);
    }

    @Subscriber
    public void onEvent(Object object) {
        if (object instanceof NoticeEvent) {
            NoticeEvent noticeEvent = (NoticeEvent) object;
            // Only type 9 triggers a reload; other NoticeEvent types and other event objects are
            // ignored.
            if (noticeEvent.type == 9) {
                initGetProductVideo(tvSiteName.getText().toString());
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base class's onCreate has returned.
        ButterKnife.bind(this);
    }
}
