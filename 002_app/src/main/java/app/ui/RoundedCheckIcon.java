/*
 * Vector icon for a 48 by 48 viewport that draws the inherited base path with the base paint, then
 * a second path with its own paint, both using the winding fill rule. The constructor builds both
 * paths once: the first from arcs and curves, the second through a PathUtils helper. It adds each
 * paint to the inherited list in the same order draw uses.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class RoundedCheckIcon extends VectorIconBase {
    public final Paint fillPaint;
    public final PathBuilder secondPath;

    @Override
    public final void draw(Canvas canvas) {
        setupViewport(48.0f, 48.0f, canvas);
        canvas.drawPath(this.pathBuilder.path, this.basePaint);
        canvas.drawPath(this.secondPath.path, this.fillPaint);
    }

    public RoundedCheckIcon() {
        // The helper runs on the path before the first moveTo, so its steps come ahead of the arc
        // contour.
        PathUtils.setupRoundedPath(this.pathBuilder);
        this.pathBuilder.moveTo(37.43f, 37.44f);
        this.pathBuilder.arcTo(1.04f, 1.04f, false, true, -0.02f, -1.44f);
        this.pathBuilder.arcTo(18.17f, 18.17f, false, false, 0.0f, -24.0f);
        this.pathBuilder.arcTo(1.04f, 1.04f, false, true, 0.02f, -1.43f);
        this.pathBuilder.relativeCurveTo(1.42f, -1.42f);
        this.pathBuilder.arcTo(0.97f, 0.97f, false, true, 1.4f, 0.02f);
        this.pathBuilder.arcTo(22.2f, 22.2f, false, true, 0.0f, 29.66f);
        this.pathBuilder.curveTo(-0.38f, 0.41f, -1.01f, 0.41f, -1.4f, 0.02f);
        this.pathBuilder.relativeCurveTo(-1.42f, -1.41f);
        this.pathBuilder.close();
        this.pathBuilder.setFillType(Path.FillType.WINDING);
        this.paths.add(this.basePaint);
        this.fillPaint = new Paint();
        this.secondPath = new PathBuilder();
        PathUtils.setupSecondPath(this.secondPath);
        this.secondPath.setFillType(Path.FillType.WINDING);
        this.paths.add(this.fillPaint);
    }
}
