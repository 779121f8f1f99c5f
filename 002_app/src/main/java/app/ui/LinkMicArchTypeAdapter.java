/*
 * Wire enum adapter for LinkMicArchType whose decoding defers to the enum's own switch, so
 * integers outside 0 to 2 yield null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicArchTypeAdapter extends EnumAdapter<LinkMicArchType> {
    public LinkMicArchTypeAdapter() {
        super(LinkMicArchType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicArchType fromValue(int i) {
        return LinkMicArchType.fromValue(i);
    }
}
