/*
 * Configures a dialog builder with two buttons: a primary one that clears the search history and
 * sends a click event, and a secondary one that does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionMenuBuilder extends LambdaBase implements Function1<DialogBuilder3, Unit> {
    @Override
    public final Object invoke(Object builderObj) {
        DialogBuilder3 builder = (DialogBuilder3)builderObj;;
        builder.addPrimaryButton(2131848675, new ClearAllAction());
        builder.addSecondaryButton(2131828683, new NoOpAction6());
        return Unit.INSTANCE;
    }

    public ActionMenuBuilder() {
        super(1);
    }

}
