/*
 * Camera-state update that maps a CameraState4 to copy$default with the edit mode set to NONE.
 * MusicPanelShowAction uses it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetNoneFlagAction extends LambdaBase implements Function1<CameraState4, CameraState4> {
    public SetNoneFlagAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return CameraState4.copy$default((CameraState4) obj, EditMode2.NONE, 11);
    }
}
