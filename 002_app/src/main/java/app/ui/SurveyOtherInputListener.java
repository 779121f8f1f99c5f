/*
 * Stores submitted "other" text in the survey view model and reflects it in the view.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;

public final class SurveyOtherInputListener implements InputSubmitter {
    public final SurveySecondView surveySecondView;

    public SurveyOtherInputListener(SurveySecondView surveySecondView) {
        this.surveySecondView = surveySecondView;
    }

    @Override // app.ui.InputSubmitter
    public final void onInputSubmit(String str) {
        // Empty or null input does not overwrite earlier text: submitting "" after "abc" still
        // displays "abc".
        if (!TextUtils.isEmpty(str) && str != null) {
            SurveySecondView surveySecondView = this.surveySecondView;
            SurveyViewModel surveyViewModel = surveySecondView.viewModel;
            // Without a view model, the input is discarded.
            if (surveyViewModel != null) {
                surveyViewModel.otherInputText = str;
            }
        }
        SurveySecondView surveySecondView2 = this.surveySecondView;
        SurveyViewModel surveyViewModel2 = surveySecondView2.viewModel;
        // The display follows the view model's stored text, not the raw input; with no view model
        // nothing is shown.
        if (!TextUtils.isEmpty(surveyViewModel2 != null ? surveyViewModel2.otherInputText : null)) {
            SurveySecondView surveySecondView3 = this.surveySecondView;
            TextView surveySecondOtherInputText = surveySecondView3.getSurveySecondOtherInputText();
            SurveyViewModel surveyViewModel3 = this.surveySecondView.viewModel;
            surveySecondOtherInputText.setText(surveyViewModel3 != null ? surveyViewModel3.otherInputText : null);
            // Visibility 0 is View.VISIBLE, which reveals the clear control beside the shown text.
            ViewUtils.updateVisibility(surveySecondView3.getSurveySecondOtherInputClear(), 0);
        }
    }
}
