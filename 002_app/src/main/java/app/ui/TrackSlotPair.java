/*
 * Immutable pairing of an NLE track with one of its slots, so both can be passed around as a
 * single value.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class TrackSlotPair {
    public final NLETrack track;
    public final NLETrackSlot slot;

    public TrackSlotPair(NLETrack track, NLETrackSlot slot) {
        this.track = track;
        this.slot = slot;
    }
}
