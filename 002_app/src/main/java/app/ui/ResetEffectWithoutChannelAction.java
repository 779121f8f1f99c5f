/*
 * Same reset as ResetEffectAction but without the detach and unbind steps: tracking on,
 * interaction off, session and channel reset, manager prepared, closed cleared.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetEffectWithoutChannelAction extends LambdaBase implements Function1 {
    public final DataChannel channel;

    public ResetEffectWithoutChannelAction(DataChannel dataChannel) {
        super(1);
        this.channel = dataChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectSessionManager.tracking = true;
        EffectSessionManager effectSessionManager = EffectSessionManager.INSTANCE;
        effectSessionManager.setInteractive(false);
        EffectSessionManager.resetSession();
        // The channel is reset but stays attached and bound, unlike in the full reset.
        EffectSessionManager.resetChannel(this.channel);
        effectSessionManager.prepare();
        EffectSessionManager.closed = false;
        return Unit.INSTANCE;
    }
}
