/*
 * Callback that copies the captured info into panel.info and then notifies the panel's listener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FansClubInfoNotifierAlt extends LambdaBase implements Function0<Unit> {
    public final FansClubInfo info;
    public final FansClubPanel panel;

    public FansClubInfoNotifierAlt(FansClubPanel fansClubPanel, FansClubInfo fansClubInfo) {
        super(0);
        this.panel = fansClubPanel;
        this.info = fansClubInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The order matters: dispatching first would let a listener read the previous info.
        this.panel.info = this.info;
        this.panel.listener.dispatch();
        return Unit.INSTANCE;
    }
}
