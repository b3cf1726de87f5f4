/*
 * Wires RedPackageRainActivity's four view fields to their layout ids. The one-argument
 * constructor uses the window's decor view as the search root. findRequiredViewAsType fails when a
 * view is missing or has the wrong type. unbind nulls every field and clears the target, so a
 * second unbind throws.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.redPackageRain.RedPacketView;

public class RedPackageRainActivity_ViewBinding implements Unbinder {
  private RedPackageRainActivity target;

  @UiThread
  public RedPackageRainActivity_ViewBinding(RedPackageRainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageRainActivity_ViewBinding(RedPackageRainActivity target, View source) {
    this.target = target;

    target.redPacketsView = Utils.findRequiredViewAsType(source, R.id.red_packets_view, "field 'redPacketsView'", RedPacketView.class);
    target.tvRedPackageCount = Utils.findRequiredViewAsType(source, R.id.tv_red_package_count, "field 'tvRedPackageCount'", TextView.class);
    target.llRedPackageCount = Utils.findRequiredViewAsType(source, R.id.ll_red_package_count, "field 'llRedPackageCount'", LinearLayout.class);
    target.tvReverseTime = Utils.findRequiredViewAsType(source, R.id.tv_reverse_time, "field 'tvReverseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPackageRainActivity target = this.target;
    // A cleared target means unbind already ran, so repeating it is rejected with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketsView = null;
    target.tvRedPackageCount = null;
    target.llRedPackageCount = null;
    target.tvReverseTime = null;
  }
}
