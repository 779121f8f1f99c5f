/*
 * Holds survey events in an observable LiveData next to a repository reference; it has no methods,
 * so callers set and read both fields directly.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.viewmodel;

import app.ui.NPSSurveyJSBEvent;
import app.ui.SurveyRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class NPSSurveyJSBViewModel extends ViewModel {
    public final MutableLiveData<NPSSurveyJSBEvent> surveyLiveData = new MutableLiveData<>();
    public SurveyRepository repository;
}
