/*
 * Closes the current effect session: it turns interaction off, unbinds the given channel, clears
 * the current effect, prepares the manager again and marks the session closed.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseEffectAction extends LambdaBase implements Function1 {
    public final DataChannel channel;

    public CloseEffectAction(DataChannel dataChannel) {
        super(1);
        this.channel = dataChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectSessionManager.INSTANCE.setInteractive(false);
        EffectSessionManager.INSTANCE.unbindChannel(this.channel);
        LiveEffectHelper.clearEffect(EffectSessionManager.currentEffect());
        EffectSessionManager.INSTANCE.prepare();
        // LiveDurationSupplier reads this flag and turns tracking off on its next call.
        EffectSessionManager.closed = true;
        return Unit.INSTANCE;
    }
}
