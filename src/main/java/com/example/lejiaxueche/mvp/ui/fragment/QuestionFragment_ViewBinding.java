/*
 * Binds QuestionFragment's layout views to its fields and wires six clickable views (the four
 * option rows, the submit button and the send-comment text) to the fragment's single
 * onViewClicked(View) handler. The constructor does every lookup from the given root view and
 * keeps its own reference to each clickable view. unbind() must then be called once to drop the
 * fragment's view references and detach those listeners. The fragment tells which control was
 * pressed from the View passed to its handler.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;

public class QuestionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value is how unbind() detects a
     * second call.
     */
    private QuestionFragment target;

    /**
     * Kept apart from the fragment's own fields so unbind() can still reach these views to remove
     * their click listeners after it has nulled the fragment's references.
     */
    private View llOptionAView;
    private View llOptionBView;
    private View llOptionCView;
    private View llOptionDView;
    private View btnSubmitView;
    private View tvSendCommentView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws at bind time, and
     * the quoted description string names the field and method in that error message.
     */
    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.tvTopicType = Utils.findRequiredViewAsType(source, R.id.tv_topic_type, "field 'tvTopicType'", TextView.class);
        target.ivTopicWithImage = Utils.findRequiredViewAsType(source, R.id.iv_topic_with_image, "field 'ivTopicWithImage'", ImageView.class);
        target.tvOptionA = Utils.findRequiredViewAsType(source, R.id.tv_option_a, "field 'tvOptionA'", TextView.class);
        target.tvOptionAContent = Utils.findRequiredViewAsType(source, R.id.tv_option_a_content, "field 'tvOptionAContent'", TextView.class);
        // Clickable views are fetched untyped first so the same View can be cast for the field,
        // remembered for unbind() and given a listener; this local is reused for each later
        // clickable view.
        View view = Utils.findRequiredView(source, R.id.ll_option_a, "field 'llOptionA' and method 'onViewClicked'");
        target.llOptionA = Utils.castView(view, R.id.ll_option_a, "field 'llOptionA'", LinearLayout.class);
        llOptionAView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the previous
        // click's re-enable has been posted back to the main thread, and that flag is shared by
        // all such listeners, so rapid taps on different options do not all reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler with the clicked view, so the fragment
                // has to distinguish them by the View it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvOptionB = Utils.findRequiredViewAsType(source, R.id.tv_option_b, "field 'tvOptionB'", TextView.class);
        target.tvOptionBContent = Utils.findRequiredViewAsType(source, R.id.tv_option_b_content, "field 'tvOptionBContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_option_b, "field 'llOptionB' and method 'onViewClicked'");
        target.llOptionB = Utils.castView(view, R.id.ll_option_b, "field 'llOptionB'", LinearLayout.class);
        llOptionBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOptionC = Utils.findRequiredViewAsType(source, R.id.tv_option_c, "field 'tvOptionC'", TextView.class);
        target.tvOptionCContent = Utils.findRequiredViewAsType(source, R.id.tv_option_c_content, "field 'tvOptionCContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_option_c, "field 'llOptionC' and method 'onViewClicked'");
        target.llOptionC = Utils.castView(view, R.id.ll_option_c, "field 'llOptionC'", LinearLayout.class);
        llOptionCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOptionD = Utils.findRequiredViewAsType(source, R.id.tv_option_d, "field 'tvOptionD'", TextView.class);
        target.tvOptionDContent = Utils.findRequiredViewAsType(source, R.id.tv_option_d_content, "field 'tvOptionDContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_option_d, "field 'llOptionD' and method 'onViewClicked'");
        target.llOptionD = Utils.castView(view, R.id.ll_option_d, "field 'llOptionD'", LinearLayout.class);
        llOptionDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAnswerLabel = Utils.findRequiredViewAsType(source, R.id.tv_answer_label, "field 'tvAnswerLabel'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.tvExplainContent = Utils.findRequiredViewAsType(source, R.id.tv_explain_content, "field 'tvExplainContent'", TextView.class);
        target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        // The submit control is cast to TextView, so any layout view at this id that is a TextView
        // or a subclass of it binds without error.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.niceRatingBar = Utils.findRequiredViewAsType(source, R.id.niceRatingBar, "field 'niceRatingBar'", NiceRatingBar.class);
        target.llAnswerDetail = Utils.findRequiredViewAsType(source, R.id.ll_answer_detail, "field 'llAnswerDetail'", LinearLayout.class);
        target.llPointName = Utils.findRequiredViewAsType(source, R.id.ll_point_name, "field 'llPointName'", LinearLayout.class);
        target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
        target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tv_no_comments, "field 'tvNoComments'", TextView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
        target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        tvSendCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target before anything else makes a second call throw
        // IllegalStateException instead of working on already-nulled fields.
        QuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be collected while the
        // fragment instance lives on; those fields stay null until the next bind.
        target.tvTopic = null;
        target.tvTopicType = null;
        target.ivTopicWithImage = null;
        target.tvOptionA = null;
        target.tvOptionAContent = null;
        target.llOptionA = null;
        target.tvOptionB = null;
        target.tvOptionBContent = null;
        target.llOptionB = null;
        target.tvOptionC = null;
        target.tvOptionCContent = null;
        target.llOptionC = null;
        target.tvOptionD = null;
        target.tvOptionDContent = null;
        target.llOptionD = null;
        target.tvAnswerLabel = null;
        target.tvAnswer = null;
        target.tvExplainContent = null;
        target.tvPointName = null;
        target.llAnswer = null;
        target.btnSubmit = null;
        target.niceRatingBar = null;
        target.llAnswerDetail = null;
        target.llPointName = null;
        target.rvComments = null;
        target.tvNoComments = null;
        target.etComment = null;
        target.tvSendComment = null;

        // Each anonymous listener captures the fragment, so removing them stops the views from
        // keeping it reachable; these calls dereference the stored views directly and so rely on
        // the constructor having completed.
        llOptionAView.setOnClickListener(null);
        llOptionAView = null;
        llOptionBView.setOnClickListener(null);
        llOptionBView = null;
        llOptionCView.setOnClickListener(null);
        llOptionCView = null;
        llOptionDView.setOnClickListener(null);
        llOptionDView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvSendCommentView.setOnClickListener(null);
        tvSendCommentView = null;
    }
}
