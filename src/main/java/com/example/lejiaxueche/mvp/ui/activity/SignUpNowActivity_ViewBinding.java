/*
 * Connects the sign-up screen's layout to the activity. Each view the activity needs is looked up
 * by id, checked against its expected type and stored in one of the activity's fields. Twelve of
 * these views also get a click listener that forwards to the activity's single onViewClicked
 * handler. The constructor does all lookups and wiring in one pass, so the layout must already be
 * in place when it runs. The binding keeps the activity and the clickable views in its own fields.
 * unbind clears every activity field it set, removes the listeners and drops those references, and
 * it may run only once.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.SwitchView;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;

/**
 * Implements Unbinder so the owner can tear the bindings down later through a single unbind call.
 */
public class SignUpNowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that as its
   * already-cleared marker.
   */
  private SignUpNowActivity target;

  /**
   * These fields hold the clickable views separately from the activity's fields, so unbind can
   * still reach them to remove listeners after it has nulled those fields. There is one field per
   * view wired in the constructor, twelve in all.
   */
  private View tvPageTitleView;
  private View tvOcrView;
  private View tvPhoneView;
  private View tvChoicePlaceView;
  private View tvChoiceIntroducerView;
  private View tvChooseCouponView;
  private View cbAgreeView;
  private View tvAgreementView;
  private View llShareView;
  private View btnPayView;
  private View tvChangeSchoolView;
  private View tvSpecialTypeView;

  public SignUpNowActivity_ViewBinding(SignUpNowActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. setContentView must have run before this, or the required lookups find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. If a required id is absent under source, or its view has the
   * wrong type, the ButterKnife Utils calls throw IllegalStateException carrying the description
   * string. A layout change that drops or retypes one of these ids therefore fails here, when the
   * screen is created, rather than later as a null field.
   */
  public SignUpNowActivity_ViewBinding(final SignUpNowActivity target, View source) {
    // Stored before any lookup, so a successful constructor always leaves the binding in the live
    // state that unbind expects.
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the untyped lookup result long
    // enough to cast it into the activity field, keep it in this binding and attach a listener.
    View view;
    // The description names both the field and the method because this view serves both roles; the
    // text is used only in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    // Kept here for unbind, because the typed field on the activity is cleared before the
    // listeners are removed.
    tvPageTitleView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still pending, so a fast double tap does not run onViewClicked twice. Every clickable view
    // here shares this same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, the same object stored in the activity field, so the
        // handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need only a lookup and a type check, so findRequiredViewAsType does
    // both in one call and the binding keeps no reference of its own.
    target.tvReverseTime = Utils.findRequiredViewAsType(source, R.id.tv_reverse_time, "field 'tvReverseTime'", TextView.class);
    target.tab2menu = Utils.findRequiredViewAsType(source, R.id.tab2menu, "field 'tab2menu'", Tab2Menu.class);
    target.process1 = Utils.findRequiredViewAsType(source, R.id.process1, "field 'process1'", ImageView.class);
    target.tvProcess1 = Utils.findRequiredViewAsType(source, R.id.tv_process1, "field 'tvProcess1'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted. The same
    // holds for view2, view4, vLine, vLineCoupon and vSpecialType.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.process2 = Utils.findRequiredViewAsType(source, R.id.process2, "field 'process2'", ImageView.class);
    target.tvProcess2 = Utils.findRequiredViewAsType(source, R.id.tv_process2, "field 'tvProcess2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.process4 = Utils.findRequiredViewAsType(source, R.id.process4, "field 'process4'", ImageView.class);
    target.tvProcess4 = Utils.findRequiredViewAsType(source, R.id.tv_process4, "field 'tvProcess4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.process5 = Utils.findRequiredViewAsType(source, R.id.process5, "field 'process5'", ImageView.class);
    target.tvProcess5 = Utils.findRequiredViewAsType(source, R.id.tv_process5, "field 'tvProcess5'", TextView.class);
    target.rvSignUpIcon = Utils.findRequiredViewAsType(source, R.id.rv_signUp_icon, "field 'rvSignUpIcon'", RecyclerView.class);
    target.tvSignUpNum = Utils.findRequiredViewAsType(source, R.id.tv_signUp_num, "field 'tvSignUpNum'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.rvChooseClassType = Utils.findRequiredViewAsType(source, R.id.rv_choose_classType, "field 'rvChooseClassType'", RecyclerView.class);
    target.rvClassType = Utils.findRequiredViewAsType(source, R.id.rv_classType, "field 'rvClassType'", RecyclerView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ocr, "field 'tvOcr' and method 'onViewClicked'");
    target.tvOcr = Utils.castView(view, R.id.tv_ocr, "field 'tvOcr'", TextView.class);
    tvOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignUpPlace = Utils.findRequiredViewAsType(source, R.id.tv_signUp_place, "field 'tvSignUpPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_place, "field 'tvChoicePlace' and method 'onViewClicked'");
    target.tvChoicePlace = Utils.castView(view, R.id.tv_choice_place, "field 'tvChoicePlace'", TextView.class);
    tvChoicePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroducer = Utils.findRequiredViewAsType(source, R.id.tv_introducer, "field 'tvIntroducer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_introducer, "field 'tvChoiceIntroducer' and method 'onViewClicked'");
    target.tvChoiceIntroducer = Utils.castView(view, R.id.tv_choice_introducer, "field 'tvChoiceIntroducer'", TextView.class);
    tvChoiceIntroducerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvPriceClassType = Utils.findRequiredViewAsType(source, R.id.tv_price_classType, "field 'tvPriceClassType'", TextView.class);
    // Checked as CheckBox. The view under this id must be a CheckBox or a subclass of it, or
    // castView throws.
    target.rbCoupon = Utils.findRequiredViewAsType(source, R.id.rb_coupon, "field 'rbCoupon'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_coupon, "field 'tvChooseCoupon' and method 'onViewClicked'");
    target.tvChooseCoupon = Utils.castView(view, R.id.tv_choose_coupon, "field 'tvChooseCoupon'", TextView.class);
    tvChooseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExamFee = Utils.findRequiredViewAsType(source, R.id.tv_exam_fee, "field 'tvExamFee'", TextView.class);
    // SwitchView is a project widget, and the layout element under this id must be that class or a
    // subclass of it.
    target.sbExamFee = Utils.findRequiredViewAsType(source, R.id.sb_exam_fee, "field 'sbExamFee'", SwitchView.class);
    target.llExamFee = Utils.findRequiredViewAsType(source, R.id.ll_exam_fee, "field 'llExamFee'", LinearLayout.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvTrainingFee = Utils.findRequiredViewAsType(source, R.id.tv_training_fee, "field 'tvTrainingFee'", TextView.class);
    target.tvAllExamFee = Utils.findRequiredViewAsType(source, R.id.tv_all_exam_fee, "field 'tvAllExamFee'", TextView.class);
    target.llEnrollFee = Utils.findRequiredViewAsType(source, R.id.ll_enrollFee, "field 'llEnrollFee'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.vLineCoupon = Utils.findRequiredView(source, R.id.v_line_coupon, "field 'vLineCoupon'");
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvChooseField = Utils.findRequiredViewAsType(source, R.id.tv_choose_field, "field 'tvChooseField'", TextView.class);
    target.tvChooseCoach = Utils.findRequiredViewAsType(source, R.id.tv_choose_coach, "field 'tvChooseCoach'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // A CheckBox toggles its own checked state on click before the listener runs, so onViewClicked
    // sees the new state of cbAgree.
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
    target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    cbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNeedPrice = Utils.findRequiredViewAsType(source, R.id.tv_need_price, "field 'tvNeedPrice'", TextView.class);
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
    // Setting a click listener on a view also marks it clickable, so this LinearLayout container
    // reacts to taps even if the layout did not declare it clickable.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button uses the same shared handler and debouncer as the other clickable views, with
    // no separate guard of its own.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike cbAgree, this CheckBox gets no listener here, so any reaction to its state has to be
    // set up by the activity itself.
    target.cbSign = Utils.findRequiredViewAsType(source, R.id.cb_sign, "field 'cbSign'", CheckBox.class);
    target.tvContractDesc = Utils.findRequiredViewAsType(source, R.id.tv_contract_desc, "field 'tvContractDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_school, "field 'tvChangeSchool' and method 'onViewClicked'");
    target.tvChangeSchool = Utils.castView(view, R.id.tv_change_school, "field 'tvChangeSchool'", TextView.class);
    tvChangeSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSignContract = Utils.findRequiredViewAsType(source, R.id.ll_sign_contract, "field 'llSignContract'", LinearLayout.class);
    target.llEmployment = Utils.findRequiredViewAsType(source, R.id.ll_employment, "field 'llEmployment'", LinearLayout.class);
    target.rvChooseSpecialClassType = Utils.findRequiredViewAsType(source, R.id.rv_choose_special_classType, "field 'rvChooseSpecialClassType'", RecyclerView.class);
    target.vSpecialType = Utils.findRequiredView(source, R.id.v_special_type, "field 'vSpecialType'");
    // tvSpecialType is the last of the twelve clickable views; its kept reference is cleared at
    // the very end of unbind.
    view = Utils.findRequiredView(source, R.id.tv_special_type, "field 'tvSpecialType' and method 'onViewClicked'");
    target.tvSpecialType = Utils.castView(view, R.id.tv_special_type, "field 'tvSpecialType'", TextView.class);
    tvSpecialTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. After this line, every field that unbind clears has been set on the activity.
    target.llSpecialType = Utils.findRequiredViewAsType(source, R.id.ll_special_type, "field 'llSpecialType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the field can be nulled immediately while the rest of the
    // method still works on the activity.
    SignUpNowActivity target = this.target;
    // A second call finds null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the other steps, so a later call hits the check above even if the steps below
    // were interrupted.
    this.target = null;

    // Clears the same set of fields the constructor assigned, so the activity no longer keeps the
    // view tree reachable. Any use of these fields after unbinding gets null.
    target.tvPageTitle = null;
    target.tvReverseTime = null;
    target.tab2menu = null;
    target.process1 = null;
    target.tvProcess1 = null;
    target.view1 = null;
    target.process2 = null;
    target.tvProcess2 = null;
    target.view2 = null;
    target.process4 = null;
    target.tvProcess4 = null;
    target.view4 = null;
    target.process5 = null;
    target.tvProcess5 = null;
    target.rvSignUpIcon = null;
    target.tvSignUpNum = null;
    target.rlTop = null;
    target.tvSchoolName = null;
    target.rvChooseClassType = null;
    target.rvClassType = null;
    target.etUserName = null;
    target.tvOcr = null;
    target.etUserId = null;
    target.scrollView = null;
    target.etUserPhone = null;
    target.llPersonInfo = null;
    target.tvPhone = null;
    target.tvSignUpPlace = null;
    target.tvChoicePlace = null;
    target.tvIntroducer = null;
    target.tvChoiceIntroducer = null;
    target.etRemarks = null;
    target.tvPriceClassType = null;
    target.rbCoupon = null;
    target.tvChooseCoupon = null;
    target.tvExamFee = null;
    target.sbExamFee = null;
    target.llExamFee = null;
    target.llDefault = null;
    target.tvTrainingFee = null;
    target.tvAllExamFee = null;
    target.llEnrollFee = null;
    target.vLine = null;
    target.tvCouponType = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.vLineCoupon = null;
    target.tvTotalFee = null;
    target.llPrice = null;
    target.tvChooseField = null;
    target.tvChooseCoach = null;
    target.tvRemark = null;
    target.cbAgree = null;
    target.tvAgreement = null;
    target.tvNeedPrice = null;
    target.tvCouponFee = null;
    target.llShare = null;
    target.btnPay = null;
    target.cbSign = null;
    target.tvContractDesc = null;
    target.tvChangeSchool = null;
    target.llSignContract = null;
    target.llEmployment = null;
    target.rvChooseSpecialClassType = null;
    target.vSpecialType = null;
    target.tvSpecialType = null;
    target.llSpecialType = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the activity. Nulling the binding's own reference then releases the view as well.
    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
    tvOcrView.setOnClickListener(null);
    tvOcrView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvChoicePlaceView.setOnClickListener(null);
    tvChoicePlaceView = null;
    tvChoiceIntroducerView.setOnClickListener(null);
    tvChoiceIntroducerView = null;
    tvChooseCouponView.setOnClickListener(null);
    tvChooseCouponView = null;
    cbAgreeView.setOnClickListener(null);
    cbAgreeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvChangeSchoolView.setOnClickListener(null);
    tvChangeSchoolView = null;
    tvSpecialTypeView.setOnClickListener(null);
    // A new clickable view needs three changes: a field here, the wiring in the constructor and a
    // matching pair of lines at the end of unbind.
    tvSpecialTypeView = null;
  }
}
