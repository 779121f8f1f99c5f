/*
 * Forwards two numeric offsets from a Kotlin function to the edit scene's movePreview, keeping
 * argument order.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoveBinding extends FunctionReferenceBase implements Function2<Float, Float, Unit> {
    public MoveBinding(Object obj) {
        super(2, obj, Photo2StickerEditScene.class, "onMove", "onMove(FF)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Each Number is narrowed to float, so Integers 3 and 4 arrive as 3.0f and 4.0f.
        float f = ((Number) p0).floatValue();
        float f2 = ((Number) p1).floatValue();
        ((Photo2StickerEditScene) ((BoundReceiver) (Object) this).receiver).movePreview(f, f2);
        return Unit.INSTANCE;
    }
}
