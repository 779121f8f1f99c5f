/*
 * Turns a no-argument Kotlin call into cancelEdit on the bound preview component, always returning
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelBinding extends FunctionReferenceBase implements Function0<Unit> {
    public CancelBinding(Object obj) {
        // The arity 0 given here matches invoke taking no parameters.
        super(0, obj, Video2StickerPreviewComponent.class, "onCancel", "onCancel()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).cancelEdit();
        return Unit.INSTANCE;
    }
}
