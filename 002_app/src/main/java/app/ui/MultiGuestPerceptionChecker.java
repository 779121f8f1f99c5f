/*
 * Function object bound to a QuickConnectBehavior receiver. It returns, boxed, whether multi-guest
 * perception is on, taken from the LiveBanCapability object that the receiver's emptyCallbacks
 * channel returns.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

/**
 * Checks if multi-guest mode is perceived as active, from the
 * LiveBanCapability held in the host's data channel.
 */
public final class MultiGuestPerceptionChecker extends FunctionDelegate
        implements Function0<Object> {

    public MultiGuestPerceptionChecker(Object host) {
        // Passes the receiver and the target's owner class, name and signature to
        // FunctionDelegate; the leading 0 matches the zero-argument invoke below.
        super(0, host, QuickConnectBehavior.class, //
              "isMultiGuestPerception", //
              "isMultiGuestPerception(Lcom/bytedance/android/livesdkapi/user/LiveBanCapability;)Z", //
              0);
    }

    @Override
    public final Object invoke() {
        QuickConnectBehavior host = (QuickConnectBehavior) receiver;
        DataChannel channel = host.emptyCallbacks;
        // Defaults to false when the channel or the capability is missing, so absent data reads as
        // perception off.
        boolean result = false;
        if (channel != null) {
            LiveBanCapability capability = (LiveBanCapability)
                    channel.Rk0(LiveBanCapabilityChannel.class);
            if (capability != null) {
                result = capability.multiGuestPerception;
            }
        }
        return result;
    }
}
