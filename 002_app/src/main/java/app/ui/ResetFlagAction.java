/*
 * Function object that sets an ActionState's flag to 0 and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAction extends LambdaBase implements Function1 {
    public ResetFlagAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        ((ActionState) state).flag = 0;
        return Unit.INSTANCE;
    }
}
