/*
 * Wire decoder for LinkMicMultiBizJoinDirectLinkType codes, bound to the enum class, whose
 * fromValue delegates to the enum and yields null for unknown codes.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicMultiBizJoinDirectLinkTypeAdapter extends EnumAdapter {
    public LinkMicMultiBizJoinDirectLinkTypeAdapter() {
        super(LinkMicMultiBizJoinDirectLinkType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicMultiBizJoinDirectLinkType.fromValue(value);
    }
}
