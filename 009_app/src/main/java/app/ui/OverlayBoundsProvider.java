/*
 * Returns a new rectangle from the origin to the canvas view's measured width and height. Before
 * the view has been measured both sizes are 0, which gives an empty rectangle.
 */
package app.ui;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

public final class OverlayBoundsProvider extends LambdaBase implements Function0 {
    public final StickerCanvasView canvasView;

    public OverlayBoundsProvider(StickerCanvasView stickerCanvasView) {
        super(0);
        this.canvasView = stickerCanvasView;
    }

    @Override
    public final Object invoke() {
        return new RectF(0.0f, 0.0f, (float) this.canvasView.getMeasuredWidth(), (float) this.canvasView.getMeasuredHeight());
    }
}
