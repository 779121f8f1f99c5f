/*
 * Forwards two floats and a flag through a TriFunction to the preview component's translateSlot.
 */
package app.ui;

import kotlin.Unit;

public final class MoveWithFlagBinding extends FunctionReferenceBase implements TriFunction<Float, Float, Boolean, Unit> {
    public MoveWithFlagBinding(Object obj) {
        super(3, obj, Video2StickerPreviewComponent.class, "onMove", "onMove(FFZ)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The floats come from any Number, while the third argument must be a non-null Boolean or
        // the cast or unboxing throws.
        float f = ((Number) p0).floatValue();
        float f2 = ((Number) p1).floatValue();
        boolean z = ((Boolean) p2).booleanValue();
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).translateSlot(f, f2, z);
        return Unit.INSTANCE;
    }
}
