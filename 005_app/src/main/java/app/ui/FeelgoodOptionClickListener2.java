/*
 * Handles a tap on a survey answer option. It records the chosen option key and index on the
 * survey assembly and its option adapter, and sends an answer-tracking event when survey
 * parameters are present. It then launches SatisfactionSurveyItemClickCoroutine in the assembly's
 * lifecycle scope. The option list given at construction is the list the tapped index is looked up
 * in.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem;

import java.util.ArrayList;

public final class FeelgoodOptionClickListener2 implements OptionClickListener {
    public final SearchSatisfactionSurveyAssem assembly;
    public final ArrayList<FeelgoodOptionData> options;

    public FeelgoodOptionClickListener2(SearchSatisfactionSurveyAssem satisfactionAssem, ArrayList<FeelgoodOptionData> arrayList) {
        assembly = satisfactionAssem;
        options = arrayList;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // getOrNull gives null for an index outside the list, which clears the selected key
        // instead of throwing.
        FeelgoodOptionData option = (FeelgoodOptionData)ListUtils3.getOrNull(index, options);
        assembly.selectedOptionKey = option != null ? option.optionKey : null;

        SurveyShowParams params = assembly.surveyParams;
        if (params != null) {
            // The index is stored even when no option exists at it.
            params.selectedIndex = index;
        }
        FeelgoodOptionAdapterBase adapter = assembly.optionAdapter;
        if (adapter != null) {
            adapter.selectedIndex = index;
            // The full refresh rebinds every row so that each one reads the new selectedIndex.
            adapter.notifyDataSetChanged();
        }

        // The tracking event is built and sent only when survey parameters exist; the coroutine
        // below is launched either way.
        if (assembly.surveyParams != null) {
            ArrayList options = this.options;
            // Text-style surveys report the option text, others the 1-based option number
            String answerText = assembly.isTextAnswer() ? (option = (FeelgoodOptionData)ListUtils3.getOrNull(index, options)) != null ? option.text : null : String.valueOf(index + 1);
            // For example, tapping index 2 in a non-text survey reports "3", while a text survey
            // with no option at the index reports an empty string.
            String safeText = answerText != null ? answerText : "";

            FeedbackCardClickEvent event = new FeedbackCardClickEvent();
            SurveyShowParams params1 = assembly.surveyParams;
            FeelgoodSurveyModel model;
            // The questionnaire is null when the parameters or their model are missing, and it is
            // passed on as null.
            FeelgoodSurveyQuestionnaire questionnaire = params1 != null && (model = params1.surveyModel) != null ? model.questionnaire : null;
            ((TrackedEvent2)event).withQuestionnaire(questionnaire, SurveyAnswerAction.INSTANCE);
            SurveyShowParams params2 = assembly.surveyParams;
            FeelgoodSurveyModel model2;
            FeelgoodSurveyQuestionnaire questionnaire2 = params2 != null && (model2 = params2.surveyModel) != null ? model2.questionnaire : null;
            ((TrackedEvent2)event).withQuestionnaireAnswer(questionnaire2, new SurveyTextValue(safeText));
            SurveyShowParams params3 = assembly.surveyParams;
            assembly.attachSurveyParams(event, params3 != null ? params3.trackParams : null);
            ((BaseEventBuilder)event).send();
        }

        // The coroutine receives the same option list and tapped index as this handler.
        ViewUtils.launch(LifecycleOwnerKt.getLifecycleScope(assembly), null, null, new SatisfactionSurveyItemClickCoroutine(assembly, options, index, null), 3);
    }
}
