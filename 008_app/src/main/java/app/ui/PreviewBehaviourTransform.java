/*
 * Maps a camera state to a copy whose edit mode is ONLY_BEHAVIOUR_PREVIEW; it matches
 * BehaviourPreviewTransform exactly.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewBehaviourTransform extends LambdaBase implements Function1<CameraState4, CameraState4> {
    @Override
    public final Object invoke(Object p1) {
        return CameraState4.copy((CameraState4) p1, EditMode2.ONLY_BEHAVIOUR_PREVIEW, 11);
    }

    public PreviewBehaviourTransform() {
        super(1);
    }
}
