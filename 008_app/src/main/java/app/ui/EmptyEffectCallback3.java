/*
 * No-op callback: invoke ignores its ActionTarget argument and returns Unit with no other effect.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyEffectCallback3 extends _02pH implements Function1<ActionTarget, Unit> {
    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }

    public EmptyEffectCallback3() {
        super(1);
    }
}
