/*
 * Forwards each EffectHint to the wrapped callback and returns Unit itself, dropping whatever the
 * inner callback returns.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.effectcreator.models.EffectHint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectHintCallbackWrapper extends _02pH implements Function1<EffectHint, Unit> {
    public final Function1<EffectHint, Unit> callback;

    @Override
    public final Object invoke(Object o) {
        ((Function1) this.callback).invoke(o);
        return Unit.INSTANCE;
    }

    public EffectHintCallbackWrapper(Function1<? super EffectHint, Unit> callback) {
        super(1);
        // The cast narrows the wildcard type, so the field can hold any callback that accepts
        // EffectHint or a supertype.
        this.callback = (Function1<EffectHint, Unit>) callback;
    }
}
