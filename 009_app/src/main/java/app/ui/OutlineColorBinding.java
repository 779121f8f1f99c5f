/*
 * Passes an int from a one-argument Kotlin function to the cutout scene's setOpacity.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OutlineColorBinding extends FunctionReferenceBase implements Function1<Integer, Unit> {
    public OutlineColorBinding(Object obj) {
        super(1, obj, Photo2StickerCutoutScene.class, "setOutlineColorInternal", "setOutlineColorInternal(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Number.intValue truncates, so a Float 2.7 arrives as 2, while an Integer 200 arrives as
        // 200.
        int i = ((Number) p0).intValue();
        ((Photo2StickerCutoutScene) ((BoundReceiver) (Object) this).receiver).setOpacity(i);
        return Unit.INSTANCE;
    }
}
