/*
 * Shows the panel's presenter when it receives true and hides it when it receives false. A null
 * argument throws NullPointerException on unboxing, before either branch runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityToggleHandler extends LambdaBase implements Function1<Boolean, Unit> {
    public final VisibilityPanel panel;

    public VisibilityToggleHandler(VisibilityPanel visibilityPanel) {
        super(1);
        this.panel = visibilityPanel;
    }

    @Override
    public final Unit invoke(Boolean z) {
        if (z.booleanValue()) {
            this.panel.presenter.show();
        } else {
            this.panel.presenter.hide();
        }
        return Unit.INSTANCE;
    }
}
