package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes an angle value from a one-argument Kotlin function to the edit scene's rotatePreview.
 */
public final class RotateBinding extends FunctionReferenceBase implements Function1<Float, Unit> {
    public RotateBinding(Object obj) {
        super(1, obj, Photo2StickerEditScene.class, "onRotate", "onRotate(F)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Any Number is narrowed to float, so an Integer 90 arrives as 90.0f.
        float f = ((Number) p0).floatValue();
        ((Photo2StickerEditScene) ((BoundReceiver) (Object) this).receiver).rotatePreview(f);
        return Unit.INSTANCE;
    }
}
