/*
 * Function0 with no arguments that initializes ServiceLocator3, unregisters CanvasResetKey.KEY
 * from its INSTANCE and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CanvasResetAction extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ServiceLocator3.init();
        ServiceLocator3.INSTANCE.unregister(CanvasResetKey.KEY);
        return Unit.INSTANCE;
    }

    public CanvasResetAction() {
        super(0);
    }
}
