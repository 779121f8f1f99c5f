/*
 * Drives a background fade for a fragment from animation progress: each onProgress call eases the
 * progress with the host's interpolator and blends colors with the host's ArgbEvaluator. Fading in
 * goes from transparent to startColor. Fading out goes back to transparent and also tints the
 * system bar and a card view. Once the fragment or its view is gone, a call does nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.system.TuxImmersionBar;

import online.lihon.tiktok.R;

public final class BackgroundFadeCallback extends ProgressAnimationCallback {
    public final ScrimCardStyle host;
    public final boolean fadeIn;
    public final int startColor;
    public final int endAlpha;
    public final TuxImmersionBar immersionBar;
    public final Integer fromColor;
    public final Integer toColor;

    public BackgroundFadeCallback(ScrimCardStyle scrimCardStyle, boolean fadeIn, int startColor, int endAlpha, TuxImmersionBar tuxImmersionBar, Integer fromColor, Integer toColor) {
        super(0);
        this.host = scrimCardStyle;
        this.fadeIn = fadeIn;
        this.startColor = startColor;
        this.endAlpha = endAlpha;
        this.immersionBar = tuxImmersionBar;
        this.fromColor = fromColor;
        this.toColor = toColor;
    }

    @Override
    public final void onProgress(float progress) {
        Fragment fragment = (Fragment) this.host.fragmentRef.get();
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                // With a dark background the first child of the root is tinted instead of the root.
                View backgroundView = view;
                if (this.host.darkBackground && (view instanceof ViewGroup)) {
                    View childAt = ((ViewGroup) view).getChildAt(0);
                    if (childAt != null) {
                        backgroundView = childAt;
                    }
                }
                // Progress is eased first. With an eased value of 0.25, fading in gives a color a
                // quarter of the way from transparent to startColor, and fading out gives one a
                // quarter of the way from startColor back to transparent.
                float interpolation = this.host.cornerRadius.getInterpolation(progress);
                backgroundView.setBackgroundColor(this.fadeIn ? ((Integer) this.host.argbEvaluator.evaluate(interpolation, Integer.valueOf(0), Integer.valueOf(this.startColor))).intValue() : ((Integer) this.host.argbEvaluator.evaluate(interpolation, Integer.valueOf(this.startColor), Integer.valueOf(0))).intValue());
                if (!this.fadeIn) {
                    // The bar is tinted only when fading out on a light background, and only if an
                    // immersion bar was given; apply pushes the new color to the bar.
                    if (!this.host.darkBackground) {
                        int intValue = (Integer) this.host.argbEvaluator.evaluate(interpolation, 0, this.endAlpha);
                        TuxImmersionBar tuxImmersionBar = this.immersionBar;
                        if (tuxImmersionBar != null) {
                            tuxImmersionBar.setBarColor(intValue);
                            tuxImmersionBar.apply();
                        }
                    }
                    // The card blend needs both endpoint colors. A missing card view ends the
                    // call, which skips nothing else because this is the last step.
                    if (this.fromColor != null && this.toColor != null) {
                        View cardView = view.findViewById(R.id.fnz);
                        if (cardView == null) {
                            return;
                        }
                        cardView.setBackgroundColor((Integer) this.host.argbEvaluator.evaluate(interpolation, this.fromColor, this.toColor));
                    }
                }
            }
        }
    }
}
