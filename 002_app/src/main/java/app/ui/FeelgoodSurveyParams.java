/*
 * Immutable holder that keeps a survey model, its id, a string parameter map and custom text
 * together so they travel as one argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.CustomText;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;

import java.util.Map;

/**
 * Immutable value object bundling the inputs of a feelgood survey.
 */
public final class FeelgoodSurveyParams {

    public final FeelgoodSurveyModel model;

    public final String surveyId;

    /**
     * The map is stored as the caller passed it, without copying, so later changes to that map
     * remain visible through this field even though the field is final.
     */
    public final Map<String, String> params;

    public final CustomText customText;

    public FeelgoodSurveyParams(
            final FeelgoodSurveyModel model,
            final String surveyId,
            final Map<String, String> params,
            final CustomText customText) {
        this.model = model;
        this.surveyId = surveyId;
        this.params = params;
        this.customText = customText;
    }
}
