/*
 * Contract for the editor's timeline component. It loads an NLE model, adds tracks, inserts slots,
 * handles selection, seeking, zoom, scrolling, snapping, looping, muting and locking, and
 * publishes streams for clicks, slot selection, seeks, slot pairs, show type, scrolling, UI state
 * and toasts. Track state and clip configuration change through functions that map the old state
 * to a new one.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.bytedance.als.ui.state.LiveState;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.track.CurrentSlotInfo;
import com.ss.ugc.android.editor.track.PlayPositionState;
import com.ss.ugc.android.editor.track.SeekInfo;
import com.ss.ugc.android.editor.track.TrackShowType;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TimelineView2 extends ApiComponent {
    void addTrack(NLETrack nLETrack, boolean z, boolean z2);

    /**
     * Takes a function from the current TimelineState to its replacement, rather than a finished
     * state.
     */
    void applyTrackUpdate(Function1<? super TimelineState, TimelineState> function1);

    void bindTrack(ClipMode clipMode);

    boolean canZoomIn();

    void clearSelection();

    /**
     * Looks up a slot's view holder by a predicate over NLETrackSlot.
     */
    TrackViewHolder findSlot(Function1<? super NLETrackSlot, Boolean> function1);

    LiveData<ActionEvent9> getClickEvent();

    CurrentSlotInfo getCurrentSlotInfo();

    double getScale();

    LiveEvent<NLETrackSlot> getSlotSelectEvent();

    LiveData<SeekInfo> getSeekInfo();

    /**
     * Each emitted value pairs two lists of slots.
     */
    LiveData<Pair<List<NLETrackSlot>, List<NLETrackSlot>>> getSlotPairs();

    LiveState<TrackShowType> getShowTypeState();

    LiveData<TrackEvent> getScrollEvent();

    LiveState<SubStateBuilder> getUiState();

    LiveEvent<Unit> getToastEvent();

    View getTimelineView();

    /**
     * Insertion takes both a clip mode and a move mode, plus three flags.
     */
    void insertSlot(NLETrackSlot nLETrackSlot, ClipMode clipMode, MoveMode moveMode, boolean z, boolean z2, boolean z3);

    /**
     * force is the only named flag; the second flag is passed alongside it.
     */
    void loadModel(NLEModel nLEModel, boolean force, boolean z);

    void refreshTimeline();

    void scrollToStart();

    /**
     * Seeks to a long position with an accompanying int argument.
     */
    void seekTo(long j, int i);

    void setDragging(boolean z);

    void setLocked(boolean z);

    void setLoopEnabled(boolean z);

    void setMuted(boolean z);

    void setPlayPosition(PlayPositionState playPositionState, boolean z);

    void setScrollEnabled(boolean z);

    void setShowType(TrackShowType trackShowType);

    void setSnapEnabled(boolean z, boolean z2);

    void setZoom(float f);

    void stopPreview();

    void undo();

    /**
     * Like applyTrackUpdate, this takes a mapping from the old ClipConfigState to the new one.
     */
    void updateUiState(Function1<? super ClipConfigState, ClipConfigState> function1);

    void dispose();
}
