/*
 * When the trim range changes, has the root scene recompute its range and seeks to the left handle
 * with the update-in-out flag. It then sends a second playback request unless the stored trim is a
 * single frame. Both requests go through the scene's timeline listener and are skipped when it is
 * null. The trim holder passed in must be a VideoEditView so the left value can be read.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.VideoTimeTrimData;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VEEditor;

public final class TrimRangeObserver<T> implements Observer<T> {
    public final VideoTrimRootScene scene;
    public final TrimPlayerHolder trimPlayerHolder;

    public TrimRangeObserver(VideoTrimRootScene videoTrimRootScene, TrimPlayerHolder trimPlayerHolder) {
        this.scene = videoTrimRootScene;
        this.trimPlayerHolder = trimPlayerHolder;
    }

    @Override
    public final void onChanged(T t) {
        this.scene.updateTrimRange();
        TimelineListener3 timelineListener3 = this.scene.timelineListener;
        if (timelineListener3 != null) {
            timelineListener3.seek(new PlaybackRequest2(((VideoEditView) this.trimPlayerHolder).getLeftSeekingValue(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_UpdateInOut, null));
        }
        // If any link in the edit model chain is missing, the trim is treated as not single-frame
        // and the second request is still sent.
        VideoPublishEditModel videoPublishEditModel = this.scene.editModel;
        if (videoPublishEditModel != null) {
            CreativeModel creativeModel = videoPublishEditModel.creativeModel;
            if (creativeModel != null) {
                Video2StickerModel video2StickerModel = creativeModel.video2StickerModel;
                if (video2StickerModel != null) {
                    VideoTimeTrimData videoTimeTrimData = video2StickerModel.videoTimeTrimData;
                    // A single-frame trim does not restart playback
                    if (videoTimeTrimData != null && videoTimeTrimData.isSingleFrame) {
                        return;
                    }
                }
            }
        }
        // The listener is read again here, so a listener set or cleared after the first seek is
        // respected.
        TimelineListener3 timelineListener32 = this.scene.timelineListener;
        if (timelineListener32 != null) {
            timelineListener32.seek(new PlaybackRequest2(1, false));
        }
    }
}
