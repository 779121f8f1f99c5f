/*
 * Draws a filled vector icon made of three closed subpaths in a 48 by 48 coordinate space, built
 * once in the constructor from literal path commands and shared PathUtils segments.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class NotificationHubIcon extends VectorIconBase {
    public NotificationHubIcon() {
        PathBuilder builder = this.pathBuilder;
        builder.moveTo(14.83f, 14.33f);
        builder.arcToRelative(9.22f, 9.22f, false, true, 18.34f, 0.0f);
        PathUtils.appendBellInnerRightSide(builder);
        builder.horizontalLineTo(10.24f);
        builder.curveToRelative(1.7f, -2.16f, 3.28f, -4.23f, 3.56f, -7.08f);
        builder.lineToRelative(1.03f, -10.6f);
        builder.close();
        PathUtils.startBellOuter(builder);
        builder.curveToRelative(-6.8f, 0.0f, -12.5f, 5.17f, -13.16f, 11.94f);
        builder.lineTo(9.82f, 24.53f);
        builder.curveToRelative(-0.3f, 3.19f, -3.4f, 5.86f, -5.27f, 8.23f);
        PathUtils.appendBellOuterBottom(builder);
        // outerShape is the same builder, so these commands continue the second subpath.
        PathBuilder outerShape = builder;
        outerShape.curveToRelative(-1.87f, -2.37f, -4.96f, -5.04f, -5.27f, -8.23f);
        outerShape.lineToRelative(-1.02f, -10.59f);
        builder.arcTo(13.22f, 13.22f, false, false, 24.0f, 2.0f);
        builder.close();
        // Starts the third subpath.
        builder.moveToRelative(6.9f, 39.0f);
        builder.curveToRelative(0.11f, -0.55f, -0.35f, -1.0f, -0.9f, -1.0f);
        PathBuilder clapper = builder;
        clapper.horizontalLineTo(18.0f);
        clapper.curveToRelative(-0.55f, 0.0f, -1.01f, 0.45f, -0.9f, 1.0f);
        clapper.curveToRelative(1.28f, 6.61f, 12.52f, 6.61f, 13.8f, 0.0f);
        clapper.close();
        // With the non-zero winding fill, overlapping subpaths drawn in the same direction stay
        // filled.
        builder.setFillType(Path.FillType.WINDING);
        // The single paint is registered in the inherited paints list.
        this.paints.add(this.paint);
    }

    @Override
    public final void drawIcon(Canvas canvas) {
        // Scaling first maps the 48 by 48 path coordinates onto the view.
        scaleToViewport(48.0f, 48.0f, canvas);
        canvas.drawPath(this.pathBuilder.path, this.paint);
    }
}
