/*
 * Same mapping as RenderModelResetLambda: each CameraState becomes a copyWithMode$default copy
 * with EditMode.ONLY_RENDER_MODEL_SWITCH and identical arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RenderModelSwitchLambda extends LambdaBase implements Function1<CameraState, CameraState> {
    public RenderModelSwitchLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object cameraState) {
        return CameraState.copyWithMode$default((CameraState) cameraState, EditMode.ONLY_RENDER_MODEL_SWITCH, 11);
    }
}
