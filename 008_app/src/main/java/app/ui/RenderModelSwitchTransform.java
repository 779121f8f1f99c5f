/*
 * Maps a camera state to a copy whose edit mode is ONLY_RENDER_MODEL_SWITCH_WITH_SIDE_BAR, for use
 * as a state-update function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RenderModelSwitchTransform extends LambdaBase implements Function1<CameraState4, CameraState4> {
    @Override
    public final Object invoke(Object p1) {
        return CameraState4.copy((CameraState4) p1, EditMode2.ONLY_RENDER_MODEL_SWITCH_WITH_SIDE_BAR, 11);
    }

    public RenderModelSwitchTransform() {
        super(1);
    }
}
