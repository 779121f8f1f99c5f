/*
 * Parameters for editing one track slot, with optional arguments resolved from a bitmask of
 * defaulted positions.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class SlotEditParams extends BaseParams {

    public final NLETrackSlot slot;
    public final int trackIndex;
    public final Long startTime;
    public final boolean visible;
    public final int layer;
    public final boolean locked;

    public SlotEditParams(NLETrackSlot nLETrackSlot, int i, Long l, boolean z, int i2, int i3) {
        // i3 marks which arguments to replace with defaults: 4 sets trackIndex to 0, 8 sets
        // startTime to null, 16 forces visible to true, and 32 sets layer to 0. For example, i3 =
        // 12 (8 + 4) gives trackIndex 0 and startTime null, while visible and layer keep the
        // values passed in.
        int i4 = (i3 & 4) != 0 ? 0 : i;
        l = (i3 & 8) != 0 ? null : l;
        z = (i3 & 16) != 0 ? true : z;
        i2 = (i3 & 32) != 0 ? 0 : i2;
        this.slot = nLETrackSlot;
        this.trackIndex = i4;
        this.startTime = l;
        this.visible = z;
        this.layer = i2;
        // locked comes only from bit 64, not from any argument: i3 = 64 gives true, and i3 = 0
        // gives false.
        boolean z2 = (i3 & 64) != 0;
        this.locked = z2;
    }
}
