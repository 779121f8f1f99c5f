/*
 * A no-argument action that reports "no effect" to a two-argument effect callback when run.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyEffectCallback extends Lambda implements Function0 {
    public final Function2<String, LiveEffect, Unit> callback;

    public EmptyEffectCallback(Function2<? super String, ? super LiveEffect, Unit> function2) {
        super(0);
        this.callback = (Function2<String, LiveEffect, Unit>) function2;
    }

    @Override
    public final Object invoke() {
        // This is the same ("", null) pair that EffectCallbackWrapper sends for a null effect.
        callback.invoke("", null);
        return Unit.INSTANCE;
    }
}
