/*
 * Builds one closed, filled shape from path commands in a 48 by 48 viewport and draws it with the
 * inherited paint. The path is built once in the constructor from relative cubic, arc and line
 * segments starting at (24, 12.15). drawIcon only scales the canvas to the viewport and draws that
 * stored path.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ProfileVectorIcon extends VectorIconBase {

    public ProfileVectorIcon() {
        super();

        pathBuilder.moveTo(24.0F, 12.15F);
        pathBuilder.relativeCubicTo(2.62f, -3.29f, 6.23f, -4.54f, 9.82f, -3.82f);
        pathBuilder.relativeCubicTo(1.89f, 0.39f, 4.57f, 1.88f, 6.34f, 4.49f);
        pathBuilder.relativeCubicTo(1.85f, 2.71f, 2.63f, 6.54f, 0.8f, 11.33f);
        pathBuilder.relativeCubicTo(-1.43f, 3.74f, -4.5f, 7.22f, -7.6f, 9.98f);
        pathBuilder.relativeArcTo(46.31f, 46.31f, false, true, -8.6f, 6.12f);
        pathBuilder.relativeLineTo(-0.76f, 0.4f);
        pathBuilder.relativeLineTo(-0.76f, -0.4f);
        pathBuilder.relativeArcTo(46.31f, 46.31f, false, true, -8.6f, -6.12f);
        pathBuilder.relativeCubicTo(-3.1f, -2.76f, -6.17f, -6.24f, -7.6f, -9.98f);
        pathBuilder.relativeCubicTo(-1.83f, -4.8f, -1.05f, -8.62f, 0.8f, -11.33f);
        pathBuilder.relativeArcTo(10.87f, 10.87f, false, true, 6.34f, -4.49f);
        pathBuilder.relativeCubicTo(3.6f, -0.72f, 7.2f, 0.53f, 9.82f, 3.82f);
        pathBuilder.close();
        // WINDING (non-zero) fill covers every region the outline encloses, including overlapping
        // parts.
        pathBuilder.setFillType(Path.FillType.WINDING);
        paints.add(paint);
    }

    @Override
    public final void drawIcon(final Canvas canvas) {
        // The viewport must be applied before drawing, so the path's 48-unit coordinates map onto
        // the canvas.
        super.applyViewport(48.0f, 48.0f, canvas);
        canvas.drawPath(pathBuilder.path, paint);
    }

}
