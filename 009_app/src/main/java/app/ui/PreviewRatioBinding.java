/*
 * Forwards a Boolean and a number from a two-argument Kotlin function to the preview component's
 * updateMaskScale.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewRatioBinding extends FunctionReferenceBase implements Function2<Boolean, Float, Unit> {
    public PreviewRatioBinding(Object obj) {
        super(2, obj, Video2StickerPreviewComponent.class, "updatePreviewRatio", "updatePreviewRatio(ZF)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // The flag must be a non-null Boolean, while the second value may be any Number, so an
        // Integer 2 arrives as 2.0f.
        boolean z = ((Boolean) p0).booleanValue();
        float f = ((Number) p1).floatValue();
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).updateMaskScale(z, f);
        return Unit.INSTANCE;
    }
}
