/*
 * Callback that sets the panel's active flag to false only when built with enabled false, and then
 * always dispatches the panel's listener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FansClubFlagNotifier extends LambdaBase implements Function0<Unit> {
    public final boolean enabled;
    public final FansClubPanel panel;

    public FansClubFlagNotifier(boolean z, FansClubPanel fansClubPanel) {
        super(0);
        this.enabled = z;
        this.panel = fansClubPanel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // An enabled notifier leaves active as it is.
        if (!this.enabled) {
            this.panel.active = false;
        }
        this.panel.listener.dispatch();
        return Unit.INSTANCE;
    }
}
