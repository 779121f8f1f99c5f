/*
 * Wire EnumAdapter for LinkMicUserSettingLayout that decodes by calling the enum's fromValue,
 * giving null for numbers other than 0 and 1.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicUserSettingLayoutAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicUserSettingLayout.fromValue(i);
    }

    public LinkMicUserSettingLayoutAdapter() {
        super(LinkMicUserSettingLayout.class);
    }
}
