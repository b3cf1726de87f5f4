// Stand-in for the android.slc MVVM framework: an item click listener that drops repeated taps.
package android.slc.adapter.click;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Passes a click on unless another one passed less than 500 ms before.
 */
public class SlcOnItemClickListenerProxy implements OnItemClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private final OnItemClickListener onItemClickListener;
    private long lastClickTime = Long.MIN_VALUE / 2;

    public SlcOnItemClickListenerProxy(@NonNull OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onItemClickListener.onItemClick(adapter, view, position);
    }
}
