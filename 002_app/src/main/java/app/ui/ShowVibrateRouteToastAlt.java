/*
 * Uses the same shared flag as ShowVibrateRouteToastAction, so whichever runs first stops the
 * other from showing. This one shows the toast by resource id only, through ToastUtils.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowVibrateRouteToastAlt extends Lambda implements Function0<Unit> {
    public ShowVibrateRouteToastAlt() {
        super(0);
    }

    public Unit invoke() {
        PersistentValue<Boolean> persistentValue = AppConfig3.vibeRouteToastFlag;
        if (!persistentValue.get().booleanValue()) {
            persistentValue.set(Boolean.TRUE);
            // 2131856307: string resource id of the route toast text
            ToastUtils.show(2131856307);
        }
        return Unit.INSTANCE;
    }
}
