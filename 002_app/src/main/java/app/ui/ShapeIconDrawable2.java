/*
 * Vector icon drawn in a 48 by 48 viewport. The constructor builds one small closed path from a
 * start point, an arc and a horizontal line, with winding fill, and registers the paint. Draw then
 * fills that path with the same paint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ShapeIconDrawable2 extends VectorIconBase {
    private void build() {
        this.pathBuilder.moveTo(23.0f, 41.0f);
        PathUtils.initPath(this.pathBuilder);
        PathUtils.applyTransform(this.pathBuilder);
        PathBuilder pathBuilder = this.pathBuilder;
        pathBuilder.arcTo(1.0f, 1.0f, false, true, -1.0f, 1.0f);
        pathBuilder.horizontalLineTo(-2.0f);
        pathBuilder.close();
        this.pathBuilder.setFillType(Path.FillType.WINDING);
        this.layers.add(this.paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        setViewport(48.0f, 48.0f, canvas);
        canvas.drawPath(this.pathBuilder.path, this.paint);
    }

    public ShapeIconDrawable2() {
        build();
    }
}
