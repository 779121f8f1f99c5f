/*
 * Restarts effect tracking for a channel: it turns tracking on, turns interaction off, resets the
 * session, detaches, resets and unbinds the channel, prepares the manager and marks the session
 * open.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetEffectAction extends LambdaBase implements Function1 {
    public final DataChannel channel;

    public ResetEffectAction(DataChannel dataChannel) {
        super(1);
        this.channel = dataChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectSessionManager.tracking = true;
        EffectSessionManager.INSTANCE.setInteractive(false);
        EffectSessionManager.resetSession();
        EffectSessionManager.detachChannel(this.channel);
        EffectSessionManager.resetChannel(this.channel);
        EffectSessionManager.INSTANCE.unbindChannel(this.channel);
        EffectSessionManager.INSTANCE.prepare();
        // Clearing closed keeps LiveDurationSupplier from switching tracking off again.
        EffectSessionManager.closed = false;
        return Unit.INSTANCE;
    }
}
