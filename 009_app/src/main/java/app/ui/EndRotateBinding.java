/*
 * Exposes the edit scene's disableGestures as a no-argument Kotlin callback, the counterpart of
 * the binding that calls enableGestures.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EndRotateBinding extends FunctionReferenceBase implements Function0<Unit> {
    public EndRotateBinding(Object obj) {
        super(0, obj, Photo2StickerEditScene.class, "onEndRotate", "onEndRotate()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Photo2StickerEditScene) ((BoundReceiver) (Object) this).receiver).disableGestures();
        // Returning Unit.INSTANCE satisfies the Function0<Unit> contract.
        return Unit.INSTANCE;
    }
}
