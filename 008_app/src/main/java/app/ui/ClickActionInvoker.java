package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a no-argument click action to a dialog button callback. The dialog holder argument is
 * ignored.
 */
public final class ClickActionInvoker extends LambdaBase implements Function1<DialogHolder3, Unit> {
    public final Function0<Unit> onClick;

    public ClickActionInvoker(Function0<Unit> function0) {
        super(1);
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
