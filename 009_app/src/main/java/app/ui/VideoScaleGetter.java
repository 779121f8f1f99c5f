/*
 * Supplies the preview component's getSlotScale as a no-argument Kotlin function returning Float.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VideoScaleGetter extends FunctionReferenceBase implements Function0<Float> {
    public VideoScaleGetter(Object obj) {
        super(0, obj, Video2StickerPreviewComponent.class, "getVideoScale", "getVideoScale()F", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever getSlotScale returns is passed back as the function's result.
        return ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).getSlotScale();
    }
}
