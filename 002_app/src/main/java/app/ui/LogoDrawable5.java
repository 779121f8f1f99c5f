/*
 * Draws a fixed vector logo from ten closed shapes, each held as a PathBuilder plus its own Paint.
 * The shapes are built once in instance initializers, which run in declaration order before the
 * constructor body. The constructor then only colors each Paint as a solid fill and adds it to the
 * inherited paints list. At draw time drawContent scales the canvas to a 343 by 147 design space
 * and paints the shapes in a fixed order, so later shapes cover earlier ones where they overlap.
 * The intrinsic size is derived from the same 343 by 147 numbers, so the reported size and the
 * drawing share one aspect ratio.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class LogoDrawable5 extends BaseDrawable {

    /**
     * Height uses the same 147 as the viewport height passed to scaleToBounds; changing one
     * without the other makes the reported size and the drawn design disagree in proportion.
     */
    @Override public final int getIntrinsicHeight() { return DensityUtils.toPixelSize(DimensionUtils.dpToPx(147)); }

    /**
     * Width uses the viewport width 343, so the intrinsic aspect ratio is 343:147, about 2.33
     * units wide per unit of height.
     */
    @Override public final int getIntrinsicWidth() { return DensityUtils.toPixelSize(DimensionUtils.dpToPx(343)); }

    /**
     * Fill paint for the body shape; the body is drawn first, so every other shape paints over it.
     */
    public final Paint bodyPaint = new Paint();

    /**
     * All coordinates in these paths are in the 343 by 147 design space, not pixels; scaling
     * happens only in drawContent.
     */
    public final PathBuilder bodyPath = new PathBuilder();

    {
        // Outer contour made of nine cubic segments; the last segment ends exactly at this start
        // point, so close adds no visible edge.
        bodyPath.moveTo(115.875F, 70.9992F);
        bodyPath.cubicTo(117.799F, 85.9056F, 121.424F, 101.288F, 125.25F, 115.874F);
        bodyPath.cubicTo(127.25F, 123.499F, 132.75F, 126.124F, 141F, 124.249F);
        bodyPath.cubicTo(149.25F, 122.374F, 210F, 111.874F, 215.625F, 110.249F);
        bodyPath.cubicTo(221.25F, 108.624F, 224.5F, 105.499F, 223.375F, 99.4992F);
        bodyPath.cubicTo(222.176F, 93.1067F, 216.625F, 49.4991F, 214.125F, 47.1241F);
        bodyPath.cubicTo(212.125F, 45.2241F, 205.625F, 45.4991F, 202.625F, 45.8741F);
        bodyPath.cubicTo(201.814F, 38.9842F, 201.752F, 25.5777F, 191.125F, 28.3742F);
        bodyPath.cubicTo(186.375F, 29.6242F, 133.625F, 52.2492F, 124.125F, 55.9992F);
        bodyPath.cubicTo(114.25F, 57.7492F, 115.375F, 67.1242F, 115.875F, 70.9992F);
        bodyPath.close();
        // WINDING fills the whole single contour, including any area where its edges cross.
        bodyPath.setFillType(Path.FillType.WINDING);
    }

    /**
     * Paint for the outline shape, which drawContent paints last so it sits above all other
     * shapes.
     */
    public final Paint outlinePaint = new Paint();

    public final PathBuilder outlinePath = new PathBuilder();

    {
        // First subpath traces a long contour of cubic curves with two short straight joins, and
        // its final curve ends back at this start point.
        outlinePath.moveTo(132.329F, 45.3925F);
        outlinePath.cubicTo(142.812F, 40.9224F, 153.283F, 36.4253F, 163.766F, 31.955F);
        outlinePath.cubicTo(177.32F, 26.175F, 189F, 21.236F, 191.181F, 20.5089F);
        outlinePath.cubicTo(197.446F, 18.4207F, 204.424F, 20.2695F, 205.761F, 27.4855F);
        outlinePath.cubicTo(206.666F, 32.3754F, 206.974F, 35.9226F, 207.028F, 37.5405F);
        outlinePath.cubicTo(213.747F, 37.0978F, 220.280F, 38.4825F, 221.518F, 46.5336F);
        outlinePath.cubicTo(222.322F, 51.7544F, 224.691F, 69.4088F, 225.773F, 77.5665F);
        outlinePath.lineTo(222.601F, 77.9873F);
        outlinePath.cubicTo(221.516F, 69.8116F, 219.152F, 52.1994F, 218.356F, 47.0202F);
        outlinePath.cubicTo(217.111F, 38.9284F, 208.455F, 40.3126F, 202.200F, 41.3551F);
        outlinePath.cubicTo(195.410F, 42.4868F, 178.242F, 44.6793F, 162.105F, 46.7082F);
        outlinePath.cubicTo(145.905F, 48.7451F, 130.787F, 50.612F, 127.961F, 51.1034F);
        outlinePath.cubicTo(120.939F, 52.3247F, 120.019F, 58.253F, 121.017F, 64.5257F);
        outlinePath.cubicTo(123.336F, 79.0986F, 126.757F, 93.468F, 129.264F, 108.005F);
        outlinePath.cubicTo(130.987F, 117.998F, 141.571F, 116.613F, 149.355F, 114.962F);
        outlinePath.cubicTo(162.585F, 112.156F, 183.909F, 108.285F, 192.910F, 106.701F);
        outlinePath.lineTo(193.465F, 109.853F);
        outlinePath.cubicTo(184.466F, 111.436F, 163.190F, 115.298F, 150.019F, 118.092F);
        outlinePath.cubicTo(140.315F, 120.151F, 128.193F, 120.624F, 126.11F, 108.549F);
        outlinePath.cubicTo(123.601F, 93.9982F, 120.177F, 79.6151F, 117.857F, 65.0284F);
        outlinePath.cubicTo(115.856F, 52.4517F, 121.017F, 49.499F, 132.329F, 45.3925F);
        outlinePath.close();
        // This moveTo starts a second, separate subpath in the same Path; both subpaths are filled
        // together according to the fill type set below.
        outlinePath.moveTo(165.021F, 34.8986F);
        outlinePath.cubicTo(178.688F, 29.0703F, 190.175F, 24.2176F, 192.193F, 23.5447F);
        outlinePath.cubicTo(196.620F, 22.0691F, 201.639F, 22.8037F, 202.614F, 28.0681F);
        outlinePath.cubicTo(203.558F, 33.1657F, 203.815F, 36.6601F, 203.836F, 37.8699F);
        outlinePath.cubicTo(189.794F, 39.772F, 175.769F, 41.7651F, 161.706F, 43.5332F);
        outlinePath.cubicTo(152.828F, 44.6495F, 144.209F, 45.7225F, 137.770F, 46.5460F);
        outlinePath.cubicTo(146.854F, 42.6643F, 155.934F, 38.7737F, 165.021F, 34.8986F);
        outlinePath.close();
        // With EVEN_ODD, any area covered by both subpaths is counted twice and left unfilled, so
        // the second subpath acts as a hole wherever it overlaps the first.
        outlinePath.setFillType(Path.FillType.EVEN_ODD);
    }

    public final Paint eyePaint = new Paint();

    public final PathBuilder eyePath = new PathBuilder();

    {
        // Eye contour of cubic curves with two straight joins, closed back at this start point.
        eyePath.moveTo(250.850F, 38.2522F);
        eyePath.cubicTo(256.114F, 38.6393F, 256.616F, 45.3221F, 254.551F, 49.0335F);
        eyePath.cubicTo(258.812F, 49.1474F, 264.966F, 46.7541F, 271.717F, 38.0254F);
        eyePath.lineTo(274.248F, 39.9830F);
        eyePath.cubicTo(269.230F, 46.4721F, 261.201F, 53.7520F, 252.257F, 51.9895F);
        eyePath.cubicTo(247.922F, 56.3006F, 241.700F, 58.9282F, 235.913F, 60.5451F);
        eyePath.lineTo(235.052F, 57.4632F);
        eyePath.cubicTo(239.910F, 56.1057F, 244.912F, 54.0007F, 248.843F, 50.7635F);
        eyePath.cubicTo(243.420F, 47.7822F, 242.947F, 37.6711F, 250.850F, 38.2522F);
        eyePath.close();
        // A smaller second subpath; under the EVEN_ODD rule below, any part of it overlapping the
        // first contour is left unpainted.
        eyePath.moveTo(250.615F, 41.4436F);
        eyePath.cubicTo(253.870F, 41.6830F, 252.393F, 46.7103F, 251.195F, 48.3468F);
        eyePath.cubicTo(248.293F, 47.1491F, 245.609F, 41.0755F, 250.615F, 41.4436F);
        eyePath.close();
        eyePath.setFillType(Path.FillType.EVEN_ODD);
    }

    public final Paint pupilPaint = new Paint();

    public final PathBuilder pupilPath = new PathBuilder();

    {
        // Four straight edges that end at the start point, giving a quadrilateral; the three small
        // dot shapes that follow are built the same way.
        pupilPath.moveTo(106.484F, 115.792F);
        pupilPath.lineTo(105.234F, 108.292F);
        pupilPath.lineTo(108.391F, 107.766F);
        pupilPath.lineTo(109.641F, 115.266F);
        pupilPath.lineTo(106.484F, 115.792F);
        pupilPath.close();
        pupilPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public final Paint lowerLeftPaint = new Paint();

    public final PathBuilder lowerLeftPath = new PathBuilder();

    {
        lowerLeftPath.moveTo(106.382F, 121.742F);
        lowerLeftPath.lineTo(99.2575F, 122.617F);
        lowerLeftPath.lineTo(98.8674F, 119.441F);
        lowerLeftPath.lineTo(105.992F, 118.566F);
        lowerLeftPath.lineTo(106.382F, 121.742F);
        lowerLeftPath.close();
        lowerLeftPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public final Paint dotTwoPaint = new Paint();

    public final PathBuilder dotTwoPath = new PathBuilder();

    {
        dotTwoPath.moveTo(116.222F, 119.825F);
        dotTwoPath.lineTo(111.972F, 120.950F);
        dotTwoPath.lineTo(111.153F, 117.857F);
        dotTwoPath.lineTo(115.403F, 116.732F);
        dotTwoPath.lineTo(116.222F, 119.825F);
        dotTwoPath.close();
        dotTwoPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public final Paint dotThreePaint = new Paint();

    public final PathBuilder dotThreePath = new PathBuilder();

    {
        dotThreePath.moveTo(109.007F, 130.029F);
        dotThreePath.lineTo(107.257F, 122.779F);
        dotThreePath.lineTo(110.368F, 122.028F);
        dotThreePath.lineTo(112.118F, 129.278F);
        dotThreePath.lineTo(109.007F, 130.029F);
        dotThreePath.close();
        dotThreePath.setFillType(Path.FillType.EVEN_ODD);
    }

    public final Paint heartPaint = new Paint();

    public final PathBuilder heartPath = new PathBuilder();

    {
        // Closed loop of four cubic curves that ends exactly at its start point.
        heartPath.moveTo(217.563F, 78.0283F);
        heartPath.cubicTo(208.063F, 75.1283F, 199.042F, 80.4777F, 196.062F, 87.6534F);
        heartPath.cubicTo(191.283F, 99.1624F, 196.338F, 110.197F, 206.313F, 114.403F);
        heartPath.cubicTo(216.688F, 118.778F, 229.101F, 110.759F, 231.188F, 102.278F);
        heartPath.cubicTo(233.310F, 93.6530F, 229.438F, 81.6533F, 217.563F, 78.0283F);
        heartPath.close();
        heartPath.setFillType(Path.FillType.WINDING);
    }

    public final Paint highlightPaint = new Paint();

    public final PathBuilder highlightPath = new PathBuilder();

    {
        // Six-vertex polygon of straight edges; its points fall within the heart path's coordinate
        // range, so drawing it after the heart places it over the heart wherever the two overlap.
        highlightPath.moveTo(208.351F, 83.7349F);
        highlightPath.lineTo(211.524F, 83.3210F);
        highlightPath.lineTo(212.941F, 94.1814F);
        highlightPath.lineTo(222.437F, 101.779F);
        highlightPath.lineTo(220.438F, 104.277F);
        highlightPath.lineTo(209.934F, 95.8744F);
        highlightPath.lineTo(208.351F, 83.7349F);
        highlightPath.close();
        highlightPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public final Paint highlight2Paint = new Paint();

    public final PathBuilder highlight2Path = new PathBuilder();

    {
        // Single contour mixing straight runs and curves that returns to its start point with a
        // final cubic, so WINDING fills it as one region.
        highlight2Path.moveTo(174.164F, 56.3535F);
        highlight2Path.lineTo(166.190F, 57.3581F);
        highlight2Path.lineTo(170.207F, 89.3348F);
        highlight2Path.cubicTo(170.524F, 92.9346F, 167.946F, 96.1780F, 164.331F, 96.6335F);
        highlight2Path.cubicTo(160.707F, 97.0901F, 157.246F, 94.4261F, 156.786F, 90.7740F);
        highlight2Path.cubicTo(156.227F, 86.3387F, 160.311F, 82.4736F, 164.664F, 83.2917F);
        highlight2Path.lineTo(163.637F, 75.1458F);
        highlight2Path.cubicTo(154.854F, 75.0423F, 147.707F, 83.0119F, 148.812F, 91.7787F);
        highlight2Path.cubicTo(149.820F, 99.7833F, 157.374F, 105.614F, 165.336F, 104.610F);
        highlight2Path.cubicTo(173.434F, 103.590F, 179.180F, 96.1704F, 178.161F, 88.0808F);
        highlight2Path.lineTo(176.117F, 71.8566F);
        highlight2Path.cubicTo(179.530F, 73.7043F, 183.527F, 74.5513F, 187.660F, 74.0305F);
        highlight2Path.lineTo(186.655F, 66.0536F);
        highlight2Path.cubicTo(180.636F, 66.8120F, 174.922F, 62.3724F, 174.164F, 56.3535F);
        highlight2Path.close();
        highlight2Path.setFillType(Path.FillType.WINDING);
    }

    /**
     * All five arguments are color ints passed straight to Paint.setColor; dotColor is shared by
     * five paints and highlightColor by two, so those shapes cannot be colored separately.
     */
    public LogoDrawable5(
            final int outlineColor,
            final int bodyColor,
            final int heartColor,
            final int dotColor,
            final int highlightColor
    ) {
        // @formatter:off

        bodyPaint.setStyle(Paint.Style.FILL);
        // Each paint is set to FILL so its path's interior is painted with no outline stroke.
        bodyPaint.setColor(bodyColor);

        // Adds the paint to the list inherited from BaseDrawable; paints are added in the same
        // order drawContent draws them, with the outline paint last.
        paints.add(bodyPaint);

        eyePaint.setStyle(Paint.Style.FILL);
        // The eye takes dotColor rather than a color of its own.
        eyePaint.setColor(dotColor);

        paints.add(eyePaint);

        pupilPaint.setStyle(Paint.Style.FILL);
        pupilPaint.setColor(dotColor);

        paints.add(pupilPaint);

        lowerLeftPaint.setStyle(Paint.Style.FILL);
        lowerLeftPaint.setColor(dotColor);

        paints.add(lowerLeftPaint);

        dotTwoPaint.setStyle(Paint.Style.FILL);
        dotTwoPaint.setColor(dotColor);

        paints.add(dotTwoPaint);

        dotThreePaint.setStyle(Paint.Style.FILL);
        dotThreePaint.setColor(dotColor);

        paints.add(dotThreePaint);

        heartPaint.setStyle(Paint.Style.FILL);
        // heartColor is used only for this paint.
        heartPaint.setColor(heartColor);

        paints.add(heartPaint);

        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(highlightColor);

        paints.add(highlightPaint);

        highlight2Paint.setStyle(Paint.Style.FILL);
        highlight2Paint.setColor(highlightColor);

        paints.add(highlight2Paint);

        outlinePaint.setStyle(Paint.Style.FILL);
        // outlineColor is used only here; this paint is configured last, but its path was already
        // built by the initializers.
        outlinePaint.setColor(outlineColor);

        // Registered after the other nine paints, matching its final place in the draw order.
        paints.add(outlinePaint);

        // @formatter:on
    }

    /**
     * All ten drawPath calls run after scaleToBounds, so their design-space coordinates are drawn
     * under whatever mapping it applies.
     */
    @Override public final void drawContent(final Canvas canvas) {
        // maps the 343x147 design viewport onto the canvas
        scaleToBounds(343F, 147F, canvas);
        // The body goes first as the bottom layer.
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(eyePath.path, eyePaint);
        canvas.drawPath(pupilPath.path, pupilPaint);
        canvas.drawPath(lowerLeftPath.path, lowerLeftPaint);
        canvas.drawPath(dotTwoPath.path, dotTwoPaint);
        canvas.drawPath(dotThreePath.path, dotThreePaint);
        // The heart is drawn before both highlights, so they appear on top of it.
        canvas.drawPath(heartPath.path, heartPaint);
        canvas.drawPath(highlightPath.path, highlightPaint);
        canvas.drawPath(highlight2Path.path, highlight2Paint);
        // Drawn last, so the outline covers every shape painted before it where they overlap.
        canvas.drawPath(outlinePath.path, outlinePaint);
    }

}
