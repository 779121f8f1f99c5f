/*
 * Applies a stored enabled flag to a nav action by writing it into the quickSend field when the
 * action is a NavActionItem.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavDoneStateSetter extends LambdaBase implements Function1<NavAction, Unit> {
    public final boolean enabled;

    public NavDoneStateSetter(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public Unit invoke(Object navAction) {
        NavAction navAction2 = (NavAction) navAction;
        // Actions of any other type, and a null action, are left untouched and still return Unit.
        if ((Object) navAction2 instanceof NavActionItem) {
            NavActionItem navActionItem = (NavActionItem) (Object) navAction2;
            if (navActionItem != null) {
                navActionItem.quickSend = this.enabled;
            }
        }
        return Unit.INSTANCE;
    }
}
