/*
 * Sets the dismiss flag on the ActionFlag it receives and returns Unit; any other argument type
 * fails the cast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnableDismissAction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((ActionFlag) obj).dismiss = true;
        return Unit.INSTANCE;
    }

    public EnableDismissAction() {
        super(1);
    }
}
