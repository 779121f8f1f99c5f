/*
 * Wire decoder for LinkMicOnlineUserState codes; the superclass is bound to the enum class and
 * fromValue delegates to the enum.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicOnlineUserStateAdapter extends EnumAdapter {
    public LinkMicOnlineUserStateAdapter() {
        super(LinkMicOnlineUserState.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicOnlineUserState.fromValue(value);
    }
}
