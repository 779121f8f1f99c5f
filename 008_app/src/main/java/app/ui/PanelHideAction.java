/*
 * Function1 that hides the captured panel by calling setPanelVisible(false) each time it is
 * invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PanelHideAction - Dispatches panel visibility updates.
 */
public final class PanelHideAction extends Lambda implements Function1<DensityScope, Unit> {
    public final CreationPanel panel;
    public PanelHideAction(CreationPanel panel) {
        super(1);
        this.panel = panel;
    }

    @Override
    public final Object invoke(Object o) {
        // The DensityScope argument is cast but not otherwise used, so any call hides the panel
        // whatever its scope.
        DensityScope gesture = (DensityScope) o;
        panel.setPanelVisible(false);
        return Unit.INSTANCE;
    }


}
