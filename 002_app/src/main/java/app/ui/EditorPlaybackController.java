/*
 * Bridges track panel callbacks to the panel's current SmartTrimSession and its editor player.
 * Each handler reads panel.session fresh and returns early when it is null, so a call made with no
 * session only moves the console bar playhead, if there is one. Seek events pause playback first,
 * then pick among end position, flush, plain seek and speed-aware seek according to seekFlag. Slot
 * changes rebuild the session's range and clip caches before the view model sees them. reloadModel
 * swaps in a deep copy of the cloned node and re-syncs the editor.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.track.SeekInfo;

import java.util.ArrayList;

/** Forwards track panel events to the smart trim session of the panel. */
public final class EditorPlaybackController implements PanelEventData {

    /**
     * Supplies the editor host, the console bar API and the session; the session is looked up
     * again on every call rather than kept here.
     */
    public final SmartTrimPanel panel;

    public EditorPlaybackController(SmartTrimPanel panel) {
        this.panel = panel;
    }

    @Override
    public final EditorHost3 getEditorHost() {
        return panel.getEditorHost();
    }

    @Override
    public void onSeek(SeekInfo seekInfo) {
        ConsoleBarApi2 trackApi = panel.getConsoleBarApi3();
        if (trackApi != null) {
            // The playhead moves even when there is no session, using SlotUtils.convertPosition on
            // the raw seek position.
            trackApi.setPlayhead(SlotUtils.convertPosition(seekInfo.position));
        }
        SmartTrimSession session = panel.session;
        if (session == null) {
            return;
        }
        if (session.editorHost.getPlayer().isPlaying()) {
            session.editorHost.getPlayer().pause(false);
        }
        // Computed before the branch but used only by the non-end paths, for the direct seek and
        // the speed-aware seek.
        long editorTime = TimeConverter2.toEditorTime(seekInfo.position);
        // End seeks ignore editorTime and target the host's end position: flag 1 does a plain
        // seekTo, flag 6 a zero-speed seek followed by flushing queued seek commands, and any
        // other flag a zero-speed seek with no flush.
        if (seekInfo.isEnd()) {
            long endPosition = ActionDispatcher7.getEndPosition(session.editorHost);
            int seekFlag = seekInfo.seekFlag;
            if (seekFlag == 1) {
                session.editorHost.getPlayer().seekTo(endPosition);
                return;
            } else if (seekFlag == 6) {
                // Immediate seek: seekWithSpeed + flush.
                session.editorHost.getPlayer().seekWithSpeed(0.0f, 0.0f, endPosition);
                session.editorHost.getPlayer().flushSeekCmd();
                return;
            } else {
                session.editorHost.getPlayer().seekWithSpeed(0.0f, 0.0f, endPosition);
                return;
            }
        }
        int seekFlag2 = seekInfo.seekFlag;
        // For non-end seeks, flag 6 only flushes queued commands and sets no new target, any other
        // nonzero flag seeks straight to editorTime, and flag 0 falls through to the speed-aware
        // seek below.
        if (seekFlag2 != 0) {
            if (seekFlag2 == 6) {
                // Flush the pending seeks.
                session.editorHost.getPlayer().flushSeekCmd();
                return;
            } else {
                session.editorHost.getPlayer().seekTo(editorTime);
                return;
            }
        }
        // Flag 0 is the only case that passes the pixel and duration speeds carried in the
        // SeekInfo.
        session.editorHost.getPlayer().seekWithSpeed(
                seekInfo.seekPxSpeed,
                seekInfo.seekDurationSpeed,
                editorTime
        );
    }

    /** Updates the session's range and clip caches and passes the clips to the view model. */
    @Override
    public void onSlotsChanged(ArrayList<TrimClip> clips) {
        SmartTrimSession session = panel.session;
        if (session == null) {
            return;
        }
        // Rebuilt as the concatenation of every clip's ranges in clip order; for example, clips
        // with 2 and 3 ranges give 5 entries.
        session.slotList.clear();
        for (TrimClip clip : clips) {
            session.slotList.addAll(clip.ranges);
        }
        // clipList is cleared and refilled under its own lock, so code that also synchronizes on
        // it never sees it half-filled; slotList above is updated without that lock.
        synchronized (session.clipList) {
            session.clipList.clear();
            session.clipList.addAll(clips);
        }
        session.getViewModel().applySlotsLinkage(clips, session.finished);
    }

    /** Restores the editor model from the session's cloned node. */
    @Override
    public void reloadModel() {
        SmartTrimSession session = panel.session;
        if (session == null) {
            return;
        }
        NLENode clonedNode = session.clonedNode;
        if (clonedNode == null) {
            return;
        }
        // A deep copy is installed, so repeated reloads start from the same cloned node;
        // dynamicCast yields null when the copy is not a model, and then nothing changes.
        NLEModel model = NLEModel.dynamicCast(clonedNode.deepClone(false));
        if (model == null) {
            return;
        }
        // The model is set before syncEditor so the sync runs against the restored model.
        ActionDispatcher7.getModelHolder(session.editorHost)
                .setModel(model);
        ActionDispatcher7.syncEditor(session.editorHost, false);
        // Any recorded slot index other than -1 triggers selection, but the event always selects
        // slot index 0 of the current track, not originalSlotIndex.
        if (session.originalSlotIndex != -1) {
            NLETrackSlot slot = session.editorHost
                    .getCurrentTrack()
                    .getSlotByIndex(0);
            ActionDispatcher7.postEvent(
                    session.editorHost,
                    "select_slot_event",
                    new SlotEditParams(slot, 0, null, false, 0, 238));
        }
    }

    /** Seeks to the playhead position. */
    @Override
    public void onPlayheadSeek(long position) {
        ConsoleBarApi2 trackApi = panel.getConsoleBarApi3();
        if (trackApi != null) {
            trackApi.setPlayhead(position);
        }
        SmartTrimSession session = panel.session;
        if (session == null) {
            return;
        }
        // The frame interpolator takes an int, so the position is narrowed to 32 bits here, while
        // the seeker below receives the full value converted to player time.
        session.frameInterpolator.seekFrame((int) position);
        session.seeker.seekTo(
                TimeConverter2.toPlayerTime(position),
                NoOpCallback5.instance,
                true,
                true);
    }

    /** Pauses if playing. */
    @Override
    public void pause() {
        SmartTrimSession session = panel.session;
        if (session == null) {
            return;
        }
        // The isPlaying check makes this a no-op on an already paused player.
        if (session.editorHost.getPlayer().isPlaying()) {
            session.editorHost.getPlayer().pause(false);
        }
    }
}
