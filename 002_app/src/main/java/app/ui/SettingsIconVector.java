/*
 * Builds a single filled path in its constructor and draws it with fillPaint after scaling to a 48
 * by 48 viewport. The path has two closed subpaths.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.annotation.NonNull;

/**
 * Vector icon drawn from a single filled path at a 48x48 viewport.
 */
public final class SettingsIconVector extends VectorIconBase {

    public SettingsIconVector() {
        // Trace: the sixteen relative steps from 28.67,4.54 sum to zero in both x and y, so the
        // outline ends at its start and close adds no segment. Every step is a 5.61-radius arc
        // except the second-to-last, which is a cubic curve.
        pathBuilder.moveTo(28.67f, 4.54f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, false, 5.79f, 2.4f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, true, 6.6f, 6.6f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, false, 2.4f, 5.79f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, true, 0f, 9.34f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, false, -2.4f, 5.79f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, true, -6.6f, 6.6f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, false, -5.79f, 2.4f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, true, -9.34f, 0f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, false, -5.79f, -2.4f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, true, -6.6f, -6.6f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, false, -2.4f, -5.79f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, true, 0f, -9.34f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, false, 2.4f, -5.79f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, true, 6.6f, -6.6f);
        pathBuilder.rCurveTo(2.24f, 0.44f, 4.52f, -0.5f, 5.79f, -2.4f);
        pathBuilder.rArcTo(5.61f, 5.61f, false, true, 9.34f, 0f);
        pathBuilder.close();
        // Trace: this subpath visits 16.05,22.4; 13.85,24.6; 13.85,25.77; 19.95,31.87;
        // 22.31,31.87; 34.05,20.15; 34.05,18.97; 31.85,16.77; and 30.67,16.77. It then returns
        // through 21.14,26.31 to 17.23,22.4.
        pathBuilder.moveTo(17.23f, 22.4f);
        pathBuilder.rArcTo(0.83f, 0.83f, false, false, -1.18f, 0f);
        pathBuilder.rLineTo(-2.2f, 2.2f);
        pathBuilder.rArcTo(0.83f, 0.83f, false, false, 0f, 1.17f);
        pathBuilder.rLineTo(6.1f, 6.1f);
        pathBuilder.rCurveTo(0.66f, 0.66f, 1.71f, 0.66f, 2.36f, 0f);
        pathBuilder.rLineTo(11.74f, -11.72f);
        pathBuilder.rArcTo(0.83f, 0.83f, false, false, 0f, -1.18f);
        pathBuilder.rLineTo(-2.2f, -2.2f);
        pathBuilder.rArcTo(0.83f, 0.83f, false, false, -1.18f, 0f);
        pathBuilder.rLineTo(-9.53f, 9.54f);
        pathBuilder.rLineTo(-3.91f, -3.91f);
        pathBuilder.close();
        // Whether the inner subpath shows as a hole under non-zero winding depends on its
        // direction relative to the outer one, so reversing either changes the fill.
        pathBuilder.setFillType(Path.FillType.WINDING);
        paths.add(fillPaint);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        scaleTo(48f, 48f, canvas);
        canvas.drawPath(pathBuilder.path, fillPaint);
    }
}
