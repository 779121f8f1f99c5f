/*
 * Navigates the compose navigator to the CREATE screen each time it is invoked, with no check of
 * the current screen.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateStateSetter extends LambdaBase implements Function0<Unit> {
    public final ComposeNavigator navigator;

    public CreateStateSetter(ComposeNavigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        navigator.navigate(ComposeScreenType.CREATE);
        return Unit.INSTANCE;
    }
}
