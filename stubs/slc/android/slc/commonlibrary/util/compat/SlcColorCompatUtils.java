// Stand-in for the android.slc MVVM framework: colour helpers.
package android.slc.commonlibrary.util.compat;

import androidx.core.graphics.ColorUtils;

public final class SlcColorCompatUtils {

    private SlcColorCompatUtils() {
    }

    /**
     * count colours spread evenly along the given ones, blending between neighbours: the first
     * and last entries are the first and last given colours. With as many entries as colours,
     * the colours come back as given.
     */
    public static int[] getColorByAverage(int count, int... colors) {
        int[] result = new int[Math.max(count, 0)];
        if (colors.length == 0) {
            return result;
        }
        for (int i = 0; i < result.length; i++) {
            float position = result.length == 1 ? 0 : (float) i * (colors.length - 1) / (result.length - 1);
            int index = Math.min((int) position, colors.length - 1);
            int next = Math.min(index + 1, colors.length - 1);
            result[i] = ColorUtils.blendARGB(colors[index], colors[next], position - index);
        }
        return result;
    }
}
