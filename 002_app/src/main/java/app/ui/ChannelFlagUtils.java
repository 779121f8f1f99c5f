package app.ui;

import com.bytedance.android.live.room.MultiGuestToolbarEvent;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicToolbarEventSetting;
import com.bytedance.ies.sdk.datachannel.Channel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

/**
 * Channel flag utilities. Manages bitfield-based flags kept in Integer data channels,
 * including the multi-guest toolbar event.
 */
public final class ChannelFlagUtils {

    /**
     * Set a flag bit on a channel using a condition function.
     * If the function returns true, sets the bit; otherwise clears it.
     */
    public static final <T extends Channel<Integer>> void setFlagByCondition(
            DataChannel channel, Class<T> clazz, int flagBit,
            Function0<Boolean> condition) {
        // A null channel or an absent current value leaves everything unchanged, and condition is
        // then never called.
        if (channel == null) return;
        Integer currentValue = (Integer) channel.Rk0(clazz);
        if (currentValue != null) {
            int current = currentValue.intValue();
            // flagBit is a mask. With current 3 and mask 8, setting gives 11 and clearing gives 3.
            int newValue = condition.invoke() ?
                    current | flagBit : current & ~flagBit;
            channel.k00(clazz, newValue);
        }
    }

    /**
     * Check whether no flag bit is set (i.e., value == 0).
     */
    public static final <T extends Channel<Integer>> boolean areAllFlagsCleared(
            DataChannel channel, Class<T> clazz) {
        // A null channel or an absent value returns false, not true.
        if (channel == null) return false;
        Integer value = (Integer) channel.Rk0(clazz);
        return value != null && value.intValue() == 0;
    }

    /**
     * Set or clear a flag bit on a channel.
     * If the MultiGuestToolbarEvent is currently -1, also sets it to 1 when all
     * flags are cleared and to 0 otherwise.
     */
    public static final <T extends Channel<Integer>> void setFlag(
            DataChannel channel, Class<T> clazz, int flagBit, boolean enable) {
        if (channel == null) return;
        Integer currentValue = (Integer) channel.Rk0(clazz);
        if (currentValue != null) {
            int current = currentValue.intValue();
            int newValue = enable ?
                    current | flagBit : current & ~flagBit;
            channel.k00(clazz, newValue);

            // After setting the flag, check if all flags are cleared
            boolean allCleared = (newValue == 0);

            // Update toolbar event if still -1
            if (LinkMicToolbarEventSetting.INSTANCE.enable()) {
                Integer current2 = (Integer) channel.Rk0(MultiGuestToolbarEvent.class);
                // Only a -1 toolbar event is replaced, with 1 when no bits remain and 0 otherwise.
                // After that, later calls leave it alone.
                if (current2 != null && current2.intValue() == -1) {
                    channel.k00(MultiGuestToolbarEvent.class,
                            allCleared ? 1 : 0);
                }
            }
        }
    }
}
