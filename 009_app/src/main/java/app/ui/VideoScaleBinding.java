/*
 * Passes a scale value from a one-argument Kotlin function to the preview component's scaleSlot.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoScaleBinding extends FunctionReferenceBase implements Function1<Float, Unit> {
    public VideoScaleBinding(Object obj) {
        super(1, obj, Video2StickerPreviewComponent.class, "onScale", "onScale(F)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Any Number is narrowed to float, so an Integer 2 arrives as 2.0f.
        float f = ((Number) p0).floatValue();
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).scaleSlot(f);
        return Unit.INSTANCE;
    }
}
