/*
 * Maps a camera state to a copy of it whose edit mode is ALL, for use as a state-update function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AllOptionsTransform extends LambdaBase implements Function1<CameraState4, CameraState4> {
    @Override
    public final Object invoke(Object p1) {
        return CameraState4.copy((CameraState4) p1, EditMode2.ALL, 11);
    }

    public AllOptionsTransform() {
        super(1);
    }
}
