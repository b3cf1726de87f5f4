/*
 * Shows the result of a red-packet draw in a dialog sized to the full display width and 65% of its
 * height. A positive effectiveCount counts as a win: the cash amount and a coupon list built from
 * the reward bean are shown. Otherwise an "unlucky" image appears and the button row is hidden.
 * The left button calls the share callback; the right button and the close icon both dismiss the
 * dialog.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageRewardBean;
import com.example.lejiaxueche.mvp.ui.adapter.RedPackageCouponAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RedPackageDialog extends Dialog {
  private ImageView ivClose, iv_unlucky;
  private RecyclerView recyclerView;
  private Context context;
  private TextView tv_desc, tv_explain, tv_packet_money;
  private LinearLayout btn_left;
  private Button btn_right;
  private RedPackageRewardBean redPackageRewardBean;
  private RedPackageCouponAdapter redPackageCouponAdapter;

  public interface OnShareClick {
    void onClick(Dialog redPackageDialog);
  }

  private OnShareClick onShareClick;
  private List<String> list = new ArrayList<>();
  /**
   * Only the sign of this count is used, to choose between the win and miss layouts.
   */
  private int effectiveCount;

  public RedPackageDialog(@NonNull Context context, int effectiveCount, RedPackageRewardBean redPackageRewardBean, OnShareClick onShareClick) {
    super(context);
    this.redPackageRewardBean = redPackageRewardBean;
    this.effectiveCount = effectiveCount;
    this.context = context;
    this.onShareClick = onShareClick;
  }

  private LinearLayout ll_two_button;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_red_package);
    Window dialogWindow = this.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    this.setCanceledOnTouchOutside(false);
    DisplayMetrics d = context.getResources().getDisplayMetrics();
    lp.width = d.widthPixels;
    // Height is a fraction of the screen: for example, 2000 px tall gives (int)(2000 × 0.65) =
    // 1300 px.
    lp.height = (int) (d.heightPixels * 0.65);
    dialogWindow.setAttributes(lp);
    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    dialogWindow.setGravity(Gravity.CENTER);
    initView();
  }

  private void initView() {
    ivClose = findViewById(R.id.iv_cancel);
    tv_desc = findViewById(R.id.tv_desc);
    tv_packet_money = findViewById(R.id.tv_packet_money);
    tv_explain = findViewById(R.id.tv_explain);
    ll_two_button = findViewById(R.id.ll_two_button);
    iv_unlucky = findViewById(R.id.iv_unlucky);
    btn_left = findViewById(R.id.btn_left);
    btn_right = findViewById(R.id.btn_right);
    recyclerView = findViewById(R.id.rv_coupon);
    ivClose.setOnClickListener(v -> dismiss());
    btn_right.setOnClickListener(v -> dismiss());
    // Sharing does not dismiss the dialog; the callback receives it and decides.
    btn_left.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onShareClick.onClick(RedPackageDialog.this);
      }
    });
    // redPackageRewardBean is read only in this branch, so it may be null when effectiveCount is
    // zero or less. When the count is positive, the bean and its coupon list must be non-null.
    if (effectiveCount > 0) {
      tv_packet_money.setVisibility(View.VISIBLE);
      iv_unlucky.setVisibility(View.GONE);
      tv_desc.setText("恭喜您获得以下奖励");
      tv_packet_money.setText("获得现金红包：" + redPackageRewardBean.getPacketMoney() + "元");
      tv_explain.setText("优惠券在“我的-优惠券”里可查看");
      // Clearing first keeps the labels from doubling if initView runs again.
      list.clear();
      for (int i = 0; i < redPackageRewardBean.getListCoupon().size(); i++) {
        // couponAmount must parse as a double, or parseDouble throws. A positive amount such as
        // "20.00" is rounded to zero decimal places and prefixed to the title with the yuan unit.
        // An amount of 0 or less yields the title alone.
        if (Double.parseDouble(redPackageRewardBean.getListCoupon().get(i).getCouponAmount()) > 0) {
          list.add(BigDecimalUtils.roundByScale(Double.parseDouble(redPackageRewardBean.getListCoupon().get(i).getCouponAmount()), 0) + "元" + redPackageRewardBean.getListCoupon().get(i).getTitle());
        } else {
          list.add(redPackageRewardBean.getListCoupon().get(i).getTitle());
        }
      }
      redPackageCouponAdapter = new RedPackageCouponAdapter(context, R.layout.item_red_package, list);
      recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
      recyclerView.setAdapter(redPackageCouponAdapter);
    } else {
      tv_packet_money.setVisibility(View.GONE);
      ll_two_button.setVisibility(View.GONE);
      iv_unlucky.setVisibility(View.VISIBLE);
      tv_desc.setText("很抱歉,您没有抢到红包");
      tv_explain.setText("祝您下次好运哦");
    }
    AssetManager manager = context.getAssets();
    // The font is loaded from assets/fonts/redpackrain.ttf and applied only to the headline text.
    Typeface font = Typeface.createFromAsset(manager, "fonts" + File.separator + "redpackrain.ttf");
    tv_desc.setTypeface(font);
  }
}
