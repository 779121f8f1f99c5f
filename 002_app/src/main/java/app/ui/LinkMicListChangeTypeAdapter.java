/*
 * Wire enum adapter for LinkMicListChangeType whose decoding defers to the enum's switch, so
 * integers outside 0 to 4 yield null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicListChangeTypeAdapter extends EnumAdapter<LinkMicListChangeType> {
    public LinkMicListChangeTypeAdapter() {
        super(LinkMicListChangeType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicListChangeType fromValue(int i) {
        return LinkMicListChangeType.fromValue(i);
    }
}
