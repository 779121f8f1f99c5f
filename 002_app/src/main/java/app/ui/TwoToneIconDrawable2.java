/*
 * Draws a fixed, many-part vector picture onto a Canvas in five colours chosen by the caller. The
 * constructor builds twenty-two closed outlines, gives each one its own fill Paint, and adds every
 * Paint to the inherited clipOps collection. drawShapes then passes a 343 by 147 size to
 * scaleCanvas and fills each outline in the order it was built, so a later shape covers an earlier
 * one wherever they overlap. The intrinsic width and height come from the same 343 and 147
 * figures, passed through the dp helper.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A Drawable-style icon whose geometry is fixed in code. Only the five colours passed to the
 * constructor vary between instances. All path coordinates fall inside 0..343 horizontally and
 * 0..147 vertically, with the largest values about 241.4 and 135.4.
 */
public final class TwoToneIconDrawable2 extends VectorIconBase {

    /**
     * Each fillPaintN is paired with shapePathN, and drawShapes draws each pair with the same
     * index. The fields are public and final, but a Paint is mutable: calling setColor on one of
     * them after construction changes how that outline is drawn. Adding or removing a shape means
     * changing the field list, the constructor block and the drawShapes call together.
     */
    public final Paint fillPaint1;
    public final PathBuilder shapePath1;
    public final Paint fillPaint2;
    public final PathBuilder shapePath2;
    public final Paint fillPaint3;
    public final PathBuilder shapePath3;
    public final Paint fillPaint4;
    public final PathBuilder shapePath4;
    public final Paint fillPaint5;
    public final PathBuilder shapePath5;
    public final Paint fillPaint6;
    public final PathBuilder shapePath6;
    public final Paint fillPaint7;
    public final PathBuilder shapePath7;
    public final Paint fillPaint8;
    public final PathBuilder shapePath8;
    public final Paint fillPaint9;
    public final PathBuilder shapePath9;
    public final Paint fillPaint10;
    public final PathBuilder shapePath10;
    public final Paint fillPaint11;
    public final PathBuilder shapePath11;
    public final Paint fillPaint12;
    public final PathBuilder shapePath12;
    public final Paint fillPaint13;
    public final PathBuilder shapePath13;
    public final Paint fillPaint14;
    public final PathBuilder shapePath14;
    public final Paint fillPaint15;
    public final PathBuilder shapePath15;
    public final Paint fillPaint16;
    public final PathBuilder shapePath16;
    public final Paint fillPaint17;
    public final PathBuilder shapePath17;
    public final Paint fillPaint18;
    public final PathBuilder shapePath18;
    public final Paint fillPaint19;
    public final PathBuilder shapePath19;
    public final Paint fillPaint20;
    public final PathBuilder shapePath20;
    public final Paint fillPaint21;
    public final PathBuilder shapePath21;
    public final Paint fillPaint22;
    public final PathBuilder shapePath22;


    /**
     * Reports the width from the same 343 that drawShapes passes to scaleCanvas. It converts 343
     * with DimensionUtils.dpToPx and rounds the result to an int with NumberUtils.roundToInt.
     */
    @Override
    public final int getIntrinsicWidth() {
        return NumberUtils.roundToInt(DimensionUtils.dpToPx(343));
    }

