/*
 * Vector drawable that builds two winding-filled paths in a 48 by 48 coordinate space, registers a
 * Paint for each in the inherited paints list, and draws both paths in order.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class CloseIconDrawable extends BaseDrawable {

	public final Paint paint;
	public final PathBuilder fillPath;

	public CloseIconDrawable() {
		// The first outline mixes absolute and relative segments with shared pieces from PathUtils
		// and is then closed; winding fill keeps overlapping subpaths filled.
		this.primaryPath.moveTo(25.41f, 30.41f);
		this.primaryPath.relativeLineTo(9.3f, -9.29f);
		PathUtils.appendCurve(this.primaryPath);
		this.primaryPath.lineTo(24.0f, 26.17f);
		PathUtils.closeOutline(this.primaryPath);
		this.primaryPath.setFillType(android.graphics.Path.FillType.WINDING);
		this.paints.add(this.primaryPaint);
		this.paint = new Paint();
		PathBuilder pathB2 = new PathBuilder();
		this.fillPath = pathB2;
		PathUtils.appendShape(pathB2);
		pathB2.setFillType(android.graphics.Path.FillType.WINDING);
		this.paints.add(this.paint);
	}

	@Override
	public final void drawIcon(Canvas canvas) {
		// The 48 by 48 viewport matches the coordinates the paths were built in; the primary path
		// is drawn first, so the second path lies on top of it.
		this.prepareCanvas(48.0f, 48.0f, canvas);
		canvas.drawPath(this.primaryPath.path, this.primaryPaint);
		canvas.drawPath(this.fillPath.path, this.paint);
	}
}
