/*
 * Holds a list of survey IDs tagged with the name "survey_id"; the constructor stores the list
 * exactly as given, null included.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.npssurvey.core.config;

import X._02u2;

import java.util.List;

public final class NPSSurveyIdConfig {
    @_02u2("survey_id")
    public final List<String> surveyId;

    public NPSSurveyIdConfig(List<String> list) {
        this.surveyId = list;
    }
}
