/*
 * Switches a survey view to its secondary content once an animation ends, marking the secondary as
 * shown and displaying it for the stored option.
 */
package app.ui;

import android.view.animation.Animation;

import com.bytedance.android.livesdk.survey.model.SurveyOption;

public final class SurveyOptionAnimationListener implements Animation.AnimationListener {
    public final SurveySecondView surveySecondView;
    public final SurveyOption option;

    public SurveyOptionAnimationListener(SurveySecondView surveySecondView, SurveyOption surveyOption) {
        this.surveySecondView = surveySecondView;
        this.option = surveyOption;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Marks secondary content as shown before it is displayed for this option.
        this.surveySecondView.setSecondaryShow(true);
        this.surveySecondView.showSecondary(this.option);
    }

    /**
     * Start and repeat events are ignored; only the end triggers the switch.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
