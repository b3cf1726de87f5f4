// Stand-in for Toasty: toasts on a coloured rounded background, with an icon when asked for.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class Toasty {

    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    private Toasty() {
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? icon(context, android.R.drawable.ic_delete) : null, ERROR_COLOR, duration);
    }

    public static Toast success(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? icon(context, android.R.drawable.checkbox_on_background) : null, SUCCESS_COLOR, duration);
    }

    public static Toast info(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? icon(context, android.R.drawable.ic_dialog_info) : null, INFO_COLOR, duration);
    }

    public static Toast warning(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? icon(context, android.R.drawable.ic_dialog_alert) : null, WARNING_COLOR, duration);
    }

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return custom(context, message, null, NORMAL_COLOR, duration);
    }

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message, int duration, Drawable icon) {
        return custom(context, message, icon, NORMAL_COLOR, duration);
    }

    /**
     * The icons are the platform's own drawables, shown untinted, while the library uses white
     * icons of its own.
     */
    private static Drawable icon(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    @SuppressWarnings("deprecation")
    private static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding * 2, padding, padding * 2, padding);
        // A plain rounded shape in the message type's colour takes the place of the library's
        // tinted toast frame.
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(24 * density);
        layout.setBackground(background);

        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            int size = (int) (24 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = padding;
            layout.addView(iconView, params);
        }

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        layout.addView(text);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);
        return toast;
    }
}
