/*
 * Watches publish progress for a help post card. Whenever the progress is reported as no longer
 * shown, it asks the assem's publish service to hide its progress for the hosting activity. The
 * start and end events do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.ui.SearchHelpPostCardContentAssem;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;

public final class HelpPostProgressCallback implements PublishProgressCallback {
    public final SearchHelpPostCardContentAssem contentAssem;
    public final View view;

    public HelpPostProgressCallback(View view, SearchHelpPostCardContentAssem searchHelpPostCardContentAssem) {
        this.contentAssem = searchHelpPostCardContentAssem;
        this.view = view;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onShowChanged(boolean z) {
        if (!z) {
            IAVPublishService iAVPublishService = this.contentAssem.publishService;
            if (iAVPublishService != null) {
                // The activity comes from the stored view's context; if the assem has no publish
                // service, nothing is hidden.
                iAVPublishService.hideProgress(ContextUtils.toActivity(this.view.getContext()));
            }
        }
    }

    @Override
    public final void onEnd() {
    }
}
