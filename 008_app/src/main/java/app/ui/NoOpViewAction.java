/*
 * Accepts any View argument, ignores it and always returns Unit.
 */
package app.ui;

import android.view.View;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpViewAction extends _02pH implements Function1<View, Unit> {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public NoOpViewAction() {
        super(1);
    }
}
