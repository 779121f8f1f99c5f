/*
 * Vector share icon whose path is built once, in the constructor, through a sequence of absolute
 * and relative moves, lines, curves and arcs. The path is drawn on every draw call.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ShareIcon extends VectorIconBase {

    /**
     * The path is built in the order shown. Relative commands depend on the point the previous
     * command left, so reordering the calls changes the shape.
     */
    public ShareIcon() {
        builder.moveTo(22.1f, 9.6f);
        PathUtils.applyStart(builder);
        PathUtils.applyCurve(builder);
        builder.horizontalTo(10.1f);
        PathUtils.applyStart(builder);
        PathUtils.applyLine(builder);
        PathUtils.applyJoin(builder);
        builder.verticalTo(11.5f);
        PathBuilder pathBuilder = builder;
        pathBuilder.relativeVerticalTo(11.5f);
        pathBuilder.cubicTo(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
        builder.verticalTo(3.8f);
        PathUtils.applyArc(builder);
        builder.relativeHorizontalTo(26.4f);
        PathBuilder pathBuilder2 = builder;
        pathBuilder2.verticalTo(11.5f);
        pathBuilder2.arcTo(0.5f, 0.5f, false, false, 0.5f, -0.5f);
        builder.relativeVerticalTo(-3.8f);
        PathUtils.applyClose(builder);
        builder.horizontalTo(26.4f);
        builder.relativeHorizontalTo(10.1f);
        PathUtils.applyClose(builder);
        PathBuilder pathBuilder3 = builder;
        pathBuilder3.verticalTo(-3.8f);
        pathBuilder3.close();
        // Winding fill type decides which overlapping regions of the path count as inside.
        builder.setFillType(Path.FillType.WINDING);
        // The paint is registered in the inherited shapes collection after the path is complete.
        this.shapes.add(this.paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        // drawIn is called with a 48 by 48 viewport before the path is drawn with the inherited
        // paint.
        drawIn(48.0f, 48.0f, canvas);
        canvas.drawPath(builder.path, paint);
    }
}
