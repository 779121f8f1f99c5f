/*
 * Logs a warning that starting the camera failed for lack of permission; it takes no input and
 * changes no state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionDeniedLogger2 extends LambdaBase implements Function0<Unit> {
    public CameraPermissionDeniedLogger2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Logger41.warn("EffectImgCreatorCameraFragment", "startCamera failed permission denied");
        return Unit.INSTANCE;
    }
}
