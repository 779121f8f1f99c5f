/*
 * Camera-state update that maps a CameraState4 to copy$default with the edit mode set to
 * ONLY_RENDER_MODEL_SWITCH_WITH_SIDE_BAR.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetSideBarFlagAction extends LambdaBase implements Function1<CameraState4, CameraState4> {
    public SetSideBarFlagAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return CameraState4.copy$default((CameraState4) obj, EditMode2.ONLY_RENDER_MODEL_SWITCH_WITH_SIDE_BAR, 11);
    }
}
