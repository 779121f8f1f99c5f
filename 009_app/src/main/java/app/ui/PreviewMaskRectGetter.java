/*
 * Supplies the edit scene's getMaskBounds as a no-argument Kotlin function returning an
 * android.graphics.Rect.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;

public final class PreviewMaskRectGetter extends FunctionReferenceBase implements Function0<Rect> {
    public PreviewMaskRectGetter(Object obj) {
        super(0, obj, Photo2StickerEditScene.class, "getPreviewMaskRect", "getPreviewMaskRect()Landroid/graphics/Rect;", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The Rect is handed back unchanged as the function's result.
        return ((Photo2StickerEditScene) ((BoundReceiver) (Object) this).receiver).getMaskBounds();
    }
}
