/*
 * Supplies the preview component's getPreviewRect as a no-argument Kotlin function returning a
 * RectF.
 */
package app.ui;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

public final class VideoRectGetter extends FunctionReferenceBase implements Function0<RectF> {
    public VideoRectGetter(Object obj) {
        super(0, obj, Video2StickerPreviewComponent.class, "getVideoRect", "getVideoRect()Landroid/graphics/RectF;", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The RectF is handed back unchanged as the function's result.
        return ((Video2StickerPreviewComponent) ((BoundReceiver) (Object) this).receiver).getPreviewRect();
    }
}
