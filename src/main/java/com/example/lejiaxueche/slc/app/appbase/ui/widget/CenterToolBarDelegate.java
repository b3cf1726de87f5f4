/*
 * Moves the toolbar's title into the toolbar's middle by using a TextView of its own. The
 * constructor lets the base delegate build the toolbar. It then copies the base title's text into
 * the new view, hides the base title and adds the new view with centered gravity. getTitleTextView
 * hands out the new view, so callers that set the title through it reach the centered one.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.widget;

import android.app.Activity;
import android.slc.toolbar.SlcToolBarDelegate;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

/**
 * A toolbar whose title sits in its middle instead of after the navigation icon.
 */
public class CenterToolBarDelegate extends SlcToolBarDelegate {

    private final TextView centerTitleTextView;

    protected CenterToolBarDelegate(CenterBuilder builder) {
        super(builder);
        Toolbar toolbar = getToolBar();
        centerTitleTextView = new TextView(toolbar.getContext());
        // Styled with AppCompat's action-bar title appearance, so it matches the title it
        // replaces.
        TextViewCompat.setTextAppearance(centerTitleTextView, androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        centerTitleTextView.setSingleLine();
        centerTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // super is needed here: the override would return the new, still empty view.
        centerTitleTextView.setText(super.getTitleTextView().getText());
        // GONE, so the hidden title takes no space and the text does not show twice.
        super.getTitleTextView().setVisibility(View.GONE);
        toolbar.addView(centerTitleTextView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The title in the middle.
     */
    @Override
    public TextView getTitleTextView() {
        return centerTitleTextView;
    }

    public void setBarTitle(@StringRes int titleRes) {
        centerTitleTextView.setText(titleRes);
    }

    public static class CenterBuilder extends SlcToolBarDelegate.Builder<CenterToolBarDelegate> {

        public CenterBuilder(@NonNull Activity activity) {
            super(activity);
        }

        @Override
        public CenterToolBarDelegate build() {
            return new CenterToolBarDelegate(this);
        }
    }
}
