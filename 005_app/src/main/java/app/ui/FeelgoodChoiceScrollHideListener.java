/*
 * Animator listener for the same option-to-follow-up switch as FeelgoodChoiceHideListener, with
 * one extra step on end. At start it sets submit, secondary button and secondary label to
 * visibility 0, and titles the label from the follow-up question keyed by the chosen option. At
 * end it first calls ContentViewPadder.scrollBy with 0 on the list, then sets the list and the
 * presenter's title to visibility 8.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSingleChoiceData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestion;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;

public final class FeelgoodChoiceScrollHideListener extends AnimatorListenerAdapter {
    public final RecyclerView list;
    public final InnerFlowSurveyView presenter;
    public final FeelgoodOptionData option;

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The scroll call comes first, while the list still has the visibility it had during the
        // animation; the two visibility changes follow it.
        ContentViewPadder.scrollBy(0, this.list);
        ViewUtils.setRecyclerVisibility(this.list, 8);
        TuxTextView titleText = this.presenter.titleText;
        if (titleText != null) {
            ViewUtils.setTextVisibility(titleText, 8);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        TuxTextView submitButton = this.presenter.submitButton;
        if (submitButton != null) {
            ViewUtils.setTextVisibility(submitButton, 0);
        }

        TuxTextView secondaryButton = this.presenter.secondaryButton;
        if (secondaryButton != null) {
            ViewUtils.setTextVisibility(secondaryButton, 0);
        }

        TuxTextView labelToShow = this.presenter.secondaryLabel;
        if (labelToShow != null) {
            ViewUtils.setTextVisibility(labelToShow, 0);
        }

        TextView secondaryLabel = this.presenter.secondaryLabel;
        if (secondaryLabel != null) {
            String labelTitle = null;
            FeelgoodSurveyModel model = this.presenter.surveyModel;
            if (model != null) {
                FeelgoodSurveyQuestionnaire questionnaire = model.questionnaire;
                if (questionnaire != null) {
                    // option is dereferenced without a check, so a null option fails here once the
                    // label, model and questionnaire are all present.
                    String optionKey = this.option.optionKey;
                    FeelgoodSurveyQuestion question = QuestionnaireUtils.getQuestionByKey(questionnaire, optionKey);
                    if (question != null) {
                        FeelgoodSingleChoiceData singleChoiceData = question.singleChoiceData;
                        if (singleChoiceData != null) {
                            labelTitle = singleChoiceData.titleText;
                        }
                    }
                }
            }
            // If any lookup step is missing, labelTitle is still null and the label gets null
            // text.
            secondaryLabel.setText(labelTitle);
        }
    }

    /**
     * presenter and option are used unchecked in the callbacks, so callers must pass non-null
     * values for them.
     */
    public FeelgoodChoiceScrollHideListener(RecyclerView list, InnerFlowSurveyView presenter, FeelgoodOptionData option) {
        super();
        this.list = list;
        this.presenter = presenter;
        this.option = option;
    }
}
