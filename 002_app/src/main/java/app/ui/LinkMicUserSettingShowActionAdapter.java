/*
 * Wire EnumAdapter for LinkMicUserSettingShowAction that forwards decoding to the enum's
 * fromValue, so numbers outside 0 to 4 decode to null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicUserSettingShowActionAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicUserSettingShowAction.fromValue(i);
    }

    public LinkMicUserSettingShowActionAdapter() {
        super(LinkMicUserSettingShowAction.class);
    }
}
