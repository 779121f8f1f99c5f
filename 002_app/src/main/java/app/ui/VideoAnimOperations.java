/*
 * Contract for slot operations used by the video animation editor: finding a slot's track and
 * slot, adding, retiming, moving and removing slots, and building a segment. Four of its six
 * methods take a CommitMode; removeSlot and createSegment do not.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public interface VideoAnimOperations {
    Pair<NLETrack, NLETrackSlot> findTrackAndSlot(NLETrackSlot nLETrackSlot, CommitMode commitMode);

    NLETrackSlot addSlot(TrackSlotSpec trackSlotSpec, CommitMode commitMode, NLEModel nLEModel);

    void updateSlotTime(SlotTimeSpec slotTimeSpec, CommitMode commitMode);

    void removeSlot(SlotRemoveSpec slotRemoveSpec);

    void updateSlot(SlotMoveSpec slotMoveSpec, CommitMode commitMode);

    SlotSegmentInfo createSegment(TrackSlotSpec trackSlotSpec);
}
