/*
 * No-argument callback that logs, under the TTNewCreatorFragment tag, that camera permission
 * stayed denied after settings were shown, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionDeniedLogger extends LambdaBase implements Function0<Unit> {
    @Override
    public final Object invoke() {
        Logger.i("TTNewCreatorFragment",
                "AIGE camera permission denied (settings shown), keep model frame");
        return Unit.INSTANCE;
    }

    public CameraPermissionDeniedLogger() {
        super(0);
    }
}
