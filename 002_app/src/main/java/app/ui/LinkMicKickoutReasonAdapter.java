/*
 * Wire decoder for LinkMicKickoutReason codes; the superclass is bound to the enum class and
 * fromValue delegates to the enum.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicKickoutReasonAdapter extends EnumAdapter {
    public LinkMicKickoutReasonAdapter() {
        super(LinkMicKickoutReason.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicKickoutReason.fromValue(value);
    }
}
