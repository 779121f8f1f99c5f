/*
 * Wire enum naming where an outside-room multi-guest invite came from, with codes 0 unknown, 1
 * panel, 2 capsule and 3 empty position. Constants hold their code in value, and decoding runs
 * through the ADAPTER field, which calls fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MultiGuestOutsideRoomInviteSource implements WireEnum {
    VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_UNKNOWN(0),
    VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_PANEL(1),
    VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_CAPSULE(2),
    VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_EMPTY_POSITION(3);
    
    public static final ProtoAdapter<MultiGuestOutsideRoomInviteSource> ADAPTER = new MultiGuestOutsideRoomInviteSourceAdapter();
    public final int value;

    MultiGuestOutsideRoomInviteSource(int value) {
        this.value = value;
    }

    /**
     * Tests 0, 1 and 2 for early returns, then returns empty position only for 3; for example 4
     * returns null, so decoded sources must be null-checked.
     */
    public static MultiGuestOutsideRoomInviteSource fromValue(int value) {
        if (value == 0) {
            return VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_UNKNOWN;
        }
        if (value == 1) {
            return VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_PANEL;
        }
        if (value == 2) {
            return VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_CAPSULE;
        }
        if (value != 3) {
            return null;
        }
        return VAR_MULTI_GUEST_OUTSIDE_ROOM_INVITE_SOURCE_OUTSIDE_ROOM_INVITE_SOURCE_EMPTY_POSITION;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
