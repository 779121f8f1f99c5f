/*
 * Returns a new camera state built by copy$default from the given one, with
 * ONLY_RENDER_MODEL_SWITCH as the edit mode.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RenderModelSwitchLambda2 extends BaseLambda implements Function1<CameraState4, CameraState4> {

    public final CameraState4 invoke(CameraState4 state) {
        return CameraState4.copy$default(state, EditMode2.ONLY_RENDER_MODEL_SWITCH, 11);
    }

    public RenderModelSwitchLambda2() {
        super(1);
    }
}
