/*
 * Listener for the back animation on the extra stub. At start it sets the option list and title to
 * visibility 0 so that the paired update listener can fade them in. At end it sets the stub,
 * secondary button, secondary label and submit button to visibility 8, disables submit and
 * restores the submit alpha.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public final class FeelgoodStubAnimListener extends AnimatorListenerAdapter {
    public final InnerFlowSurveyView presenter;
    public final ViewStub stub;

    @Override
    public final void onAnimationEnd(Animator animation) {
        ViewUtils.setStubVisibility(this.stub, 8);

        TuxTextView secondaryButton = this.presenter.secondaryButton;
        if (secondaryButton != null) {
            ViewUtils.setTextVisibility(secondaryButton, 8);
        }

        TuxTextView secondaryLabel = this.presenter.secondaryLabel;
        if (secondaryLabel != null) {
            ViewUtils.setTextVisibility(secondaryLabel, 8);
        }

        TuxTextView submitButton = this.presenter.submitButton;
        if (submitButton != null) {
            ViewUtils.setTextVisibility(submitButton, 8);
        }

        // setSubmitEnabled(false) runs whether or not the submit button view exists.
        this.presenter.setSubmitEnabled(false);

        // The fade update listener attached alongside this one drives the submit alpha down to 0.0
        // during the back animation, so it is put back to 1.0 for the next time the button is
        // shown.
        if (this.presenter.submitButton != null) {
            ViewUtils.setViewAlpha(this.presenter.submitButton, 1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        RecyclerView optionList = this.presenter.optionList;
        if (optionList != null) {
            ViewUtils.setRecyclerVisibility(optionList, 0);
        }

        TuxTextView titleText = this.presenter.titleText;
        if (titleText != null) {
            ViewUtils.setTextVisibility(titleText, 0);
        }
    }

    public FeelgoodStubAnimListener(ViewStub stub, InnerFlowSurveyView presenter) {
        super();
        this.stub = stub;
        this.presenter = presenter;
    }
}
