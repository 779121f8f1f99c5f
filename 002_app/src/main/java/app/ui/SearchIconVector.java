/*
 * Builds two filled paths once in the constructor and draws them in 48 by 48 viewport units. The
 * main path, made of three closed subpaths, is painted with fillPaint. The smaller detail path is
 * then painted over it with detailPaint. All geometry is fixed at construction, and draw only
 * rescales the canvas and paints.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

/**
 * Vector icon drawn from two filled paths at a 48x48 viewport.
 */
public final class SearchIconVector extends VectorIconBase {

    /**
     * Separate paint for the detail path, so its appearance can differ from the main fill.
     */
    public final Paint detailPaint = new Paint();

    public final PathBuilder detailPath = new PathBuilder();

    /**
     * Commands accumulate in order on pathBuilder, and several are relative, so inserting or
     * removing a step shifts every relative segment after it in that subpath.
     */
    public SearchIconVector() {
        pathBuilder.moveTo(38.88f, 41.7f);
        PathSegments.pathOutline(pathBuilder);
        pathBuilder.rLineTo(-3.86f, -3.86f);
        pathBuilder.rArcTo(24.57f, 24.57f, false, false, 6.27f, -9.69f);
        pathBuilder.rArcTo(1f, 1f, false, false, 0f, -0.66f);
        pathBuilder.curveTo(41f, 15.8f, 32.66f, 9f, 23f, 9f);
        pathBuilder.rCurveTo(-3.27f, 0f, -6.35f, 0.73f, -9.12f, 2.05f);
        pathBuilder.lineTo(9.12f, 6.29f);
        PathSegments.pathAddOutline(pathBuilder);
        pathBuilder.lineTo(6.29f, 7.71f);
        PathSegments.pathEndOutline(pathBuilder);
        pathBuilder.rLineTo(32.59f, 32.59f);
        pathBuilder.close();
        // Relative move, so where this subpath starts depends on the current point left by the
        // preceding close; reordering earlier commands moves it.
        pathBuilder.rMoveTo(-22f, -27.66f);
        pathBuilder.arcTo(17.8f, 17.8f, false, true, 23f, 13f);
        pathBuilder.rCurveTo(12.75f, 0f, 17f, 12f, 17f, 12f);
        pathBuilder.smoothCurveTo(true, -1.38f, 3.9f, -4.93f, 7.25f);
        pathBuilder.rLineTo(-4.54f, -4.55f);
        pathBuilder.arcTo(7.99f, 7.99f, false, false, 23f, 17f);
        pathBuilder.rCurveTo(-0.95f, 0f, -1.86f, 0.16f, -2.7f, 0.47f);
        pathBuilder.rLineTo(-3.43f, -3.43f);
        pathBuilder.close();
        // Absolute move, so this third subpath starts at 1.87,24.67 whatever the earlier subpaths
        // did.
        pathBuilder.moveTo(1.87f, 24.67f);
        pathBuilder.rArcTo(24.64f, 24.64f, false, true, 5.8f, -9.23f);
        pathBuilder.rLineTo(2.77f, 2.78f);
        pathBuilder.curveTo(7.25f, 21.46f, 6f, 25f, 6f, 25f);
        pathBuilder.smoothCurveTo(true, 4.25f, 12f, 17f, 12f);
        pathBuilder.rArcTo(18f, 18f, false, false, 5.42f, -0.8f);
        pathBuilder.rLineTo(3.05f, 3.05f);
        pathBuilder.arcTo(21.2f, 21.2f, false, true, 23f, 41f);
        pathBuilder.rCurveTo(-9.83f, 0f, -17.93f, -6.63f, -21.13f, -15.67f);
        pathBuilder.rArcTo(1f, 1f, false, true, 0f, -0.66f);
        pathBuilder.close();
        // Under non-zero winding, overlapping subpaths drawn in the same direction stay filled, so
        // reversing the direction of one can turn a filled area into a hole.
        pathBuilder.setFillType(Path.FillType.WINDING);
        paths.add(fillPaint);

        // Trace: from 15,25 the curve ends at 15.24,23.02, the line at 24.98,32.75, and the arc
        // returns to 15,25, so close adds no extra segment.
        detailPath.moveTo(15f, 25f);
        detailPath.rCurveTo(0f, -0.68f, 0.08f, -1.35f, 0.24f, -1.98f);
        detailPath.rLineTo(9.74f, 9.73f);
        detailPath.arcTo(8.02f, 8.02f, false, true, 15f, 25f);
        detailPath.close();
        detailPath.setFillType(Path.FillType.WINDING);
        paths.add(detailPaint);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Both paths are drawn after this scaling, so their coordinates stay in viewport units
        // regardless of the drawable's size.
        scaleTo(48f, 48f, canvas);
        canvas.drawPath(pathBuilder.path, fillPaint);
        // Drawn second, the detail path paints over the main path wherever the two overlap.
        canvas.drawPath(detailPath.path, detailPaint);
    }
}
