/*
 * Per-frame update listener that mirrors the split used by FeelgoodFadeInUpdateListener. The title
 * takes the animated float as alpha, while the secondary label, submit button, secondary button
 * and the extra stub take one minus it. Non-Float frames are skipped, and any view absent from the
 * presenter is left alone.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public final class FeelgoodFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InnerFlowSurveyView presenter;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        if (!(value instanceof Float)) {
            return;
        }
        Float alphaFrac = (Float) value;
        if (alphaFrac == null) {
            return;
        }

        // Fade in title text
        TuxTextView titleText = presenter.titleText;
        if (titleText != null) {
            ViewUtils.setViewAlpha(titleText, alphaFrac);
        }

        // Fade out secondary label
        TuxTextView secondaryLabel = presenter.secondaryLabel;
        if (secondaryLabel != null) {
            // For a value of 0.6 the title is at 0.6, while this label, both buttons and the stub
            // are at 0.4.
            ViewUtils.setViewAlpha(secondaryLabel, 1.0f - alphaFrac);
        }

        // Fade out submit button
        TuxTextView submitBtn = presenter.submitButton;
        if (submitBtn != null) {
            ViewUtils.setViewAlpha(submitBtn, 1.0f - alphaFrac);
        }

        // Fade out secondary button
        TuxTextView secondaryBtn = presenter.secondaryButton;
        if (secondaryBtn != null) {
            ViewUtils.setViewAlpha(secondaryBtn, 1.0f - alphaFrac);
        }

        // Fade out the extra stub
        View extraView = presenter.extraStub;
        if (extraView != null) {
            float remainingAlpha = 1.0f - alphaFrac;
            // The stub is set directly with View.setAlpha, so the hook is called first; the other
            // views go through ViewUtils.setViewAlpha instead.
            ViewAnimationHooks.beforeAlphaChange(extraView);
            extraView.setAlpha(remainingAlpha);
        }
    }

    public FeelgoodFadeUpdateListener(InnerFlowSurveyView presenter) {
        this.presenter = presenter;
    }
}
