/*
 * Handles a tap on a survey option by writing the choice into the shared presenter, then taking
 * one of two paths. When the survey flag is on and the questionnaire has options keyed to the
 * tapped option, it hides submit, fades the option list out, asks the presenter's scene to inflate
 * a follow-up card into the extra stub, disables submit and clears isMainSurvey. Otherwise, unless
 * the cached answer for this aweme id is already submitted, a tap on a new position shows and
 * enables submit, highlights the option, caches an unsubmitted answer and sets isMainSurvey. Both
 * paths send an answer-tracking event with the option text.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.AnswerData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.AnswerDataContent;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestion;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;

import java.util.ArrayList;
import java.util.List;

public final class FeelgoodOptionClickListener implements OptionClickListener {
    /**
     * Shared survey state that each tap reads and changes.
     */
    public final FeelgoodSurveyPresenter presenter;
    /**
     * Options shown in the list, indexed by the adapter position passed to onOptionClick.
     */
    public final ArrayList<FeelgoodOptionData> options;
    public final Context context;

    @Override
    public final void onOptionClick(final int position, final View view) {
        // Text and key are stored before any check, so they change even when the submitted check
        // below returns early; an out-of-range position stores nulls through getOrNull.
        final FeelgoodOptionData textData = (FeelgoodOptionData) ListUtils3.getOrNull(position, this.options);
        this.presenter.selectedText = (textData != null) ? textData.text : null;
        final FeelgoodOptionData keyData = (FeelgoodOptionData) ListUtils3.getOrNull(position, this.options);
        this.presenter.selectedOptionKey = (keyData != null) ? keyData.optionKey : null;
        if (FeelgoodSurveyFlag.isEnabled() && this.presenter.surveyModel != null && this.presenter.surveyModel.questionnaire != null) {
            // The follow-up path is taken only when options exist under the tapped option's key; a
            // null or empty result falls through to the main path.
            final List<FeelgoodOptionData> optionsByKey = QuestionnaireUtils.getOptionsByKey(this.presenter.surveyModel.questionnaire, ((FeelgoodOptionData) ListProtector.get(this.options, position)).optionKey);
            if (optionsByKey != null && !optionsByKey.isEmpty()) {
                if (this.presenter.submitButton != null) {
                    ViewUtils.setVisibility(this.presenter.submitButton, 8);
                }
                final FeelgoodOptionData feelgoodOptionData = (FeelgoodOptionData) ListProtector.get(this.options, position);
                final RecyclerView optionList = this.presenter.optionList;
                if (optionList != null) {
                    // Fades the list from fully opaque to transparent over 100 ms; the update and
                    // end listeners both get the presenter, and the end listener also gets the
                    // chosen option.
                    final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(optionList, View.ALPHA, new float[] { 1.0f, 0.0f });
                    ofFloat.setDuration(100L);
                    ofFloat.addUpdateListener(new FeelgoodFadeUpdateListener(this.presenter));
                    ofFloat.addListener(new FeelgoodChoiceHideListener(optionList, this.presenter, feelgoodOptionData));
                    final int top = optionList.getTop();
                    final int[] array = new int[2];
                    // The range runs from the list's top to the extra stub's top, or stays at the
                    // list top when there is no stub; for example, a list top of 200 and a stub
                    // top of 560 give the range 200 to 560.
                    array[0] = optionList.getTop();
                    int n;
                    if (this.presenter.extraStub != null) {
                        n = this.presenter.extraStub.getTop();
                    }
                    else {
                        n = optionList.getTop();
                    }
                    array[1] = n;
                    final ValueAnimator ofInt = ValueAnimator.ofInt(array);
                    ofInt.setDuration(100L);
                    // The top is captured once, before the animation, and handed to the update
                    // listener together with the list.
                    ofInt.addUpdateListener(new RecyclerScrollUpdateListener(optionList, top));
                    ofInt.addListener(new FeelgoodChoiceScrollHideListener(optionList, this.presenter, feelgoodOptionData));
                    ViewUtils.startAnimation(ofFloat);
                }
                // On this path the selection index is updated without touching the adapter's
                // highlighted position.
                this.presenter.selectedIndex = position;
                if (this.presenter.scene != null) {
                    final SurveyShowParams showParams = new SurveyShowParams(this.presenter.surveyModel, this.presenter.customText, this.presenter.aweme, false, 0, null, null, null, this.presenter.showTimeMillis, position, 248);
                    final String score = ((FeelgoodOptionData) ListProtector.get(this.options, position)).score;
                    // A missing score becomes -1; a score of "4" is parsed to 4 and passed to the
                    // card together with the option key and text.
                    final int scoreValue = (score != null) ? CastIntegerProtector.parseInt(score) : -1;
                    this.presenter.scene.inflateCard(this.presenter.isDarkTheme, this.presenter.extraStub, this.context, new TypedValueHolder(showParams, scoreValue, ((FeelgoodOptionData) ListProtector.get(this.options, position)).optionKey, ((FeelgoodOptionData) ListProtector.get(this.options, position)).text), new FeelgoodSurveyPresenter$SurveyShowCallback(this.presenter));
                }
                // Submit is disabled and isMainSurvey is cleared, the reverse of the main path
                // below, which enables submit and sets it.
                this.presenter.setSubmitEnabled(false);
                final FeelgoodOptionData trackedOption = (FeelgoodOptionData) ListUtils3.getOrNull(position, this.options);
                // A null option or text is tracked as an empty string.
                this.presenter.trackAnswer(SurveyAnswerAction.DEFAULT, new SurveyTextValue((trackedOption != null && trackedOption.text != null) ? trackedOption.text : ""));
                this.presenter.isMainSurvey = false;
                return;
            }
        }
        // If this aweme id's cached answer is already submitted, the tap changes nothing beyond
        // the text and key stored above.
        if (this.presenter.aweme != null && this.presenter.aweme.getAid() != null) {
            final AnswerCacheEntry entry = AnswerCacheHolder.getInstance().getEntry(this.presenter.aweme.getAid());
            if (entry != null) {
                if (entry.submitted) {
                    return;
                }
            }
        }
        // Tapping the position that is already selected does nothing more, so repeated taps
        // neither re-cache nor re-track the answer.
        if (this.presenter.selectedIndex != position) {
            if (this.presenter.submitButton != null) {
                ViewUtils.setVisibility(this.presenter.submitButton, 0);
            }
            this.presenter.enableSubmit();
            this.presenter.selectedIndex = position;
            // The adapter's highlight follows the selection; notifyDataSetChanged redraws every
            // row, not just the two whose state changed.
            if (this.presenter.optionAdapter != null) {
                ((FeelgoodOptionAdapterBase)this.presenter.optionAdapter).selectedPosition = position;
                this.presenter.optionAdapter.notifyDataSetChanged();
            }
            this.presenter.selectedOption = (FeelgoodOptionData) ListProtector.get(this.options, position);
            if (this.presenter.surveyModel != null) {
                if (this.presenter.surveyModel.questionnaire != null) {
                    final FeelgoodSurveyQuestionnaire questionnaire = this.presenter.surveyModel.questionnaire;
                    final ArrayList<FeelgoodOptionData> list = this.options;
                    final FeelgoodSurveyQuestion primaryQuestion = QuestionnaireUtils.getPrimaryQuestion(questionnaire);
                    final List<FeelgoodOptionData> optionList2 = QuestionnaireUtils.getOptionList(questionnaire);
                    final AnswerCacheEntry entry2 = new AnswerCacheEntry();
                    // The question type falls back to the INVALID type and the key to an empty
                    // string when the primary question or those fields are missing.
                    final int n2 = (int)((primaryQuestion != null && primaryQuestion.questionType != null) ? primaryQuestion.questionType : QuestionType.INVALID.getType());
                    final String questionKey = (primaryQuestion != null && primaryQuestion.questionKey != null) ? primaryQuestion.questionKey : "";
                    FeelgoodOptionData siblingsInSafeList = null;
                    if (optionList2 != null) {
                        // The cached content takes the option at selectedIndex from the
                        // questionnaire's own option list, not from this listener's options; a
                        // missing list or an out-of-range index gives null content.
                        siblingsInSafeList = (FeelgoodOptionData)ListUtils3.getOrNull(this.presenter.selectedIndex, optionList2);
                    }
                    final AnswerDataContent answerDataContent = new AnswerDataContent(siblingsInSafeList);
                    final int selectedIndex = this.presenter.selectedIndex;
                    final AnswerData answerData = new AnswerData(n2, questionKey, answerDataContent, selectedIndex);
                    entry2.answerData = answerData;
                    // Cached as not yet submitted; it replaces any earlier entry for the same
                    // aweme id, and nothing is stored when the aweme or its id is null.
                    entry2.submitted = false;
                    final AnswerCache instance = AnswerCacheHolder.getInstance();
                    if (this.presenter.aweme != null) {
                        if (this.presenter.aweme.getAid() != null) {
                            instance.entries.put(this.presenter.aweme.getAid(), entry2);
                        }
                        else {
                            instance.getClass();
                        }
                    }
                    else {
                        instance.getClass();
                    }
                    final FeelgoodOptionData trackedOption = (FeelgoodOptionData) ListUtils3.getOrNull(position, list);
                    this.presenter.trackAnswer(SurveyAnswerAction.DEFAULT, new SurveyTextValue((trackedOption != null && trackedOption.text != null) ? trackedOption.text : ""));
                    this.presenter.isMainSurvey = true;
                }
            }
        }
    }

    public FeelgoodOptionClickListener(final FeelgoodSurveyPresenter presenter, final ArrayList<FeelgoodOptionData> options, final Context context) {
        this.presenter = presenter;
        this.options = options;
        this.context = context;
    }
}
