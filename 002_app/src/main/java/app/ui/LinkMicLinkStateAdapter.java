/*
 * Wire enum adapter for LinkMicLinkState whose decoding defers to the enum's switch, so integers
 * outside 0 to 9 yield null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicLinkStateAdapter extends EnumAdapter<LinkMicLinkState> {
    public LinkMicLinkStateAdapter() {
        super(LinkMicLinkState.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicLinkState fromValue(int i) {
        return LinkMicLinkState.fromValue(i);
    }
}
