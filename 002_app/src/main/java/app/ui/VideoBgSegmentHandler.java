/*
 * A data-sync task that rebuilds the editor's video background segments from image canvases on
 * track slots. Most task hooks do nothing: validate and matchesTrack return false, and onSyncData
 * ends at once. Only restoreFromNle and hasSlot look at NLE data.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLECanvasType;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;

import java.util.ArrayList;

import kotlin.Unit;

public final class VideoBgSegmentHandler implements DataSyncTask {

    public final TaskType4 taskType = TaskType4.VIDEO_BG;

    @Override
    public TaskType4 getTaskType() {
        return taskType;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean validate(TaskContext context, TaskCallback callback) {
        // This always reports false and never uses the callback.
        return false;
    }

    @Override
    public void bind(TaskContext context) {
    }

    @Override
    public Object onSyncData(
            TaskScope scope, TaskContext context, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object restoreFromNle(TaskScope scope, TaskContext context, SyncDataContinuation continuation) {
        // The list is always written back, even when it is empty. A restore with no image canvases
        // therefore clears any earlier background segments.
        ArrayList<EditVideoSegment> segments = new ArrayList<>();
        FilterSourceList filterList = scope.filterSource;
        if (filterList != null && filterList.slots != null) {
            // For each slot whose main segment is a video with an image canvas, one segment is
            // built from the image's resource file. Slots that lack any of these are skipped
            // silently.
            for (NLETrackSlot slot : filterList.slots) {
                NLESegmentVideo video = NLESegmentVideo.dynamicCast(slot.getMainSegment());
                if (video != null) {
                    NLEStyCanvas canvasStyle = video.getCanvasStyle();
                    if (canvasStyle != null) {
                        NLEResourceNode image = canvasStyle.getImage();
                        if (image != null) {
                            // The same resource file serves as the segment path and as the input
                            // to MediaMetaExtractor.extract.
                            segments.add(
                                    new EditVideoSegment(image.getResourceFile(), null,
                                            MediaMetaExtractor.extract(image.getResourceFile()), 2, null));
                        }
                    }
                }
            }
        }
        context
                .editModel
                .getEditorProModel()
                .setVideoBgSegments(segments);
        return Unit.INSTANCE;
    }

    @Override
    public Object syncData(
            TaskScope scope,
            TaskContext context,
            boolean forceImmediately,
            TaskDelegate delegate) {
        // The shared default sync handles the whole sync and its timing.
        return DataSyncTimer.defaultSync(this, scope, context, forceImmediately, delegate);
    }

    @Override
    public boolean matchesTrack(NLETrack track) {
        return false;
    }

    /**
     * A slot counts only when its main segment is a video whose canvas type is IMAGE. Any missing
     * link in that chain leaves the type null, so the result is false.
     */
    @Override
    public boolean hasSlot(NLETrack track, NLETrackSlot slot) {
        NLESegmentVideo video = NLESegmentVideo.dynamicCast(slot.getMainSegment());
        NLECanvasType canvasType = null;
        if (video != null) {
            NLEStyCanvas canvasStyle = video.getCanvasStyle();
            if (canvasStyle != null) {
                canvasType = canvasStyle.getType();
            }
        }
        return canvasType == NLECanvasType.IMAGE;
    }
}
