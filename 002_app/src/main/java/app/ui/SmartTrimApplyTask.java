/*
 * Applies a finished smart trim when invoked as a Function0, always returning Unit. It restores
 * the editor state, passes the timeline's candidates to the view model and marks the track panel
 * active. It then sums the kept range lengths to decide whether the trim changed the duration,
 * tags the current track with that result, logs it and records history. Finally it marks the
 * fragment ready, refreshes, jumps to the initial position and resets the zoom.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimFragment;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimViewModel;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Applies the smart trim result and restores the editor. */
public final class SmartTrimApplyTask extends LambdaBase implements Function0 {

    public final SmartTrimFragment fragment;

    public final EditorHost3 editorHost;

    /** Duration compared against the trimmed duration. */
    public final long originalDuration;

    /** Position passed to the fragment after applying. */
    public final long initialPosition;

    public SmartTrimApplyTask(SmartTrimFragment fragment, EditorHost3 editorHost, long originalDuration,
            long initialPosition) {
        super(0);
        this.fragment = fragment;
        this.editorHost = editorHost;
        this.originalDuration = originalDuration;
        this.initialPosition = initialPosition;
    }

    @Override
    public Object invoke() {
        this.fragment.restoreEditorState();
        TimelineView timelineView = this.fragment.timelineView;
        if (timelineView != null) {
            ((SmartTrimViewModel) this.fragment.getViewModel()).applyTrimResults(
                timelineView.getCandidates(), this.fragment.slotsLinked
            );
        }
        ActionDispatcher7.postEvent(this.editorHost, "IS_ACTIVE_TRACKPANEL", Boolean.TRUE);
        // Sums second minus first over every candidate range; for example, ranges (0,2000) and
        // (5000,6000) give 3000. An empty list gives 0.
        Iterator it = this.fragment.candidateRanges.iterator();
        long remaining = 0;
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            remaining += ((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue();
        }
        // The kept total is converted to player time before subtracting, and any nonzero
        // difference, shorter or longer, counts as changed.
        long optimized = TimeConverter2.toPlayerTime(remaining) - this.originalDuration;
        boolean changed = optimized != 0;
        // This reads the fragment's current host, which can differ from the editorHost passed to
        // the constructor; the extra is written as the string "true" or "false".
        EditorHost3 editorHost = this.fragment.editorHost;
        if (editorHost != null) {
            NLENode currentTrack = editorHost.getCurrentTrack();
            if (currentTrack != null) {
                currentTrack.setExtra(
                        "is_editor_pro_smart_trim",
                        String.valueOf(changed)
                );
            }
        }
        VideoPublishEditModel editModel = this.fragment.getEditModel();
        if (editModel != null) {
            EditorLogger.logApply(
                    editModel,
                    this.fragment.editorHost,
                    changed
            );
        }
        HistoryRecorder.record(ActionDispatcher7.getModelHolder(this.editorHost),
                true, this.fragment.isSmartTrimActive(), false, true);
        // Set before refreshState and the jump, so both calls already see ready as true.
        this.fragment.ready = true;
        this.fragment.refreshState();
        this.fragment.jumpToCandidate(this.initialPosition);
        TimelineView2 zoomView = fragment.panelController;
        if (zoomView != null) {
            zoomView.setZoom(1.0f);
        }
        return Unit.INSTANCE;
    }
}
