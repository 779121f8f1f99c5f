/*
 * Vector icon drawn on a 48 by 48 viewport from two paths. The inherited base path uses even-odd
 * filling, so overlapping contours cancel out, and is painted with the base paint. A second path
 * with winding fill is painted with its own paint. The constructor builds both paths once, so draw
 * only replays them onto the canvas.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class GamepadIcon extends VectorIconBase {
    public final Paint fillPaint;
    public final PathBuilder secondPath;

    @Override // app.ui.VectorIconBase
    public final void draw(Canvas canvas) {
        setupViewport(48.0f, 48.0f, canvas);
        canvas.drawPath(this.pathBuilder.path, this.basePaint);
        canvas.drawPath(this.secondPath.path, this.fillPaint);
    }

    public GamepadIcon() {
        this.pathBuilder.moveTo(29.43f, 35.5f);
        this.pathBuilder.horizontalLineTo(-7.3f);
        this.pathBuilder.relativeCurveTo(-0.96f, -5.9f);
        this.pathBuilder.horizontalLineTo(-7.92f);
        this.pathBuilder.relativeCurveTo(-2.4f, 5.9f);
        this.pathBuilder.verticalLineTo(3.6f);
        this.pathBuilder.relativeCurveTo(9.9f, -23.0f);
        PathUtils.setupPath(this.pathBuilder);
        this.pathBuilder.relativeCurveTo(4.43f, 23.0f);
        this.pathBuilder.close();
        this.pathBuilder.moveTo(15.27f, 24.64f);
        this.pathBuilder.horizontalLineTo(5.09f);
        this.pathBuilder.quadTo(18.9f, 15.7f);
        this.pathBuilder.relativeCurveTo(-3.63f, 8.94f);
        this.pathBuilder.close();
        this.pathBuilder.setFillType(Path.FillType.EVEN_ODD);
        // The base paint is added to the inherited list before the fill paint, the same order draw
        // uses for the two paths.
        this.paths.add(this.basePaint);
        this.fillPaint = new Paint();
        this.secondPath = new PathBuilder();
        this.secondPath.moveTo(37.65f, 35.5f);
        this.secondPath.verticalLineTo(30.6f);
        this.secondPath.relativeCurveTo(2.76f, -23.0f);
        this.secondPath.horizontalLineTo(7.03f);
        this.secondPath.relativeCurveTo(-2.75f, 23.0f);
        this.secondPath.close();
        this.secondPath.setFillType(Path.FillType.WINDING);
        this.paths.add(this.fillPaint);
    }
}
