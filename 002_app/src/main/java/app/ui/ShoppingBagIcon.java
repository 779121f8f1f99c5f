/*
 * Draws a shopping-bag style icon from three layered vector shapes in a 48 by 48 unit space. The
 * constructor builds all geometry once: a filled rounded rectangle behind, an outline path with
 * inner cut-outs, and a top layer whose shape comes only from PathUtils.applyOutlineStyle. draw
 * sets the viewport and then paints background, path1 and path2 in that order, so each later layer
 * covers the earlier ones. Each paint is also appended to the inherited layers list in the same
 * order.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ShoppingBagIcon extends VectorIconBase {
    public final Paint paint1 = new Paint();
    public final PathBuilder path1;
    public final PathBuilder path2;
    public final Paint paint2;

    public ShoppingBagIcon() {
        // The rounded rectangle runs from (4,9) to (44,39), which is 40 units wide and 30 tall,
        // with a corner radius of 1.
        backgroundPath.addRoundRect(new RectF(4f, 9f, 44f, 39f), 1f, 1f, Path.Direction.CW);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0xFFFFC978);
        // layers receives the paints in the same order that draw paints them.
        layers.add(backgroundPaint);

        path1 = new PathBuilder();
        // The outer contour starts at (2,14.5). The first cubic ends at (10,6.5), and the relative
        // horizontal of 28 carries it to x 38. After the corner it comes down to (46,14.5), and
        // then 19 units further to (46,33.5).
        path1.moveTo(2f, 14.5f);
        PathUtils.beginOutline(path1);
        path1.cubicTo(5.8f, 6.5f, 7.2f, 6.5f, 10f, 6.5f);
        path1.relativeHorizontalTo(28f);
        path1.relativeCubicTo(2.8f, 0f, 4.2f, 0f, 5.27f, 0.54f);
        path1.arcTo(5f, 5f, false, true, 2.18f, 2.19f);
        path1.cubicTo(46f, 10.3f, 46f, 11.7f, 46f, 14.5f);
        path1.relativeVerticalTo(19f);
        PathUtils.addInnerOutline(path1);
        path1.relativeCubicTo(-1.07f, 0.55f, -2.47f, 0.55f, -5.27f, 0.55f);
        path1.verticalTo(10f);
        path1.relativeCubicTo(-2.8f, 0f, -4.2f, 0f, -5.27f, -0.55f);
        path1.arcTo(5f, 5f, false, true, -2.19f, -2.18f);
        // The left side mirrors the right: it ends at (2,33.5), and the relative vertical of -19
        // returns it to the start point (2,14.5) before close.
        path1.cubicTo(2f, 37.7f, 2f, 36.3f, 2f, 33.5f);
        path1.relativeVerticalTo(-19f);
        path1.close();
        // Each relativeMoveTo after a close starts a separate inner contour. With the even-odd
        // rule set below, regions covered by both the outer contour and an inner one are left
        // unfilled.
        path1.relativeMoveTo(35.5f, -4.4f);
        path1.relativeHorizontalTo(0.5f);
        path1.relativeCubicTo(1.46f, 0f, 2.34f, 0f, 3f, 0.06f);
        path1.relativeCubicTo(0.43f, 0.03f, 0.6f, 0.08f, 0.64f, 0.1f);
        path1.relativeCubicTo(0.26f, 0.13f, 0.47f, 0.34f, 0.6f, 0.6f);
        path1.relativeCubicTo(0.02f, 0.04f, 0.07f, 0.2f, 0.1f, 0.65f);
        path1.relativeCubicTo(0.06f, 0.65f, 0.06f, 1.53f, 0.06f, 2.99f);
        path1.relativeVerticalTo(3f);
        path1.relativeHorizontalTo(-4.9f);
        path1.relativeVerticalTo(-7.4f);
        path1.close();
        path1.relativeMoveTo(0f, 10.4f);
        path1.relativeHorizontalTo(4.9f);
        path1.relativeVerticalTo(7f);
        path1.relativeHorizontalTo(-4.9f);
        path1.relativeVerticalTo(-7f);
        path1.close();
        path1.relativeMoveTo(-27f, 7f);
        path1.relativeVerticalTo(-7f);
        path1.verticalTo(5.6f);
        path1.relativeVerticalTo(7f);
        path1.relativeHorizontalTo(4.9f);
        path1.close();
        path1.relativeMoveTo(-4.9f, 3f);
        path1.relativeHorizontalTo(4.9f);
        path1.relativeVerticalTo(7.4f);
        path1.verticalTo(10f);
        path1.relativeCubicTo(-1.46f, 0f, -2.34f, 0f, -3f, -0.06f);
        path1.arcTo(2.94f, 2.94f, false, true, -0.64f, -0.1f);
        path1.arcTo(1.4f, 1.4f, false, true, -0.6f, -0.6f);
        path1.relativeCubicTo(-0.02f, -0.04f, -0.07f, -0.2f, -0.1f, -0.65f);
        path1.relativeCubicTo(-0.06f, -0.65f, -0.06f, -1.53f, -0.06f, -2.99f);
        path1.relativeVerticalTo(-3f);
        path1.close();
        path1.relativeMoveTo(31.9f, 0f);
        path1.relativeHorizontalTo(4.9f);
        path1.relativeVerticalTo(3f);
        path1.relativeCubicTo(0f, 1.46f, 0f, 2.34f, -0.06f, 3f);
        path1.relativeCubicTo(-0.03f, 0.43f, -0.08f, 0.6f, -0.1f, 0.64f);
        path1.arcTo(1.4f, 1.4f, false, true, -0.6f, 0.6f);
        path1.relativeCubicTo(-0.04f, 0.02f, -0.2f, 0.07f, -0.65f, 0.1f);
        path1.relativeCubicTo(-0.65f, 0.06f, -1.53f, 0.06f, -2.99f, 0.06f);
        path1.relativeHorizontalTo(-0.5f);
        path1.relativeVerticalTo(-7.4f);
        path1.close();
        path1.relativeMoveTo(-27f, -20.4f);
        path1.relativeVerticalTo(7.4f);
        path1.verticalTo(5.6f);
        path1.relativeVerticalTo(-3f);
        PathUtils.addCutout(path1);
        path1.relativeHorizontalTo(0.5f);
        path1.close();
        // Each of these contours is only a move followed by a close, so it encloses no area of its
        // own.
        path1.relativeMoveTo(31.74f, 0.75f);
        path1.close();
        path1.relativeMoveTo(-0.59f, 26.9f);
        path1.close();
        path1.relativeMoveTo(-35.3f, 0f);
        path1.close();
        // EVEN_ODD makes nested contours alternate between filled and empty, and this is what
        // turns the inner rectangles into cut-outs of the outer shape.
        path1.setFillType(Path.FillType.EVEN_ODD);
        paint1.setStyle(Paint.Style.FILL);
        // The 0xFF alpha byte makes this fill fully opaque.
        paint1.setColor(0xFFFF6D24);
        layers.add(paint1);

        paint2 = new Paint();
        path2 = new PathBuilder();
        // path2 gets no drawing commands here other than applyOutlineStyle, so whatever it shows
        // comes from that helper.
        PathUtils.applyOutlineStyle(path2);
        path2.setFillType(Path.FillType.EVEN_ODD);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(0xFFFFFFFF);
        layers.add(paint2);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The viewport must be set before the drawPath calls, so that all three paths share the
        // same 48 by 48 unit space.
        setViewportSize(48f, 48f, canvas);
        // The order background, path1, path2 puts each later layer on top of the earlier ones.
        canvas.drawPath(backgroundPath.path, backgroundPaint);
        canvas.drawPath(path1.path, paint1);
        canvas.drawPath(path2.path, paint2);
    }
}
