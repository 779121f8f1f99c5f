/*
 * Wire enum of RTC connection states, codes 0 undefined, 1 normal and 2 disconnect, each constant
 * holding its code and decoded by its ADAPTER through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicRtcConnectionState implements WireEnum {
    VAR_LINK_MIC_RTC_CONNECTION_STATE_UNDEFINED(0),
    VAR_LINK_MIC_RTC_CONNECTION_STATE_NORMAL(1),
    VAR_LINK_MIC_RTC_CONNECTION_STATE_DISCONNECT(2);
    
    public static final ProtoAdapter<LinkMicRtcConnectionState> ADAPTER = new LinkMicRtcConnectionStateAdapter();
    public final int value;

    LinkMicRtcConnectionState(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for 0, 1 or 2; any other code, for example 7, returns null instead of
     * throwing.
     */
    public static LinkMicRtcConnectionState fromValue(int value) {
        if (value == 0) {
            return VAR_LINK_MIC_RTC_CONNECTION_STATE_UNDEFINED;
        }
        if (value == 1) {
            return VAR_LINK_MIC_RTC_CONNECTION_STATE_NORMAL;
        }
        if (value != 2) {
            return null;
        }
        return VAR_LINK_MIC_RTC_CONNECTION_STATE_DISCONNECT;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
