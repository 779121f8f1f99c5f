/*
 * Maps a ratio to a scale by calling calcFitScale on the bound preview component as a
 * Float-to-Float Kotlin function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewScaleGetter extends FunctionReferenceBase implements Function1<Float, Float> {
    public PreviewScaleGetter(Object obj) {
        super(1, obj, Video2StickerPreviewComponent.class, "getPreviewScaleForRatio", "getPreviewScaleForRatio(F)F", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        float f = ((Number) p0).floatValue();
        // The component's result becomes the function's return value.
        return ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).calcFitScale(f);
    }
}
