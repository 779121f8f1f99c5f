/*
 * Camera-state update that maps a CameraState4 to the result of copy$default with the edit mode
 * set to ALL.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetAllFlagAction extends LambdaBase implements Function1<CameraState4, CameraState4> {
    public SetAllFlagAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return CameraState4.copy$default((CameraState4) obj, EditMode2.ALL, 11);
    }
}
