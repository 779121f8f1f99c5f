/*
 * Click handler that ignores both arguments, sets the shared flag and then runs the confirm
 * action.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmClickAction extends LambdaBase implements Function2<View, ToastConsumer, Unit> {
    public final BooleanRef flag;
    public final Function0<Unit> onConfirm;

    @Override
    public final Object invoke(Object v, Object v2) {
        // The flag is set first, so it already reads true if onConfirm checks it or throws.
        this.flag.element = true;
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }

    public ConfirmClickAction(BooleanRef flag, Function0<Unit> action) {
        super(2);
        this.flag = flag;
        this.onConfirm = action;
    }
}
