/*
 * Helpers for ShimmerView2. One packs an alpha into a colour. The other pauses or resumes every
 * attached view at once.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ShimmerUtils {
    public static int withAlpha(float alpha, int color) {
        // Clamps before shifting, so alpha outside 0..1 still fits one byte. Example: 0.3 gives
        // (int) 76.5 = 76.
        int alphaByte = MathUtils2.clamp((int) (alpha * 255.0F), 0, 255);
        // Keeps the RGB bits of color and replaces its top byte.
        return alphaByte << 24 | (color & 16777215);
    }

    public static void setGlobalPaused(boolean paused) {
        // Does nothing unless HardwareAccelGate is on. Only views built with it on register in
        // attachedViews.
        if (HardwareAccelGate.isEnabled() && ShimmerView2.paused != paused) {
            ShimmerView2.paused = paused;
            List views;
            Set set = ShimmerView2.attachedViews;
            // Copy under the lock so views can be updated without holding it
            synchronized (set) {
                // Copied under the lock so each view is updated without holding it.
                views = ListUtils3.toList(set);
            }

            Iterator iterator = views.iterator();

            while (iterator.hasNext()) {
                ((ShimmerView2) iterator.next()).updateAnimatorState();
            }

        }
    }
}
