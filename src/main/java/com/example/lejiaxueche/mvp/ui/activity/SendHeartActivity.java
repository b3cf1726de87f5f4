/*
 * Lets the user pick a gift for a coach, pay for it, and see the gifts that coach has received.
 * initData reads the coach passed in the launching intent and fills the header. It builds two
 * three-column grids and asks the presenter for the coach's gift types and received-gift amounts;
 * these arrive back in onGetGiftType and onGetGiftAmount. Tapping send checks that a gift is
 * selected, opens a pay dialog, and sends a pre-pay request; the server's reply goes either to the
 * Alipay SDK on a worker thread or to the WeChat SDK. A successful Alipay result, handled on the
 * main thread, or a RefreshEvent of type 2 reloads both grids.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.RefreshEvent;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSendHeartComponent;
import com.example.lejiaxueche.mvp.contract.SendHeartContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachGiftBean;
import com.example.lejiaxueche.mvp.presenter.SendHeartPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.PayDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideOptions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class SendHeartActivity extends BaseActivity<SendHeartPresenter> implements SendHeartContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_coach_image)
    ImageView ivCoachImage;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.rv_gift_type)
    RecyclerView rvGiftType;
    @BindView(R.id.rv_gifts_amount)
    RecyclerView rvGiftsAmount;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    
    /**
     * Shown and hidden through the showLoading and hideLoading view callbacks the presenter
     * drives.
     */
    private LoadingDialog loadingDialog;
    /**
     * Selectable gift-type grid whose items are the beans in giftBeans, so selection flags set on
     * those beans decide what it draws.
     */
    private NormalMenuAdapter menuAdapterWithPrice;
    /**
     * Read-only grid of gift amounts the coach has received; it has no click listener.
     */
    private NormalMenuAdapter menuAdapterWithoutPrice;
    private List<NormalMenuBean> normalMenuBeans = new ArrayList<>();
    /**
     * Set only by judgeGiftStatus, which runs just before the send button reads it.
     */
    private boolean giftSelected;
    /**
     * Index into giftBeans that doPrePayOption uses to price the order and identify the gift.
     */
    private int giftSelectedPos;
    /**
     * Stays null until onGetGiftType receives a non-empty list, so judgeGiftStatus must treat null
     * as nothing selected.
     */
    private List<CoachGiftBean> giftBeans;

    /**
     * One scratch map shared by every request builder; each builder clears it first, so a request
     * body must be built completely before the next builder runs.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Copied from detailInfoBean in initAdapter; the two list requests read it, so they must run
     * after initAdapter.
     */
    private String teacherId;
    private CoachDetailInfoBean detailInfoBean;
    /**
     * Chosen in the pay dialog: 1 sends payWay wxpay_app, and any other value sends alipay_app.
     */
    private int payMethod;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the View and injects it, which fills
        // mPresenter through SendHeartActivity_MembersInjector.
        DaggerSendHeartComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_send_heart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("送心意");

        loadingDialog = new LoadingDialog(this);
        // The coach bean comes from the launching intent; the next statement dereferences it
        // without a check, so callers must supply this extra.
        if (getIntent().getSerializableExtra("detailInfoBean") != null){
            detailInfoBean = (CoachDetailInfoBean) getIntent().getSerializableExtra("detailInfoBean");
        }

        tvReceive.setText(detailInfoBean.getTeacherName() + "教练收到的心意");

        // Order matters: initAdapter sets teacherId and creates both adapters before the requests
        // whose callbacks fill them.
        initAdapter();
        getGiftType();
        getGiftAmount();
    }

    /**
     * Asks for the coach's gift types with subject 2; the list arrives in onGetGiftType.
     */
    private void getGiftType() {
        map.clear();
        map.put("teacherId", teacherId);
        map.put("subject", 2);
        mPresenter.listTeacherGift(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Asks for the amounts of gifts the coach has received; the list arrives in onGetGiftAmount.
     */
    private void getGiftAmount() {
        map.clear();
        map.put("teacherId", teacherId);
        mPresenter.countTeacherGiftAmount(CommonUtil.toRequestBody(false, map));
    }

    private void initAdapter() {
        teacherId = detailInfoBean.getTeacherId();

        tvCoachName.setText(detailInfoBean.getTeacherName());
        Glide.with(this).load(detailInfoBean.getTeacherHeadImg()).apply(new GlideOptions().circleCrop()).into(ivCoachImage);

        // Both adapters start with no data and are filled only by the presenter callbacks.
        menuAdapterWithPrice = new NormalMenuAdapter<>(this, R.layout.layout_normal_large_double_text, null);
        rvGiftType.setLayoutManager(new GridLayoutManager(this, 3));
        rvGiftType.setAdapter(menuAdapterWithPrice);
        // Tapping an item toggles it and keeps at most one selected. With three gifts, tapping
        // item 1 gives [off, on, off]; tapping item 1 again clears all three. giftSelectedPos
        // changes in both cases, and judgeGiftStatus recomputes it before any payment.
        menuAdapterWithPrice.setOnItemClickListener(
                new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
                if (giftBeans.get(position).isSelected()){
                    for (int i = 0;i < giftBeans.size();i++){
                        giftBeans.get(i).setSelected(false);
                    }
                } else {
                    for (int i = 0;i < giftBeans.size();i++){
                        if (i == position){
                            giftBeans.get(position).setSelected(true);
                        }else {
                            giftBeans.get(i).setSelected(false);
                        }
                    }
                }
                giftSelectedPos = position;
                // Tells the adapter which position was tapped so it can redraw it.
                menuAdapterWithPrice.setPos(position);
            }
        });

        menuAdapterWithoutPrice = new NormalMenuAdapter<>(this, R.layout.layout_normal_large_double_text, null);
        rvGiftsAmount.setLayoutManager(new GridLayoutManager(this, 3));
        rvGiftsAmount.setAdapter(menuAdapterWithoutPrice);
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
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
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
    public void onGetGiftType(List<CoachGiftBean> coachGiftBeans) {
        // A null or empty reply leaves the previous list and grid untouched.
        if (coachGiftBeans != null && coachGiftBeans.size() > 0){
            giftBeans = coachGiftBeans;
            menuAdapterWithPrice.setNewInstance(giftBeans);
            menuAdapterWithPrice.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGiftAmount(List<CoachGiftBean> coachGiftBeans) {
        // As with gift types, an empty reply keeps the amounts already shown.
        if (coachGiftBeans != null && coachGiftBeans.size() > 0){
            menuAdapterWithoutPrice.setNewInstance(coachGiftBeans);
            menuAdapterWithoutPrice.notifyDataSetChanged();
        }
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.btn_send})
    public void onViewClicked(View view) {
        // The title view acts as a back button; the send button pays only when a gift is selected.
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_send:
                // Refreshes giftSelected and giftSelectedPos from the beans' flags, so the branch
                // below sees the current selection.
                judgeGiftStatus();
                if (giftSelected){//选中礼物
                    doSendGift();
                }else {
                    showMessage("请选择礼物");
                }
                break;
        }
    }

    /**
     * Resets the flag first so an earlier true never carries over, then stops at the first
     * selected bean and records its index.
     */
    private boolean judgeGiftStatus() {
        giftSelected = false;
        if (giftBeans == null){
            return false;
        }
        for (int i = 0;i < giftBeans.size();i++){
            if (giftBeans.get(i).isSelected()){
                giftSelected = true;
                giftSelectedPos = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the pay dialog sliding up from the bottom, with dragging disabled and the popup
     * destroyed on dismiss; choosing a method stores it and starts the pre-pay request.
     */
    private void doSendGift() {
        new XPopup.Builder(this)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new PayDialog(this,
                        new PayDialog.OnPayListener() {
                            @Override
                            public void onPay(int payMethod) {
                                SendHeartActivity.this.payMethod = payMethod;
                                doPrePayOption();
                            }
                        },
                        false))
                .show();
    }

    /**
     * Builds the pre-pay order. The amount is the selected gift's valueFee, and payWay comes from
     * payMethod. The nested data object carries the gift id, fee, coach and subject. The openid is
     * read from MMKV, with a default used when it is absent. The presenter returns the reply
     * through onPayResult.
     */
    private void doPrePayOption() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderAmount", giftBeans.get(giftSelectedPos).getValueFee());
        map.put("orderName", "送心意礼品费用");
        map.put("payEntrance", "16");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("giftFee", giftBeans.get(giftSelectedPos).getValueFee());
        jsonObject.put("giftId", giftBeans.get(giftSelectedPos).getGiftId());
        jsonObject.put("teacherId", detailInfoBean.getTeacherId());
        jsonObject.put("subject", "2");
        map.put("data", jsonObject);
        mPresenter.payTeacherGiftFee(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onPayResult(Object o) {
        doPayOption(o);
    }

    /**
     * Serializes the reply and parses it back to JSON so its fields can be read whatever object
     * type the presenter passed. An orderStr key means an Alipay order; otherwise the reply is
     * treated as WeChat parameters, which are used only if WeChat is installed.
     */
    private void doPayOption(Object obj) {
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(obj));
        if (jsonObject.containsKey("orderStr")){
            toAliPay(jsonObject.getString("orderStr"));
        }else {
            if (PayUtil.isWeixinAvilible(this)) {
                toWxPay(jsonObject);
            } else showMessage("请检查是否安装微信");
        }
    }

    /**
     * payV2 blocks until the payment UI finishes, so it runs on a new thread and its result map is
     * posted to mHandler.
     */
    private void toAliPay(String orderStr) {
        // 开启一个线程调用支付接口
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(SendHeartActivity.this);
                // 调用支付接口，获取支付结果
                Map<String,String> result = alipay.payV2(orderStr,true);

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Copies only the keys present in the reply into the WeChat request, so absent keys leave
     * those fields at their defaults; packageValue is fixed to Sign=WXPay.
     */
    private void toWxPay(JSONObject bean) {
        PayReq req = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        req.appId = "YOUR_WX_APP_ID";
        if (bean.containsKey("nonceStr")){
            req.nonceStr = bean.getString("nonceStr");
        }
        req.packageValue = "Sign=WXPay";
        if (bean.containsKey("mchId")){
            req.partnerId = bean.getString("mchId");
        }
        if (bean.containsKey("prepayId")){
            req.prepayId = bean.getString("prepayId");
        }
        if (bean.containsKey("timeStamp")){
            req.timeStamp = bean.getString("timeStamp");
        }
        if (bean.containsKey("paySign")){
            req.sign = bean.getString("paySign");
        }
        // Stores type 7 in MMKV before the request is sent.
        MmkvHelper.getInstance().getMmkv().encode("type",7);
        api.sendReq(req);
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show toasts and start the reloads. The message object must be the result map posted
     * by toAliPay.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus,"9000")){
                showMessage("支付成功");
                // Reloads both grids after a successful payment so the new gift shows up.
                getGiftType();
                getGiftAmount();
            }else {
                showMessage("支付失败");
            }
        }
    };

    /**
     * Receives EventBus posts; only a RefreshEvent of type 2 reloads the two grids, and all other
     * events are ignored.
     */
    @Subscriber
    public void onEvent(Object event){
        if (event instanceof RefreshEvent){
            if (((RefreshEvent) event).type == 2){
                getGiftType();
                getGiftAmount();
            }
        }
    }

}
