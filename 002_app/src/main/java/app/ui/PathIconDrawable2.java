/*
 * Draws a fixed vector illustration as a drawable. The constructor builds fourteen filled shapes,
 * each a PathBuilder paired with its own Paint, and adds every paint to the inherited paints list.
 * drawPaths then scales the canvas to a 343 by 147 viewport and paints the shapes in a fixed
 * order. Five caller-supplied colors are shared across the shapes, and the highlight is always
 * white. Intrinsic width and height come from the same 343 and 147 figures, converted from dp.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class PathIconDrawable2 extends VectorIconBase {

    /**
     * Each shape is a public final path and paint pair, assigned once in the constructor and never
     * replaced, so later changes can only alter their contents.
     */
    public final PathBuilder bodyPath;
    public final Paint bodyPaint;

    public final PathBuilder accentPath;
    public final Paint accentPaint;

    public final PathBuilder stripePath1;
    public final Paint stripePaint1;
    public final PathBuilder stripePath2;
    public final Paint stripePaint2;
    public final PathBuilder stripePath3;
    public final Paint stripePaint3;

    public final PathBuilder windowPath;
    public final Paint windowPaint;

    public final PathBuilder framePath;
    public final Paint framePaint;

    public final PathBuilder shadePath;
    public final Paint shadePaint;

    public final PathBuilder highlightPath;
    public final Paint highlightPaint;

    public final PathBuilder dotPath1;
    public final Paint dotPaint1;
    public final PathBuilder dotPath2;
    public final Paint dotPaint2;
    public final PathBuilder dotPath3;
    public final Paint dotPaint3;
    public final PathBuilder dotPath4;
    public final Paint dotPaint4;
    public final PathBuilder dotPath5;
    public final Paint dotPaint5;

    /**
     * Colors are ARGB ints passed to setColor. stripeColor goes to the three stripes, the window
     * and the frame; bodyColor only to the body; shadeColor only to the shade; dotColor to all
     * five dots; accentColor only to the accent. All geometry is fixed in viewport units and does
     * not depend on the arguments.
     */
    public PathIconDrawable2(int stripeColor, int bodyColor, int shadeColor, int dotColor, int accentColor) {
        bodyPaint = new Paint();
        bodyPath = new PathBuilder();
        // The body is a closed loop of five cubic curves, spanning roughly x 102 to 231 and y 30
        // to 120. It forms the base panel that every later shape is drawn over.
        bodyPath.moveTo(104.828f, 116.792f);
        bodyPath.cubicTo(106.372f, 120.247f, 166.965f, 119.928f, 196.425f, 119.763f);
        bodyPath.cubicTo(205.585f, 119.763f, 224.251f, 119.169f, 225.637f, 116.792f);
        bodyPath.cubicTo(227.37f, 113.822f, 230.836f, 35.8408f, 226.875f, 33.3653f);
        bodyPath.cubicTo(222.914f, 30.8897f, 108.545f, 29.5833f, 104.828f, 32.1275f);
        bodyPath.cubicTo(101.707f, 34.2638f, 103.497f, 113.814f, 104.828f, 116.792f);
        bodyPath.close();
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        // Paints are added in the same sequence in which drawPaths draws them, body first and dot
        // 5 last.
        paints.add(bodyPaint);

        accentPaint = new Paint();
        accentPath = new PathBuilder();
        // The accent is a rounded patch in the body's upper left, about x 117.6 to 159.6 and y 36
        // to 75.5.
        accentPath.moveTo(119.85f, 37.8098f);
        accentPath.cubicTo(117.782f, 38.1958f, 117.575f, 62.7182f, 118.474f, 70.7739f);
        accentPath.cubicTo(118.638f, 72.2477f, 120.037f, 74.0567f, 121.503f, 74.2775f);
        accentPath.cubicTo(129.778f, 75.5227f, 156.861f, 73.971f, 157.383f, 73.3072f);
        accentPath.cubicTo(159.602f, 70.4809f, 159.101f, 40.4296f, 156.647f, 37.8093f);
        accentPath.cubicTo(154.884f, 35.9256f, 121.854f, 37.4359f, 119.85f, 37.8098f);
        accentPath.close();
        accentPath.setFillType(Path.FillType.WINDING);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(accentColor);
        paints.add(accentPaint);

        stripePaint1 = new Paint();
        stripePath1 = new PathBuilder();
        // Each stripe is a thin quadrilateral traced with straight lines back to its start. For
        // stripe 1 the thickness is 54.6285 minus 51.4288, about 3.2 units, over a length of about
        // 57 units from x 168.2 to 225.4.
        stripePath1.moveTo(225.395f, 54.6285f);
        stripePath1.lineTo(168.173f, 53.8858f);
        stripePath1.lineTo(168.215f, 50.6861f);
        stripePath1.lineTo(225.437f, 51.4288f);
        stripePath1.lineTo(225.395f, 54.6285f);
        stripePath1.close();
        stripePath1.setFillType(Path.FillType.WINDING);
        stripePaint1.setStyle(Paint.Style.FILL);
        stripePaint1.setColor(stripeColor);
        paints.add(stripePaint1);

        stripePaint2 = new Paint();
        stripePath2 = new PathBuilder();
        // Stripe 2 keeps the same 3.2 unit thickness and runs about 59.4 units, from x 165.9 to
        // 225.3, with a slight tilt.
        stripePath2.moveTo(165.871f, 75.3564f);
        stripePath2.lineTo(225.244f, 76.3466f);
        stripePath2.lineTo(225.298f, 73.147f);
        stripePath2.lineTo(165.924f, 72.1568f);
        stripePath2.lineTo(165.871f, 75.3564f);
        stripePath2.close();
        stripePath2.setFillType(Path.FillType.WINDING);
        stripePaint2.setStyle(Paint.Style.FILL);
        stripePaint2.setColor(stripeColor);
        paints.add(stripePaint2);

        stripePaint3 = new Paint();
        stripePath3 = new PathBuilder();
        // Stripe 3 runs about 75.4 units, from x 120 to 195.5, below the accent and the window.
        stripePath3.moveTo(120.038f, 96.8366f);
        stripePath3.lineTo(195.477f, 96.094f);
        stripePath3.lineTo(195.445f, 92.8941f);
        stripePath3.lineTo(120.006f, 93.6368f);
        stripePath3.lineTo(120.038f, 96.8366f);
        stripePath3.close();
        stripePath3.setFillType(Path.FillType.WINDING);
        stripePaint3.setStyle(Paint.Style.FILL);
        stripePaint3.setColor(stripeColor);
        paints.add(stripePaint3);

        windowPaint = new Paint();
        windowPath = new PathBuilder();
        // Curves run up from the lower left, over a rounded top near y 42.7 and back down on the
        // right. Two straight segments along y of about 74.5 then close the shape, so its flat
        // base sits on the accent's lower edge near y 74.
        windowPath.moveTo(125.201f, 74.4941f);
        windowPath.cubicTo(124.866f, 70.4673f, 125.851f, 61.0042f, 131.811f, 56.0915f);
        windowPath.cubicTo(129.294f, 48.9439f, 130.973f, 43.1694f, 137.549f, 42.7024f);
        windowPath.cubicTo(143.656f, 42.2687f, 146.388f, 52.5269f, 142.708f, 56.0915f);
        windowPath.cubicTo(147.168f, 58.2697f, 149.802f, 68.1813f, 150.708f, 74.0202f);
        windowPath.lineTo(137.3f, 74.6893f);
        windowPath.lineTo(125.201f, 74.4941f);
        windowPath.close();
        windowPath.setFillType(Path.FillType.WINDING);
        windowPaint.setStyle(Paint.Style.FILL);
        windowPaint.setColor(stripeColor);
        paints.add(windowPaint);

        framePaint = new Paint();
        framePath = new PathBuilder();
        // The first contour traces the outer edge of the frame, from about x 107 to 237 and y 23
        // to 116.
        framePath.moveTo(235.63f, 32.0604f);
        framePath.cubicTo(237.095f, 44.4462f, 236.364f, 57.2302f, 236.002f, 69.6492f);
        framePath.cubicTo(235.759f, 77.9951f, 239.339f, 112.439f, 228.081f, 114.541f);
        framePath.cubicTo(219.709f, 116.105f, 210.918f, 116.072f, 202.44f, 116.073f);
        framePath.cubicTo(175.533f, 116.223f, 148.414f, 116.958f, 121.546f, 115.043f);
        framePath.cubicTo(109.477f, 114.182f, 108.339f, 109.247f, 107.875f, 97.2548f);
        framePath.cubicTo(107.145f, 78.4132f, 107.132f, 59.3422f, 107.737f, 40.4969f);
        framePath.cubicTo(107.989f, 32.6205f, 107.147f, 25.0275f, 116.896f, 24.4608f);
        framePath.cubicTo(148.706f, 22.6116f, 180.923f, 23.6716f, 212.729f, 24.8803f);
        framePath.cubicTo(218.843f, 25.1126f, 225.048f, 25.2064f, 231.121f, 26.0397f);
        framePath.cubicTo(234.637f, 26.5222f, 235.267f, 28.9887f, 235.63f, 32.0604f);
        framePath.close();
        // The second contour is a smaller loop lying inside the first. With the EVEN_ODD fill set
        // below, points enclosed by both contours are left unfilled, so only the band between them
        // is painted and the body shows through the middle.
        framePath.moveTo(110.935f, 40.5994f);
        framePath.cubicTo(110.332f, 59.4172f, 110.396f, 78.4412f, 111.125f, 97.2548f);
        framePath.cubicTo(111.524f, 107.572f, 111.351f, 111.107f, 121.774f, 111.851f);
        framePath.cubicTo(148.627f, 113.765f, 175.544f, 112.964f, 202.436f, 112.873f);
        framePath.cubicTo(210.717f, 112.873f, 219.316f, 112.923f, 227.493f, 111.396f);
        framePath.cubicTo(235.095f, 109.976f, 232.642f, 75.0899f, 232.803f, 69.556f);
        framePath.cubicTo(233.16f, 57.2952f, 233.899f, 44.6649f, 232.452f, 32.4363f);
        framePath.cubicTo(232.266f, 30.8572f, 232.422f, 29.4483f, 230.686f, 29.21f);
        framePath.cubicTo(224.718f, 28.391f, 218.616f, 28.3063f, 212.607f, 28.078f);
        framePath.cubicTo(180.905f, 26.8732f, 148.789f, 25.8121f, 117.081f, 27.6554f);
        framePath.cubicTo(109.708f, 28.084f, 111.131f, 34.4826f, 110.935f, 40.5994f);
        framePath.close();
        framePath.setFillType(Path.FillType.EVEN_ODD);
        framePaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(stripeColor);
        paints.add(framePaint);

        shadePaint = new Paint();
        shadePath = new PathBuilder();
        // The shade reaches past the body's right edge, to about x 257 and down to y 127.5. It is
        // drawn after the body and frame, so it covers them wherever the shapes overlap.
        shadePath.moveTo(220.217f, 57.2363f);
        shadePath.cubicTo(213.384f, 66.6435f, 197.235f, 68.4177f, 190.015f, 68.1289f);
        shadePath.cubicTo(188.901f, 90.5329f, 190.015f, 114.917f, 222.569f, 127.543f);
        shadePath.cubicTo(241.507f, 122.22f, 257.103f, 90.7805f, 249.8f, 68.1289f);
        shadePath.cubicTo(242.002f, 69.9856f, 224.92f, 66.396f, 220.217f, 57.2363f);
        shadePath.close();
        shadePath.setFillType(Path.FillType.WINDING);
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setColor(shadeColor);
        paints.add(shadePaint);

        highlightPaint = new Paint();
        highlightPath = new PathBuilder();
        // A bent band of straight segments runs from (243.1, 81.3) down to (219.7, 106.3) and back
        // up to (202.3, 92.7). It lies within the shade's outline, so drawing it afterward puts it
        // on top.
        highlightPath.moveTo(243.076f, 81.2586f);
        highlightPath.lineTo(219.712f, 106.261f);
        highlightPath.lineTo(202.279f, 92.7016f);
        highlightPath.lineTo(205.962f, 87.9655f);
        highlightPath.lineTo(219.07f, 98.1606f);
        highlightPath.lineTo(238.692f, 77.1621f);
        highlightPath.lineTo(243.076f, 81.2586f);
        highlightPath.close();
        highlightPath.setFillType(Path.FillType.EVEN_ODD);
        highlightPaint.setStyle(Paint.Style.FILL);
        // This color is fixed rather than taken from a constructor argument, so the highlight
        // stays white whatever colors the caller passes.
        highlightPaint.setColor(Color.WHITE);
        paints.add(highlightPaint);

        dotPaint1 = new Paint();
        dotPath1 = new PathBuilder();
        // Dot 1 is four cubic curves around a point near (254, 42), right of the frame.
        dotPath1.moveTo(245.158f, 41.2074f);
        dotPath1.cubicTo(250.875f, 39.5463f, 253.057f, 33.2528f, 253.885f, 30.748f);
        dotPath1.cubicTo(255.378f, 38.0638f, 259.714f, 41.2074f, 263.911f, 42.569f);
        dotPath1.cubicTo(256.67f, 43.4973f, 254.791f, 48.0775f, 251.286f, 53.5853f);
        dotPath1.cubicTo(251.286f, 47.3782f, 250.048f, 44.6732f, 245.158f, 41.2074f);
        dotPath1.close();
        dotPath1.setFillType(Path.FillType.WINDING);
        dotPaint1.setStyle(Paint.Style.FILL);
        dotPaint1.setColor(dotColor);
        paints.add(dotPaint1);

        dotPaint2 = new Paint();
        dotPath2 = new PathBuilder();
        // Dots 2 to 5 are small shapes clustered left of the body, within about x 80 to 100 and y
        // 94 to 118, all filled with dotColor.
        dotPath2.moveTo(88.9338f, 102.389f);
        dotPath2.lineTo(87.3247f, 95.086f);
        dotPath2.lineTo(90.4497f, 94.3975f);
        dotPath2.lineTo(92.0589f, 101.7f);
        dotPath2.lineTo(88.9338f, 102.389f);
        dotPath2.close();
        dotPath2.setFillType(Path.FillType.WINDING);
        dotPaint2.setStyle(Paint.Style.FILL);
        dotPaint2.setColor(dotColor);
        paints.add(dotPaint2);

        dotPaint3 = new Paint();
        dotPath3 = new PathBuilder();
        // Dot 3 is a thin band whose long sides are shallow curves. The straight lineTo segments
        // form its short ends, each about 3.2 units long.
        dotPath3.moveTo(81.3962f, 108.442f);
        dotPath3.cubicTo(82.2311f, 108.279f, 85.4944f, 107.932f, 87.1102f, 107.851f);
        dotPath3.lineTo(86.9504f, 104.655f);
        dotPath3.cubicTo(85.2655f, 104.74f, 81.8311f, 105.097f, 80.7817f, 105.302f);
        dotPath3.lineTo(81.3962f, 108.442f);
        dotPath3.close();
        dotPath3.setFillType(Path.FillType.WINDING);
        dotPaint3.setStyle(Paint.Style.FILL);
        dotPaint3.setColor(dotColor);
        paints.add(dotPaint3);

        dotPaint4 = new Paint();
        dotPath4 = new PathBuilder();
        dotPath4.moveTo(99.8491f, 106.479f);
        dotPath4.lineTo(93.784f, 107.222f);
        dotPath4.lineTo(93.395f, 104.046f);
        dotPath4.lineTo(99.4602f, 103.303f);
        dotPath4.lineTo(99.8491f, 106.479f);
        dotPath4.close();
        dotPath4.setFillType(Path.FillType.WINDING);
        dotPaint4.setStyle(Paint.Style.FILL);
        dotPaint4.setColor(dotColor);
        paints.add(dotPaint4);

        dotPaint5 = new Paint();
        dotPath5 = new PathBuilder();
        dotPath5.moveTo(89.1428f, 108.729f);
        dotPath5.verticalLineTo(117.641f);
        dotPath5.horizontalLineTo(92.3428f);
        dotPath5.verticalLineTo(108.729f);
        dotPath5.horizontalLineTo(89.1428f);
        dotPath5.close();
        dotPath5.setFillType(Path.FillType.WINDING);
        dotPaint5.setStyle(Paint.Style.FILL);
        dotPaint5.setColor(dotColor);
        paints.add(dotPaint5);
    }

    @Override
    public final void drawPaths(Canvas canvas) {
        // Scaling is called before any drawing, so whatever it applies to the canvas affects every
        // path alike. Each drawPath paints over earlier ones: the frame band overlays the body's
        // edge, and the shade, white highlight and dots land on top of whatever lies beneath them.
        scaleToViewport(343.0f, 147.0f, canvas);
        // body
        canvas.drawPath(bodyPath.path, bodyPaint);
        // accent
        canvas.drawPath(accentPath.path, accentPaint);
        // stripe1
        canvas.drawPath(stripePath1.path, stripePaint1);
        // stripe2
        canvas.drawPath(stripePath2.path, stripePaint2);
        // stripe3
        canvas.drawPath(stripePath3.path, stripePaint3);
        // window
        canvas.drawPath(windowPath.path, windowPaint);
        // frame
        canvas.drawPath(framePath.path, framePaint);
        // shade
        canvas.drawPath(shadePath.path, shadePaint);
        // highlight
        canvas.drawPath(highlightPath.path, highlightPaint);
        // dot1
        canvas.drawPath(dotPath1.path, dotPaint1);
        // dot2
        canvas.drawPath(dotPath2.path, dotPaint2);
        // dot3
        canvas.drawPath(dotPath3.path, dotPaint3);
        // dot4
        canvas.drawPath(dotPath4.path, dotPaint4);
        // dot5
        canvas.drawPath(dotPath5.path, dotPaint5);
    }

    @Override public final int getIntrinsicWidth() {
        // The dp value is converted to pixels and rounded to an int. Because 343 equals the
        // viewport width used in drawPaths, the intrinsic size keeps the viewport's 343:147 ratio,
        // about 2.33 to 1.
        return DimenUtils.roundToInt(DpConverter.dpToPx(343));
    }

    @Override public final int getIntrinsicHeight() {
        // Uses the 147 viewport height, rounded the same way as the width.
        return DimenUtils.roundToInt(DpConverter.dpToPx(147));
    }
}
