/*
 * Passes a scale value from a one-argument Kotlin function to the edit scene's scalePreview.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleChangeBinding extends FunctionReferenceBase implements Function1<Float, Unit> {
    public ScaleChangeBinding(Object obj) {
        super(1, obj, Photo2StickerEditScene.class, "onScale", "onScale(F)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Any Number is narrowed to float, so a Double 1.5 arrives as 1.5f.
        float f = ((Number) p0).floatValue();
        ((Photo2StickerEditScene) ((BoundReceiver) (Object) this).receiver).scalePreview(f);
        return Unit.INSTANCE;
    }
}
