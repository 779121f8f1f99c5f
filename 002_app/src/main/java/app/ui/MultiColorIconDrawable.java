/*
 * Builds one fixed picture of ten filled shapes, each traced as absolute coordinates in a 343 by
 * 147 unit space, and draws it with four colors chosen by the caller. The constructor does all the
 * setup once. For each shape it creates a Paint, traces the matching PathBuilder with moveTo,
 * cubicTo and lineTo, sets the fill type, style and color, and adds the paint to the inherited
 * clipOps. drawPaths only applies the 343 by 147 viewport and paints the ten paths in numeric
 * order, so later shapes cover earlier ones. The intrinsic size uses the same 343 and 147 figures,
 * and no field is reassigned after construction.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The paths and paints are public final fields paired by number. drawPaths always draws pathN with
 * paintN, and the constructor assigns each field exactly once.
 */
public final class MultiColorIconDrawable extends VectorIconBase {
    /**
     * The declarations are in text order, so paint10 sits between paint1 and paint2 here. Drawing
     * and construction both run in numeric order, not in this listing order.
     */
    public final Paint paint1;
    public final Paint paint10;
    public final Paint paint2;
    public final Paint paint3;
    public final Paint paint4;
    public final Paint paint5;
    public final Paint paint6;
    public final Paint paint7;
    public final Paint paint8;
    public final Paint paint9;
    /**
     * drawPaths reads only each builder's path field. Every segment, close and fill-type call on
     * the builders happens earlier, in the constructor.
     */
    public final PathBuilder path1;
    public final PathBuilder path10;
    public final PathBuilder path2;
    public final PathBuilder path3;
    public final PathBuilder path4;
    public final PathBuilder path5;
    public final PathBuilder path6;
    public final PathBuilder path7;
    public final PathBuilder path8;
    public final PathBuilder path9;

    @Override
    public final int getIntrinsicHeight() {
        // The height uses the same 147 that drawPaths passes as the viewport height. If one figure
        // changes, the other must change with it, or the reported size and the traced coordinates
        // no longer agree.
        return DimenUtils.toPixelSize(DpConverter.dpToPx(147));
    }

    @Override
    public final int getIntrinsicWidth() {
        // Width to height is 343 to 147, about 2.33 to 1. Inside that space the traced points
        // reach from about x 59 to x 274 and from y 2 to y 143, so no shape touches the left or
        // right edge.
        return DimenUtils.toPixelSize(DpConverter.dpToPx(343));
    }

    @Override
    public final void drawPaths(Canvas canvas) {
        Canvas canvas2 = canvas;
        // This call comes before every drawPath, so all ten paths are drawn under whatever
        // transform it applies for the 343 by 147 space.
        scaleToViewport(343.0f, 147.0f, canvas2);
        // The call order sets the layering. path1 goes first in the third color, then path2 and
        // path3 in the second, then path4 to path6 in the fourth, and path7 to path10 in the first
        // color last. The first color therefore ends on top wherever shapes overlap, for instance
        // where the outline in path10 crosses the filled area of path2.
        canvas2.drawPath(this.path1.path, this.paint1);
        canvas2.drawPath(this.path2.path, this.paint2);
        canvas2.drawPath(this.path3.path, this.paint3);
        canvas2.drawPath(this.path4.path, this.paint4);
        canvas2.drawPath(this.path5.path, this.paint5);
        canvas2.drawPath(this.path6.path, this.paint6);
        canvas2.drawPath(this.path7.path, this.paint7);
        canvas2.drawPath(this.path8.path, this.paint8);
        canvas2.drawPath(this.path9.path, this.paint9);
        // path10 is the last and topmost shape. Reordering any line in this block changes which
        // color shows where shapes overlap.
        canvas2.drawPath(this.path10.path, this.paint10);
    }

