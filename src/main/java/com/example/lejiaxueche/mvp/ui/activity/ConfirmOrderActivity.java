/*
 * Shows an order-confirmation screen for exchanging points for a commodity. It loads the
 * commodity's details and a list of nearby collection points, then lets the user choose a point
 * and submit the exchange. When no student id is stored, the user must also enter a name and phone
 * number. The presenter's results come back through the on* callbacks. The chosen collection point
 * comes back as a PointEvent on the event bus, and that event sets the fields the submit step
 * later reads.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.event.PointEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerConfirmOrderComponent;
import com.example.lejiaxueche.mvp.contract.ConfirmOrderContract;
import com.example.lejiaxueche.mvp.presenter.ConfirmOrderPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.FailureExchangeDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SignUpPlaceDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SuccessExchangeDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * <p>描述：确认订单页面</p>
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_cost_integral)
    TextView tvCommodityCostIntegral;
    @BindView(R.id.tv_cost_integral)
    TextView tvCostIntegral;
    @BindView(R.id.tv_commodity_integral)
    TextView tvCommodityIntegral;
    @BindView(R.id.tv_commodity_price)
    TextView tvCommodityPrice;
    @BindView(R.id.tv_commodity_num)
    TextView tvCommodityNum;
    @BindView(R.id.tv_commodity_price_all)
    TextView tvCommodityPriceAll;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_commodity_pic)
    ImageView ivCommodityPic;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @BindView(R.id.rl_user_phone)
    RelativeLayout rlUserPhone;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.tv_collectionPoint)
    TextView tvCollectionPoint;
    /**
     * commodity_id comes from the launching intent and stays null if that extra is missing.
     * enterTime is reset on every resume.
     */
    private String commodity_id, enterTime;
    /**
     * A single request map is shared by all three request builders, so each builder clears it
     * before filling it.
     */
    private Map<String, Object> map = new HashMap<>();
    private BasePopupView xPopupPlace;
    /**
     * This stays null until onGetCollectionPoint runs. If the list has not arrived yet, the place
     * dialog receives null.
     */
    private List<CollectionPointBean> collectionPointBeans;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    /**
     * This is the position of the last chosen collection point, passed back to the dialog each
     * time it opens.
     */
    private int index;
    /**
     * This is the sign-up id of the chosen point, sent as receiveRegisterId. It is null until a
     * PointEvent arrives.
     */
    private String collectionPoint;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injects mPresenter here, and every request method depends on it.
        DaggerConfirmOrderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Colours the status bar with the primary colour and uses dark status-bar icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("确认订单");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        // The commodity request is sent only when the intent carries an id, but the collection
        // points are always requested.
        if (getIntent().getStringExtra("commodity_id") != null) {
            commodity_id = getIntent().getStringExtra("commodity_id");
            initCommodityInfo(commodity_id);
        }
        initPlace();
        // An empty stored stu_id marks a user without a student record, so the name and phone rows
        // are shown and later required.
        if (MmkvHelper.getInstance().getMmkv().decodeString("stu_id", "").isEmpty()) {
            rlUserName.setVisibility(View.VISIBLE);
            rlUserPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the page code together with the time stamped in onResume, so each visible period
        // is reported once.
        AnalysisReportManager.getInstance().report(this, "A050005", enterTime);
    }

    /**
     * 获取商品详情
     */
    private void initCommodityInfo(String id) {
        // Clearing the map first keeps keys from an earlier request, such as the location keys,
        // out of this body.
        map.clear();
        map.put("id", id);
        mPresenter.getCommodityInfo(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 获取领取点
     */
    private void initPlace() {
        map.clear();
        // Falls back to empty strings when no location has been stored.
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        // Fixed paging values are sent with every request for points.
        map.put("offsize", 1);
        map.put("limit", 150);
        mPresenter.getCollectionPoint(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 确认兑换
     */
    private void initConfirm(String salesId) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("salesId", salesId);
        map.put("receiveRegisterId", collectionPoint);
        // The same stu_id test as the submit check decides whether the typed name and phone are
        // included.
        if (MmkvHelper.getInstance().getMmkv().decodeString("stu_id", "").isEmpty()) {
            map.put("name", etUserName.getText().toString().trim());
            map.put("phone", etUserPhone.getText().toString().trim());
        }
        mPresenter.getExchangeByPoint(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetCommodityInfo(CommodityBean commodityBean) {
        Glide.with(this)
                .load(commodityBean.getMainPic())
                .into(ivCommodityPic);
        tvCommodityName.setText(commodityBean.getTitle());
        // The current point price is shown in three places: the item line, the unit price and the
        // total.
        tvCommodityIntegral.setText(commodityBean.getPoint() + "积分");
        tvCommodityPrice.setText(commodityBean.getPoint() + "积分");
        tvCommodityPriceAll.setText(commodityBean.getPoint() + "积分");
        // A strikethrough original price appears only when it differs from the current one. For
        // example, original 500 and current 300 shows "原价:500积分" struck through, with the span
        // covering the whole string.
        if (commodityBean.getOriginalPoint() != commodityBean.getPoint()) {
            SpannableString spannableString = new SpannableString("原价:" + commodityBean.getOriginalPoint() + "积分");
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCommodityCostIntegral.setText(spannableString);
            tvCostIntegral.setText(spannableString);
        } else {
            // When the two prices match, both original-price views are hidden instead.
            tvCommodityCostIntegral.setVisibility(View.GONE);
            tvCostIntegral.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetCollectionPoint(List<CollectionPointBean> collectionPointBeans) {
        // On API 24 and above, the list is sorted in place by ascending distance, so distances
        // 3.2, 0.8 and 1.5 become 0.8, 1.5, 3.2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            collectionPointBeans.sort(new Comparator<CollectionPointBean>() {
                @Override
                public int compare(CollectionPointBean o1, CollectionPointBean o2) {
                    return Double.compare(o1.getDistance(), o2.getDistance());
                }
            });
        } else {
            // Older platforms use the bean's own natural ordering through Collections.sort.
            Collections.sort(collectionPointBeans);
        }
        // The sorted list is kept for the place dialog, which opens with this order.
        this.collectionPointBeans = collectionPointBeans;
    }

    @Override
    public void onFailureConfirm(String msg) {
        // On failure, one button closes the page and the other opens the screen for earning more
        // points. The message passed in is shown in the dialog.
        FailureExchangeDialog failureExchangeDialog = new FailureExchangeDialog(this, new FailureExchangeDialog.OnBackClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                killMyself();
            }
        }, new FailureExchangeDialog.OnEarnClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(ConfirmOrderActivity.this, EarnIntegralActivity.class);
                launchActivity(intent);
            }
        }, msg);
        failureExchangeDialog.show();
    }

    @Override
    public void onSuccessConfirm() {
        // On success, one button closes the page and the other opens the exchange records.
        SuccessExchangeDialog successExchangeDialog = new SuccessExchangeDialog(this, new SuccessExchangeDialog.OnBackClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                killMyself();
            }
        }, new SuccessExchangeDialog.OnWatchClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                Intent intentMyExchange = new Intent(ConfirmOrderActivity.this, ExchangeRecordActivity.class);
                // The records screen receives "2" as the menu index to open.
                intentMyExchange.putExtra("menuIndex", "2");
                launchActivity(intentMyExchange);
            }
        });
        successExchangeDialog.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before it reaches the toast helper.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.tv_place, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_place:
                // Because the popup is destroyed on dismiss, a fresh SignUpPlaceDialog is built on
                // every tap. It is given the current index and list, and it reports the user's
                // pick back through a PointEvent.
                xPopupPlace = new XPopup.Builder(ConfirmOrderActivity.this)
                        .enableDrag(false)
                        .isDestroyOnDismiss(true)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(new SignUpPlaceDialog(this, index, collectionPointBeans))
                        .show();
                break;
            case R.id.btn_commit:
                // The commit tap is reported before validation, so rejected attempts are counted
                // too.
                AnalysisReportManager.getInstance().report(this, "A050006", null);
                // For a user without a student record, the checks run in this order. An empty name
                // or phone shows "请填写领取信息". Then a phone that fails CommonUtil.isMobile shows
                // "手机号输入错误". Then a blank point label shows "请选择领取点". Only when all three pass is
                // the exchange sent.
                if (MmkvHelper.getInstance().getMmkv().decodeString("stu_id", "").isEmpty()) {
                    if ((!etUserName.getText().toString().trim().isEmpty()) &&
                            (!etUserPhone.getText().toString().trim().isEmpty())) {
                        if (!CommonUtil.isMobile(etUserPhone.getText().toString().trim())) {
                            showMessage("手机号输入错误");
                        } else {
                            if (TextUtils.isEmpty(tvCollectionPoint.getText().toString())) {
                                showMessage("请选择领取点");
                            } else {
                                initConfirm(commodity_id);
                            }
                        }
                    } else {
                        showMessage("请填写领取信息");
                    }
                } else {
                    // A user with a stored student id skips the name and phone checks, and only
                    // the point selection is validated.
                    if (TextUtils.isEmpty(tvCollectionPoint.getText().toString())) {
                        showMessage("请选择领取点");
                    } else {
                        initConfirm(commodity_id);
                    }
                }
                break;
        }
    }

    @Subscriber
    public void onEvent(Object object) {
        // Any event that is not a PointEvent is ignored.
        if (object instanceof PointEvent) {
            // The label is filled from the sign_up_place format with the point's name and
            // distance. Its non-empty text is what the submit check treats as a selection.
            tvCollectionPoint.setText(String.format(getResources().getString(R.string.sign_up_place), ((PointEvent) object).point.getRegisterName()
                    , String.valueOf(((PointEvent) object).point.getDistance())));
            index = ((PointEvent) object).position;
            // The sign-up id is stored here for the next initConfirm call.
            collectionPoint = ((PointEvent) object).point.getSignupId();
        }
    }
}
