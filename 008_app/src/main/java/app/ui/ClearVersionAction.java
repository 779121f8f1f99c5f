/*
 * Calls the navigator's openVersion with null as the target each time it is invoked; no other
 * state is touched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearVersionAction extends LambdaBase implements Function0<Unit> {
    public final ComposeNavigator navigator;

    public ClearVersionAction(ComposeNavigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        navigator.openVersion(null);
        return Unit.INSTANCE;
    }
}
