/*
 * Per-frame update listener that cross-fades two groups of survey views from one animated float.
 * The secondary button, secondary label and submit button take the value as alpha, while the
 * option list and title take its complement. Frames whose value is not a Float are ignored.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public final class FeelgoodFadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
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

        // Update secondary button alpha
        TuxTextView secondaryButton = this.presenter.secondaryButton;
        if (secondaryButton != null) {
            ViewUtils.setViewAlpha(secondaryButton, alphaFrac);
        }

        // Update secondary label alpha
        TuxTextView secondaryLabel = this.presenter.secondaryLabel;
        if (secondaryLabel != null) {
            ViewUtils.setViewAlpha(secondaryLabel, alphaFrac);
        }

        // Update submit button alpha
        TuxTextView submitButton = this.presenter.submitButton;
        if (submitButton != null) {
            ViewUtils.setViewAlpha(submitButton, alphaFrac);
        }

        // Update option list alpha
        RecyclerView optionList = this.presenter.optionList;
        if (optionList != null) {
            // In the back path of FeelgoodSurveyClickListener the value runs from 1.0 to 0.0. At
            // 0.25 the two buttons and the label sit at 0.25 while the list and title sit at 0.75,
            // and the animation ends with the list and title fully opaque.
            float listAlpha = 1.0f - alphaFrac;
            ViewUtils.setRecyclerAlpha(optionList, listAlpha);
        }

        // Update title text alpha
        TuxTextView titleText = this.presenter.titleText;
        if (titleText != null) {
            float titleAlpha = 1.0f - alphaFrac;
            ViewUtils.setViewAlpha(titleText, titleAlpha);
        }
    }

    public FeelgoodFadeInUpdateListener(InnerFlowSurveyView presenter) {
        this.presenter = presenter;
    }
}
