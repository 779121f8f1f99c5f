/*
 * Strokes one opaque white circle into an 84 by 84 area; the constructor builds the path and paint
 * once, and draw only prepares the canvas and strokes them.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class CircleOutlineIcon extends VectorIconBase {
    public CircleOutlineIcon() {
        // Radius 41.25 plus half the 1.5 stroke reaches exactly 42, the edge of the box.
        super.shape.addCircle(42.0f, 42.0f, 41.25f, Path.Direction.CW);
        super.paint.setStyle(Paint.Style.STROKE);
        super.paint.setStrokeWidth(1.5f);
        super.paint.setColor(-1);
        super.paints.add(super.paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        float f = 84.0f;
        prepareCanvas(f, f, canvas);
        canvas.drawPath(super.shape.path, super.paint);
    }
}
