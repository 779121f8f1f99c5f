/*
 * Builds a fixed, multi-colour vector picture out of twelve filled path layers drawn in a 343 by
 * 147 coordinate space, coloured from five caller-supplied colours. The constructor builds every
 * path and paint once and appends each paint to the inherited paints list in layer order.
 * drawLayers later replays them onto a canvas, so the constructor must have finished before any
 * drawing. The intrinsic size reports the same 343 by 147 pair after conversion, keeping the
 * roughly 2.33 to 1 aspect of the path coordinates.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class LogoDrawable7 extends VectorIconBase {

    /**
     * Clip region built from the viewport width and height, the same 343 and 147 used for scaling
     * and intrinsic size.
     */
    public final PathBuilder clipPath;
    /**
     * Each layer owns one Paint and one PathBuilder pair, and the number in the name gives its
     * draw position, so later-numbered layers paint over earlier ones wherever they overlap.
     */
    public final Paint layer1Paint;
    public final PathBuilder layer1Path;
    public final Paint layer2Paint;
    public final PathBuilder layer2Path;
    public final Paint layer3Paint;
    public final PathBuilder layer3Path;
    public final Paint layer4Paint;
    public final PathBuilder layer4Path;
    public final Paint layer5Paint;
    public final PathBuilder layer5Path;
    public final Paint layer6Paint;
    public final PathBuilder layer6Path;
    public final Paint layer7Paint;
    public final PathBuilder layer7Path;
    public final Paint layer8Paint;
    public final PathBuilder layer8Path;
    public final Paint layer9Paint;
    public final PathBuilder layer9Path;
    public final Paint layer10Paint;
    public final PathBuilder layer10Path;
    public final Paint layer11Paint;
    public final PathBuilder layer11Path;
    public final Paint layer12Paint;
    public final PathBuilder layer12Path;

    /**
     * The colours map to layers as follows: color1 to layers 3 and 4, color2 to layer 1, color3 to
     * layer 2, color4 to layers 9 to 12, and color5 to layers 5 to 8. Every point, control points
     * included, lies between about 57.3 and 277.4 in x and 7.6 and 141.4 in y, inside the 343 by
     * 147 space.
     */
    public LogoDrawable7(int color1, int color2, int color3, int color4, int color5) {
        new Paint();
        this.clipPath = new PathBuilder();
        PathBuilder clip = this.clipPath;
        clip.addRect(343.0f, 147.0f, Path.Direction.CW);
        this.layer1Paint = new Paint();
        this.layer1Path = new PathBuilder();
        PathBuilder layer1 = this.layer1Path;
        layer1.moveTo(184.924f, 24.0891f);
        layer1.cubicTo(181.555f, 14.383f, 176.582f, 15.9003f, 172.28f, 16.9413f);
        layer1.cubicTo(158.272f, 20.331f, 144.415f, 24.0775f, 130.594f, 28.1671f);
        layer1.cubicTo(123.305f, 30.3241f, 122.216f, 35.8872f, 124.496f, 41.5777f);
        layer1.cubicTo(126.776f, 47.2682f, 156.06f, 130.321f, 159.248f, 135.87f);
        layer1.cubicTo(162.421f, 141.393f, 168.545f, 139.824f, 174.069f, 138.409f);
        layer1.lineTo(174.148f, 138.389f);
        layer1.cubicTo(179.693f, 136.968f, 205.038f, 126.517f, 211.399f, 123.761f);
        layer1.cubicTo(217.759f, 121.005f, 215.453f, 112.56f, 214.063f, 108.001f);
        layer1.cubicTo(212.736f, 103.651f, 188.293f, 33.7951f, 184.924f, 24.0891f);
        layer1.close();
        // WINDING fill on a single closed contour fills its whole interior; the same setting
        // appears on most layers below.
        layer1.setFillType(Path.FillType.WINDING);
        this.layer1Paint.setStyle(Paint.Style.FILL);
        this.layer1Paint.setColor(color2);
        // Paints are appended right after their style and colour are set, so the inherited list
        // receives them in the same order the layers are drawn.
        this.paints.add(this.layer1Paint);
        this.layer2Paint = new Paint();
        this.layer2Path = new PathBuilder();
        PathBuilder layer2 = this.layer2Path;
        layer2.moveTo(62.0018f, 39.7229f);
        layer2.cubicTo(66.6689f, 32.6113f, 101.56f, 32.6107f, 110.006f, 35.2776f);
        layer2.cubicTo(116.762f, 37.4111f, 115.932f, 50.8344f, 114.673f, 57.2795f);
        // This straight segment reaches x 121.562, further right than any other point of the
        // shape, before the curves bring it back to the start point.
        layer2.lineTo(121.562f, 64.8362f);
        layer2.cubicTo(106.82f, 65.8733f, 75.514f, 67.6803f, 68.2245f, 66.6135f);
        layer2.cubicTo(59.1126f, 65.28f, 57.3348f, 46.8346f, 62.0018f, 39.7229f);
        layer2.close();
        layer2.setFillType(Path.FillType.WINDING);
        this.layer2Paint.setStyle(Paint.Style.FILL);
        this.layer2Paint.setColor(color3);
        this.paints.add(this.layer2Paint);
        this.layer3Paint = new Paint();
        this.layer3Path = new PathBuilder();
        PathBuilder layer3 = this.layer3Path;
        // A thin four-sided bar traced with straight lines only, ending back on its start point
        // before close.
        layer3.moveTo(165.513f, 21.5592f);
        layer3.lineTo(153.013f, 25.8092f);
        layer3.lineTo(151.984f, 22.7799f);
        layer3.lineTo(164.484f, 18.5299f);
        layer3.lineTo(165.513f, 21.5592f);
        layer3.close();
        layer3.setFillType(Path.FillType.WINDING);
        this.layer3Paint.setStyle(Paint.Style.FILL);
        this.layer3Paint.setColor(color1);
        this.paints.add(this.layer3Paint);
        this.layer4Paint = new Paint();
        this.layer4Path = new PathBuilder();
        PathBuilder layer4 = this.layer4Path;
        layer4.moveTo(190.435f, 17.5641f);
        layer4.cubicTo(193.79f, 27.2285f, 218.254f, 97.1447f, 219.593f, 101.534f);
        layer4.cubicTo(221.383f, 107.401f, 223.147f, 116.146f, 216.034f, 119.228f);
        layer4.cubicTo(203.945f, 124.467f, 191.334f, 130.661f, 178.545f, 133.938f);
        layer4.cubicTo(168.545f, 136.5f, 163.234f, 134.646f, 159.445f, 125.046f);
        layer4.cubicTo(156.097f, 116.563f, 150.029f, 99.9461f, 144.026f, 83.32f);
        layer4.cubicTo(136.007f, 61.1113f, 128.137f, 38.9848f, 127.01f, 36.1725f);
        layer4.cubicTo(124.268f, 29.3288f, 126.87f, 22.7836f, 134.139f, 20.6325f);
        layer4.cubicTo(147.985f, 16.5353f, 161.869f, 12.7823f, 175.903f, 9.38638f);
        layer4.cubicTo(182.966f, 7.6446f, 188.053f, 10.7032f, 190.435f, 17.5641f);
        // The first contour is the outer edge; a second contour below traces a smaller loop inside
        // it.
        layer4.close();
        layer4.moveTo(176.656f, 12.4967f);
        layer4.cubicTo(162.654f, 15.885f, 148.86f, 19.6134f, 135.047f, 23.7008f);
        layer4.cubicTo(129.561f, 25.3245f, 127.926f, 29.8519f, 129.981f, 34.9821f);
        layer4.cubicTo(131.135f, 37.8629f, 139.047f, 60.1073f, 147.037f, 82.2331f);
        layer4.cubicTo(153.04f, 98.8577f, 159.106f, 115.473f, 162.42f, 123.87f);
        layer4.cubicTo(165.631f, 132.005f, 169.187f, 133.032f, 177.751f, 130.839f);
        layer4.cubicTo(190.374f, 127.605f, 202.829f, 121.463f, 214.761f, 116.293f);
        layer4.cubicTo(220.013f, 114.017f, 217.779f, 106.557f, 216.532f, 102.467f);
        layer4.cubicTo(215.216f, 98.1547f, 190.796f, 28.362f, 187.412f, 18.6129f);
        layer4.cubicTo(185.358f, 12.6975f, 182.449f, 11.0949f, 176.656f, 12.4967f);
        layer4.close();
        // EVEN_ODD makes the inner contour a hole, because points inside both loops are crossed
        // twice, so only the band between the two contours is filled. Switching this to WINDING
        // could fill the whole shape, depending on the direction of the inner loop.
        layer4.setFillType(Path.FillType.EVEN_ODD);
        this.layer4Paint.setStyle(Paint.Style.FILL);
        this.layer4Paint.setColor(color1);
        this.paints.add(this.layer4Paint);
        this.layer5Paint = new Paint();
        this.layer5Path = new PathBuilder();
        PathBuilder layer5 = this.layer5Path;
        layer5.moveTo(68.6679f, 45.7235f);
        layer5.cubicTo(67.0677f, 51.7685f, 76.0018f, 57.7245f, 80.6689f, 59.9469f);
        layer5.cubicTo(84.8174f, 57.1319f, 91.2288f, 50.6395f, 88.8917f, 44.6123f);
        layer5.cubicTo(86.7804f, 39.1674f, 81.2614f, 42.3158f, 79.5576f, 44.6123f);
        layer5.cubicTo(76.5944f, 42.464f, 70.268f, 39.6785f, 68.6679f, 45.7235f);
        layer5.close();
        layer5.setFillType(Path.FillType.WINDING);
        this.layer5Paint.setStyle(Paint.Style.FILL);
        this.layer5Paint.setColor(color5);
        this.paints.add(this.layer5Paint);
        this.layer6Paint = new Paint();
        this.layer6Path = new PathBuilder();
        PathBuilder layer6 = this.layer6Path;
        // Mixes straight runs and curves into one closed outline; its straight steps, such as from
        // (166.745, 47.1388) to (177.809, 78.6206), form the long edges between the rounded ends.
        layer6.moveTo(174.595f, 44.3772f);
        layer6.lineTo(166.745f, 47.1388f);
        layer6.lineTo(177.809f, 78.6206f);
        layer6.cubicTo(178.916f, 82.1946f, 177.018f, 86.041f, 173.459f, 87.2931f);
        layer6.cubicTo(169.892f, 88.5481f, 165.805f, 86.6096f, 164.54f, 83.0144f);
        layer6.cubicTo(163.004f, 78.648f, 166.292f, 73.8427f, 170.876f, 73.7181f);
        layer6.lineTo(168.055f, 65.6989f);
        layer6.cubicTo(159.143f, 67.5161f, 153.654f, 77.1456f, 156.691f, 85.776f);
        layer6.cubicTo(159.498f, 93.7543f, 168.256f, 97.9485f, 176.222f, 95.1459f);
        layer6.cubicTo(184.193f, 92.3414f, 188.385f, 83.5749f, 185.583f, 75.6111f);
        layer6.lineTo(179.964f, 59.6392f);
        layer6.cubicTo(183.823f, 60.7621f, 188.053f, 60.7447f, 192.122f, 59.3132f);
        layer6.lineTo(189.359f, 51.4603f);
        layer6.cubicTo(183.455f, 53.5375f, 176.686f, 50.3216f, 174.595f, 44.3772f);
        layer6.close();
        layer6.setFillType(Path.FillType.WINDING);
        this.layer6Paint.setStyle(Paint.Style.FILL);
        this.layer6Paint.setColor(color5);
        this.paints.add(this.layer6Paint);
        this.layer7Paint = new Paint();
        this.layer7Path = new PathBuilder();
        PathBuilder layer7 = this.layer7Path;
        layer7.moveTo(103.894f, 46.4306f);
        layer7.lineTo(94.3379f, 47.0973f);
        layer7.lineTo(94.1152f, 43.905f);
        layer7.lineTo(103.672f, 43.2383f);
        layer7.lineTo(103.894f, 46.4306f);
        layer7.close();
        // This is a single four-sided contour that does not cross itself, so EVEN_ODD fills it the
        // same way WINDING would; the same holds for layer 8.
        layer7.setFillType(Path.FillType.EVEN_ODD);
        this.layer7Paint.setStyle(Paint.Style.FILL);
        this.layer7Paint.setColor(color5);
        this.paints.add(this.layer7Paint);
        this.layer8Paint = new Paint();
        this.layer8Path = new PathBuilder();
        PathBuilder layer8 = this.layer8Path;
        layer8.moveTo(109.32f, 55.5439f);
        layer8.lineTo(93.7626f, 56.4329f);
        layer8.lineTo(93.5801f, 53.2381f);
        layer8.lineTo(109.137f, 52.3492f);
        layer8.lineTo(109.32f, 55.5439f);
        layer8.close();
        layer8.setFillType(Path.FillType.EVEN_ODD);
        this.layer8Paint.setStyle(Paint.Style.FILL);
        this.layer8Paint.setColor(color5);
        this.paints.add(this.layer8Paint);
        this.layer9Paint = new Paint();
        this.layer9Path = new PathBuilder();
        PathBuilder layer9 = this.layer9Path;
        // This layer and layer 10 are two separate triangles in color4 whose corners lie close
        // together, near (231, 74) and (260, 92).
        layer9.moveTo(261.665f, 91.3922f);
        layer9.lineTo(277.382f, 83.089f);
        layer9.cubicTo(263.893f, 80.0878f, 238.623f, 74.531f, 231.97f, 73.2952f);
        layer9.lineTo(261.665f, 91.3922f);
        layer9.close();
        layer9.setFillType(Path.FillType.WINDING);
        this.layer9Paint.setStyle(Paint.Style.FILL);
        this.layer9Paint.setColor(color4);
        this.paints.add(this.layer9Paint);
        this.layer10Paint = new Paint();
        this.layer10Path = new PathBuilder();
        PathBuilder layer10 = this.layer10Path;
        layer10.moveTo(231.22f, 74.5177f);
        layer10.cubicTo(235.086f, 80.2069f, 250.593f, 101.077f, 259.154f, 112.299f);
        layer10.lineTo(259.63f, 93.4466f);
        layer10.lineTo(231.22f, 74.5177f);
        layer10.close();
        layer10.setFillType(Path.FillType.WINDING);
        this.layer10Paint.setStyle(Paint.Style.FILL);
        this.layer10Paint.setColor(color4);
        this.paints.add(this.layer10Paint);
        this.layer11Paint = new Paint();
        this.layer11Path = new PathBuilder();
        PathBuilder layer11 = this.layer11Path;
        // A ten-vertex polygon of straight segments that returns to (118.882, 78.9275) before
        // close.
        layer11.moveTo(118.882f, 78.9275f);
        layer11.lineTo(117.882f, 84.9275f);
        layer11.lineTo(107.507f, 87.4275f);
        layer11.lineTo(116.007f, 92.0525f);
        layer11.lineTo(117.882f, 101.178f);
        layer11.lineTo(121.257f, 93.5525f);
        layer11.lineTo(130.007f, 97.5525f);
        layer11.lineTo(126.882f, 88.5525f);
        layer11.lineTo(131.132f, 82.3025f);
        layer11.lineTo(124.007f, 83.9275f);
        layer11.lineTo(118.882f, 78.9275f);
        layer11.close();
        layer11.setFillType(Path.FillType.WINDING);
        this.layer11Paint.setStyle(Paint.Style.FILL);
        this.layer11Paint.setColor(color4);
        this.paints.add(this.layer11Paint);
        this.layer12Paint = new Paint();
        this.layer12Path = new PathBuilder();
        PathBuilder layer12 = this.layer12Path;
        // The outer contour runs out and back along a curved band that is about 3.2 units wide.
        layer12.moveTo(218.595f, 19.0898f);
        layer12.cubicTo(235.491f, 19.09f, 245.97f, 33.5286f, 230.185f, 46.0576f);
        layer12.cubicTo(232.223f, 54.0211f, 227.631f, 62.202f, 222.547f, 67.9951f);
        layer12.lineTo(220.142f, 65.8838f);
        layer12.cubicTo(224.311f, 61.1331f, 228.302f, 54.6268f, 227.319f, 48.0146f);
        layer12.cubicTo(224.773f, 49.4959f, 221.828f, 50.6682f, 218.845f, 50.6172f);
        layer12.cubicTo(212.46f, 50.5078f, 212.003f, 42.3493f, 216.384f, 38.9912f);
        layer12.cubicTo(220.776f, 35.6241f, 226.57f, 38.645f, 228.949f, 42.9258f);
        layer12.cubicTo(241.452f, 32.0038f, 231.974f, 22.2892f, 218.595f, 22.2891f);
        // The previous curve ends at (218.595, 22.2891), directly below the start point (218.595,
        // 19.0898), which leaves a gap of about 3.2 units before close.
        layer12.verticalLineTo(19.0898f);
        layer12.close();
        // This second, small closed loop lies inside the outer shape. Under WINDING it is cut out
        // only if it runs opposite to the surrounding contour, so changing its direction changes
        // what is filled.
        layer12.moveTo(218.331f, 41.5312f);
        layer12.cubicTo(216.343f, 43.0551f, 215.592f, 47.3613f, 218.899f, 47.418f);
        layer12.cubicTo(221.536f, 47.463f, 224.157f, 46.2453f, 226.352f, 44.8613f);
        layer12.cubicTo(224.998f, 42.1405f, 221.285f, 39.2664f, 218.331f, 41.5312f);
        layer12.close();
        layer12.setFillType(Path.FillType.WINDING);
        this.layer12Paint.setStyle(Paint.Style.FILL);
        this.layer12Paint.setColor(color4);
        this.paints.add(this.layer12Paint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // Uses the same 147 as the viewport height, run through the dp conversion and then rounded
        // to whole pixels.
        return DimenUtils.round(DpConverter.toPx(147));
    }

    @Override
    public final int getIntrinsicWidth() {
        // Uses the same 343 as the viewport width, so width over height stays at 343 to 147 before
        // rounding.
        return DimenUtils.round(DpConverter.toPx(343));
    }

    @Override
    public final void drawLayers(Canvas canvas) {
        // Scaling comes first because the clip and every path below are in viewport units. Canvas
        // applies its current matrix to both clipPath and drawPath.
        scaleCanvas(343.0f, 147.0f, canvas);
        // Because the clip is set after scaling, it is transformed by the same matrix as the
        // layers. Setting it before scaleCanvas would place it in unscaled canvas units.
        canvas.clipPath(this.clipPath.path);
        // Draw order is layer order. For example, layer 4 in color1 is drawn after layer 1 in
        // color2, so the outline covers the fill wherever the two meet.
        canvas.drawPath(this.layer1Path.path, this.layer1Paint);
        canvas.drawPath(this.layer2Path.path, this.layer2Paint);
        canvas.drawPath(this.layer3Path.path, this.layer3Paint);
        canvas.drawPath(this.layer4Path.path, this.layer4Paint);
        canvas.drawPath(this.layer5Path.path, this.layer5Paint);
        canvas.drawPath(this.layer6Path.path, this.layer6Paint);
        canvas.drawPath(this.layer7Path.path, this.layer7Paint);
        canvas.drawPath(this.layer8Path.path, this.layer8Paint);
        canvas.drawPath(this.layer9Path.path, this.layer9Paint);
        canvas.drawPath(this.layer10Path.path, this.layer10Paint);
        canvas.drawPath(this.layer11Path.path, this.layer11Paint);
        canvas.drawPath(this.layer12Path.path, this.layer12Paint);
    }
}
