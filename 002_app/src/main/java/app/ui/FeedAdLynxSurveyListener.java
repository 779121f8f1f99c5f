/*
 * Records a FeedAdLynxSurvey's load outcome. Start clears loadFailed and failure sets it. Success
 * stores the Lynx view and sets surveyReady only when no failure was recorded after the latest
 * start.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.survey.FeedAdLynxSurvey;

public final class FeedAdLynxSurveyListener extends LynxViewEventListener {
    public final FeedAdLynxSurvey survey;

    public FeedAdLynxSurveyListener(FeedAdLynxSurvey feedAdLynxSurvey) {
        this.survey = feedAdLynxSurvey;
    }

    @Override
    public final void onLoadFailed(KitView kitView, String str, String str2) {
        this.survey.loadFailed = true;
    }

    @Override
    public final void onLoadSuccess(KitView kitView) {
        if (!this.survey.loadFailed) {
            this.survey.lynxView = kitView.getView();
            this.survey.surveyReady = true;
        }
    }

    @Override
    public final void onLoadStart(KitView kitView, String str) {
        this.survey.loadFailed = false;
    }
}
