/*
 * Builds a single filled path in the constructor and draws it with the shared paint, scaled from a
 * 48 by 48 viewport to the canvas. The path is built once per instance and only redrawn after
 * that.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class StarIconDrawable extends VectorIconBase {
    public StarIconDrawable() {
        pathBuilder.moveTo(25.22f, 2.72f);
        pathBuilder.lineTo(0.12f, 0.06f);
        // The state is saved here and restored later, so the segments in between are built against
        // the saved state.
        PathUtils.saveState(pathBuilder);
        pathBuilder.lineTo(-8.16f, 6.98f);
        pathBuilder.lineTo(-0.2f, 0.17f);
        pathBuilder.lineTo(0.06f, 0.25f);
        pathBuilder.lineTo(2.5f, 10.45f);
        pathBuilder.cubicTo(0.24f, 1.07f, 0.7f, 2.35f, 0.23f, 3.41f);
        pathBuilder.arcTo(2.79f, 2.79f, false, true, -2.04f, 1.56f);
        pathBuilder.cubicTo(-1.2f, 0.2f, -2.33f, -0.67f, -3.3f, -1.26f);
        PathUtils.restoreState(pathBuilder);
        pathBuilder.lineTo(10.7f, -0.86f);
        pathBuilder.lineTo(0.26f, -0.02f);
        pathBuilder.lineTo(0.1f, -0.24f);
        pathBuilder.lineTo(4.12f, -9.91f);
        pathBuilder.cubicTo(0.44f, -1.05f, 0.85f, -2.42f, 1.94f, -2.97f);
        pathBuilder.arcTo(2.8f, 2.8f, false, true, 2.44f, 0.0f);
        pathBuilder.close();
        // Winding fill decides which overlapping regions of the path get painted.
        pathBuilder.setFillType(Path.FillType.WINDING);
        paths.add(paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The viewport must be set before drawing, so the path's coordinates map onto the canvas
        // size.
        setViewport(48.0f, 48.0f, canvas);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
