/*
 * Player listener for a creation card that acts on only three of its many playback callbacks.
 * Pre-render readiness is delegated to PreRenderHelper. A play failure is logged and reported, and
 * the first rendered frame hides the cover image and is reported too. Both reports read the aid
 * and card-insert status from the aweme inside the component's VideoItemParams, substituting empty
 * strings for nulls.
 */
package app.ui;

import android.view.Surface;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService;
import com.ss.android.ugc.airemix.impl.creationcard.CreationAIRemixCardComponent;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CardInsertPlayerListener implements LivePlayable {
    /**
     * Log tag used by onPlayFailed and onRenderFirstFrame.
     */
    private static final String TAG = "CreationAIRemixCardComponent";

    /**
     * Card whose card data, cover view and ComponentData supply every logged item id and reported
     * field.
     */
    public final CreationAIRemixCardComponent component;

    public CardInsertPlayerListener(CreationAIRemixCardComponent component) {
        this.component = component;
    }

    /**
     * Left empty, like every callback here except pre-render readiness, play failure and
     * first-frame rendering.
     */
    @Override
    public final void onSurfaceChanged(Surface surface) {}

    @Override
    public final void onPreRenderReady(String sourceId) {
        // Delegates to PreRenderHelper, passing this listener along with the source id.
        PreRenderHelper.onPreRenderReady(this, sourceId);
    }

    @Override
    public final void onPreRenderSessionMissed(String sourceId) {}

    @Override
    public final void onNetworkStateChanged(NetworkState2 networkState) {}

    @Override
    public final void onVideoSizeChanged(String sourceId, int width, int height) {}

    @Override
    public final void onPlayPrepare(String sourceId) {}

    @Override
    public final void onPlayStop(String sourceId, JSONObject extra, PlayerSession2 statusInfo) {}

    @Override
    public final void onPlayPrepared(String sourceId) {}

    @Override
    public final void onPlayPause(String sourceId) {}

    @Override
    public final void onVideoSecondFrame(String sourceId) {}

    @Override
    public final void onPlayerInternalEvent(String sourceId, int type, JSONObject params) {}

    @Override
    public final void onBufferedPercent(String sourceId, long percent, int position) {}

    @Override
    public final void onLoopPlay(String sourceId, int count) {}

    @Override
    public final void onPlayCompletedFirstTime(String sourceId, PlayerSession2 statusInfo) {}

    @Override
    public final void onPlayCompleted(String sourceId, int count) {}

    @Override
    public final void onPlayFailed(String sourceId, PlayError error, PlayerSession2 statusInfo) {
        // The log reads itemId from the card data, so getCardData() must be non-null when a
        // failure arrives.
        ALog.e(TAG, "onPlayFailed, sourceId: " + sourceId + ", itemId: " + component.getCardData().itemId
                + ", error: " + error);
        IAIRemixEntranceMobService service = AIRemixEntranceMobServiceProvider.get();
        // errorText stays null when no error object is passed; otherwise it is the error's
        // toString().
        String errorText = null;
        if (error != null) {
            errorText = error.toString();
        }
        // The aid comes from the aweme inside this component's VideoItemParams; a null aid becomes
        // the empty string before reporting.
        String aid = ((VideoItemParams) ComponentData.of(component)).getAweme().getAid();
        String cardInsertStatus = "";
        if (aid == null) {
            aid = "";
        }
        // Card-insert status stays the empty string when either the CardInsertInfo or its status
        // is null.
        CardInsertInfo cardInsertInfo = ((VideoItemParams) ComponentData.of(component)).getAweme().getCardInsertInfo();
        if (cardInsertInfo != null) {
            String status = cardInsertInfo.getCardInsertStatus();
            if (status != null) {
                cardInsertStatus = status;
            }
        }
        // Reports with the error text and true; onRenderFirstFrame reports the same aid and status
        // with null and false.
        service.reportCardVideoPlay(errorText, aid, cardInsertStatus, true);
    }

    @Override
    public final void onStopPlay(String sourceId) {}

    @Override
    public final void onPlayRelease(String sourceId) {}

    @Override
    public final void onPreparePlay(String sourceId, PlayerSession2 statusInfo) {}

    @Override
    public final void onPlaying(String sourceId, PlayerSession2 statusInfo) {}

    @Override
    public final void onPlayProgressChange(String sourceId, long duration, long progress) {}

    @Override
    public final void onPausePlay(String sourceId, PlayerSession2 statusInfo) {}

    @Override
    public final void onResumePlay(String sourceId, PlayerSession2 statusInfo) {}

    @Override
    public final void onSourceEvent(String sourceId) {}

    @Override
    public final void onBuffering(String sourceId, boolean isBuffering, PlayerSession2 statusInfo) {}

    @Override
    public final void onBufferedTimeMs(String sourceId, long duration) {}

    @Override
    public final void onSpeedChanged(String sourceId, float speed) {}

    @Override
    public final void onBrightnessChanged(String sourceId, float brightness) {}

    @Override
    public final void onPlayerErrorInfo(PlayerErrorInfo errorInfo) {}

    @Override
    public final void onRenderSeekComplete(String sourceId, boolean fromUser) {}

    @Override
    public final void onDecoderBuffering(String sourceId, boolean isBuffering, PlayerSession2 statusInfo) {}

    @Override
    public final void onSeekStart(String sourceId, int position, float total) {}

    @Override
    public final void onSeekEnd(String sourceId, boolean fromUser) {}

    @Override
    public final void onExtraInfo(JSONObject extra) {}

    @Override
    public final void onCompleteLoaded(String sourceId, boolean start) {}

    @Override
    public final void onCrosstalkHappened(String sourceId, List extras) {}

    @Override
    public final void onTrackSelected(MultiTrackSelectionParam param, String sourceId) {}

    @Override
    public final void onVideoBitrateChanged(String sourceId, VideoBitrate videoBitrate, int resolution) {}

    @Override
    public final void onRetryOnError(String sourceId, PlayError errorInfo) {}

    @Override
    public final void onFrameAboutToBeRendered(int index, long positionUs, long presentationTimeUs, Map info) {}

    @Override
    public final void onMaskInfoCallback(String sourceId, MaskInfo maskInfo) {}

    @Override
    public final void onSourceInfo(String sourceId, JSONObject extra) {}

    @Override
    public final void onSourceUpdate(String sourceId) {}

    @Override
    public final void onCleared() {}

    /**
     * Runs when the first video frame renders: hides the cover image, then reports the play.
     */
    @Override
    public final void onRenderFirstFrame(String sourceId, FirstFrameInfo firstFrameInfo) {
        ALog.i(TAG, "onRenderFirstFrame, sourceId: " + sourceId + ", itemId: " + component.getCardData().itemId);
        // 8 is View.GONE, so the cover image is hidden and takes no layout space once a frame is
        // on screen.
        ViewVisibilityHelper.setVisibility(8, (SmartImageView) component.coverImageView.getValue());
        IAIRemixEntranceMobService service = AIRemixEntranceMobServiceProvider.get();
        // Same aid and status derivation as in onPlayFailed: nulls become empty strings.
        String aid = ((VideoItemParams) ComponentData.of(component)).getAweme().getAid();
        String cardInsertStatus = "";
        if (aid == null) {
            aid = "";
        }
        CardInsertInfo cardInsertInfo = ((VideoItemParams) ComponentData.of(component)).getAweme().getCardInsertInfo();
        if (cardInsertInfo != null) {
            String status = cardInsertInfo.getCardInsertStatus();
            if (status != null) {
                cardInsertStatus = status;
            }
        }
        // Null error text and false set this report apart from the failure report.
        service.reportCardVideoPlay(null, aid, cardInsertStatus, false);
    }

    @Override
    public final void onLiveRenderFirstFrame(String sourceId, FirstFrameInfo firstFrameInfo) {}

    @Override
    public final void onLiveError(LiveErrorInfo liveErrorInfo) {}
}
