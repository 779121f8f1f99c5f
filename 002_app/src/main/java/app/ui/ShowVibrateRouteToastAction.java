/*
 * Shows the vibrate route toast only while the persisted flag is false. The toast is shown through
 * ResponseChecker with a string key and an empty third argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowVibrateRouteToastAction extends Lambda implements Function0<Unit> {
    public ShowVibrateRouteToastAction() {
        super(0);
    }

    public Unit invoke() {
        PersistentValue<Boolean> persistentValue = AppConfig3.vibeRouteToastFlag;
        if (!persistentValue.get().booleanValue()) {
            // The flag is set before the toast is shown, so it stays true even if showToast
            // throws.
            persistentValue.set(Boolean.TRUE);
            // 2131856307: string resource id of the route toast text
            ResponseChecker.showToast(
                    2131856307,
                    "ttlive_multiVibrateForInvitation_viewerScreen_turnOffRouteToast",
                    ""
            );
        }
        return Unit.INSTANCE;
    }
}
