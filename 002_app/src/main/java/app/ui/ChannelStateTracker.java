/*
 * Guards ChannelState2 transitions under the instance lock: updateState accepts a new state only
 * after an allowed predecessor and silently ignores any other request, so NONE followed by
 * JOIN_CHANNEL_SUCCESS stays NONE.
 */
package app.ui;

public final class ChannelStateTracker {
    public ChannelState2 state = ChannelState2.CHANNEL_STATE_NONE;

    public synchronized void updateState(ChannelState2 newState) {
        // Cases are raw ordinals (1 join, 2 join success, 3 and 4 leave), so reordering the enum
        // changes these rules; NONE falls to default and is never set, and a null argument throws
        // NullPointerException.
        switch (newState.ordinal()) {
            case 1:
                if (state == ChannelState2.CHANNEL_STATE_NONE ||
                        state == ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL ||
                        state == ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL_SUCCESS) {
                    state = newState;
                }
                break;
            case 2:
                if (state == ChannelState2.CHANNEL_STATE_JOIN_CHANNEL) {
                    state = newState;
                }
                break;
            case 3:
            case 4:
                if (state == ChannelState2.CHANNEL_STATE_JOIN_CHANNEL ||
                        state == ChannelState2.CHANNEL_STATE_JOIN_CHANNEL_SUCCESS) {
                    state = newState;
                }
                break;
            default:
                break;
        }
    }
}
