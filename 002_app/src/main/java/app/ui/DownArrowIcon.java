/*
 * Draws a two-layer icon on a 48 by 48 grid. The first layer is a winding-filled main path drawn
 * with the inherited fill paint. The second is an even-odd path with its own paint, drawn on top.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class DownArrowIcon
    extends BaseDrawable {
    public final PathBuilder path;
    public final Paint paint;
    public DownArrowIcon() {
        // Three contours start at (17,22), (31,22) and (24,35), and each is extended by a
        // PathUtils call.
        mainPath.moveTo(17.0F, 22.0F);
        PathUtils.appendStroke(mainPath);
        mainPath.moveTo(31.0F, 22.0F);
        PathUtils.appendStroke(mainPath);
        mainPath.moveTo(24.0F, 35.0F);
        PathUtils.closeContour(mainPath);
        mainPath.setFillType(Path.FillType.WINDING);
        layers.add(fillPaint);
        paint = new Paint();
        path = new PathBuilder();
        PathUtils.initialize(path);
        path.setFillType(Path.FillType.EVEN_ODD);
        layers.add(paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        drawScaled(48.0F, 48.0F, canvas);
        canvas.drawPath(mainPath.path,fillPaint);
        canvas.drawPath(path.path,paint);

    }
}
