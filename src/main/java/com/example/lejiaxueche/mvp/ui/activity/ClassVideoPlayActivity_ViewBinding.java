/*
 * Binds the player view for the video screen: the constructor finds spv_player under a root view
 * and assigns it to the activity's field, and unbind clears both the field and the stored target.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class ClassVideoPlayActivity_ViewBinding implements Unbinder {
  private ClassVideoPlayActivity target;

  public ClassVideoPlayActivity_ViewBinding(ClassVideoPlayActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassVideoPlayActivity_ViewBinding(ClassVideoPlayActivity target, View source) {
    this.target = target;

    target.spvPlayer = Utils.findRequiredViewAsType(source, R.id.spv_player, "field 'spvPlayer'", SuperPlayerView.class);
  }

  @Override
  public void unbind() {
    ClassVideoPlayActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spvPlayer = null;
  }
}
