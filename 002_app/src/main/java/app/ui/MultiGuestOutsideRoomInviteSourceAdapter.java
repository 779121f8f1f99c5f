/*
 * Wire decoder for MultiGuestOutsideRoomInviteSource codes; the superclass is bound to the enum
 * class, and fromValue delegates to the enum, returning null for unknown codes.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class MultiGuestOutsideRoomInviteSourceAdapter extends EnumAdapter {
    public MultiGuestOutsideRoomInviteSourceAdapter() {
        super(MultiGuestOutsideRoomInviteSource.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return MultiGuestOutsideRoomInviteSource.fromValue(value);
    }
}
