/*
 * Listener that delivers a guide payload held by the presenter once a guide is displayed. It posts
 * the presenter's pendingGuide to the filter API's LiveData and clears it, but only while the edit
 * session for the model is valid.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import editsession.EditSessionHolder;

import java.util.List;

public final class GuideDisplayCallback implements BottomBarListener {
    public final AigcPanelPresenter presenter;
    public final VideoPublishEditModel model;

    public GuideDisplayCallback(VideoPublishEditModel videoPublishEditModel, AigcPanelPresenter presenter) {
        this.presenter = presenter;
        this.model = videoPublishEditModel;
    }

    @Override
    public final void onGuideDismissed(List<String> list) {
    }

    @Override
    public final void onGuideDisplayed(List<String> list) {
        FilterApi filterApi;
        LiveData liveData;
        EpGuideDisplayPayload pendingGuide = this.presenter.pendingGuide;
        if (pendingGuide != null) {
            VideoPublishEditModel videoPublishEditModel = this.model;
            // If the session is not valid, the payload stays pending for a later display call.
            if (EditSessionHolder.isValid(videoPublishEditModel)) {
                if ((filterApi = this.presenter.getFilterApi()) != null && (liveData = filterApi.getLiveData()) != null) {
                    liveData.setValue(pendingGuide);
                }
                // The payload is cleared even when no filter API or LiveData was available, and in
                // that case it is dropped.
                this.presenter.pendingGuide = null;
            }
        }
    }
}
