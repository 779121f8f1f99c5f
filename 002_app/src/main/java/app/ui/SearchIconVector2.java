/*
 * Vector icon on a 48 by 48 grid, built once in the constructor as a single path of three closed
 * subpaths and painted with one paint. The first subpath is a full circle; the second and third
 * are irregular shapes inside it. draw passes the 48-unit grid size to scaleCanvas and then fills
 * the path with the winding rule.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class SearchIconVector2 extends VectorIconBase {
    public SearchIconVector2() {
        // Two half arcs of radius 21.89 between (24, 2.22) and (24, 46) close a full circle
        // centred at (24, 24.11), because the two points are 43.78 apart, exactly the diameter.
        pathBuilder.moveTo(24.0f, 2.22f);
        pathBuilder.arcTo(21.89f, 21.89f, true, false, 24.0f, 46.0f);
        PathBuilder builder = pathBuilder;
        builder.arcToRelative(21.89f, 21.89f, false, false, 0.0f, -43.78f);
        builder.close();
        pathBuilder.moveTo(8.5f, 20.8f);
        pathBuilder.lineToRelative(0.23f, 0.25f);
        pathBuilder.curveToRelative(0.54f, 0.6f, 1.02f, 1.22f, 1.46f, 1.8f);
        pathBuilder.curveToRelative(0.63f, 0.8f, 1.19f, 1.52f, 1.74f, 1.97f);
        pathBuilder.curveToRelative(1.1f, 0.9f, 2.38f, 1.57f, 3.75f, 1.98f);
        pathBuilder.curveToRelative(0.97f, 0.3f, 1.44f, 1.4f, 1.75f, 2.38f);
        pathBuilder.curveToRelative(0.05f, 0.16f, 0.12f, 0.31f, 0.2f, 0.46f);
        pathBuilder.curveToRelative(1.1f, 2.03f, 2.67f, 4.82f, 3.08f, 5.2f);
        pathBuilder.curveToRelative(0.36f, 0.34f, 0.52f, 2.94f, 0.58f, 5.21f);
        // Absolute arc of radius 16.24 back to the start point (8.5, 20.8), closing the second
        // shape along a curved edge.
        pathBuilder.arcTo(16.24f, 16.24f, false, true, 8.5f, 20.8f);
        pathBuilder.close();
        // Relative to (8.5, 20.8), where the second shape ends, so the third shape starts at
        // (39.73, 29.47): 8.5 + 31.23 and 20.8 + 8.67.
        pathBuilder.moveToRelative(31.23f, 8.67f);
        pathBuilder.arcToRelative(16.26f, 16.26f, false, true, -12.44f, 10.62f);
        pathBuilder.lineToRelative(0.08f, -0.08f);
        pathBuilder.lineToRelative(3.72f, -3.92f);
        pathBuilder.curveToRelative(0.42f, -0.44f, 0.71f, -0.98f, 0.85f, -1.58f);
        pathBuilder.lineToRelative(0.17f, -0.71f);
        pathBuilder.curveToRelative(0.43f, -1.8f, 0.35f, -3.72f, -1.64f, -3.72f);
        pathBuilder.curveToRelative(-0.8f, 0.0f, -2.72f, -0.16f, -3.27f, -0.75f);
        pathBuilder.lineToRelative(-1.63f, -1.79f);
        pathBuilder.arcToRelative(7.18f, 7.18f, false, false, -5.8f, -1.96f);
        pathBuilder.curveToRelative(-0.97f, 0.12f, -2.12f, 0.19f, -2.88f, -0.44f);
        pathBuilder.arcToRelative(2.33f, 2.33f, false, true, 1.92f, -4.08f);
        pathBuilder.lineToRelative(0.62f, 0.12f);
        pathBuilder.curveToRelative(1.11f, 0.22f, 2.25f, -0.21f, 2.93f, -1.11f);
        pathBuilder.curveToRelative(0.0f, 0.0f, 2.63f, -2.92f, 3.2f, -4.41f);
        pathBuilder.curveToRelative(0.5f, -1.29f, 0.46f, -2.42f, 0.44f, -3.02f);
        pathBuilder.curveToRelative(-0.05f, -1.36f, -0.01f, -2.73f, -0.01f, -4.08f);
        pathBuilder.curveToRelative(0.0f, -0.22f, -0.05f, -0.43f, -0.14f, -0.62f);
        pathBuilder.curveToRelative(4.76f, 0.42f, 8.93f, 2.9f, 11.62f, 6.54f);
        pathBuilder.curveToRelative(-0.12f, 0.9f, -0.52f, 2.12f, -0.92f, 3.1f);
        pathBuilder.arcToRelative(6.78f, 6.78f, false, false, -0.03f, 5.32f);
        pathBuilder.lineToRelative(3.21f, 6.57f);
        pathBuilder.close();
        // The nonzero winding rule decides which overlapping regions are filled.
        pathBuilder.setFillType(Path.FillType.WINDING);
        // The paint is registered in the base class's list before draw uses it.
        paints.add(paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The path coordinates are written for a 48 by 48 grid, so the canvas is scaled from that
        // size before the path is drawn.
        scaleCanvas(48.0f, 48.0f, canvas);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
