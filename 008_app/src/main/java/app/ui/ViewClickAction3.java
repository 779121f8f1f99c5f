/*
 * Adapts a no-argument callback to a one-argument View function: the clicked view is ignored,
 * onClick runs and Unit is returned.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewClickAction3 extends _02pH implements Function1<View, Unit> {
    public final Function0<Unit> onClick;

    @Override
    public final Unit invoke(View it) {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

    public ViewClickAction3(Function0<Unit> function0) {
        this.onClick = function0;
        super(1);
    }
}
