/*
 * Callback whose invoke does nothing but dispatch the panel's listener; no panel field is read or
 * written.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FansClubNotifyEleven extends LambdaBase implements Function0<Unit> {
    public final FansClubPanel panel;

    public FansClubNotifyEleven(FansClubPanel fansClubPanel) {
        super(0);
        this.panel = fansClubPanel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.panel.listener.dispatch();
        return Unit.INSTANCE;
    }
}
