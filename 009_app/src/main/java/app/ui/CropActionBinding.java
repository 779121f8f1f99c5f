/*
 * Turns a no-argument Kotlin call into confirmEdit on the bound preview component and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropActionBinding extends FunctionReferenceBase implements Function0<Unit> {
    public CropActionBinding(Object obj) {
        // The receiver object is stored through the base and read back in invoke.
        super(0, obj, Video2StickerPreviewComponent.class, "onCrop", "onCrop()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).confirmEdit();
        return Unit.INSTANCE;
    }
}