    /**
     * The four arguments are color ints in the form Paint.setColor takes, and none is checked.
     * paintAColor colors four shapes (path7 to path10), paintAColor2 two (path2, path3),
     * paintAColor3 one (path1) and paintAColor4 three (path4 to path6). Passing the same value for
     * two arguments merges those layers into one color.
     */
    public MultiColorIconDrawable(final int paintAColor, final int paintAColor2, final int paintAColor3, final int paintAColor4) {
        // Each block below repeats the same steps. It creates a Paint, traces the path from moveTo
        // to close, sets the fill type, sets fill style and color, then adds the paint to clipOps.
        this.paint1 = new Paint();
        (this.path1 = new PathBuilder()).moveTo(84.4013f, 106.526f);
        // path1 is a single closed contour of eleven cubic curves and one short line. It spans
        // roughly x 59 to 113 and y 53 to 107, and path4 is later drawn inside that area.
        this.path1.cubicTo(87.9368f, 105.747f, 90.4844f, 103.69f, 91.3163f, 102.259f);
        this.path1.cubicTo(91.3163f, 102.259f, 93.6789f, 103.183f, 95.2647f, 103.209f);
        this.path1.cubicTo(98.2384f, 103.258f, 102.265f, 101.209f, 102.265f, 101.209f);
        this.path1.cubicTo(102.265f, 101.209f, 97.7647f, 100.709f, 97.7647f, 96.7091f);
        this.path1.cubicTo(100.822f, 93.7872f, 107.49f, 85.2705f, 110.265f, 79.7091f);
        this.path1.cubicTo(113.702f, 72.8187f, 110.809f, 70.1238f, 102.963f, 62.8128f);
        this.path1.lineTo(102.751f, 62.6161f);
        this.path1.cubicTo(96.3003f, 56.6048f, 94.6951f, 55.109f, 90.4858f, 54.2416f);
        this.path1.cubicTo(86.2765f, 53.3743f, 79.9415f, 60.4469f, 74.4519f, 65.9089f);
        this.path1.cubicTo(68.2573f, 72.0722f, 63.7697f, 79.1293f, 61.5573f, 84.196f);
        this.path1.cubicTo(59.3449f, 89.2626f, 63.6272f, 92.7438f, 68.4613f, 97.2483f);
        this.path1.cubicTo(73.2954f, 101.753f, 79.982f, 107.499f, 84.4013f, 106.526f);
        this.path1.close();
        // With a single contour, WINDING and EVEN_ODD differ only where the outline crosses
        // itself. The two shapes with holes, path7 and path10, are the ones set to EVEN_ODD.
        this.path1.setFillType(Path.FillType.WINDING);
        this.paint1.setStyle(Paint.Style.FILL);
        this.paint1.setColor(paintAColor3);
        // Each of the ten paints goes into clipOps only after its style and color are set, so
        // every entry is fully configured when added.
        this.clipOps.add(this.paint1);
        this.paint2 = new Paint();
        (this.path2 = new PathBuilder()).moveTo(124.074f, 46.4155f);
        this.path2.cubicTo(125.574f, 39.4156f, 167.573f, 25.416f, 170.574f, 28.4155f);
        this.path2.cubicTo(173.575f, 31.4186f, 208.074f, 108.917f, 206.574f, 114.417f);
        this.path2.cubicTo(205.594f, 118.004f, 188.447f, 125.633f, 176.086f, 130.366f);
        // Both straight edges of path2, to (172.104, 142.713) and to (135.103, 139.213), lie near
        // the bottom of the 147-unit height.
        this.path2.lineTo(172.104f, 142.713f);
        this.path2.lineTo(135.103f, 139.213f);
        this.path2.cubicTo(134.27f, 131.88f, 133.103f, 118.014f, 135.103f, 107.214f);
        this.path2.cubicTo(136.987f, 97.0399f, 150.801f, 84.5941f, 158.776f, 81.648f);
        this.path2.cubicTo(156.626f, 78.8651f, 148.406f, 83.173f, 141.265f, 89.8384f);
        this.path2.cubicTo(133.954f, 75.1657f, 122.996f, 51.4495f, 124.074f, 46.4155f);
        this.path2.close();
        this.path2.setFillType(Path.FillType.WINDING);
        this.paint2.setStyle(Paint.Style.FILL);
        // path2 and path3 both take the second color argument, so they always render in the same
        // color.
        this.paint2.setColor(paintAColor2);
        this.clipOps.add(this.paint2);
        this.paint3 = new Paint();
        (this.path3 = new PathBuilder()).moveTo(212.589f, 5.19191f);
        // path3 holds the rightmost point of the picture, near (273.582, 38.5528). It also holds
        // the smallest y value, 2.08734, as a control point close to the top edge.
        this.path3.cubicTo(217.705f, 2.08734f, 231.109f, 10.1852f, 242.361f, 15.8755f);
        this.path3.cubicTo(252.9f, 21.2052f, 263.043f, 27.3291f, 268.313f, 32.9409f);
        this.path3.cubicTo(273.582f, 38.5528f, 269.593f, 45.1203f, 265.357f, 53.2876f);
        this.path3.cubicTo(261.121f, 61.4549f, 254.542f, 73.0131f, 248.29f, 73.8013f);
        this.path3.cubicTo(243.289f, 74.4318f, 238.519f, 71.6121f, 236.759f, 70.1236f);
        this.path3.cubicTo(236.759f, 70.1236f, 234.155f, 74.664f, 231.5f, 76.4995f);
        this.path3.cubicTo(227.877f, 79.0049f, 220.5f, 78.9995f, 220.5f, 78.9995f);
        this.path3.cubicTo(220.522f, 78.9411f, 224.219f, 69.0667f, 222.486f, 62.7212f);
        this.path3.cubicTo(217.111f, 60.3172f, 204.801f, 54.0096f, 198.563f, 48.0112f);
        this.path3.cubicTo(190.766f, 40.5132f, 193.399f, 35.4347f, 200.414f, 21.9087f);
        this.path3.cubicTo(206.067f, 11.0093f, 207.473f, 8.29648f, 212.589f, 5.19191f);
        this.path3.close();
        this.path3.setFillType(Path.FillType.WINDING);
        this.paint3.setStyle(Paint.Style.FILL);
        this.paint3.setColor(paintAColor2);
        this.clipOps.add(this.paint3);
        this.paint4 = new Paint();
        (this.path4 = new PathBuilder()).moveTo(81.202f, 65.8379f);
        this.path4.cubicTo(82.5757f, 65.8753f, 83.7659f, 66.4344f, 84.6541f, 67.0137f);
        this.path4.cubicTo(85.5553f, 67.6013f, 86.2884f, 68.3026f, 86.7821f, 68.832f);
        this.path4.cubicTo(87.0334f, 69.1015f, 87.2342f, 69.339f, 87.3748f, 69.5127f);
        this.path4.cubicTo(87.4452f, 69.5996f, 87.5013f, 69.6716f, 87.5418f, 69.7246f);
        this.path4.cubicTo(87.5621f, 69.7511f, 87.5792f, 69.7733f, 87.5916f, 69.79f);
        this.path4.cubicTo(87.5978f, 69.7983f, 87.6031f, 69.8058f, 87.6073f, 69.8115f);
        this.path4.cubicTo(87.6092f, 69.8142f, 87.6116f, 69.8163f, 87.6131f, 69.8183f);
        // Several segments here and near (81.25, 74.94) move less than 0.01 units. They still
        // belong to the contour, and each next segment starts from their endpoint, so deleting one
        // shifts where the following curve begins.
        this.path4.lineTo(87.6151f, 69.8222f);
        this.path4.lineTo(87.616f, 69.8232f);
        this.path4.cubicTo(87.6138f, 69.8257f, 87.5501f, 69.8731f, 85.9998f, 71.001f);
        this.path4.cubicTo(84.4744f, 72.1107f, 84.3872f, 72.1736f, 84.3826f, 72.1777f);
        this.path4.lineTo(84.3651f, 72.1553f);
        this.path4.cubicTo(84.3453f, 72.1294f, 84.312f, 72.0866f, 84.2664f, 72.0303f);
        this.path4.cubicTo(84.1747f, 71.917f, 84.0354f, 71.7516f, 83.8573f, 71.5605f);
        this.path4.cubicTo(83.4916f, 71.1684f, 83.0055f, 70.7138f, 82.4696f, 70.3642f);
        this.path4.cubicTo(81.9205f, 70.0062f, 81.4541f, 69.8458f, 81.0936f, 69.8359f);
        this.path4.cubicTo(80.8165f, 69.8284f, 80.4295f, 69.8987f, 79.9129f, 70.415f);
        this.path4.cubicTo(79.3729f, 70.9548f, 79.2653f, 71.3837f, 79.2567f, 71.7012f);
        this.path4.cubicTo(79.2464f, 72.082f, 79.3776f, 72.5473f, 79.6776f, 73.0781f);
        this.path4.cubicTo(79.9731f, 73.6011f, 80.3686f, 74.0752f, 80.7127f, 74.4326f);
        this.path4.cubicTo(80.8801f, 74.6064f, 81.0258f, 74.7423f, 81.1248f, 74.831f);
        this.path4.cubicTo(81.1739f, 74.875f, 81.2114f, 74.9073f, 81.2332f, 74.9258f);
        this.path4.cubicTo(81.2406f, 74.932f, 81.2461f, 74.9373f, 81.2498f, 74.9404f);
        this.path4.cubicTo(81.2514f, 74.9417f, 81.2547f, 74.9433f, 81.2547f, 74.9433f);
        this.path4.lineTo(81.2528f, 74.9424f);
        this.path4.lineTo(81.2879f, 74.9697f);
        this.path4.lineTo(81.325f, 75.0029f);
        this.path4.lineTo(85.1864f, 78.4228f);
        this.path4.lineTo(91.5389f, 71.6328f);
        // The straight parts of path4 are 4 units wide. From (91.5389, 71.6328) to (94.4608,
        // 74.3652) the step is 2.922 by 2.732, whose length is the square root of 8.54 plus 7.46,
        // which is 4.0. The edge from (98.825, 90.5029) to (96.1727, 93.498) also measures 4.0.
        this.path4.lineTo(94.4608f, 74.3652f);
        this.path4.lineTo(88.1815f, 81.0762f);
        this.path4.lineTo(98.825f, 90.5029f);
        this.path4.lineTo(96.1727f, 93.498f);
        this.path4.lineTo(85.4481f, 83.999f);
        this.path4.lineTo(79.9608f, 89.8652f);
        this.path4.lineTo(77.0389f, 87.1328f);
        this.path4.lineTo(82.452f, 81.3457f);
        this.path4.lineTo(78.6834f, 78.0078f);
        this.path4.cubicTo(78.6745f, 78.0004f, 78.6646f, 77.9922f, 78.6541f, 77.9834f);
        this.path4.cubicTo(78.6044f, 77.9415f, 78.5374f, 77.8836f, 78.4569f, 77.8115f);
        this.path4.cubicTo(78.2962f, 77.6677f, 78.0781f, 77.4636f, 77.8319f, 77.208f);
        this.path4.cubicTo(77.348f, 76.7056f, 76.712f, 75.9606f, 76.1951f, 75.0459f);
        this.path4.cubicTo(75.6827f, 74.139f, 75.2211f, 72.9469f, 75.2576f, 71.5937f);
        this.path4.cubicTo(75.2959f, 70.1771f, 75.8764f, 68.7936f, 77.0858f, 67.5849f);
        this.path4.cubicTo(78.3189f, 66.3528f, 79.745f, 65.7983f, 81.202f, 65.8379f);
        this.path4.close();
        this.path4.setFillType(Path.FillType.WINDING);
        this.paint4.setStyle(Paint.Style.FILL);
        this.paint4.setColor(paintAColor4);
        this.clipOps.add(this.paint4);
        // path4, path5 and path6 take the fourth color and are drawn after the second-color
        // shapes. path5 spans about x 152 to 180 and y 58 to 76, which falls within the span of
        // path2's coordinates.
        this.paint5 = new Paint();
        (this.path5 = new PathBuilder()).moveTo(171.137f, 58.8037f);
        this.path5.cubicTo(172.801f, 58.7288f, 174.323f, 59.5725f, 175.048f, 61.459f);
        this.path5.cubicTo(176.316f, 64.76f, 177.893f, 67.4308f, 179.699f, 70.4512f);
        // This is the only straight edge in path5. It runs from (179.699, 70.4512) back to
        // (173.584, 68.249) before the curves resume.
        this.path5.lineTo(173.584f, 68.249f);
        this.path5.cubicTo(169.1f, 70.4764f, 158.931f, 74.5322f, 157.243f, 75.1797f);
        this.path5.cubicTo(155.12f, 75.9938f, 153.051f, 74.4087f, 152.326f, 72.5224f);
        this.path5.cubicTo(151.601f, 70.6363f, 152.057f, 68.2989f, 153.609f, 67.2695f);
        this.path5.cubicTo(155.162f, 66.2402f, 169.117f, 58.8953f, 171.137f, 58.8037f);
        this.path5.close();
        this.path5.setFillType(Path.FillType.WINDING);
        this.paint5.setStyle(Paint.Style.FILL);
        this.paint5.setColor(paintAColor4);
        this.clipOps.add(this.paint5);
        this.paint6 = new Paint();
        (this.path6 = new PathBuilder()).moveTo(224.035f, 22.1924f);
        // path6 spans about x 216 to 251 and y 20 to 57, inside the span of path3. Because it is
        // drawn later, it covers path3 wherever they overlap.
        this.path6.cubicTo(227.016f, 20.5668f, 233.972f, 29.6911f, 234.334f, 32.7627f);
        this.path6.cubicTo(234.623f, 35.2199f, 229.997f, 36.1355f, 227.648f, 36.2861f);
        this.path6.cubicTo(226.998f, 44.3806f, 233.159f, 46.5247f, 236.321f, 46.5849f);
        this.path6.cubicTo(236.351f, 45.019f, 236.918f, 41.6701f, 238.941f, 40.8027f);
        this.path6.cubicTo(242.826f, 38.6345f, 251.228f, 47.1271f, 249.964f, 48.8437f);
        this.path6.cubicTo(246.802f, 54.5353f, 235.057f, 57.4261f, 224.577f, 48.8437f);
        this.path6.cubicTo(214.097f, 40.2611f, 221.054f, 23.8185f, 224.035f, 22.1924f);
        this.path6.close();
        this.path6.setFillType(Path.FillType.WINDING);
        this.paint6.setStyle(Paint.Style.FILL);
        this.paint6.setColor(paintAColor4);
        this.clipOps.add(this.paint6);
        this.paint7 = new Paint();
        (this.path7 = new PathBuilder()).moveTo(176.0f, 107.4f);
        // The first contour is a circle of radius 5.6 about (176, 113). Its extreme points sit at
        // 107.4 and 118.6 vertically and at 170.401 and 181.6 horizontally, each 5.6 from the
        // center.
        this.path7.cubicTo(179.093f, 107.401f, 181.6f, 109.907f, 181.6f, 113.0f);
        this.path7.cubicTo(181.6f, 116.093f, 179.093f, 118.6f, 176.0f, 118.6f);
        this.path7.cubicTo(172.907f, 118.6f, 170.401f, 116.093f, 170.401f, 113.0f);
        this.path7.cubicTo(170.401f, 109.907f, 172.907f, 107.4f, 176.0f, 107.4f);
        this.path7.close();
        // The second contour is a smaller circle about the same center, with radius 2.4, running
        // from 110.6 to 115.4.
        this.path7.moveTo(176.0f, 110.6f);
        this.path7.cubicTo(174.675f, 110.6f, 173.6f, 111.675f, 173.6f, 113.0f);
        this.path7.cubicTo(173.6f, 114.326f, 174.675f, 115.4f, 176.0f, 115.4f);
        this.path7.cubicTo(177.326f, 115.4f, 178.401f, 114.326f, 178.401f, 113.0f);
        this.path7.cubicTo(178.4f, 111.675f, 177.325f, 110.6f, 176.0f, 110.6f);
        this.path7.close();
        // EVEN_ODD makes the inner circle a hole whatever direction each contour runs. Points
        // inside both circles are enclosed twice and stay unfilled, which leaves a ring 5.6 minus
        // 2.4, or 3.2 units, wide.
        this.path7.setFillType(Path.FillType.EVEN_ODD);
        this.paint7.setStyle(Paint.Style.FILL);
        // path7 to path10 all use the first color argument, so it covers four of the ten shapes
        // and is painted last.
        this.paint7.setColor(paintAColor);
        this.clipOps.add(this.paint7);
        this.paint8 = new Paint();
        (this.path8 = new PathBuilder()).moveTo(150.752f, 48.0938f);
        this.path8.cubicTo(152.559f, 47.6423f, 154.593f, 48.8825f, 155.496f, 50.6895f);
        this.path8.cubicTo(156.4f, 52.4968f, 156.174f, 55.0942f, 154.141f, 56.1124f);
        this.path8.cubicTo(152.525f, 56.9216f, 142.67f, 61.6927f, 138.001f, 63.5001f);
        // The straight step from (138.001, 63.5001) to (135.501, 69.5001) makes a sharp point at
        // the largest y value of path8 before the curves climb back.
        this.path8.lineTo(135.501f, 69.5001f);
        this.path8.cubicTo(134.49f, 66.1292f, 133.582f, 63.1634f, 132.001f, 60.0001f);
        this.path8.cubicTo(131.098f, 58.1924f, 131.501f, 56.5002f, 132.679f, 55.3224f);
        this.path8.cubicTo(134.108f, 53.8933f, 148.945f, 48.5457f, 150.752f, 48.0938f);
        this.path8.close();
        this.path8.setFillType(Path.FillType.WINDING);
        this.paint8.setStyle(Paint.Style.FILL);
        this.paint8.setColor(paintAColor);
        this.clipOps.add(this.paint8);
        this.paint9 = new Paint();
        (this.path9 = new PathBuilder()).moveTo(149.61f, 37.4786f);
        // path9 is a closed four-sided bar. The long side from (149.61, 37.4786) to (141.11,
        // 40.9786) moves 8.5 by 3.5, about 9.19 units. The short side to (139.891, 38.0196) moves
        // 1.219 by 2.959, whose length is the square root of 1.486 plus 8.756, about 3.2, the same
        // as the ring width in path7.
        this.path9.lineTo(141.11f, 40.9786f);
        this.path9.lineTo(139.891f, 38.0196f);
        this.path9.lineTo(148.391f, 34.5196f);
        // This lineTo lands exactly on the start point, so close adds no extra edge.
        this.path9.lineTo(149.61f, 37.4786f);
        this.path9.close();
        this.path9.setFillType(Path.FillType.WINDING);
        this.paint9.setStyle(Paint.Style.FILL);
        this.paint9.setColor(paintAColor);
        this.clipOps.add(this.paint9);
        this.paint10 = new Paint();
        (this.path10 = new PathBuilder()).moveTo(163.703f, 24.044f);
        // path10 is drawn as a band. An outer contour runs from here to the first close, and an
        // inner contour starting at (156.535, 28.1231) follows a similar outline inside it.
        this.path10.cubicTo(164.815f, 24.1865f, 165.61f, 24.7007f, 166.211f, 25.6212f);
        this.path10.cubicTo(167.038f, 26.8881f, 167.712f, 28.2604f, 168.396f, 29.6065f);
        this.path10.cubicTo(169.635f, 32.0459f, 171.231f, 35.3596f, 173.051f, 39.253f);
        this.path10.cubicTo(176.779f, 47.2305f, 181.463f, 57.6883f, 185.973f, 68.1681f);
        this.path10.cubicTo(188.147f, 67.7641f, 190.958f, 67.4533f, 193.534f, 67.629f);
        this.path10.cubicTo(196.509f, 67.8319f, 200.153f, 68.814f, 201.044f, 72.0792f);
        this.path10.cubicTo(201.724f, 74.573f, 200.873f, 77.0244f, 198.924f, 78.6817f);
        this.path10.cubicTo(197.316f, 80.0498f, 195.234f, 80.7862f, 193.814f, 81.0704f);
        // Straight ends like this one cap the band. From (193.814, 81.0704) to (193.187, 77.9317)
        // the step is 0.627 by 3.139, whose length is the square root of 0.393 plus 9.853, about
        // 3.2 units.
        this.path10.lineTo(193.187f, 77.9317f);
        this.path10.cubicTo(194.266f, 77.7157f, 195.785f, 77.1511f, 196.851f, 76.2442f);
        this.path10.cubicTo(197.866f, 75.3806f, 198.313f, 74.2312f, 197.956f, 72.922f);
        this.path10.cubicTo(197.478f, 71.1701f, 194.768f, 70.9214f, 193.317f, 70.8224f);
        this.path10.cubicTo(191.336f, 70.6873f, 189.125f, 70.8864f, 187.269f, 71.1886f);
        this.path10.cubicTo(191.096f, 80.1536f, 194.72f, 88.9738f, 197.425f, 96.0968f);
        this.path10.cubicTo(198.965f, 100.152f, 200.216f, 103.682f, 201.037f, 106.385f);
        this.path10.cubicTo(201.447f, 107.733f, 201.76f, 108.907f, 201.945f, 109.854f);
        this.path10.cubicTo(202.108f, 110.679f, 202.269f, 111.594f, 202.043f, 112.422f);
        this.path10.cubicTo(201.659f, 113.828f, 200.385f, 114.886f, 199.274f, 115.733f);
        this.path10.cubicTo(197.956f, 116.737f, 196.204f, 117.816f, 194.201f, 118.918f);
        this.path10.cubicTo(190.187f, 121.128f, 184.989f, 123.527f, 179.812f, 125.724f);
        this.path10.cubicTo(177.048f, 126.896f, 174.279f, 128.013f, 171.684f, 129.02f);
        // The edge from here to (165.44, 142.149), and the later one from (131.591, 138.82) to
        // (128.411, 139.182), also measure about 3.2. These ends sit near y 142, close to the
        // 147-unit bottom of the viewport.
        this.path10.lineTo(168.561f, 142.854f);
        this.path10.lineTo(165.44f, 142.149f);
        this.path10.lineTo(168.096f, 130.381f);
        this.path10.cubicTo(167.148f, 130.733f, 166.241f, 131.065f, 165.386f, 131.368f);
        this.path10.cubicTo(163.369f, 132.084f, 161.625f, 132.661f, 160.31f, 133.046f);
        this.path10.cubicTo(159.347f, 133.328f, 158.124f, 133.806f, 157.111f, 133.553f);
        this.path10.cubicTo(155.042f, 133.035f, 153.732f, 130.12f, 152.809f, 128.432f);
        this.path10.cubicTo(152.277f, 127.46f, 151.75f, 126.42f, 151.26f, 125.41f);
        this.path10.cubicTo(150.784f, 126.373f, 150.29f, 127.215f, 149.825f, 127.9f);
        this.path10.lineTo(147.177f, 126.103f);
        this.path10.cubicTo(148.732f, 123.81f, 150.659f, 119.501f, 150.403f, 115.094f);
        this.path10.cubicTo(150.179f, 111.23f, 148.436f, 107.399f, 145.882f, 104.525f);
        this.path10.cubicTo(149.162f, 100.661f, 152.249f, 96.6132f, 154.76f, 92.1983f);
        this.path10.cubicTo(155.964f, 90.0813f, 156.91f, 88.0569f, 157.415f, 86.3224f);
        this.path10.cubicTo(157.939f, 84.5218f, 157.891f, 83.36f, 157.57f, 82.7179f);
        this.path10.cubicTo(157.102f, 81.7802f, 154.716f, 82.7503f, 154.122f, 82.9747f);
        this.path10.cubicTo(151.677f, 83.8996f, 148.53f, 85.8344f, 145.32f, 88.4327f);
        this.path10.cubicTo(142.126f, 91.0185f, 138.955f, 94.1926f, 136.442f, 97.5206f);
        this.path10.cubicTo(133.913f, 100.869f, 132.136f, 104.263f, 131.574f, 107.293f);
        this.path10.cubicTo(129.622f, 117.835f, 130.758f, 131.489f, 131.591f, 138.82f);
        this.path10.lineTo(128.411f, 139.182f);
        this.path10.cubicTo(127.578f, 131.847f, 126.38f, 117.769f, 128.428f, 106.711f);
        this.path10.cubicTo(129.117f, 102.992f, 131.214f, 99.1343f, 133.888f, 95.5929f);
        this.path10.cubicTo(134.326f, 95.0126f, 135.5f, 93.5008f, 136.075f, 92.7296f);
        this.path10.cubicTo(132.565f, 85.8765f, 127.374f, 75.2433f, 123.206f, 65.6104f);
        this.path10.cubicTo(121.124f, 60.7976f, 119.284f, 56.2042f, 118.037f, 52.4444f);
        this.path10.cubicTo(117.172f, 49.8361f, 115.835f, 46.4676f, 116.436f, 43.6651f);
        this.path10.cubicTo(116.777f, 42.0738f, 118.084f, 40.8301f, 119.301f, 39.8487f);
        this.path10.cubicTo(120.708f, 38.7134f, 122.581f, 37.5498f, 124.72f, 36.4024f);
        this.path10.cubicTo(129.008f, 34.1026f, 134.572f, 31.7609f, 140.144f, 29.7462f);
        this.path10.cubicTo(145.719f, 27.7303f, 151.361f, 26.0212f, 155.823f, 25.003f);
        this.path10.cubicTo(158.323f, 24.4326f, 161.11f, 23.7119f, 163.703f, 24.044f);
        this.path10.close();
        // This moveTo starts a new contour inside the outer one. Without it, the next cubic would
        // start from the closed outer contour's start point (163.703, 24.044) and join the two
        // outlines.
        this.path10.moveTo(156.535f, 28.1231f);
        this.path10.cubicTo(152.232f, 29.1049f, 146.719f, 30.771f, 141.232f, 32.755f);
        this.path10.cubicTo(135.741f, 34.7402f, 130.335f, 37.0226f, 126.233f, 39.2227f);
        this.path10.cubicTo(124.177f, 40.3254f, 122.498f, 41.3815f, 121.31f, 42.3399f);
        this.path10.cubicTo(120.721f, 42.8149f, 119.737f, 43.5331f, 119.565f, 44.336f);
        this.path10.cubicTo(119.103f, 46.4984f, 120.415f, 49.449f, 121.074f, 51.4376f);
        this.path10.cubicTo(122.278f, 55.0671f, 124.076f, 59.5617f, 126.144f, 64.3399f);
        this.path10.cubicTo(130.093f, 73.4676f, 134.982f, 83.5234f, 138.453f, 90.3438f);
        this.path10.cubicTo(140.018f, 88.7602f, 141.661f, 87.2774f, 143.307f, 85.9454f);
        this.path10.cubicTo(146.659f, 83.2314f, 150.106f, 81.0723f, 152.989f, 79.9815f);
        this.path10.cubicTo(155.413f, 79.0646f, 159.011f, 78.4459f, 160.432f, 81.2862f);
        this.path10.cubicTo(161.311f, 83.0442f, 161.072f, 85.2082f, 160.487f, 87.2159f);
        this.path10.cubicTo(159.884f, 89.2904f, 158.805f, 91.5604f, 157.542f, 93.7804f);
        this.path10.cubicTo(155.289f, 97.7417f, 152.333f, 101.748f, 150.035f, 104.555f);
        this.path10.cubicTo(152.036f, 107.573f, 153.389f, 111.294f, 153.599f, 114.908f);
        this.path10.cubicTo(153.728f, 117.132f, 153.405f, 119.296f, 152.857f, 121.257f);
        this.path10.cubicTo(153.591f, 122.911f, 154.603f, 125.044f, 155.616f, 126.896f);
        this.path10.cubicTo(156.265f, 128.081f, 156.928f, 129.398f, 157.896f, 130.366f);
        this.path10.cubicTo(158.407f, 130.265f, 158.91f, 130.122f, 159.41f, 129.976f);
        this.path10.cubicTo(160.644f, 129.614f, 162.326f, 129.059f, 164.317f, 128.353f);
        this.path10.cubicTo(168.292f, 126.942f, 173.435f, 124.954f, 178.563f, 122.778f);
        this.path10.cubicTo(183.697f, 120.6f, 188.781f, 118.249f, 192.657f, 116.115f);
        this.path10.cubicTo(194.6f, 115.046f, 196.196f, 114.054f, 197.333f, 113.188f);
        this.path10.cubicTo(198.374f, 112.394f, 199.074f, 111.838f, 198.806f, 110.47f);
        this.path10.cubicTo(198.65f, 109.675f, 198.372f, 108.617f, 197.976f, 107.315f);
        this.path10.cubicTo(197.186f, 104.715f, 195.964f, 101.263f, 194.434f, 97.2325f);
        this.path10.cubicTo(188.318f, 81.1258f, 177.402f, 56.1224f, 170.152f, 40.6075f);
        this.path10.cubicTo(168.339f, 36.728f, 166.759f, 33.4503f, 165.543f, 31.0558f);
        this.path10.cubicTo(164.892f, 29.7736f, 164.267f, 28.4304f, 163.444f, 27.2442f);
        this.path10.cubicTo(161.263f, 26.809f, 158.623f, 27.6469f, 156.535f, 28.1231f);
        this.path10.close();
        // EVEN_ODD leaves the area inside the inner contour unfilled, so only the band between the
        // two contours is painted. Where this area overlaps path2, the fill of path2 drawn earlier
        // shows through.
        this.path10.setFillType(Path.FillType.EVEN_ODD);
        this.paint10.setStyle(Paint.Style.FILL);
        this.paint10.setColor(paintAColor);
        // This is the last paint added. clipOps receives the ten paints in numeric order, paint1
        // first and paint10 last, which matches the order drawPaths uses.
        this.clipOps.add(this.paint10);
    }
}
