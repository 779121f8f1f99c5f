/*
 * Holds a survey service, a fragment used as the lifecycle owner, and an aweme. When run, it asks
 * the service to show its survey for that aweme under that owner.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeShowSurveyTask implements AwemeAction {
    public final Aweme aweme;
    public final LifecycleOwner owner;
    public final SearchSurveyApi service;

    @Override // app.ui.AwemeAction
    public void run() {
        SearchSurveyApi searchSurveyApi = this.service;
        // A null service makes run do nothing instead of throwing.
        if (searchSurveyApi != null) {
            searchSurveyApi.showSurvey(this.owner, this.aweme);
        }
    }

    public AwemeShowSurveyTask(SearchSurveyApi searchSurveyApi, Fragment fragment, Aweme aweme2) {
        this.service = searchSurveyApi;
        this.owner = fragment;
        this.aweme = aweme2;
    }
}
