/*
 * Supplies the preview component's getSlotTransform as a no-argument Kotlin function returning a
 * Pair of two Floats.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class VideoTransformGetter extends FunctionReferenceBase implements Function0<Pair<? extends Float, ? extends Float>> {
    public VideoTransformGetter(Object obj) {
        super(0, obj, Video2StickerPreviewComponent.class, "getVideoTransform", "getVideoTransform()Lkotlin/Pair;", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The Pair is handed back unchanged as the function's result.
        return ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).getSlotTransform();
    }
}
