/*
 * Binds an ActionItem to a one-argument callback so that it can run as a no-argument action; each
 * invoke passes the same item and discards the callback's result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaInvokeAction extends LambdaBase implements Function0<Unit> {
    public final Function1<ActionItem, Unit> block;
    public final ActionItem input;

    public LambdaInvokeAction(Function1<? super ActionItem, Unit> block, ActionItem item) {
        super(0);
        this.block = (Function1<ActionItem, Unit>) block;
        this.input = item;
    }

    @Override
    public final Object invoke() {
        block.invoke(input);
        return Unit.INSTANCE;
    }
}
