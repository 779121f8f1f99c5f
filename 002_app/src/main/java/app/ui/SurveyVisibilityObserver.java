/*
 * Refreshes the survey and then updates the fragment's layout each time the observed value turns
 * true; false values are ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class SurveyVisibilityObserver<T> implements Observer {
    public final SurveyFragment fragment;

    public SurveyVisibilityObserver(SurveyFragment surveyFragment) {
        this.fragment = surveyFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.fragment.refreshSurvey();
            this.fragment.updateLayout();
        }
    }
}
