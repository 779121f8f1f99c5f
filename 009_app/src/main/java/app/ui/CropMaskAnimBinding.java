/*
 * Forwards a Boolean and a number to the preview component's updateMask as a two-argument Kotlin
 * function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CropMaskAnimBinding extends FunctionReferenceBase implements Function2<Boolean, Float, Unit> {
    public CropMaskAnimBinding(Object obj) {
        super(2, obj, Video2StickerPreviewComponent.class, "maskVideCropAnim", "maskVideCropAnim(ZF)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        boolean z = ((Boolean) p0).booleanValue();
        // Any Number is accepted and narrowed to float, so a Double 0.5 arrives as 0.5f.
        float f = ((Number) p1).floatValue();
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).updateMask(z, f);
        return Unit.INSTANCE;
    }
}
