/*
 * Submits the survey through the surveySecondView's view model when a click reaches
 * onDebouncedClick; with no view model set, the click does nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;

public final class SurveySubmitClickListener extends ClickListenerBase {
    public final SurveySecondView surveySecondView;

    public SurveySubmitClickListener(SurveySecondView surveySecondView) {
        super(3000L);
        this.surveySecondView = surveySecondView;
    }

    @Override // app.ui.ClickListenerBase
    public final void onDebouncedClick(View view) {
        SurveyViewModel surveyViewModel = this.surveySecondView.viewModel;
        if (surveyViewModel != null) {
            surveyViewModel.submitSurvey();
        }
    }
}
