/*
 * Wire decoder for LinkMicRtcConnectionState codes; the superclass is bound to the enum class and
 * fromValue delegates to the enum.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicRtcConnectionStateAdapter extends EnumAdapter {
    public LinkMicRtcConnectionStateAdapter() {
        super(LinkMicRtcConnectionState.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicRtcConnectionState.fromValue(value);
    }
}
