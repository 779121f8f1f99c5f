/*
 * Drawable that builds one closed path with winding fill in the constructor and draws it scaled to
 * a 48 by 48 viewport with the base paint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class PathIconDrawable extends BaseDrawable {
    public PathIconDrawable() {
        pathBuilder.moveTo(36.17F, 24.0F);
        pathBuilder.rLineTo(-7.88F, -7.88F);
        // Adds further segments between the relative line and the line back to the start point.
        PathUtils.appendSegment(pathBuilder);
        pathBuilder.lineTo(36.17F, 24.0F);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
        paints.add(paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        applyViewport(48.0F, 48.0F, canvas);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
