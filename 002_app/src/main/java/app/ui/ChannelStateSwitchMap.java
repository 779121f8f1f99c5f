/*
 * Lookup table from ChannelState2 ordinal to the case numbers 1 to 4 for the join and leave
 * states, with CHANNEL_STATE_NONE left at 0.
 */
package app.ui;

public final /* synthetic */ class ChannelStateSwitchMap {
    /**
     * Sized from values() when the class loads; the case numbers stored below equal the constants'
     * declared ordinals.
     */
    public static final /* synthetic */ int[] $SwitchMap$app$ui$ChannelState2 = new int[ChannelState2.values().length];

    static {
        // Each store has its own catch, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            $SwitchMap$app$ui$ChannelState2[ChannelState2.CHANNEL_STATE_JOIN_CHANNEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ChannelState2[ChannelState2.CHANNEL_STATE_JOIN_CHANNEL_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ChannelState2[ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ChannelState2[ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
