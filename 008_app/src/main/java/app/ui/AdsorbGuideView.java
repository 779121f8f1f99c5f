/*
 * Custom canvas view that draws short snap guide marks through the centre of its measured area.
 * When the X snap is active it draws vertical marks at the top and bottom edges, and when the Y
 * snap is active it draws horizontal marks at the left and right edges.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public final class AdsorbGuideView extends BaseCanvasView {
    public final float lineLength;
    public final LazyValue linePaintLazy;

    public AdsorbGuideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The stroke paint is built by the factory on first use, not at construction.
        linePaintLazy = LazyValues.of(new CutoutStrokePaintFactory(context));
        // Each mark is 60 dp long, which is 180 px at density 3.0.
        lineLength = DisplayUtils5.density() * 60.0f;
    }

    private final Paint getLinePaint() {
        return (Paint) linePaintLazy.getValue();
    }

    @Override
    public final void drawGuides(Canvas canvas) {
        // On a 1080x1920 view at density 3.0, this draws x=540 from y 0 to 180 and again from 1740
        // to 1920.
        if (getAdsorbX().active) {
            float startX = ((float) getMeasuredWidth()) / 2.0f;
            // A null canvas skips the drawing; the coordinates are still computed.
            if (canvas != null) {
                canvas.drawLine(startX, 0.0f, startX, lineLength, getLinePaint());
            }
            float endX = ((float) getMeasuredWidth()) / 2.0f;
            float endY = (float) getMeasuredHeight();
            float startY = ((float) getMeasuredHeight()) - lineLength;
            if (canvas != null) {
                canvas.drawLine(endX, startY, endX, endY, getLinePaint());
            }
        }
        if (getAdsorbY().active) {
            float startY2 = ((float) getMeasuredHeight()) / 2.0f;
            if (canvas != null) {
                canvas.drawLine(0.0f, startY2, lineLength, startY2, getLinePaint());
            }
            float endX2 = ((float) getMeasuredWidth()) - lineLength;
            float endX3 = (float) getMeasuredWidth();
            if (canvas != null) {
                canvas.drawLine(endX2, startY2, endX3, startY2, getLinePaint());
            }
        }
    }
}