    /**
     * Reports the height by the same route from 147, which matches the second figure drawShapes
     * passes to scaleCanvas. If the picture's height changes, change it in both places.
     */
    @Override
    public final int getIntrinsicHeight() {
        return NumberUtils.roundToInt(DimensionUtils.dpToPx(147));
    }
    /**
     * The five ints are colours, and each one fills a fixed group of shapes. i4 fills outlines 1
     * to 12, i2 fills 13 and 14, i3 fills 15, i5 fills the triangles 16 to 18, and i fills 19 to
     * 22. Every parameter is used, and no colour is computed or checked here. Each block builds
     * one path, sets its fill rule, makes its Paint a solid fill in the chosen colour and adds
     * that Paint to clipOps, so the paints are added in the same order the outlines are drawn.
     */
    public TwoToneIconDrawable2(int i, int i2, int i3, int i4, int i5) {
        this.fillPaint1 = new Paint();
        this.shapePath1 = new PathBuilder();
        // Outlines 1 to 4 and 6 to 12 are thin four-cornered bars. Here the sides run (-1.012,
        // 3.036) and then (-6, -2). Their dot product is 6.072 - 6.072 = 0, so this is a rectangle
        // about 3.2 units wide and 6.3 long. The final lineTo returns to the starting corner
        // before close.
        this.shapePath1.moveTo(212.506f, 108.732f);
        this.shapePath1.lineTo(211.494f, 111.768f);
        this.shapePath1.lineTo(205.494f, 109.768f);
        this.shapePath1.lineTo(206.506f, 106.732f);
        this.shapePath1.lineTo(212.506f, 108.732f);
        this.shapePath1.close();
        // With a single simple outline, WINDING and EVEN_ODD fill the same area. The rule only
        // matters for outline 19, which has two subpaths.
        this.shapePath1.setFillType(Path.FillType.WINDING);
        Paint paint = this.fillPaint1;
        paint.setStyle(Paint.Style.FILL);
        // A Paint starts with no colour of its own set here, so the shape takes exactly the
        // caller's i4 value, alpha included.
        paint.setColor(i4);
        // clipOps belongs to the base class. Each fill Paint is added to it right after it is set
        // up, so the paints go in in the same order the shapes are drawn.
        clipOps.add(paint);
        this.fillPaint2 = new Paint();
        this.shapePath2 = new PathBuilder();
        this.shapePath2.moveTo(213.227f, 103.834f);
        this.shapePath2.lineTo(206.227f, 104.834f);
        this.shapePath2.lineTo(205.773f, 101.666f);
        this.shapePath2.lineTo(212.773f, 100.666f);
        this.shapePath2.lineTo(213.227f, 103.834f);
        this.shapePath2.close();
        this.shapePath2.setFillType(Path.FillType.WINDING);
        Paint paint2 = this.fillPaint2;
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(i4);
        clipOps.add(paint2);
        this.fillPaint3 = new Paint();
        this.shapePath3 = new PathBuilder();
        this.shapePath3.moveTo(211.439f, 97.7871f);
        this.shapePath3.lineTo(204.439f, 99.7871f);
        this.shapePath3.lineTo(203.561f, 96.7109f);
        this.shapePath3.lineTo(210.561f, 94.7109f);
        this.shapePath3.lineTo(211.439f, 97.7871f);
        this.shapePath3.close();
        this.shapePath3.setFillType(Path.FillType.WINDING);
        Paint paint3 = this.fillPaint3;
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(i4);
        clipOps.add(paint3);
        this.fillPaint4 = new Paint();
        this.shapePath4 = new PathBuilder();
        this.shapePath4.moveTo(233.474f, 47.6875f);
        this.shapePath4.lineTo(230.786f, 55.4833f);
        this.shapePath4.lineTo(227.762f, 54.4404f);
        this.shapePath4.lineTo(230.45f, 46.6445f);
        this.shapePath4.lineTo(233.474f, 47.6875f);
        this.shapePath4.close();
        this.shapePath4.setFillType(Path.FillType.WINDING);
        Paint paint4 = this.fillPaint4;
        paint4.setStyle(Paint.Style.FILL);
        paint4.setColor(i4);
        clipOps.add(paint4);
        this.fillPaint5 = new Paint();
        this.shapePath5 = new PathBuilder();
        // Outline 5 is a large rounded quadrilateral made only of cubic curves, spanning about x
        // 155 to 216 and y 9 to 55. Each corner is rounded by a short cubic, for example the one
        // through (214.758, 15.1427) to (216.284, 18.8417), between long, slightly bowed edges.
        this.shapePath5.moveTo(162.35f, 10.0253f);
        this.shapePath5.cubicTo(169.779f, 9.00299f, 178.645f, 8.97171f, 188.972f, 10.0351f);
        this.shapePath5.cubicTo(197.946f, 10.9592f, 206.75f, 12.9979f, 212.813f, 14.622f);
        this.shapePath5.cubicTo(214.758f, 15.1427f, 216.151f, 16.8336f, 216.284f, 18.8417f);
        this.shapePath5.cubicTo(216.591f, 23.4902f, 216.888f, 30.5546f, 216.612f, 36.456f);
        this.shapePath5.cubicTo(216.35f, 42.0665f, 215.186f, 47.5838f, 214.207f, 51.2001f);
        this.shapePath5.cubicTo(213.701f, 53.0697f, 212.04f, 54.3483f, 210.106f, 54.4628f);
        this.shapePath5.cubicTo(202.394f, 54.9199f, 189.403f, 55.295f, 181.136f, 54.1523f);
        this.shapePath5.cubicTo(173.611f, 53.1123f, 164.959f, 51.8916f, 159.439f, 50.8349f);
        this.shapePath5.cubicTo(157.251f, 50.4159f, 155.743f, 48.4631f, 155.576f, 46.2412f);
        this.shapePath5.cubicTo(155.225f, 41.5569f, 154.502f, 35.3028f, 155.265f, 29.4443f);
        this.shapePath5.cubicTo(156.007f, 23.7359f, 157.472f, 17.6084f, 158.451f, 13.6259f);
        this.shapePath5.cubicTo(158.913f, 11.7467f, 160.433f, 10.2892f, 162.35f, 10.0253f);
        this.shapePath5.close();
        this.shapePath5.setFillType(Path.FillType.WINDING);
        Paint paint5 = this.fillPaint5;
        paint5.setStyle(Paint.Style.FILL);
        // This shape shares colour i4 with the bars. Triangle 18, at about x 178 to 200 and y 20.7
        // to 42.6, lies inside it. Because 18 is drawn later, it shows on top; if the order were
        // swapped, this shape would hide it.
        paint5.setColor(i4);
        clipOps.add(paint5);
        this.fillPaint6 = new Paint();
        this.shapePath6 = new PathBuilder();
        this.shapePath6.moveTo(97.0605f, 50.4355f);
        this.shapePath6.lineTo(94.0449f, 51.5029f);
        this.shapePath6.lineTo(91.293f, 43.7294f);
        this.shapePath6.lineTo(94.3086f, 42.6621f);
        this.shapePath6.lineTo(97.0605f, 50.4355f);
        this.shapePath6.close();
        this.shapePath6.setFillType(Path.FillType.WINDING);
        Paint paint6 = this.fillPaint6;
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(i4);
        clipOps.add(paint6);
        this.fillPaint7 = new Paint();
        this.shapePath7 = new PathBuilder();
        this.shapePath7.moveTo(241.396f, 46.6757f);
        this.shapePath7.lineTo(240.299f, 49.6796f);
        this.shapePath7.lineTo(234.032f, 47.3906f);
        this.shapePath7.lineTo(235.131f, 44.3867f);
        this.shapePath7.lineTo(241.396f, 46.6757f);
        this.shapePath7.close();
        this.shapePath7.setFillType(Path.FillType.WINDING);
        Paint paint7 = this.fillPaint7;
        paint7.setStyle(Paint.Style.FILL);
        paint7.setColor(i4);
        clipOps.add(paint7);
        this.fillPaint8 = new Paint();
        this.shapePath8 = new PathBuilder();
        this.shapePath8.moveTo(231.257f, 43.0498f);
        this.shapePath8.lineTo(230.111f, 46.0371f);
        this.shapePath8.lineTo(223.427f, 43.4755f);
        this.shapePath8.lineTo(224.572f, 40.4882f);
        this.shapePath8.lineTo(231.257f, 43.0498f);
        this.shapePath8.close();
        this.shapePath8.setFillType(Path.FillType.WINDING);
        Paint paint8 = this.fillPaint8;
        paint8.setStyle(Paint.Style.FILL);
        paint8.setColor(i4);
        clipOps.add(paint8);
        this.fillPaint9 = new Paint();
        this.shapePath9 = new PathBuilder();
        this.shapePath9.moveTo(90.6494f, 43.4648f);
        this.shapePath9.lineTo(83.8242f, 45.625f);
        this.shapePath9.lineTo(82.8594f, 42.5732f);
        this.shapePath9.lineTo(89.6846f, 40.414f);
        this.shapePath9.lineTo(90.6494f, 43.4648f);
        this.shapePath9.close();
        this.shapePath9.setFillType(Path.FillType.WINDING);
        Paint paint9 = this.fillPaint9;
        paint9.setStyle(Paint.Style.FILL);
        paint9.setColor(i4);
        clipOps.add(paint9);
        this.fillPaint10 = new Paint();
        this.shapePath10 = new PathBuilder();
        this.shapePath10.moveTo(237.087f, 37.5722f);
        this.shapePath10.lineTo(234.525f, 44.2578f);
        this.shapePath10.lineTo(231.538f, 43.1123f);
        this.shapePath10.lineTo(234.1f, 36.4267f);
        this.shapePath10.lineTo(237.087f, 37.5722f);
        this.shapePath10.close();
        this.shapePath10.setFillType(Path.FillType.WINDING);
        Paint paint10 = this.fillPaint10;
        paint10.setStyle(Paint.Style.FILL);
        paint10.setColor(i4);
        clipOps.add(paint10);
        this.fillPaint11 = new Paint();
        this.shapePath11 = new PathBuilder();
        this.shapePath11.moveTo(100.889f, 39.9687f);
        this.shapePath11.lineTo(94.5615f, 42.081f);
        this.shapePath11.lineTo(93.5488f, 39.0458f);
        this.shapePath11.lineTo(99.877f, 36.9345f);
        this.shapePath11.lineTo(100.889f, 39.9687f);
        this.shapePath11.close();
        this.shapePath11.setFillType(Path.FillType.WINDING);
        Paint paint11 = this.fillPaint11;
        paint11.setStyle(Paint.Style.FILL);
        paint11.setColor(i4);
        clipOps.add(paint11);
        this.fillPaint12 = new Paint();
        this.shapePath12 = new PathBuilder();
        this.shapePath12.moveTo(92.9951f, 39.3251f);
        this.shapePath12.lineTo(89.9443f, 40.29f);
        this.shapePath12.lineTo(87.7842f, 33.4638f);
        this.shapePath12.lineTo(90.835f, 32.499f);
        this.shapePath12.lineTo(92.9951f, 39.3251f);
        this.shapePath12.close();
        this.shapePath12.setFillType(Path.FillType.WINDING);
        Paint paint12 = this.fillPaint12;
        paint12.setStyle(Paint.Style.FILL);
        paint12.setColor(i4);
        clipOps.add(paint12);
        this.fillPaint13 = new Paint();
        this.shapePath13 = new PathBuilder();
        // Outline 13 is an irregular blob made mostly of cubic curves. It has one straight bottom
        // edge from (201.501, 132.999) to (142.001, 134.0), about 59.5 units long. Outlines 19 to
        // 22 are drawn over its area later.
        this.shapePath13.moveTo(146.5f, 80.5002f);
        this.shapePath13.cubicTo(148.0f, 73.0002f, 153.5f, 74.0007f, 152.001f, 84.5002f);
        this.shapePath13.cubicTo(155.334f, 85.3335f, 162.1f, 86.7999f, 160.501f, 93.9992f);
        this.shapePath13.cubicTo(158.501f, 102.999f, 152.0f, 97.5005f, 146.001f, 100.499f);
        this.shapePath13.cubicTo(141.163f, 102.917f, 140.501f, 107.999f, 143.001f, 111.999f);
        this.shapePath13.cubicTo(145.001f, 115.199f, 149.834f, 117.666f, 152.001f, 118.499f);
        this.shapePath13.cubicTo(153.501f, 114.666f, 157.001f, 107.499f, 162.501f, 100.499f);
        this.shapePath13.cubicTo(167.966f, 93.5435f, 180.501f, 83.0003f, 192.501f, 87.0002f);
        this.shapePath13.cubicTo(207.0f, 91.8339f, 202.501f, 118.999f, 201.501f, 132.999f);
        this.shapePath13.lineTo(142.001f, 134.0f);
        this.shapePath13.cubicTo(137.501f, 131.667f, 128.401f, 123.8f, 128.001f, 111.0f);
        this.shapePath13.cubicTo(127.501f, 95.001f, 135.835f, 89.7754f, 138.5f, 87.9992f);
        this.shapePath13.cubicTo(141.5f, 85.9993f, 145.476f, 85.6186f, 146.5f, 80.5002f);
        this.shapePath13.close();
        this.shapePath13.setFillType(Path.FillType.WINDING);
        Paint paint13 = this.fillPaint13;
        paint13.setStyle(Paint.Style.FILL);
        // Colour i2 fills both this blob and outline 14, so these two shapes always match in
        // colour.
        paint13.setColor(i2);
        clipOps.add(paint13);
        this.fillPaint14 = new Paint();
        this.shapePath14 = new PathBuilder();
        // Outline 14 is a second rounded quadrilateral, spanning about x 105 to 170.7 and y 24 to
        // 72.8. Triangle 17 lies inside it and is drawn on top later.
        this.shapePath14.moveTo(139.445f, 24.0373f);
        this.shapePath14.cubicTo(146.902f, 23.9932f, 160.238f, 25.1955f, 166.264f, 25.7805f);
        this.shapePath14.cubicTo(168.077f, 25.9565f, 169.496f, 27.3924f, 169.65f, 29.2072f);
        this.shapePath14.cubicTo(170.004f, 33.3825f, 170.579f, 40.9797f, 170.668f, 47.1311f);
        this.shapePath14.cubicTo(170.756f, 53.2052f, 169.462f, 63.1828f, 168.769f, 68.0461f);
        this.shapePath14.cubicTo(168.528f, 69.7355f, 167.188f, 71.0344f, 165.492f, 71.2219f);
        this.shapePath14.cubicTo(159.931f, 71.8365f, 147.391f, 73.062f, 138.209f, 72.7619f);
        this.shapePath14.cubicTo(128.239f, 72.4361f, 117.41f, 71.7961f, 110.745f, 71.4289f);
        this.shapePath14.cubicTo(108.795f, 71.3215f, 107.203f, 69.7745f, 106.909f, 67.844f);
        this.shapePath14.cubicTo(106.198f, 63.1873f, 104.931f, 56.4282f, 105.501f, 47.5002f);
        this.shapePath14.cubicTo(105.853f, 41.9789f, 106.836f, 32.8996f, 107.38f, 28.0695f);
        this.shapePath14.cubicTo(107.592f, 26.1903f, 109.149f, 24.7606f, 111.039f, 24.6984f);
        this.shapePath14.cubicTo(117.149f, 24.4978f, 130.457f, 24.0905f, 139.445f, 24.0373f);
        this.shapePath14.close();
        this.shapePath14.setFillType(Path.FillType.WINDING);
        Paint paint14 = this.fillPaint14;
        paint14.setStyle(Paint.Style.FILL);
        paint14.setColor(i2);
        clipOps.add(paint14);
        this.fillPaint15 = new Paint();
        this.shapePath15 = new PathBuilder();
        // Outline 15 is a small rounded quadrilateral, spanning about x 205 to 233.4 and y 65.2 to
        // 87.7. It is the only shape filled with i3.
        this.shapePath15.moveTo(218.153f, 87.1726f);
        this.shapePath15.cubicTo(222.186f, 87.664f, 227.495f, 87.5968f, 229.894f, 87.5327f);
        this.shapePath15.cubicTo(230.65f, 87.5125f, 231.293f, 86.9901f, 231.465f, 86.2538f);
        this.shapePath15.cubicTo(231.964f, 84.1247f, 232.935f, 79.7351f, 233.136f, 77.0299f);
        this.shapePath15.cubicTo(233.34f, 74.2906f, 233.383f, 70.8883f, 233.391f, 69.0216f);
        this.shapePath15.cubicTo(233.394f, 68.213f, 232.823f, 67.5206f, 232.029f, 67.368f);
        this.shapePath15.cubicTo(229.472f, 66.8769f, 223.912f, 65.8536f, 220.624f, 65.5811f);
        this.shapePath15.cubicTo(216.678f, 65.2541f, 211.555f, 65.2221f, 209.158f, 65.2276f);
        this.shapePath15.cubicTo(208.367f, 65.2294f, 207.69f, 65.7789f, 207.52f, 66.5519f);
        this.shapePath15.cubicTo(207.092f, 68.4955f, 206.298f, 72.1646f, 205.85f, 74.5857f);
        this.shapePath15.cubicTo(205.273f, 77.7051f, 205.375f, 81.1149f, 205.416f, 83.3882f);
        this.shapePath15.cubicTo(205.432f, 84.2588f, 206.073f, 85.0091f, 206.929f, 85.1698f);
        this.shapePath15.cubicTo(209.661f, 85.6827f, 213.77f, 86.6385f, 218.153f, 87.1726f);
        this.shapePath15.close();
        this.shapePath15.setFillType(Path.FillType.WINDING);
        Paint paint15 = this.fillPaint15;
        paint15.setStyle(Paint.Style.FILL);
        paint15.setColor(i3);
        clipOps.add(paint15);
        this.fillPaint16 = new Paint();
        this.shapePath16 = new PathBuilder();
        // A plain triangle: three corners and then close. Its corners (226.192, 77.05), (215.034,
        // 82.42) and (216.32, 70.54) all lie within outline 15's bounds, so it is drawn on top of
        // that shape in i5.
        this.shapePath16.moveTo(226.192f, 77.0527f);
        this.shapePath16.lineTo(215.034f, 82.4248f);
        this.shapePath16.lineTo(216.32f, 70.5352f);
        this.shapePath16.lineTo(226.192f, 77.0527f);
        this.shapePath16.close();
        this.shapePath16.setFillType(Path.FillType.WINDING);
        Paint paint16 = this.fillPaint16;
        paint16.setStyle(Paint.Style.FILL);
        // i5 fills only the three triangles 16 to 18. Each one sits over a larger shape in a
        // different colour.
        paint16.setColor(i5);
        clipOps.add(paint16);
        this.fillPaint17 = new Paint();
        this.shapePath17 = new PathBuilder();
        // Triangle 17 spans x 129.99 to 153.851 and y 35 to 61.8, which is inside outline 14. It
        // depends on being drawn after 14.
        this.shapePath17.moveTo(153.851f, 47.6016f);
        this.shapePath17.lineTo(129.99f, 61.8154f);
        this.shapePath17.lineTo(130.504f, 35.0f);
        this.shapePath17.lineTo(153.851f, 47.6016f);
        this.shapePath17.close();
        this.shapePath17.setFillType(Path.FillType.WINDING);
        Paint paint17 = this.fillPaint17;
        paint17.setStyle(Paint.Style.FILL);
        paint17.setColor(i5);
        clipOps.add(paint17);
        this.fillPaint18 = new Paint();
        this.shapePath18 = new PathBuilder();
        // Triangle 18 spans x 178.041 to 200.231 and y 20.7 to 42.6, which is inside outline 5. It
        // depends on being drawn after 5.
        this.shapePath18.moveTo(200.231f, 33.0557f);
        this.shapePath18.lineTo(178.041f, 42.6133f);
        this.shapePath18.lineTo(179.367f, 20.7031f);
        this.shapePath18.lineTo(200.231f, 33.0557f);
        this.shapePath18.close();
        this.shapePath18.setFillType(Path.FillType.WINDING);
        Paint paint18 = this.fillPaint18;
        paint18.setStyle(Paint.Style.FILL);
        paint18.setColor(i5);
        clipOps.add(paint18);
        this.fillPaint19 = new Paint();
        this.shapePath19 = new PathBuilder();
        // Outline 19 traces a band about 3.2 units wide as one closed filled shape. The paint only
        // fills, so the band's width comes entirely from the outline. For example, the straight
        // step from (198.097, 133.113) to (194.906, 132.886) measures sqrt(3.191² + 0.227²) ≈ 3.2.
        this.shapePath19.moveTo(170.567f, 72.8301f);
        this.shapePath19.cubicTo(169.996f, 75.5407f, 170.063f, 81.7043f, 174.179f, 85.9717f);
        this.shapePath19.cubicTo(178.525f, 84.4069f, 183.273f, 83.9035f, 188.007f, 85.4814f);
        this.shapePath19.cubicTo(192.143f, 86.8601f, 194.875f, 89.8377f, 196.617f, 93.583f);
        this.shapePath19.cubicTo(198.339f, 97.2879f, 199.124f, 101.802f, 199.41f, 106.464f);
        this.shapePath19.cubicTo(199.982f, 115.751f, 198.586f, 126.262f, 198.097f, 133.113f);
        this.shapePath19.lineTo(194.906f, 132.886f);
        this.shapePath19.cubicTo(195.416f, 125.737f, 196.771f, 115.664f, 196.217f, 106.66f);
        this.shapePath19.cubicTo(195.998f, 103.096f, 195.478f, 99.7996f, 194.532f, 96.9971f);
        this.shapePath19.cubicTo(192.007f, 96.684f, 188.334f, 96.0133f, 184.581f, 94.8955f);
        this.shapePath19.cubicTo(180.692f, 93.7371f, 176.549f, 92.0532f, 173.527f, 89.6797f);
        this.shapePath19.cubicTo(167.751f, 92.235f, 162.641f, 96.548f, 158.759f, 101.488f);
        this.shapePath19.cubicTo(154.208f, 107.28f, 150.593f, 113.715f, 147.911f, 120.563f);
        this.shapePath19.cubicTo(145.702f, 119.713f, 143.566f, 118.774f, 141.569f, 117.479f);
        this.shapePath19.cubicTo(137.471f, 114.824f, 134.042f, 110.498f, 135.188f, 105.312f);
        this.shapePath19.cubicTo(136.246f, 100.523f, 140.885f, 98.0294f, 145.466f, 97.8848f);
        this.shapePath19.cubicTo(146.869f, 97.8405f, 148.273f, 97.9682f, 149.675f, 97.9014f);
        this.shapePath19.cubicTo(152.322f, 97.7752f, 153.386f, 96.1433f, 153.94f, 93.6523f);
        this.shapePath19.cubicTo(154.284f, 92.104f, 154.151f, 90.996f, 153.829f, 90.1846f);
        this.shapePath19.cubicTo(153.506f, 89.3694f, 152.935f, 88.7126f, 152.168f, 88.1621f);
        this.shapePath19.cubicTo(150.559f, 87.0062f, 148.368f, 86.4913f, 146.614f, 86.0527f);
        // These two short straight segments square off part of the band before the curves resume.
        // Changing them alters the band's width at that point.
        this.shapePath19.lineTo(145.213f, 85.7021f);
        this.shapePath19.lineTo(145.417f, 84.2734f);
        this.shapePath19.cubicTo(145.775f, 81.7708f, 145.697f, 79.9472f, 145.425f, 78.7432f);
        this.shapePath19.cubicTo(145.304f, 78.2082f, 145.043f, 76.8185f, 144.404f, 77.543f);
        this.shapePath19.cubicTo(143.954f, 78.0529f, 143.414f, 79.0964f, 143.071f, 80.8135f);
        this.shapePath19.cubicTo(142.462f, 83.8544f, 140.919f, 85.5724f, 139.121f, 86.7549f);
        this.shapePath19.cubicTo(137.616f, 87.7451f, 135.887f, 88.3317f, 134.389f, 89.3301f);
        this.shapePath19.cubicTo(133.074f, 90.2064f, 130.56f, 91.8093f, 128.396f, 95.0527f);
        this.shapePath19.cubicTo(126.242f, 98.28f, 124.36f, 103.253f, 124.601f, 110.949f);
        this.shapePath19.cubicTo(124.977f, 122.984f, 133.563f, 130.415f, 137.738f, 132.579f);
        // Another straight cross-cut of the band: from (137.738, 132.579) to (136.265, 135.42) is
        // about 3.2 units, the same width as elsewhere. This end reaches y 135.42, the lowest
        // point in the picture.
        this.shapePath19.lineTo(136.265f, 135.42f);
        this.shapePath19.cubicTo(131.439f, 132.918f, 121.826f, 124.614f, 121.402f, 111.049f);
        this.shapePath19.cubicTo(121.142f, 102.746f, 123.179f, 97.1054f, 125.734f, 93.2764f);
        this.shapePath19.cubicTo(128.278f, 89.4641f, 131.264f, 87.5664f, 132.614f, 86.667f);
        this.shapePath19.cubicTo(134.119f, 85.6634f, 135.854f, 85.0748f, 137.363f, 84.082f);
        this.shapePath19.cubicTo(138.559f, 83.2948f, 139.517f, 82.2629f, 139.932f, 80.1855f);
        this.shapePath19.cubicTo(140.338f, 78.1536f, 141.049f, 76.5086f, 142.005f, 75.4248f);
        this.shapePath19.cubicTo(144.654f, 72.4241f, 147.831f, 74.8727f, 148.546f, 78.0381f);
        this.shapePath19.cubicTo(148.861f, 79.4337f, 148.949f, 81.1907f, 148.754f, 83.292f);
        this.shapePath19.cubicTo(150.332f, 83.711f, 152.369f, 84.3663f, 154.035f, 85.5625f);
        this.shapePath19.cubicTo(155.176f, 86.3824f, 156.205f, 87.4947f, 156.804f, 89.0049f);
        this.shapePath19.cubicTo(157.405f, 90.5191f, 157.519f, 92.2956f, 157.063f, 94.3467f);
        this.shapePath19.cubicTo(156.202f, 98.2208f, 153.926f, 100.902f, 149.827f, 101.098f);
        this.shapePath19.cubicTo(148.408f, 101.165f, 146.988f, 101.038f, 145.568f, 101.083f);
        this.shapePath19.cubicTo(142.452f, 101.181f, 139.051f, 102.658f, 138.312f, 106.001f);
        this.shapePath19.cubicTo(137.465f, 109.835f, 140.36f, 112.882f, 143.309f, 114.794f);
        this.shapePath19.cubicTo(144.297f, 115.435f, 145.294f, 115.971f, 146.145f, 116.38f);
        this.shapePath19.cubicTo(147.932f, 112.237f, 151.295f, 105.809f, 156.243f, 99.5107f);
        this.shapePath19.cubicTo(160.195f, 94.4823f, 165.312f, 90.1184f, 171.071f, 87.2949f);
        this.shapePath19.cubicTo(166.733f, 82.0605f, 166.792f, 75.2242f, 167.435f, 72.1699f);
        this.shapePath19.lineTo(170.567f, 72.8301f);
        this.shapePath19.close();
        // A second subpath begins here, without closing the picture. Together with the EVEN_ODD
        // rule below, it decides which inner region is left unfilled.
        this.shapePath19.moveTo(186.995f, 88.5176f);
        this.shapePath19.cubicTo(183.778f, 87.445f, 180.474f, 87.5189f, 177.249f, 88.3633f);
        this.shapePath19.cubicTo(179.598f, 89.7909f, 182.52f, 90.943f, 185.494f, 91.8291f);
        this.shapePath19.cubicTo(188.183f, 92.6299f, 190.831f, 93.1866f, 192.982f, 93.5391f);
        this.shapePath19.cubicTo(191.562f, 91.1261f, 189.627f, 89.3948f, 186.995f, 88.5176f);
        this.shapePath19.close();
        // EVEN_ODD fills a point only if it is crossed by an odd number of edges. Wherever this
        // second subpath overlaps the first, the overlap is left unfilled, whichever direction
        // each subpath runs. Switching to WINDING would make the result depend on the subpaths'
        // directions.
        this.shapePath19.setFillType(Path.FillType.EVEN_ODD);
        Paint paint19 = this.fillPaint19;
        paint19.setStyle(Paint.Style.FILL);
        // Colour i is shared by outlines 19 to 22. It is the last colour drawn, so it sits above
        // all the other groups.
        paint19.setColor(i);
        clipOps.add(paint19);
        this.fillPaint20 = new Paint();
        this.shapePath20 = new PathBuilder();
        // Outline 20 is a curved band about 3.2 units wide. Its straight end from (185.438,
        // 109.804) to (187.563, 112.196) measures sqrt(2.125² + 2.392²) ≈ 3.2.
        this.shapePath20.moveTo(166.957f, 104.838f);
        this.shapePath20.cubicTo(167.63f, 106.317f, 170.362f, 110.011f, 175.44f, 111.462f);
        this.shapePath20.cubicTo(180.427f, 112.887f, 184.276f, 110.837f, 185.438f, 109.804f);
        this.shapePath20.lineTo(187.563f, 112.196f);
        this.shapePath20.cubicTo(185.725f, 113.83f, 180.773f, 116.313f, 174.561f, 114.538f);
        this.shapePath20.cubicTo(168.438f, 112.789f, 165.038f, 108.35f, 164.043f, 106.162f);
        this.shapePath20.lineTo(166.957f, 104.838f);
        this.shapePath20.close();
        this.shapePath20.setFillType(Path.FillType.WINDING);
        Paint paint20 = this.fillPaint20;
        paint20.setStyle(Paint.Style.FILL);
        paint20.setColor(i);
        clipOps.add(paint20);
        this.fillPaint21 = new Paint();
        this.shapePath21 = new PathBuilder();
        // Outline 21 is a short curved band. Its end cut from (180.575, 108.286) to (177.426,
        // 107.714) is about 3.2 units, matching the others.
        this.shapePath21.moveTo(185.132f, 100.131f);
        this.shapePath21.cubicTo(183.914f, 101.349f, 182.708f, 102.662f, 181.931f, 104.216f);
        this.shapePath21.cubicTo(181.249f, 105.58f, 180.847f, 106.785f, 180.575f, 108.286f);
        this.shapePath21.lineTo(177.426f, 107.714f);
        this.shapePath21.cubicTo(177.753f, 105.915f, 178.252f, 104.42f, 179.07f, 102.784f);
        this.shapePath21.cubicTo(179.988f, 100.949f, 181.419f, 99.3188f, 182.868f, 97.8691f);
        this.shapePath21.lineTo(185.132f, 100.131f);
        this.shapePath21.close();
        this.shapePath21.setFillType(Path.FillType.WINDING);
        Paint paint21 = this.fillPaint21;
        paint21.setStyle(Paint.Style.FILL);
        paint21.setColor(i);
        clipOps.add(paint21);
        this.fillPaint22 = new Paint();
        this.shapePath22 = new PathBuilder();
        // Outline 22 is almost the same shape as outline 21, moved by about (-8, -3). For example,
        // (185.132, 100.131) becomes (177.132, 97.1309). A few control points differ slightly,
        // such as 181.419 becoming 173.408 instead of 173.419.
        this.shapePath22.moveTo(177.132f, 97.1309f);
        this.shapePath22.cubicTo(175.914f, 98.3494f, 174.708f, 99.6621f, 173.931f, 101.216f);
        this.shapePath22.cubicTo(173.249f, 102.58f, 172.847f, 103.785f, 172.575f, 105.286f);
        this.shapePath22.lineTo(169.426f, 104.714f);
        this.shapePath22.cubicTo(169.753f, 102.915f, 170.252f, 101.42f, 171.07f, 99.7842f);
        this.shapePath22.cubicTo(172.0f, 97.9244f, 173.408f, 96.3296f, 174.868f, 94.8691f);
        this.shapePath22.lineTo(177.132f, 97.1309f);
        this.shapePath22.close();
        this.shapePath22.setFillType(Path.FillType.WINDING);
        Paint paint22 = this.fillPaint22;
        paint22.setStyle(Paint.Style.FILL);
        paint22.setColor(i);
        clipOps.add(paint22);
    }

