/*
 * Wire EnumAdapter for LinkMicSdkFinishReason; fromValue forwards to the enum's lookup, which
 * returns null for numbers outside 0 to 8.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicSdkFinishReasonAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicSdkFinishReason.fromValue(i);
    }

    public LinkMicSdkFinishReasonAdapter() {
        super(LinkMicSdkFinishReason.class);
    }
}
