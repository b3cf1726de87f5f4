/*
 * Binds the views of ImproveInformationActivity's layout to the activity's fields and sends clicks
 * on nine of them to the activity's single onViewClicked method, then undoes all of it in unbind.
 * The constructor looks up each view by id under the source view, casts it to the field's declared
 * type and writes it into the activity. The clickable views are also kept in this class's own
 * fields so unbind can detach their listeners after the activity's fields are nulled. Binding must
 * happen before unbind, and unbind may run only once: a second call throws because target is
 * already cleared.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

public class ImproveInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; it becomes null in unbind, which is how a repeated unbind
   * is detected.
   */
  private ImproveInformationActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * references to remove the click listeners.
   */
  private View tvPageTitleView;
  private View ivDelImageUpView;
  private View llIdUpView;
  private View ivDelImageBackView;
  private View llIdBackView;
  private View ivDelImageBankView;
  private View llIdBankView;
  private View tvSignView;
  private View tvCommitView;

  public ImproveInformationActivity_ViewBinding(ImproveInformationActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // window and the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImproveInformationActivity_ViewBinding(final ImproveInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method for that error; the located view is reused below for the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView, so a layout change of
    // view type fails here at bind time instead of later.
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    tvPageTitleView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot
    // trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so onViewClicked has to
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines the lookup and the
    // cast; they get no field here because unbind only needs to null them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImageUp = Utils.findRequiredViewAsType(source, R.id.iv_image_up, "field 'ivImageUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_image_up, "field 'ivDelImageUp' and method 'onViewClicked'");
    target.ivDelImageUp = Utils.castView(view, R.id.iv_del_image_up, "field 'ivDelImageUp'", ImageView.class);
    ivDelImageUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImageUp = Utils.findRequiredViewAsType(source, R.id.rl_image_up, "field 'rlImageUp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_id_up, "field 'llIdUp' and method 'onViewClicked'");
    target.llIdUp = Utils.castView(view, R.id.ll_id_up, "field 'llIdUp'", LinearLayout.class);
    llIdUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImageBack = Utils.findRequiredViewAsType(source, R.id.iv_image_back, "field 'ivImageBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_image_back, "field 'ivDelImageBack' and method 'onViewClicked'");
    target.ivDelImageBack = Utils.castView(view, R.id.iv_del_image_back, "field 'ivDelImageBack'", ImageView.class);
    ivDelImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImageBack = Utils.findRequiredViewAsType(source, R.id.rl_image_back, "field 'rlImageBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_id_back, "field 'llIdBack' and method 'onViewClicked'");
    target.llIdBack = Utils.castView(view, R.id.ll_id_back, "field 'llIdBack'", LinearLayout.class);
    llIdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImageBank = Utils.findRequiredViewAsType(source, R.id.iv_image_bank, "field 'ivImageBank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_image_bank, "field 'ivDelImageBank' and method 'onViewClicked'");
    target.ivDelImageBank = Utils.castView(view, R.id.iv_del_image_bank, "field 'ivDelImageBank'", ImageView.class);
    ivDelImageBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImageBank = Utils.findRequiredViewAsType(source, R.id.rl_image_bank, "field 'rlImageBank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_id_bank, "field 'llIdBank' and method 'onViewClicked'");
    target.llIdBank = Utils.castView(view, R.id.ll_id_bank, "field 'llIdBank'", LinearLayout.class);
    llIdBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven text inputs are bound without listeners; only their references are handed to the
    // activity.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_user_phone_number, "field 'etUserPhoneNumber'", EditText.class);
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
    target.etUserBankId = Utils.findRequiredViewAsType(source, R.id.et_user_bank_id, "field 'etUserBankId'", EditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", EditText.class);
    target.etUserCity = Utils.findRequiredViewAsType(source, R.id.et_user_city, "field 'etUserCity'", EditText.class);
    target.etUserBankName = Utils.findRequiredViewAsType(source, R.id.et_user_bank_name, "field 'etUserBankName'", EditText.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    // tvSign gets both a field and a listener, while ivSign above is bound as a plain ImageView.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // tvCommit is the last clickable view; its listener, like the others, holds the final target
    // captured by the anonymous class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImproveInformationActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call is rejected by the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views once the binding is
    // released.
    target.tvPageTitle = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.ivImageUp = null;
    target.ivDelImageUp = null;
    target.rlImageUp = null;
    target.llIdUp = null;
    target.ivImageBack = null;
    target.ivDelImageBack = null;
    target.rlImageBack = null;
    target.llIdBack = null;
    target.ivImageBank = null;
    target.ivDelImageBank = null;
    target.rlImageBank = null;
    target.llIdBank = null;
    target.etUserName = null;
    target.etUserPhoneNumber = null;
    target.etUserId = null;
    target.etUserBankId = null;
    target.etUserCode = null;
    target.etUserCity = null;
    target.etUserBankName = null;
    target.ivSign = null;
    target.tvSign = null;
    target.tvCommit = null;

    // Each listener captures the activity, so removing it from its view releases the view's
    // reference to the activity; the stored view is then nulled as well.
    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
    ivDelImageUpView.setOnClickListener(null);
    ivDelImageUpView = null;
    llIdUpView.setOnClickListener(null);
    llIdUpView = null;
    ivDelImageBackView.setOnClickListener(null);
    ivDelImageBackView = null;
    llIdBackView.setOnClickListener(null);
    llIdBackView = null;
    ivDelImageBankView.setOnClickListener(null);
    ivDelImageBankView = null;
    llIdBankView.setOnClickListener(null);
    llIdBankView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
