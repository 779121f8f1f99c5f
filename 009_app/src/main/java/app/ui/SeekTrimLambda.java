/*
 * Action that commits the left trim handle's position as a single-frame selection. It marks the
 * trim data as single frame and publishes true to the control panel's visibility. It then sends
 * two playback requests to the timeline listener, refreshes the scene and returns false.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.VideoTimeTrimData;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VEEditor;

import kotlin.jvm.functions.Function0;

public final class SeekTrimLambda extends Lambda implements Function0<Boolean> {
    public final VideoEditView videoEditView;
    public final VideoTrimRootScene scene;

    public SeekTrimLambda(VideoTrimRootScene scene, VideoEditView videoEditView) {
        super(0);
        this.videoEditView = videoEditView;
        this.scene = scene;
    }

    @Override
    public final Boolean invoke() {
        // The position is read first, so the seek uses the handle value at invocation, before any
        // of the state changes below.
        long seekTime = videoEditView.getLeftSeekingValue();
        VideoPublishEditModel editModel = scene.editModel;
        // Any link from the edit model down to the trim data may be null. A missing link skips
        // only the flag, and the remaining steps still run.
        if (editModel != null) {
            CreativeModel creativeModel = editModel.creativeModel;
            if (creativeModel != null) {
                Video2StickerModel video2StickerModel = creativeModel.video2StickerModel;
                if (video2StickerModel != null) {
                    VideoTimeTrimData trimData = video2StickerModel.videoTimeTrimData;
                    if (trimData != null) {
                        trimData.isSingleFrame = true;
                    }
                }
            }
        }

        LiveList controlVisibilityData = scene.controlPanel.getControlVisibility();
        Boolean showControl = Boolean.TRUE;
        controlVisibilityData.publish(showControl);

        // The first request is built with 2 and false. It is sent before the seek, so the listener
        // handles it first.
        TimelineListener timelineListener = scene.timelineListener;
        if (timelineListener != null) {
            PlaybackRequest pauseCommand = new PlaybackRequest(2, false);
            timelineListener.onStateChanged(pauseCommand);
        }

        // The listener is read again for the seek. If no listener is set, the seek is skipped just
        // like the first request.
        TimelineListener timelineListener2 = scene.timelineListener;
        if (timelineListener2 != null) {
            // The seek targets the left seeking value read at the top, with the LastSeek flag and
            // a null third argument.
            PlaybackRequest seekCommand = new PlaybackRequest(seekTime, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, null);
            timelineListener2.onStateChanged(seekCommand);
        }

        // Refresh runs last, after all the model, visibility and listener updates above.
        scene.refresh();
        // The result is false on every path, so callers get no success signal from it.
        return Boolean.FALSE;
    }
}
