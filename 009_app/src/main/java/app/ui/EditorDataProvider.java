/*
 * Adapts the video-to-sticker edit host to the edit service contract. It answers only the few
 * queries this editor needs and returns null, a fixed value or an empty body for the rest. Video
 * state comes from the preview API's current editor state and is wrapped in a new session on each
 * call, so duration queries read the latest value. Timeline, mention state and multi-edit data are
 * read straight from the host and its publish edit model. The two state-change callbacks hide or
 * show the caption overlay, header and footer panels, and act only when the state is 2.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public final class EditorDataProvider implements EditService2 {
    public final Video2StickerEditHost host;

    @Override
    public final EditorSessionHolder getCurrentVideoState() {
        LiveData<EditorState4> stateData;
        EditPreviewApi2 previewApi = this.host.getPreviewApi();
        // If the preview API or its editor state LiveData is missing, the session wraps null
        // instead; the LiveData value itself is also null until something has been set.
        return new EditorStateSession((previewApi == null || (stateData = previewApi.getEditorState()) == null) ? null : stateData.getValue());
    }

    @Override
    public final float getDuration() {
        // Casts the freshly built session to the base session type to read the playing duration,
        // so each call reflects the editor state at that moment.
        return ((BaseEditorSession) (Object) getCurrentVideoState()).getPlayDuration();
    }

    @Override
    public final AbilityProvider3 getTimelineController() {
        return this.host.getTimelineController();
    }

    @Override
    public final float getTotalDuration() {
        // Same path as getDuration, but reads the full duration rather than the playing duration.
        return ((BaseEditorSession) (Object) getCurrentVideoState()).getDuration();
    }

    @Override
    public final FilterService getFilterService() {
        // Like every other service getter here that returns null, callers must handle a missing
        // service rather than assume one exists.
        return null;
    }

    @Override
    public final MusicService getMusicService() {
        return null;
    }

    @Override
    public final TemplateService getTemplateService() {
        return null;
    }

    @Override
    public final TransitionService getTransitionService() {
        return null;
    }

    @Override
    public final MentionState getEffectManager() {
        return this.host.getMentionState();
    }

    @Override
    public final CaptionService getCaptionService() {
        return null;
    }

    @Override
    public final StickerProvider getSticker() {
        return null;
    }

    @Override
    public final void onResumeTrack() {
    }

    @Override
    public final VoiceService getVoiceService() {
        return null;
    }

    @Override
    public final CoverService getCoverService() {
        return null;
    }

    @Override
    public final List<MediaModel> getSelectedMedia() {
        return EmptyMediaList.INSTANCE;
    }

    @Override
    public final PropService getPropService() {
        return null;
    }

    @Override
    public final StickerAdapter getStickerAdapter() {
        return null;
    }

    @Override
    public final AnimationService getAnimationService() {
        return null;
    }

    @Override
    public final SubtitleService getSubtitleService() {
        return null;
    }

    @Override
    public final boolean isMultiVideoEdit2() {
        // Reads through the host's publish edit model with no null check, so the host must always
        // have a model by the time this is called.
        return this.host.getPublishEditModel().isMultiVideoEdit();
    }

    @Override
    public final boolean isPlaybackAvailable() {
        return true;
    }

    @Override
    public final PlaybackHelper2 createTrimService() {
        // The host is resolved for its effect before a new StateRef is created and returned on
        // every call.
        ActivityResolver.resolve(this.host);
        return new StateRef();
    }

    @Override
    public final LyricService getLyricService() {
        return null;
    }

    @Override
    public final RecordService getRecordService() {
        return null;
    }

    @Override
    public final int getMultiEditStartTimeMs() {
        return (int) this.host.getPublishEditModel().getMultiEditVideoStartTime();
    }

    @Override
    public final List<MediaModel> getVideoList() {
        return this.host.getPublishEditModel().getMediaModelList();
    }

    @Override
    public final HashTagService getHashTagService() {
        return null;
    }

    @Override
    public final void onStateChangedHide(int i) {
        // Only state 2 triggers hiding; any other state value leaves the UI unchanged.
        if (i == 2) {
            EditPreviewApi2 previewApi = this.host.getPreviewApi();
            if (previewApi != null) {
                // Passes false as the first flag to hide captions on the preview; the remaining
                // flags and the trailing argument stay fixed and match the show path.
                CaptionVisibilityHelper.updateVisibility(previewApi, false, false, false, false, 8);
            }
            // Header and footer panels are optional on the host, so each is null-checked before it
            // is hidden.
            HeaderPanel headerPanel = this.host.getHeaderPanel();
            if (headerPanel != null) {
                headerPanel.hide();
            }
            FooterPanel footerPanel = this.host.getFooterPanel();
            if (footerPanel != null) {
                footerPanel.hide();
            }
            // The show path has no matching call, so the bottom area keeps this value until
            // something else changes it.
            this.host.setBottomVisibility(8);
        }
    }

    @Override
    public final void onStateChangedShow(int i) {
        // Mirror of the hide path for state 2: captions, header and footer come back, but the
        // bottom area visibility is left as it is.
        if (i == 2) {
            EditPreviewApi2 previewApi = this.host.getPreviewApi();
            if (previewApi != null) {
                CaptionVisibilityHelper.updateVisibility(previewApi, true, false, false, false, 8);
            }
            HeaderPanel headerPanel = this.host.getHeaderPanel();
            if (headerPanel != null) {
                headerPanel.show();
            }
            FooterPanel footerPanel = this.host.getFooterPanel();
            if (footerPanel != null) {
                footerPanel.show();
            }
        }
    }

    /**
     * The lifecycle and mute callbacks have empty bodies, because this provider holds no resources
     * or playback of its own.
     */
    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onReleaseResources() {
    }

    @Override
    public final void setMuted(boolean z) {
    }

    /**
     * The host supplies every live value; this provider keeps no other state.
     */
    public EditorDataProvider(Video2StickerEditHost host) {
        this.host = host;
    }
}
