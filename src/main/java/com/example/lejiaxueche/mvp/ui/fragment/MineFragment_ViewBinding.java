/*
 * Binds the views of an inflated layout to the fields of a MineFragment and routes clicks on
 * twenty of them to the fragment's single onViewClicked method, then undoes both on unbind. The
 * constructor runs once with the fragment and its root view. It looks up each view by id, casts
 * it, stores it on the fragment and, for clickable ones, keeps a private reference and attaches a
 * debouncing listener. unbind must be called at most once afterwards: it nulls every fragment
 * field the constructor set, detaches every listener it attached and clears its own references, so
 * the layout no longer points back at the fragment.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.GeneralItemsLayout;
import com.example.lejiaxueche.mvp.ui.widget.ProcessChart;
import com.example.lejiaxueche.mvp.ui.widget.RoundImageView;

/**
 * Holds the fragment and the clickable views between construction and unbind; the Unbinder
 * interface is what callers use to release them.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses this field as its "already cleared"
     * flag.
     */
    private MineFragment target;

    /**
     * Each of these twenty fields keeps the one view that got a click listener, so unbind can
     * detach exactly those listeners without searching the layout again.
     */
    private View view7f0903e6;
    private View view7f090517;
    private View view7f09059f;
    private View view7f0905d6;
    private View view7f09081f;
    private View view7f090839;
    private View view7f090842;
    private View view7f09084b;
    private View view7f09084e;
    private View view7f090853;
    private View view7f090856;
    private View view7f09086f;
    private View view7f090876;
    private View view7f09087d;
    private View view7f0908c1;
    private View view7f0908c3;
    private View view7f0908c9;
    private View view7f0908cc;
    private View view7f09091d;
    private View view7f09093a;

    /**
     * Precondition: source must contain every id below with a compatible view type, or a lookup or
     * cast throws IllegalStateException part-way through, leaving the fields and listeners set
     * before that point in place and the binding object unreturned.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: found once as a plain View, then both cast into the
        // fragment field and stored in its view7f... field.
        View view;
        // For views with no click handler, lookup and cast happen in one call; the quoted text is
        // only used in the exception message when the id is missing or the type is wrong.
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names both the field and the method because this view serves both
        // purposes, so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.cv_head, "field 'cvHead' and method 'onViewClicked'");
        // Casting happens after the lookup so the same View instance can also be kept uncast below
        // for listener removal.
        target.cvHead = Utils.castView(view, R.id.cv_head, "field 'cvHead'", RoundImageView.class);
        view7f0903e6 = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind sets the listener back to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Every clickable view calls this same method with itself as p0, so the fragment
                // has to tell the sources apart from the view it receives, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view7f09059f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTime gets no listener, so it appears in unbind's field nulling but not in its listener
        // removal.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
        target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
        view7f09086f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
        target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
        view7f09091d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each count pairs a plain TextView for the value with a clickable LinearLayout around it,
        // and only the layout receives the click.
        target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
        target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
        view7f0905d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        view7f090517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_prize, "field 'llPrize' and method 'onViewClicked'");
        target.llPrize = Utils.castView(view, R.id.ll_prize, "field 'llPrize'", LinearLayout.class);
        view7f09084e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_points, "field 'llPoints' and method 'onViewClicked'");
        target.llPoints = Utils.castView(view, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
        view7f090853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFunValue = Utils.findRequiredViewAsType(source, R.id.tv_fun_value, "field 'tvFunValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fun_value, "field 'llFunValue' and method 'onViewClicked'");
        target.llFunValue = Utils.castView(view, R.id.ll_fun_value, "field 'llFunValue'", LinearLayout.class);
        view7f090839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvMyDrivingSchool has no listener, while the next view, tvMyTravel, is clickable.
        target.tvMyDrivingSchool = Utils.findRequiredViewAsType(source, R.id.tv_my_driving_school, "field 'tvMyDrivingSchool'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_travel, "field 'tvMyTravel' and method 'onViewClicked'");
        target.tvMyTravel = Utils.castView(view, R.id.tv_my_travel, "field 'tvMyTravel'", TextView.class);
        view7f09087d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The run from process to llAttention holds six display-only views with no click handling.
        target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", ProcessChart.class);
        target.task = Utils.findRequiredViewAsType(source, R.id.task, "field 'task'", TextView.class);
        target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", TextView.class);
        target.lineMid = Utils.findRequiredViewAsType(source, R.id.line_mid, "field 'lineMid'", LinearLayout.class);
        target.rvNormalMenus = Utils.findRequiredViewAsType(source, R.id.rv_normal_menus, "field 'rvNormalMenus'", RecyclerView.class);
        target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        // The three settings-style rows are GeneralItemsLayout widgets; each castView call checks
        // the type and throws if the layout uses a different class for that id.
        view = Utils.findRequiredView(source, R.id.ll_training_contact, "field 'llTrainingContact' and method 'onViewClicked'");
        target.llTrainingContact = Utils.castView(view, R.id.ll_training_contact, "field 'llTrainingContact'", GeneralItemsLayout.class);
        view7f090842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_custom_service, "field 'llCustomService' and method 'onViewClicked'");
        target.llCustomService = Utils.castView(view, R.id.ll_custom_service, "field 'llCustomService'", GeneralItemsLayout.class);
        view7f09084b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_secret, "field 'llSecret' and method 'onViewClicked'");
        target.llSecret = Utils.castView(view, R.id.ll_secret, "field 'llSecret'", GeneralItemsLayout.class);
        view7f09081f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_task_center, "field 'rlTaskCenter' and method 'onViewClicked'");
        target.rlTaskCenter = Utils.castView(view, R.id.rl_task_center, "field 'rlTaskCenter'", RelativeLayout.class);
        view7f0908c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invite_bonus, "field 'rlInviteBonus' and method 'onViewClicked'");
        target.rlInviteBonus = Utils.castView(view, R.id.rl_invite_bonus, "field 'rlInviteBonus'", RelativeLayout.class);
        view7f0908c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets the same handler as the rest, so whatever closing it does happens inside
        // the fragment's onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_close_advertisement, "field 'tvCloseAdvertisement' and method 'onViewClicked'");
        target.tvCloseAdvertisement = Utils.castView(view, R.id.tv_close_advertisement, "field 'tvCloseAdvertisement'", TextView.class);
        view7f0908cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        view7f09093a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llMyScore is bound after tvAttention and before the toolbar, yet unbind clears listeners
        // in this same order, which keeps the two lists easy to check against each other.
        view = Utils.findRequiredView(source, R.id.ll_my_score, "field 'llMyScore' and method 'onViewClicked'");
        target.llMyScore = Utils.castView(view, R.id.ll_my_score, "field 'llMyScore'", GeneralItemsLayout.class);
        view7f090856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvActivityTag is cast to ImageView, so the layout view with this id must be an ImageView
        // or a subclass of it, or the cast throws.
        target.tvActivityTag = Utils.findRequiredViewAsType(source, R.id.tv_activity_tag, "field 'tvActivityTag'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // rlPoints is a separate clickable from llPoints above: both report clicks to the same
        // method but are distinct views with distinct ids.
        view = Utils.findRequiredView(source, R.id.rl_points, "field 'rlPoints' and method 'onViewClicked'");
        target.rlPoints = Utils.castView(view, R.id.rl_points, "field 'rlPoints'", RelativeLayout.class);
        view7f0908c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_set is looked up only for its click: no fragment field receives it, so unbind clears
        // only its listener and the view7f090876 reference.
        view = Utils.findRequiredView(source, R.id.ll_set, "method 'onViewClicked'");
        view7f090876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run once, typically when the fragment's view is torn down; after it returns, the
     * fragment's bound fields are null and any code touching them will see null.
     */
    public void unbind() {
        MineFragment mineFragment = target;
        // A second call finds target already null and fails here, so a double unbind is reported
        // instead of silently passing.
        if (mineFragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields so the guard above trips on any later call, even if a
        // later step in this method throws.
        target = null;
        // Every one of the thirty-six fields assigned in the constructor is reset here, including
        // display-only ones that never had a listener.
        mineFragment.tvPageTitle = null;
        mineFragment.tvTitle = null;
        mineFragment.cvHead = null;
        mineFragment.tvUserName = null;
        mineFragment.tvTime = null;
        mineFragment.tvOperation = null;
        mineFragment.tvSignIn = null;
        mineFragment.tvWallet = null;
        mineFragment.llWallet = null;
        mineFragment.tvCoupon = null;
        mineFragment.llCoupon = null;
        mineFragment.tvPrize = null;
        mineFragment.llPrize = null;
        mineFragment.tvPoints = null;
        mineFragment.llPoints = null;
        mineFragment.tvFunValue = null;
        mineFragment.llFunValue = null;
        mineFragment.tvMyDrivingSchool = null;
        mineFragment.tvMyTravel = null;
        mineFragment.process = null;
        mineFragment.task = null;
        mineFragment.invite = null;
        mineFragment.lineMid = null;
        mineFragment.rvNormalMenus = null;
        mineFragment.llAttention = null;
        mineFragment.llTrainingContact = null;
        mineFragment.llCustomService = null;
        mineFragment.llSecret = null;
        mineFragment.rlTaskCenter = null;
        mineFragment.rlInviteBonus = null;
        mineFragment.tvCloseAdvertisement = null;
        mineFragment.tvAttention = null;
        mineFragment.llMyScore = null;
        mineFragment.tvActivityTag = null;
        mineFragment.toolbar = null;
        mineFragment.rlPoints = null;
        // Removing the listener drops the anonymous class and with it the captured fragment;
        // clearing the field then releases the view from this object as well.
        view7f0903e6.setOnClickListener(null);
        view7f0903e6 = null;
        view7f09059f.setOnClickListener(null);
        view7f09059f = null;
        view7f09086f.setOnClickListener(null);
        view7f09086f = null;
        view7f09091d.setOnClickListener(null);
        view7f09091d = null;
        view7f0905d6.setOnClickListener(null);
        view7f0905d6 = null;
        view7f090517.setOnClickListener(null);
        view7f090517 = null;
        view7f09084e.setOnClickListener(null);
        view7f09084e = null;
        view7f090853.setOnClickListener(null);
        view7f090853 = null;
        view7f090839.setOnClickListener(null);
        view7f090839 = null;
        view7f09087d.setOnClickListener(null);
        view7f09087d = null;
        view7f090842.setOnClickListener(null);
        view7f090842 = null;
        view7f09084b.setOnClickListener(null);
        view7f09084b = null;
        view7f09081f.setOnClickListener(null);
        view7f09081f = null;
        view7f0908c1.setOnClickListener(null);
        view7f0908c1 = null;
        view7f0908c9.setOnClickListener(null);
        view7f0908c9 = null;
        view7f0908cc.setOnClickListener(null);
        view7f0908cc = null;
        view7f09093a.setOnClickListener(null);
        view7f09093a = null;
        view7f090856.setOnClickListener(null);
        view7f090856 = null;
        view7f0908c3.setOnClickListener(null);
        view7f0908c3 = null;
        // ll_set is last here as in the constructor; every listener attached there is removed,
        // whether or not its view had a fragment field.
        view7f090876.setOnClickListener(null);
        view7f090876 = null;
    }
}
