// Stand-in for the android.slc MVVM framework: a toolbar with title and subtitle views, made in code and put above a content view.
package android.slc.toolbar;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

/**
 * The toolbar goes right above the given view when that view sits in a vertical LinearLayout
 * (the shelf of FastRxMvvmActivity and FastRxMvvmFragment), else at the top of the view itself.
 * The subtitle is shown only while it has text.
 */
public class SlcToolBarDelegate implements ISlcToolBarDelegate {

    private final Toolbar toolbar;
    private final TextView titleTextView;
    private final TextView subTitleTextView;

    protected SlcToolBarDelegate(Builder<?> builder) {
        Context context = builder.contentView.getContext();
        toolbar = new Toolbar(context);
        toolbar.setId(View.generateViewId());
        toolbar.setBackgroundColor(resolveAttribute(context, androidx.appcompat.R.attr.colorPrimary, 0));

        LinearLayout titleParent = new LinearLayout(context);
        titleParent.setOrientation(LinearLayout.VERTICAL);
        titleParent.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView = new TextView(context);
        TextViewCompat.setTextAppearance(titleTextView, androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        titleTextView.setSingleLine();
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        subTitleTextView = new TextView(context);
        TextViewCompat.setTextAppearance(subTitleTextView, androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle);
        subTitleTextView.setSingleLine();
        subTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        subTitleTextView.setVisibility(View.GONE);
        subTitleTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                subTitleTextView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        titleParent.addView(titleTextView);
        titleParent.addView(subTitleTextView);
        toolbar.addView(titleParent, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleTextView.setText(builder.title);

        int height = resolveAttribute(context, androidx.appcompat.R.attr.actionBarSize, -1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        View anchor = builder.contentView;
        if (anchor.getParent() instanceof LinearLayout
                && ((LinearLayout) anchor.getParent()).getOrientation() == LinearLayout.VERTICAL) {
            ViewGroup parent = (ViewGroup) anchor.getParent();
            parent.addView(toolbar, parent.indexOfChild(anchor), layoutParams);
        } else if (anchor instanceof ViewGroup) {
            ((ViewGroup) anchor).addView(toolbar, 0, layoutParams);
        } else {
            throw new IllegalArgumentException("No place for a toolbar above " + anchor);
        }
    }

    @Override
    public Toolbar getToolBar() {
        return toolbar;
    }

    @Override
    public TextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    public TextView getSubTitleTextView() {
        return subTitleTextView;
    }

    /**
     * A colour or dimension attribute of the theme, or defValue when the theme lacks it.
     */
    private static int resolveAttribute(Context context, int attr, int defValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return value.data;
    }

    /**
     * T is the delegate type that build() returns; a subclass builder overrides build() to make
     * its own delegate.
     */
    public static class Builder<T extends SlcToolBarDelegate> {
        protected final View contentView;
        protected CharSequence title;

        public Builder(@NonNull View contentView) {
            this.contentView = contentView;
        }

        /**
         * Uses the activity's content (inside android.R.id.content) and its title.
         */
        public Builder(@NonNull Activity activity) {
            this(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
            this.title = activity.getTitle();
        }

        @SuppressWarnings("unchecked")
        public T build() {
            return (T) new SlcToolBarDelegate(this);
        }
    }
}