    /**
     * Draws the twenty-two outlines in index order. The constructor must already have built every
     * path and Paint, which is guaranteed because they are final fields assigned there.
     */
    @Override
    public final void drawShapes(Canvas canvas) {
        // The canvas is scaled before any draw call, so every later drawPath sees the same
        // transform. scaleCanvas receives the 343 by 147 space in which all path coordinates lie.
        scaleCanvas(343.0f, 147.0f, canvas);
        // Index order is stacking order. The i4 bars and outline 5 are drawn first and the
        // i-coloured shapes last, so anything drawn later covers earlier shapes where they
        // overlap.
        canvas.drawPath(this.shapePath1.path, this.fillPaint1);
        canvas.drawPath(this.shapePath2.path, this.fillPaint2);
        canvas.drawPath(this.shapePath3.path, this.fillPaint3);
        canvas.drawPath(this.shapePath4.path, this.fillPaint4);
        canvas.drawPath(this.shapePath5.path, this.fillPaint5);
        canvas.drawPath(this.shapePath6.path, this.fillPaint6);
        canvas.drawPath(this.shapePath7.path, this.fillPaint7);
        canvas.drawPath(this.shapePath8.path, this.fillPaint8);
        canvas.drawPath(this.shapePath9.path, this.fillPaint9);
        canvas.drawPath(this.shapePath10.path, this.fillPaint10);
        canvas.drawPath(this.shapePath11.path, this.fillPaint11);
        canvas.drawPath(this.shapePath12.path, this.fillPaint12);
        canvas.drawPath(this.shapePath13.path, this.fillPaint13);
        canvas.drawPath(this.shapePath14.path, this.fillPaint14);
        canvas.drawPath(this.shapePath15.path, this.fillPaint15);
        // Triangle 16 must follow outline 15, which lies underneath it. The same holds for 17 over
        // 14 and 18 over 5. Moving a triangle earlier in this list would let the larger shape
        // paint over it.
        canvas.drawPath(this.shapePath16.path, this.fillPaint16);
        canvas.drawPath(this.shapePath17.path, this.fillPaint17);
        canvas.drawPath(this.shapePath18.path, this.fillPaint18);
        // Outline 19 is drawn with the even-odd rule set in the constructor, so its inner subpath
        // leaves a hole through which earlier shapes show. Outlines 20 to 22 follow it in the same
        // colour, i.
        canvas.drawPath(this.shapePath19.path, this.fillPaint19);
        canvas.drawPath(this.shapePath20.path, this.fillPaint20);
        canvas.drawPath(this.shapePath21.path, this.fillPaint21);
        canvas.drawPath(this.shapePath22.path, this.fillPaint22);
    }
}
