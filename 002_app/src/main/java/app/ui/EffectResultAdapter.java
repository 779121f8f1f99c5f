/*
 * Wraps a one-argument LiveEffect callback as a Function1 that forwards its argument unchanged and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectResultAdapter extends Lambda implements Function1 {
    public final Function1<LiveEffect, Unit> callback;

    public EffectResultAdapter(Function1<? super LiveEffect, Unit> function1) {
        super(1);
        this.callback = (Function1<LiveEffect, Unit>) function1;
    }

    /**
     * The argument is forwarded without a type check, so a non-LiveEffect value reaches the
     * callback as is.
     */
    @Override
    public final Object invoke(Object p) {
        ((Function1) this.callback).invoke(p);
        return Unit.INSTANCE;
    }
}
