/*
 * Base for text sizing adjustments: applyIfNeeded runs the subclass's apply only on a pad or when
 * the low-screen optimisation is enabled, and the static helpers change a text view's font, width
 * and margins only when their flag is set.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB;

public abstract class LowScreenTextSizer {
    public boolean active = true;

    public final void applyIfNeeded() {
        if (PadDeviceChecker.isPad() || LowScreenOptimizeAB.isEnabled()) {
            apply();
        }
    }

    public static void applyFont(TuxTextView tuxTextView, boolean enabled) {
        if (enabled) {
            tuxTextView.setTuxFont(72);
        }
    }

    public static void applyWidthLimit(TuxTextView tuxTextView, boolean enabled) {
        if (!enabled) {
            return;
        }
        if (tuxTextView != null) {
            // Width and margin limits apply only when the screen is not low, the optimisation is
            // off and the large avatar layout is not in use, and a null view skips every step.
            if (!LowScreenConfig.isLowScreen() && !LowScreenOptimizeAB.isEnabled() && !AvatarLayoutSizes.isLargeLayout()) {
                tuxTextView.setMaxWidth(PixelConverter.toPx(Dimens.dp(60)));
                // The trailing mask selects which optional arguments keep their defaults
                if (ViewMarginUtils.isRtl(tuxTextView.getContext())) {
                    ViewMarginUtils.updateMargins(tuxTextView, PixelConverter.toPx(Dimens.dp(6)), null, null, null, false, 30);
                } else {
                    ViewMarginUtils.updateMargins(tuxTextView, null, null, PixelConverter.toPx(Dimens.dp(6)), null, false, 27);
                }
            }
            if (!TextSizeAB.isEnabled()) {
                // When the text size switch is off, the view's minimum text size is set to 9.
                tuxTextView.setMinTextSize(9.0F);
            }
        }
    }

    public abstract void apply();
}
