/*
 * Toggles a tapped second-level survey question in the view model's selection and keeps the view
 * in step: the option's selected state, the "other" text input and the submit button. Selection
 * state lives in the view model's selectedQuestions set, which also drives the input's visibility
 * and the button's enabled state.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;
import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion;

import java.util.Set;

public final class SurveySecondSelectListener implements OnQuestionSelectListener {
    public final SurveySecondView surveySecondView;

    public SurveySecondSelectListener(SurveySecondView surveySecondView) {
        this.surveySecondView = surveySecondView;
    }

    @Override // app.ui.OnQuestionSelectListener
    public final void onQuestionSelect(SurveyOptionViewHolder surveyOptionViewHolder) {
        SurveySecondView surveySecondView = this.surveySecondView;
        SurveyViewModel surveyViewModel = surveySecondView.viewModel;
        // With no view model, nothing is toggled, and the steps below hide the other input and
        // disable submit.
        if (surveyViewModel != null) {
            Set<SurveySecondQuestion> set = surveyViewModel.selectedQuestions;
            if (ListUtils3.contains(surveyOptionViewHolder.question, set)) {
                Set<SurveySecondQuestion> set2 = surveyViewModel.selectedQuestions;
                SurveySecondQuestion surveySecondQuestion = surveyOptionViewHolder.question;
                // Deselecting removes the question from selectedQuestions only; pendingQuestions
                // keeps it.
                ListUtils4.asMutableCollection(set2).remove(surveySecondQuestion);
                surveyOptionViewHolder.setSelectedState(false);
            } else {
                SurveySecondQuestion surveySecondQuestion2 = surveyOptionViewHolder.question;
                // A null question is not added, yet the holder is still drawn as selected.
                if (surveySecondQuestion2 != null) {
                    surveyViewModel.selectedQuestions.add(surveySecondQuestion2);
                    surveyViewModel.pendingQuestions.add(surveySecondQuestion2);
                }
                surveyOptionViewHolder.setSelectedState(true);
                SurveySecondQuestion surveySecondQuestion3 = surveyOptionViewHolder.question;
                // Re-selecting the other option refills its text field with the text stored
                // earlier.
                if (surveySecondQuestion3 != null && surveySecondQuestion3.isOther) {
                    TextView surveySecondOtherInputText = surveySecondView.getSurveySecondOtherInputText();
                    SurveyViewModel surveyViewModel1 = surveySecondView.viewModel;
                    surveySecondOtherInputText.setText(surveyViewModel1 != null ? surveyViewModel1.otherInputText : null);
                }
            }
        }
        SurveySecondQuestion surveySecondQuestion4 = surveyOptionViewHolder.question;
        // Only the other option controls the input's visibility: 0 shows it while the question is
        // selected, and 8 (GONE) hides it.
        if (surveySecondQuestion4 != null && surveySecondQuestion4.isOther) {
            SurveyViewModel surveyViewModel2 = surveySecondView.viewModel;
            if (surveyViewModel2 != null) {
                Set<SurveySecondQuestion> set3 = surveyViewModel2.selectedQuestions;
                if (set3 != null && ListUtils3.contains(surveySecondQuestion4, set3)) {
                    ViewUtils.setVisibility(surveySecondView.getSurveySecondOtherInput(), 0);
                } else {
                    ViewUtils.setVisibility(surveySecondView.getSurveySecondOtherInput(), 8);
                }
            } else {
                ViewUtils.setVisibility(surveySecondView.getSurveySecondOtherInput(), 8);
            }
        }
        SurveyViewModel surveyViewModel3 = surveySecondView.viewModel;
        if (surveyViewModel3 != null) {
            Set<SurveySecondQuestion> set4 = surveyViewModel3.selectedQuestions;
            // Any selection enables submit at full opacity; for example, deselecting the last
            // question leaves an empty set, so the button is disabled and dimmed to 0.4.
            if (set4 != null && set4.size() > 0) {
                surveySecondView.getSubmitBtn().setEnabled(true);
                ViewUtils.setAlpha(surveySecondView.getSubmitBtn(), 1.0f);
                return;
            }
        }
        surveySecondView.getSubmitBtn().setEnabled(false);
        ViewUtils.setAlpha(surveySecondView.getSubmitBtn(), 0.4f);
    }
}
