/*
 * Wire enum adapter for LinkMicListChangeSource whose decoding defers to the enum's switch, so
 * integers outside 0 to 11 come back as null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicListChangeSourceAdapter extends EnumAdapter<LinkMicListChangeSource> {
    public LinkMicListChangeSourceAdapter() {
        super(LinkMicListChangeSource.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicListChangeSource fromValue(int i) {
        return LinkMicListChangeSource.fromValue(i);
    }
}
