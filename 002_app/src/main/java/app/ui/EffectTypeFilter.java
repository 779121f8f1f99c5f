/*
 * Kotlin one-argument function that forwards a message to the listener only when its effect type
 * is 1, returning Unit in every case.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectTypeFilter implements Function1 {
    public final MessageListener callback;

    public EffectTypeFilter(MessageListener callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        MessageListener listener = this.callback;
        // The argument must be a PrivilegeDynamicEffectMessage, or the cast fails; any other
        // effect type is dropped.
        if (((PrivilegeDynamicEffectMessage) obj).effectType != 1) {
            return Unit.INSTANCE;
        }
        listener.invoke(obj);
        return Unit.INSTANCE;
    }
}
