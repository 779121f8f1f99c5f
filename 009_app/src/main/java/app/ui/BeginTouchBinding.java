/*
 * Exposes the edit scene's enterEditMode as a no-argument Kotlin callback, paired with the
 * end-touch binding that calls exitEditMode.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeginTouchBinding extends FunctionReferenceBase implements Function0<Unit> {
    public BeginTouchBinding(Object obj) {
        super(0, obj, Photo2StickerEditScene.class, "onBeginTouch", "onBeginTouch()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Photo2StickerEditScene) ((BoundReceiver) (Object) this).receiver).enterEditMode();
        // Returning Unit.INSTANCE satisfies the Function0<Unit> contract.
        return Unit.INSTANCE;
    }
}
