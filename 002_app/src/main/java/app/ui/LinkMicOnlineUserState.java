/*
 * Wire enum of online user states with codes 0 undefined, 1 normal and 2 paused; its ADAPTER
 * decodes through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicOnlineUserState implements WireEnum {
    VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED(0),
    VAR_LINK_MIC_ONLINE_USER_STATE_NORMAL(1),
    VAR_LINK_MIC_ONLINE_USER_STATE_PAUSED(2);
    
    public static final ProtoAdapter<LinkMicOnlineUserState> ADAPTER = new LinkMicOnlineUserStateAdapter();
    public final int value;

    LinkMicOnlineUserState(int value) {
        this.value = value;
    }

    /**
     * Codes 0 and 1 return early; only 2 passes the last test, so 3 or -1 yields null.
     */
    public static LinkMicOnlineUserState fromValue(int value) {
        if (value == 0) {
            return VAR_LINK_MIC_ONLINE_USER_STATE_UNDEFINED;
        }
        if (value == 1) {
            return VAR_LINK_MIC_ONLINE_USER_STATE_NORMAL;
        }
        if (value != 2) {
            return null;
        }
        return VAR_LINK_MIC_ONLINE_USER_STATE_PAUSED;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
