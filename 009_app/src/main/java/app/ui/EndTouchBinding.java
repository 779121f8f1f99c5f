/*
 * Exposes the edit scene's exitEditMode as a no-argument Kotlin callback, undoing what the
 * begin-touch binding's enterEditMode starts.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EndTouchBinding extends FunctionReferenceBase implements Function0<Unit> {
    public EndTouchBinding(Object obj) {
        super(0, obj, Photo2StickerEditScene.class, "onEndTouch", "onEndTouch()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Photo2StickerEditScene) ((BoundReceiver) (Object) this).receiver).exitEditMode();
        // Unit.INSTANCE is the Kotlin result.
        return Unit.INSTANCE;
    }
}
