/*
 * Maps a camera state to the result of CameraState.withEditMode with EditMode.NONE, so an update
 * through this function leaves no edit mode set.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ElementStateReset extends Lambda implements Function1<CameraState, CameraState> {
    public ElementStateReset() {
        super(1);
    }

    @Override
    public final CameraState invoke(CameraState currentState) {
        CameraState copy = CameraState.withEditMode(currentState, EditMode.NONE, 11);
        return copy;
    }
}
