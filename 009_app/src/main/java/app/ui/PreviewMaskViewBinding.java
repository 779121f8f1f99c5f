/*
 * Turns a no-argument Kotlin call into resetCrop on the bound preview component and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewMaskViewBinding extends FunctionReferenceBase implements Function0<Unit> {
    public PreviewMaskViewBinding(Object obj) {
        super(0, obj, Video2StickerPreviewComponent.class, "showPreviewMaskView", "showPreviewMaskView()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).resetCrop();
        // Returning Unit.INSTANCE satisfies the Function0<Unit> contract.
        return Unit.INSTANCE;
    }
}
