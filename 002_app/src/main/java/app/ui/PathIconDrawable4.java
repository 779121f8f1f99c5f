/*
 * Paints a fixed icon from seven filled shapes laid out in a 120 by 80 design coordinate space,
 * using colours supplied by the caller. The constructor builds each shape once as a PathBuilder
 * paired with its own Paint. It also adds each Paint to the inherited paints collection, in the
 * same order that drawShapes later uses. At draw time the canvas is first scaled to the 120 by 80
 * design size, then the paths are filled from back to front. The reported intrinsic size uses the
 * same 120 by 80 figures in dp.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class PathIconDrawable4 extends BaseDrawable {

    /**
     * The body fill pair is created at field initialisation, while every other pair is assigned in
     * the constructor; either way each pair is complete before the first draw.
     */
    public final Paint bodyPaint = new Paint();
    public final PathBuilder bodyPath = new PathBuilder();
    /**
     * The accent triangle is drawn directly over the body fill.
     */
    public final Paint accentPaint;
    public final PathBuilder accentPath;
    /**
     * Two short strips sit to the right of the body and two to its left, all filled with
     * streakColor.
     */
    public final Paint dotPaint1;
    public final PathBuilder dotPath1;
    public final Paint dotPaint2;
    public final PathBuilder dotPath2;
    public final Paint streakPaint1;
    public final PathBuilder streakPath1;
    public final Paint streakPaint2;
    public final PathBuilder streakPath2;
    /**
     * The outline shape is a frame with a hollow middle, plus the strokes that rise above it.
     */
    public final Paint outlinePaint;
    public final PathBuilder outlinePath;

    /**
     * Colours are packed ARGB ints as accepted by Paint.setColor. streakColor is shared by four
     * shapes (both dots and both streaks), while each other colour fills exactly one shape.
     */
    public PathIconDrawable4(int outlineColor, int bodyColor, int streakColor, int accentColor) {
        // A single closed contour of four cubic segments starts and ends at (27.4866, 22.3455),
        // giving a soft-cornered quadrilateral that stays behind the outline frame.
        bodyPath.moveTo(27.4866F, 22.3455F);
        bodyPath.cubicTo(23.6188F, 22.6818F, 26.4770F, 61.8640F, 27.4866F, 69.2639F);
        bodyPath.cubicTo(27.3813F, 72.4457F, 85.1675F, 75.9899F, 86.5128F, 75.4854F);
        bodyPath.cubicTo(87.8581F, 74.9809F, 87.3536F, 31.5946F, 85.1675F, 27.8950F);
        bodyPath.cubicTo(82.9813F, 24.1953F, 31.3544F, 22.0091F, 27.4866F, 22.3455F);
        bodyPath.close();
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);

        paints.add(bodyPaint);

        accentPaint = new Paint();
        accentPath = new PathBuilder();
        // Three corners plus a lineTo back to the start make a triangle. Because it is added and
        // drawn after the body, it covers the body where they overlap.
        accentPath.moveTo(78.6178F, 44.2156F);
        accentPath.lineTo(56.9243F, 32.7803F);
        accentPath.lineTo(58.6060F, 56.4917F);
        accentPath.lineTo(78.6178F, 44.2156F);
        accentPath.close();
        accentPath.setFillType(Path.FillType.WINDING);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(accentColor);

        paints.add(accentPaint);

        dotPaint1 = new Paint();
        dotPath1 = new PathBuilder();
        // Each dot and streak is a four-corner strip about 3 units wide. For example, the corners
        // (113.480, 26.0871) and (113.075, 22.9129) of dotPath2 lie roughly 3.2 apart.
        dotPath1.moveTo(108.798F, 11.9820F);
        dotPath1.lineTo(100.048F, 19.2320F);
        dotPath1.lineTo(98.0065F, 16.7679F);
        dotPath1.lineTo(106.757F, 9.51794F);
        dotPath1.lineTo(108.798F, 11.9820F);
        dotPath1.close();
        // For a single simple contour like this one, EVEN_ODD and WINDING fill the same area.
        dotPath1.setFillType(Path.FillType.EVEN_ODD);
        dotPaint1.setStyle(Paint.Style.FILL);
        dotPaint1.setColor(streakColor);

        paints.add(dotPaint1);

        dotPaint2 = new Paint();
        dotPath2 = new PathBuilder();
        dotPath2.moveTo(113.480F, 26.0871F);
        dotPath2.lineTo(101.730F, 27.5871F);
        dotPath2.lineTo(101.325F, 24.4129F);
        dotPath2.lineTo(113.075F, 22.9129F);
        dotPath2.lineTo(113.480F, 26.0871F);
        dotPath2.close();
        dotPath2.setFillType(Path.FillType.EVEN_ODD);
        dotPaint2.setStyle(Paint.Style.FILL);
        dotPaint2.setColor(streakColor);

        paints.add(dotPaint2);

        streakPaint1 = new Paint();
        streakPath1 = new PathBuilder();
        streakPath1.moveTo(3.29224F, 62.2253F);
        streakPath1.lineTo(14.2922F, 58.7253F);
        streakPath1.lineTo(15.2625F, 61.7747F);
        streakPath1.lineTo(4.26249F, 65.2747F);
        streakPath1.lineTo(3.29224F, 62.2253F);
        streakPath1.close();
        streakPath1.setFillType(Path.FillType.EVEN_ODD);
        streakPaint1.setStyle(Paint.Style.FILL);
        streakPaint1.setColor(streakColor);

        paints.add(streakPaint1);

        streakPaint2 = new Paint();
        streakPath2 = new PathBuilder();
        streakPath2.moveTo(13.0020F, 72.7838F);
        streakPath2.lineTo(19.2520F, 64.5338F);
        streakPath2.lineTo(21.8027F, 66.4662F);
        streakPath2.lineTo(15.5527F, 74.7162F);
        streakPath2.lineTo(13.0020F, 72.7838F);
        streakPath2.close();
        streakPath2.setFillType(Path.FillType.EVEN_ODD);
        streakPaint2.setStyle(Paint.Style.FILL);
        streakPaint2.setColor(streakColor);

        paints.add(streakPaint2);

        outlinePaint = new Paint();
        outlinePath = new PathBuilder();
        // The first seven points trace two thin strokes that climb to y 0.404785 and y 4.27524
        // above the frame's top edge before the curves begin.
        outlinePath.moveTo(65.8220F, 18.3152F);
        outlinePath.lineTo(80.6230F, 2.59866F);
        outlinePath.lineTo(78.2934F, 0.404785F);
        outlinePath.lineTo(63.1487F, 16.4863F);
        outlinePath.lineTo(51.7009F, 4.27524F);
        outlinePath.lineTo(49.3663F, 6.46385F);
        outlinePath.lineTo(60.1304F, 17.9455F);
        outlinePath.cubicTo(55.2942F, 17.6625F, 50.4559F, 17.4519F, 45.6322F, 17.2600F);
        outlinePath.cubicTo(40.2696F, 17.0468F, 36.1877F, 16.9647F, 35.0930F, 17.0598F);
        outlinePath.cubicTo(32.2245F, 17.3093F, 32.0208F, 21.6747F, 31.9043F, 24.1690F);
        outlinePath.cubicTo(31.8903F, 24.4690F, 31.8776F, 24.7424F, 31.8616F, 24.9778F);
        outlinePath.cubicTo(30.9525F, 38.3815F, 31.8541F, 52.4336F, 33.6356F, 65.7088F);
        outlinePath.cubicTo(33.6957F, 66.6215F, 34.3976F, 67.2435F, 35.1698F, 67.6143F);
        outlinePath.cubicTo(37.3906F, 68.6808F, 40.0492F, 69.0248F, 42.5358F, 69.3466F);
        outlinePath.cubicTo(43.0305F, 69.4107F, 43.5192F, 69.4739F, 43.9954F, 69.5417F);
        outlinePath.cubicTo(59.6255F, 71.7660F, 75.4989F, 72.8945F, 91.2796F, 73.4010F);
        outlinePath.cubicTo(91.5380F, 73.4093F, 91.8206F, 73.4332F, 92.1151F, 73.4581F);
        outlinePath.cubicTo(93.5487F, 73.5794F, 95.2670F, 73.7247F, 95.8660F, 72.2128F);
        outlinePath.cubicTo(96.5568F, 70.4693F, 96.5372F, 68.3816F, 96.5189F, 66.4260F);
        outlinePath.cubicTo(96.5133F, 65.8364F, 96.5079F, 65.2588F, 96.5221F, 64.7063F);
        outlinePath.cubicTo(96.7901F, 54.2680F, 96.7564F, 43.6622F, 96.0000F, 33.2451F);
        outlinePath.cubicTo(95.9579F, 32.6657F, 95.9421F, 32.0033F, 95.9251F, 31.2951F);
        outlinePath.cubicTo(95.8437F, 27.8967F, 95.7370F, 23.4442F, 92.5901F, 22.0626F);
        outlinePath.cubicTo(90.1746F, 21.0020F, 87.4024F, 20.6327F, 84.7756F, 20.2828F);
        outlinePath.cubicTo(84.4277F, 20.2364F, 84.0823F, 20.1904F, 83.7406F, 20.1432F);
        outlinePath.cubicTo(77.8019F, 19.3222F, 71.8185F, 18.7469F, 65.8220F, 18.3152F);
        outlinePath.close();
        // This second subpath lies entirely inside the first. With the EVEN_ODD rule set below,
        // the overlap stays unfilled, so the body and accent show through the frame. Switching to
        // WINDING could fill that hole if both contours run in the same direction.
        outlinePath.moveTo(35.0902F, 24.6341F);
        outlinePath.cubicTo(35.1820F, 23.1647F, 35.2809F, 21.5814F, 35.8319F, 20.2267F);
        outlinePath.cubicTo(37.2075F, 20.1938F, 40.7269F, 20.2675F, 45.5050F, 20.4575F);
        outlinePath.cubicTo(58.1038F, 20.9585F, 70.8036F, 21.5852F, 83.3024F, 23.3130F);
        outlinePath.cubicTo(83.8514F, 23.3889F, 84.4240F, 23.4519F, 85.0080F, 23.5161F);
        outlinePath.cubicTo(86.9524F, 23.7299F, 90.2188F, 24.0781F, 91.0911F, 24.7429F);
        outlinePath.cubicTo(92.3281F, 25.8438F, 92.4389F, 29.8593F, 92.5422F, 31.6872F);
        outlinePath.cubicTo(92.5720F, 32.2152F, 92.6015F, 32.7369F, 92.6384F, 33.2451F);
        outlinePath.cubicTo(93.3003F, 42.3603F, 93.5370F, 56.2942F, 93.3231F, 64.6242F);
        outlinePath.lineTo(93.3153F, 64.9328F);
        outlinePath.cubicTo(93.2704F, 66.7019F, 93.2252F, 68.4824F, 93.0184F, 70.2405F);
        outlinePath.cubicTo(92.5859F, 70.2363F, 92.0376F, 70.2237F, 91.3823F, 70.2026F);
        outlinePath.cubicTo(75.7181F, 69.6998F, 59.9610F, 68.5815F, 44.4463F, 66.3736F);
        outlinePath.cubicTo(44.0244F, 66.3136F, 43.5958F, 66.2570F, 43.1633F, 66.1998F);
        outlinePath.cubicTo(41.0027F, 65.9146F, 38.7439F, 65.6163F, 36.7467F, 64.8133F);
        outlinePath.cubicTo(35.1459F, 51.8576F, 34.1683F, 38.2581F, 35.0543F, 25.1944F);
        outlinePath.cubicTo(35.0668F, 25.0103F, 35.0785F, 24.8227F, 35.0902F, 24.6341F);
        outlinePath.close();
        outlinePath.setFillType(Path.FillType.EVEN_ODD);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(outlineColor);

        paints.add(outlinePaint);
    }

    @Override
    public final int getIntrinsicWidth() {
        // All shape coordinates fall between x 3.29 and x 113.48, so a 120 dp width holds the
        // whole icon. The result is rounded to whole pixels.
        return DensityUtils.roundToInt(DimensionUtils.dpToPx(120));
    }

    @Override
    public final int getIntrinsicHeight() {
        // Every y coordinate lies between 0.404785 and 75.9899, inside the 80 dp height.
        return DensityUtils.roundToInt(DimensionUtils.dpToPx(80));
    }

    @Override
    public final void drawShapes(Canvas canvas) {
        // This must run before any drawPath so that design coordinates are mapped through the
        // scale. The 120 and 80 must stay in step with the intrinsic sizes above.
        scaleCanvas(120.0F, 80.0F, canvas);
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(accentPath.path, accentPaint);
        canvas.drawPath(dotPath1.path, dotPaint1);
        canvas.drawPath(dotPath2.path, dotPaint2);
        canvas.drawPath(streakPath1.path, streakPaint1);
        canvas.drawPath(streakPath2.path, streakPaint2);
        // The outline is drawn last so its frame covers the body's uneven edges; moving it earlier
        // would let the body paint over it.
        canvas.drawPath(outlinePath.path, outlinePaint);
    }
}
