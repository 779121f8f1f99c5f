/*
 * Maps the playback position onto trimmed track slots for the smart-trim panel and commits the
 * trim. captureState records the play position and the main track's end into baseTime and maxEnd.
 * findSeekTarget and commitSmartTrim read those fields, so captureState must run first or both see
 * zero. findSeekTarget keeps segments of length 100 or more, finds the one holding baseTime and
 * returns the matching slot with a time inside it. commitSmartTrim sends the clip list to the view
 * model, tags the track with whether the kept duration differs from maxEnd, logs the trim and
 * commits a SMART_TRIM action.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.ugc.android.editor.components.base.api.IConsoleBarService;
import com.ss.ugc.android.editor.core.listener.ActionMsg;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class SmartTrimController extends PanelActionHandler {

    public final PanelLoader loader;

    public long baseTime;

    public long maxEnd;

    public final SmartTrimSession state;

    public SmartTrimController(PanelLoader loader, SmartTrimSession state) {
        super(loader);
        this.loader = loader;
        this.state = state;
    }

    @Override
    public final void prepare() {
        super.prepare();
    }

    @Override
    public final Pair<NLETrackSlot, Long> findSeekTarget() {
        long position = baseTime;
        Iterator iterator = state.segments.iterator();
        ArrayList result = new ArrayList();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Segments shorter than 100 are skipped
            if (((Number) ((Pair) next).component2()).longValue() - ((Number) ((Pair) next).component1()).longValue() >= 100L) {
                result.add(next);
            }
        }
        ArrayList filtered = result;
        Iterator inner = filtered.iterator();
        int containingIndex = -1;
        // Bounds are inclusive at both ends; the index counts filtered segments only and is later
        // offset by trackBase to pick a slot.
        for (int index = 0; inner.hasNext(); index++) {
            Pair entry = (Pair) inner.next();
            long start = ((Number) entry.component1()).longValue();
            long end = ((Number) entry.component2()).longValue();
            if (position <= end && start <= position) {
                containingIndex = index;
                break;
            }
        }
        int trackBase = state.originalSlotIndex;
        // Once the session is finished, slot lookup starts at index 0 instead of
        // originalSlotIndex.
        if (state.finished) {
            trackBase = 0;
        }
        Pair target = null;
        if (containingIndex == -1) {
            // Position lies outside every segment: go to the start of the next one, or to the end
            int nextIndex = 0;
            boolean hasNextSegment = false;
            Iterator following = filtered.iterator();
            while (following.hasNext()) {
                Pair entry = (Pair) following.next();
                if (position < ((Number) entry.component1()).longValue()) {
                    hasNextSegment = true;
                    break;
                }
                nextIndex++;
            }
            if (hasNextSegment) {
                VecNLETrackSlotSPtr sortedSlots = state.editorContext.getCurrentTrack().getSortedSlots();
                NLETimeSpaceNode slot = sortedSlots != null ? (NLETimeSpaceNode) ListUtils3.getOrNull(nextIndex + trackBase, sortedSlots) : null;
                target = new Pair(slot, slot != null ? slot.getStartTime() : null);
            } else if (state.finished) {
                target = new Pair(null, state.editorContext.getCurrentTrack().getMaxEnd());
            } else {
                VecNLETrackSlotSPtr sortedSlots = state.editorContext.getCurrentTrack().getSortedSlots();
                // With no later segment and an unfinished session, the slot of the last filtered
                // segment, counted from originalSlotIndex, is used and its end time is returned.
                NLETimeSpaceNode slot = sortedSlots != null ? (NLETimeSpaceNode) ListUtils3.getOrNull(state.originalSlotIndex + filtered.size() - 1, sortedSlots) : null;
                target = new Pair(slot, slot != null ? slot.getEndTime() : null);
            }
        } else {
            Pair entry = (Pair) ListUtils3.getOrNull(containingIndex, filtered);
            if (entry != null) {
                // Example: position 300 in segment (200,500) gives diff 100, which is converted by
                // TimeConverter2.toMicros and added to the slot's start time.
                long diff = position - ((Number) entry.component1()).longValue();
                VecNLETrackSlotSPtr sortedSlots = state.editorContext.getCurrentTrack().getSortedSlots();
                if (sortedSlots != null) {
                    NLETimeSpaceNode slot = (NLETimeSpaceNode) ListUtils3.getOrNull(containingIndex + trackBase, sortedSlots);
                    if (slot != null) {
                        target = new Pair(slot, slot.getStartTime() + TimeConverter2.toMicros(diff));
                    }
                }
            }
        }
        Object trackSlot = (state.finished || target == null) ? null : target.component1();
        Object timestamp = target == null ? null : target.component2();
        return new Pair(trackSlot, timestamp);
    }

    @Override
    public final void captureState() {
        baseTime = ActionDispatcher7.getPlayPosition(state.editorContext);
        NLETrack mainTrack = ActionDispatcher7.getNleModel(state.editorContext).getMainTrack();
        // maxEnd falls back to 0 when the model has no main track.
        maxEnd = mainTrack == null ? 0L : mainTrack.getMaxEnd();
    }

    @Override
    public final void showTimeHint(Pair<? extends NLETrackSlot, Long> result) {
        // Nothing happens for a null result or a null time. The time goes through
        // SlotUtils.toMillis before the console bar seeks, and a missing service or bar is
        // skipped.
        if (result == null || result.getSecond() == null) {
            return;
        }
        long time = ((Number) result.getSecond()).longValue();
        IConsoleBarService consoleBarService = ServiceLocator4.getService(IConsoleBarService.class);
        ConsoleBarApi api = consoleBarService == null ? null : consoleBarService.getConsoleBar();
        if (api != null) {
            api.seekTo(SlotUtils.toMillis(time), null);
        }
    }

    @Override
    public final boolean commitSmartTrim(EditorHost3 context) {
        ArrayList validEvents = new ArrayList();
        ArrayList arrayList = state.clipList;
        // The copy is made while holding the clipList monitor, so updateClips gets a snapshot
        // untouched by later changes made under the same lock.
        synchronized (arrayList) {
            validEvents.clear();
            validEvents.addAll(state.clipList);
        }
        state.getViewModel().updateClips(validEvents, state.finished);
        long segmentDuration = 0L;
        // Sums every segment, including the short ones that findSeekTarget skips.
        Iterator iterator = state.segments.iterator();
        while (iterator.hasNext()) {
            Pair segment = (Pair) iterator.next();
            segmentDuration += ((Number) segment.component2()).longValue() - ((Number) segment.component1()).longValue();
        }
        // Example: if the segments sum to a value whose toMicros equals maxEnd, the difference is
        // 0 and the track extra is set to "false".
        segmentDuration = TimeConverter2.toMicros(segmentDuration) - maxEnd;
        boolean wasTrimmed = segmentDuration != 0;
        context.getCurrentTrack().setExtra("is_editor_pro_smart_trim", String.valueOf(wasTrimmed));
        VideoPublishEditModel videoPublishEditModel = EditModelHolder.get().getEditModel();
        if (videoPublishEditModel != null) {
            EditorLogger.logSmartTrim(videoPublishEditModel, context, wasTrimmed);
        }
        ActionDispatcher7.commit(context, ActionMsgFactory.wrap(new ActionMsg(ActionType8.SMART_TRIM.getNameId(), "", "", "", "")));
        // Always reports true once the action has been committed.
        return true;
    }
}
