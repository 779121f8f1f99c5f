/*
 * Exposes the edit scene's enableGestures as a no-argument Kotlin callback that acts on the bound
 * receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeginRotateBinding extends FunctionReferenceBase implements Function0<Unit> {
    public BeginRotateBinding(Object obj) {
        // Passes arity 0, the receiver object, its class, a name and a signature string to the
        // base.
        super(0, obj, Photo2StickerEditScene.class, "onBeginRotate", "onBeginRotate()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Photo2StickerEditScene) ((BoundReceiver) (Object) this).receiver).enableGestures();
        return Unit.INSTANCE;
    }
}
