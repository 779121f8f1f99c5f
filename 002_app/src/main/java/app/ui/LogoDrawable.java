/*
 * Builds sixteen filled shapes from fixed outline coordinates in the constructor and paints them
 * onto a canvas each time drawIcon runs. The constructor fills each layer's PathBuilder with move,
 * line and cubic segments and sets its fill type. It then gives the layer's Paint a fill style and
 * one of the four colors passed in, and adds that Paint to the inherited paints collection.
 * drawIcon passes the 343 by 147 design size to drawBounds and then draws the layers in numeric
 * order, so a later layer covers an earlier one where they overlap. The intrinsic size uses the
 * same 343 by 147 figures, and every coordinate used lies inside that box (x from about 63.8 to
 * 282.7, y from about 6.6 to 131.9).
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

public final class LogoDrawable extends VectorIconBase {

    /**
     * Layer 1's Paint and PathBuilder are created by field initializers, which run before the
     * constructor body, so the constructor can start appending segments to layer1Path straight
     * away.
     */
    public final Paint layer1Paint = new Paint();
    public final PathBuilder layer1Path = new PathBuilder();
    /**
     * Layers 2 to 16 are final and have no initializer, so Java requires the constructor to assign
     * each of them exactly once. A new layer needs a new field pair, an assignment in the
     * constructor and a drawPath call in drawIcon.
     */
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
    public final Paint layer13Paint;
    public final PathBuilder layer13Path;
    public final Paint layer14Paint;
    public final PathBuilder layer14Path;
    public final Paint layer15Paint;
    public final PathBuilder layer15Path;
    public final Paint layer16Paint;
    public final PathBuilder layer16Path;

    /**
     * Reports a width built from the 343 design width, converted by DpConverter.toPx and then by
     * DimenUtils.toPixelSize. It must stay equal to the first argument of drawBounds in drawIcon,
     * or the reported size and the drawn geometry will disagree.
     */
    @Override
    public int getIntrinsicWidth() {
        return DimenUtils.toPixelSize(DpConverter.toPx(343));
    }

    /**
     * Height counterpart of getIntrinsicWidth, built from 147. It must match the second argument
     * of drawBounds.
     */
    @Override
    public int getIntrinsicHeight() {
        return DimenUtils.toPixelSize(DpConverter.toPx(147));
    }

    /**
     * Redraws all sixteen layers from the paths and paints prepared in the constructor; nothing is
     * rebuilt here, so each frame issues only canvas calls.
     */
    @Override
    public void drawIcon(Canvas canvas) {
        // Receives the width and height of the coordinate space that all the hard-coded points are
        // written in. It is called before any path is drawn, so whatever it applies to the canvas
        // also applies to every layer.
        drawBounds(343.0f, 147.0f, canvas);


        // Draw order sets stacking: layer 1 goes underneath and layer 16 on top. Layer 2 is drawn
        // after layer 1, so where their shapes overlap, color2 covers color4.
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
        canvas.drawPath(this.layer13Path.path, this.layer13Paint);
        canvas.drawPath(this.layer14Path.path, this.layer14Paint);
        canvas.drawPath(this.layer15Path.path, this.layer15Paint);
        canvas.drawPath(this.layer16Path.path, this.layer16Paint);
    }

    /**
     * The four colors are ARGB ints handed straight to Paint.setColor. color4 is used only for
     * layer 1 and color2 only for layer 2. color1 goes to layers 3, 4 and 5, and color3 to layers
     * 6 through 16.
     */
    public LogoDrawable(int color1, int color2, int color3, int color4) {

        // Closed shape of three cubic curves whose last curve ends back at the start point (236.6,
        // 56.04), so close() adds no visible segment.
        layer1Path.moveTo(236.600f, 56.0399f);
        layer1Path.cubicTo(253.803f, 49.6286f, 261.552f, 25.2752f, 243.890f, 13.7999f);
        layer1Path.cubicTo(262.765f, 6.58402f, 275.456f, 36.7078f, 264.710f, 50.0399f);
        layer1Path.cubicTo(257.708f, 58.7021f, 246.347f, 61.5226f, 236.600f, 56.0399f);
        layer1Path.close();
        // WINDING fill is used for every single-contour layer; with one closed contour the choice
        // of rule does not change what is filled.
        layer1Path.setFillType(Path.FillType.WINDING);
        layer1Paint.setStyle(Style.FILL);
        layer1Paint.setColor(color4);
        // Each Paint is added to the inherited paints collection right after it is configured, so
        // the collection holds the sixteen paints in the same order drawIcon uses them.
        paints.add(layer1Paint);
        layer2Paint = new Paint();
        layer2Path = new PathBuilder();
        // Seven-curve closed outline filled with color2 and drawn over layer 1. The final curve
        // returns exactly to (113.818, 51.3298).
        layer2Path.moveTo(113.818f, 51.3298f);
        layer2Path.cubicTo(118.758f, 45.6498f, 123.588f, 46.9398f, 129.948f, 47.6398f);
        layer2Path.cubicTo(136.588f, 48.3598f, 150.338f, 51.3998f, 174.798f, 59.1298f);
        layer2Path.cubicTo(199.368f, 66.8898f, 217.098f, 74.2698f, 220.878f, 79.8798f);
        layer2Path.cubicTo(225.718f, 87.0698f, 219.528f, 114.850f, 211.488f, 125.280f);
        layer2Path.cubicTo(202.858f, 136.470f, 129.348f, 112.650f, 113.058f, 105.840f);
        layer2Path.cubicTo(106.278f, 103.000f, 99.8179f, 95.4798f, 98.5379f, 92.5598f);
        layer2Path.cubicTo(95.1579f, 84.8298f, 108.608f, 57.3198f, 113.818f, 51.3298f);
        layer2Path.close();
        layer2Path.setFillType(Path.FillType.WINDING);
        layer2Paint.setStyle(Style.FILL);
        layer2Paint.setColor(color2);
        paints.add(layer2Paint);
        layer3Paint = new Paint();
        layer3Path = new PathBuilder();
        // Both edges of a thin curved band are traced as one filled outline, because the Paint
        // style is FILL and not stroke. The short lineTo from (174.86, 63.39) to (171.66, 63.25)
        // crosses the band, about 3.2 units wide, and the return curves run back along the inner
        // edge.
        layer3Path.moveTo(168.390f, 75.6195f);
        layer3Path.cubicTo(172.380f, 73.1395f, 174.620f, 68.9095f, 174.860f, 63.3895f);
        layer3Path.lineTo(171.660f, 63.2495f);
        layer3Path.cubicTo(171.470f, 67.7295f, 169.800f, 70.9695f, 166.700f, 72.8995f);
        layer3Path.cubicTo(162.830f, 75.3103f, 158.603f, 71.6032f, 155.630f, 68.9968f);
        layer3Path.cubicTo(155.406f, 68.8004f, 155.189f, 68.6103f, 154.980f, 68.4295f);
        layer3Path.cubicTo(155.111f, 73.6839f, 154.816f, 79.3906f, 149.530f, 82.3095f);
        layer3Path.cubicTo(142.556f, 86.1506f, 136.511f, 78.3714f, 133.700f, 72.7495f);
        // Second crossing of the band at its other end, from (133.7, 72.75) to (130.8, 74.1), also
        // roughly 3.2 units. This pair of lineTo segments is what gives the band its thickness.
        layer3Path.lineTo(130.800f, 74.0995f);
        layer3Path.cubicTo(134.269f, 81.6148f, 142.451f, 89.8878f, 151.090f, 85.1095f);
        layer3Path.cubicTo(155.860f, 82.4795f, 157.470f, 77.8795f, 158.010f, 74.8695f);
        layer3Path.cubicTo(160.530f, 76.3495f, 164.670f, 77.9395f, 168.390f, 75.6195f);
        layer3Path.close();
        layer3Path.setFillType(Path.FillType.WINDING);
        layer3Paint.setStyle(Style.FILL);
        layer3Paint.setColor(color1);
        paints.add(layer3Paint);
        layer4Paint = new Paint();
        layer4Path = new PathBuilder();
        // Same filled-band approach as layer 3. The lineTo from (159.01, 95.52) to (156.76, 97.80)
        // is about 3.2 units long, and the outer curve and the inner curve between the two lineTo
        // segments form the edges.
        layer4Path.moveTo(159.010f, 95.5195f);
        layer4Path.lineTo(156.760f, 97.7995f);
        layer4Path.cubicTo(165.370f, 106.409f, 179.145f, 99.9449f, 180.120f, 88.4295f);
        layer4Path.lineTo(176.930f, 88.1895f);
        layer4Path.cubicTo(176.181f, 97.151f, 165.875f, 102.066f, 159.010f, 95.5195f);
        layer4Path.close();
        layer4Path.setFillType(Path.FillType.WINDING);
        layer4Paint.setStyle(Style.FILL);
        layer4Paint.setColor(color1);
        paints.add(layer4Paint);
        layer5Paint = new Paint();
        layer5Path = new PathBuilder();
        // Most complex layer: one large outer contour followed by five further contours, each
        // started by moveTo and ended by close(), all filled together with one rule.
        layer5Path.moveTo(269.545f, 103.271f);
        layer5Path.cubicTo(271.744f, 99.6634f, 274.012f, 95.9402f, 277.290f, 96.7895f);
        layer5Path.cubicTo(282.665f, 98.196f, 278.824f, 106.848f, 276.880f, 109.700f);
        layer5Path.cubicTo(275.260f, 111.740f, 269.430f, 111.810f, 266.090f, 111.660f);
        // Tiny straight step from (266.09, 111.66) to (266.10, 111.54), joining two curve runs
        // whose endpoints do not meet exactly.
        layer5Path.lineTo(266.100f, 111.540f);
        layer5Path.cubicTo(264.260f, 111.850f, 257.990f, 112.320f, 250.530f, 112.790f);
        layer5Path.cubicTo(250.030f, 114.980f, 249.550f, 117.250f, 249.200f, 119.240f);
        layer5Path.cubicTo(252.942f, 119.093f, 262.981f, 118.948f, 263.330f, 124.380f);
        layer5Path.cubicTo(263.757f, 131.89f, 250.530f, 129.319f, 247.380f, 127.61f);
        layer5Path.cubicTo(244.317f, 125.947f, 244.998f, 122.884f, 247.024f, 113.779f);
        layer5Path.cubicTo(247.082f, 113.521f, 247.140f, 113.257f, 247.200f, 112.990f);
        layer5Path.cubicTo(237.730f, 113.570f, 227.190f, 114.140f, 221.420f, 114.440f);
        layer5Path.cubicTo(220.020f, 118.35f, 218.950f, 121.34f,            218.74f, 121.94f);
        layer5Path.cubicTo( 218.5f, 122.81f,  216.91f, 127.81f,     210.2f, 129.77f);
        layer5Path.cubicTo(207.327f, 130.602f, 203.063f, 130.574f, 199.060f, 129.670f);
        layer5Path.cubicTo(193.430f, 128.400f, 165.310f, 120.760f, 142.350f, 113.260f);
        layer5Path.cubicTo(140.790f, 114.530f, 135.900f, 118.420f, 130.310f, 122.030f);
        layer5Path.cubicTo(129.972f, 122.248f, 129.610f, 122.485f, 129.227f, 122.737f);
        layer5Path.cubicTo(124.442f, 125.876f, 116.332f, 131.197f, 110.910f, 128.039f);
        layer5Path.cubicTo(105.880f, 125.099f, 105.180f, 116.550f, 104.620f, 109.690f);
        layer5Path.cubicTo(104.587f, 109.26f,  104.548f, 108.811f, 104.508f, 108.348f);
        layer5Path.cubicTo(104.499f, 108.239f, 104.489f, 108.13f,  104.480f, 108.020f);
        layer5Path.cubicTo(102.550f, 109.850f, 99.3298f, 112.510f, 95.5298f, 114.070f);
        layer5Path.cubicTo(88.9152f, 116.762f, 86.2341f, 108.694f, 90.6898f, 104.500f);
        layer5Path.cubicTo(93.1598f, 102.170f, 101.130f, 97.3795f,  105.25f, 99.8895f);
        layer5Path.cubicTo(107.110f, 101.029f, 107.433f, 104.569f, 107.843f, 109.629f);
        layer5Path.lineTo(107.857f, 109.8f);
        layer5Path.cubicTo(108.335f, 115.581f, 108.965f, 123.2f,     112.52f, 125.280f);
        layer5Path.cubicTo(116.450f, 127.580f, 129.510f, 119.390f,    138.73f, 112.070f);
        layer5Path.cubicTo(127.030f, 108.160f, 117.150f, 104.390f,    113.07f, 101.690f);
        layer5Path.cubicTo(105.066f, 96.3948f, 101.391f, 89.3721f,    104.11f, 79.8395f);
        layer5Path.cubicTo(105.950f, 73.3995f, 112.020f, 59.0595f,    117.73f, 50.3595f);
        layer5Path.cubicTo(123.400f, 41.854f,  130.709f, 38.2651f,    140.9f, 40.9495f);
        layer5Path.cubicTo(147.960f, 42.8095f, 171.570f, 50.4295f,    189.71f, 57.1595f);
        layer5Path.cubicTo(207.940f, 63.9095f, 223.810f, 70.7995f,    224.88f, 71.3395f);
        layer5Path.cubicTo(232.971f, 75.3471f, 231.942f, 83.731f,     229.69f, 90.9395f);
        layer5Path.cubicTo(229.53f, 91.4495f,  229.03f, 92.8895f,     228.33f, 94.8795f);
        layer5Path.cubicTo(230.730f, 94.2795f, 234.350f, 93.3995f,    238.04f, 92.6195f);
        layer5Path.cubicTo(250.580f, 89.9695f, 252.570f, 90.7295f,    253.54f, 91.7295f);
        layer5Path.cubicTo(254.900f, 93.1295f, 254.390f, 96.2195f,    251.67f, 107.74f);
        layer5Path.cubicTo(251.540f, 108.299f, 251.400f, 108.899f,    251.25f, 109.52f);
        layer5Path.cubicTo(258.860f, 109.030f, 264.650f, 108.6f,      265.53f, 108.38f);
        layer5Path.cubicTo(266.660f, 108.009f, 268.260f, 105.389f,    269.54f, 103.279f);
        // The previous curve ends at (269.54, 103.279), just short of the start point (269.545,
        // 103.271). This lineTo lands exactly on the start, so close() adds no extra segment.
        layer5Path.lineTo(269.545f, 103.271f);
        layer5Path.close();
        // Smaller closed contour within the same path, from (92.90, 106.82) through three curves
        // and back to the same point. Its filled area depends on the EVEN_ODD rule set below.
        layer5Path.moveTo(92.8998f, 106.820f);
        layer5Path.cubicTo(91.0317f, 108.576f, 91.1173f, 112.426f, 94.3198f, 111.100f);
        layer5Path.cubicTo(96.0963f, 110.37f,  105.763f, 105.557f, 103.530f, 102.580f);
        layer5Path.cubicTo(100.551f, 100.936f, 94.8678f, 104.959f, 92.8998f, 106.820f);
        layer5Path.close();
        // Another small closed contour, near (248.7, 124.7), that takes part in the same even-odd
        // fill as the outer contour.
        layer5Path.moveTo(248.730f, 124.680f);
        layer5Path.cubicTo(249.804f, 125.021f, 260.264f, 128.032f, 260.120f, 124.570f);
        layer5Path.cubicTo(259.814f, 121.972f, 250.470f, 122.349f, 248.720f, 122.450f);
        layer5Path.cubicTo(248.620f, 123.439f, 248.610f, 124.22f,  248.730f, 124.68f);
        layer5Path.close();
        // Large closed contour that starts and ends at (209.3, 126.69). Under the even-odd rule,
        // any area it shares with the outer contour counts twice and stays unfilled.
        layer5Path.moveTo(209.300f, 126.690f);
        layer5Path.cubicTo(212.154f, 125.858f, 214.865f, 123.897f, 215.690f, 120.930f);
        layer5Path.cubicTo(216.704f, 118.09f,  217.728f, 115.253f, 218.752f, 112.415f);
        layer5Path.cubicTo(221.505f, 104.792f, 224.258f, 97.1649f, 226.820f, 89.4795f);
        layer5Path.cubicTo(228.594f, 83.9469f, 229.774f, 77.3366f, 223.480f, 74.1895f);
        layer5Path.cubicTo(222.480f, 73.6795f, 206.400f, 66.7295f, 188.630f, 60.1395f);
        layer5Path.cubicTo(170.870f, 53.5495f, 146.960f, 45.8295f, 140.120f, 44.0295f);
        layer5Path.cubicTo(131.367f, 41.7193f, 125.215f, 44.6823f, 120.430f, 52.0995f);
        layer5Path.cubicTo(114.970f, 60.4295f, 108.950f, 74.6095f, 107.210f, 80.7095f);
        layer5Path.cubicTo(104.863f, 88.925f,  107.996f, 94.4735f, 114.860f, 99.0095f);
        layer5Path.cubicTo(126.150f, 106.47f,  188.860f, 124.08f,  199.770f, 126.54f);
        layer5Path.cubicTo(203.210f, 127.32f,  206.950f, 127.37f,  209.300f, 126.69f);
        layer5Path.close();
        // Closed contour starting and ending at (227.05, 98.4995), combined with the rest of layer
        // 5 by the even-odd rule.
        layer5Path.moveTo(227.050f, 98.4995f);
        layer5Path.cubicTo(225.7f, 102.33f, 224.05f, 106.99f, 222.56f, 111.17f);
        layer5Path.cubicTo(230.36f, 110.75f, 239.83f, 110.22f, 247.91f, 109.74f);
        layer5Path.cubicTo(248.022f, 109.244f, 248.141f, 108.742f, 248.263f, 108.229f);
        layer5Path.cubicTo(248.357f, 107.83f, 248.454f, 107.425f, 248.55f, 107.01f);
        layer5Path.cubicTo(249.67f, 102.3f,  251.16f, 95.9795f, 251.08f, 94.0195f);
        layer5Path.cubicTo(248.35f, 93.6095f, 236.96f, 95.9095f, 227.05f, 98.4995f);
        layer5Path.close();
        // Last inner contour, starting and ending at (270.01, 108.43).
        layer5Path.moveTo(270.010f, 108.430f);
        layer5Path.cubicTo(272.080f, 108.320f, 273.770f, 108.049f, 274.310f, 107.700f);
        layer5Path.cubicTo(274.622f, 107.121f, 277.907f, 99.8795f, 276.380f, 99.8795f);
        layer5Path.cubicTo(275.360f, 99.8795f, 273.360f, 103.16f,  272.270f, 104.950f);
        layer5Path.cubicTo(272.187f, 105.083f, 272.105f, 105.217f, 272.023f, 105.350f);
        layer5Path.cubicTo(271.35f, 106.441f, 270.696f, 107.503f, 270.010f, 108.430f);
        layer5Path.close();
        // EVEN_ODD fills a point only when it is enclosed an odd number of times, so a contour
        // nested inside another leaves a hole whatever direction either one runs. Changing this to
        // WINDING would make holes depend on contour direction and could fill them in.
        layer5Path.setFillType(Path.FillType.EVEN_ODD);
        layer5Paint.setStyle(Style.FILL);
        layer5Paint.setColor(color1);
        paints.add(layer5Paint);
        layer6Paint = new Paint();
        layer6Path = new PathBuilder();
        // Closed color3 shape whose path includes two short lineTo steps, (157.46, 34.34) and then
        // (145.12, 30.01) to (146.31, 27.81). Together they form a notch in the outline before the
        // curves return to (164.52, 31.29).
        layer6Path.moveTo(164.520f, 31.2904f);
        layer6Path.cubicTo(166.120f, 30.0704f, 163.612f, 25.0536f, 158.482f, 19.9936f);
        layer6Path.cubicTo(155.776f, 17.3272f, 151.923f, 13.53f,    146.7f, 13.5004f);
        layer6Path.cubicTo(125.830f, 13.3704f, 115.430f, 48.5404f,  115.43f, 48.5404f);
        layer6Path.cubicTo(127.577f, 56.5306f, 151.694f, 56.3662f,  162.82f, 46.3704f);
        layer6Path.lineTo(157.460f, 34.3404f);
        layer6Path.cubicTo(153.140f, 33.4828f, 148.996f, 32.1247f, 145.120f, 30.0104f);
        layer6Path.lineTo(146.310f, 27.8104f);
        layer6Path.cubicTo(147.703f, 28.2746f, 149.029f, 28.8378f, 150.354f, 29.4f);
        layer6Path.cubicTo(152.334f, 30.2408f, 154.309f, 31.0792f, 156.490f, 31.5804f);
        layer6Path.cubicTo(159.940f, 32.2004f, 163.130f, 32.3504f, 164.520f, 31.2904f);
        layer6Path.close();
        layer6Path.setFillType(Path.FillType.WINDING);
        layer6Paint.setStyle(Style.FILL);
        layer6Paint.setColor(color3);
        paints.add(layer6Paint);
        layer7Paint = new Paint();
        layer7Path = new PathBuilder();
        // Thin filled band with a roughly 3.2-unit cap at each end: (169.26, 21.13) to (171.58,
        // 18.92), and (176.23, 28.36) back to the start (173.03, 28.65).
        layer7Path.moveTo(173.030f, 28.6504f);
        layer7Path.cubicTo(173.030f, 25.8871f, 171.135f, 23.0059f, 169.260f, 21.1304f);
        layer7Path.lineTo(171.580f, 18.9204f);
        layer7Path.cubicTo(174.096f, 21.4365f, 175.906f, 24.7903f, 176.230f, 28.3604f);
        layer7Path.lineTo(173.030f, 28.6504f);
        layer7Path.close();
        layer7Path.setFillType(Path.FillType.WINDING);
        layer7Paint.setStyle(Style.FILL);
        layer7Paint.setColor(color3);
        paints.add(layer7Paint);
        layer8Paint = new Paint();
        layer8Path = new PathBuilder();
        // Same band construction. The lineTo caps from (180.506, 32.39) to (178.13, 30.25) and
        // from (183.28, 22.03) to (186.47, 22.30) are each about 3.2 units long.
        layer8Path.moveTo(180.506f, 32.3928f);
        layer8Path.lineTo(178.130f, 30.2504f);
        layer8Path.cubicTo(180.029f, 28.3505f, 183.280f, 24.9356f, 183.280f, 22.0304f);
        layer8Path.lineTo(186.470f, 22.3004f);
        layer8Path.cubicTo(186.159f, 26.1885f, 183.002f, 29.6405f, 180.506f, 32.3928f);
        layer8Path.close();
        layer8Path.setFillType(Path.FillType.WINDING);
        layer8Paint.setStyle(Style.FILL);
        layer8Paint.setColor(color3);
        paints.add(layer8Paint);
        layer9Paint = new Paint();
        layer9Path = new PathBuilder();
        // Short band with caps (194.64, 37.68) to (193.19, 34.83) and (183.73, 35.29) to (183.081,
        // 38.42). The final lineTo returns exactly to the start, and close() then ends the
        // contour.
        layer9Path.moveTo(183.081f, 38.4225f);
        layer9Path.cubicTo(186.528f, 39.1244f, 191.439f, 39.3574f, 194.640f, 37.6803f);
        layer9Path.lineTo(193.190f, 34.8303f);
        layer9Path.cubicTo(191.406f, 36.6155f, 185.920f, 35.7021f, 183.730f, 35.2903f);
        layer9Path.lineTo(183.081f, 38.4225f);
        layer9Path.close();
        layer9Path.setFillType(Path.FillType.WINDING);
        layer9Paint.setStyle(Style.FILL);
        layer9Paint.setColor(color3);
        paints.add(layer9Paint);
        layer10Paint = new Paint();
        layer10Path = new PathBuilder();
        // Short band with caps from (175.24, 41.37) to (178.28, 40.36) and from (182.816, 47.21)
        // back to the start (181.03, 49.86).
        layer10Path.moveTo(181.030f, 49.8604f);
        layer10Path.cubicTo(178.184f, 47.9625f, 176.166f, 44.6102f, 175.240f, 41.3703f);
        layer10Path.lineTo(178.280f, 40.3604f);
        layer10Path.cubicTo(179.172f, 43.0026f, 180.522f, 45.535f,  182.816f, 47.2101f);
        layer10Path.lineTo(181.030f, 49.8604f);
        layer10Path.close();
        layer10Path.setFillType(Path.FillType.WINDING);
        layer10Paint.setStyle(Style.FILL);
        layer10Paint.setColor(color3);
        paints.add(layer10Paint);
        layer11Paint = new Paint();
        layer11Path = new PathBuilder();
        // Short band that opens with a lineTo cap from (165.24, 45.21) to (168.388, 44.61). A
        // second cap from (169.53, 38.51) to (166.54, 37.37) follows, and a curve closes it back
        // at the start.
        layer11Path.moveTo(165.240f, 45.2104f);
        layer11Path.lineTo(168.388f, 44.6068f);
        layer11Path.cubicTo(168.083f, 42.6124f, 168.636f, 40.299f,  169.530f, 38.5104f);
        layer11Path.lineTo(166.540f, 37.3704f);
        layer11Path.cubicTo(165.568f, 39.8003f, 164.685f,    42.5735f, 165.24f, 45.2104f);
        layer11Path.close();
        layer11Path.setFillType(Path.FillType.WINDING);
        layer11Paint.setStyle(Style.FILL);
        layer11Paint.setColor(color3);
        paints.add(layer11Paint);
        layer12Paint = new Paint();
        layer12Path = new PathBuilder();
        // Closed curved shape that starts and ends at (67.35, 92.82). Some curves repeat their end
        // point as a control point, for example (82.93, 98.45) and (73.97, 88.48).
        layer12Path.moveTo(67.3501f, 92.8204f);
        layer12Path.cubicTo(72.1901f, 97.4004f, 82.9301f, 98.4504f, 82.9301f, 98.4504f);
        layer12Path.cubicTo(82.9301f, 98.4504f, 81.4401f, 94.9304f, 81.6501f, 92.2404f);
        layer12Path.cubicTo(81.8701f, 89.5504f, 82.4101f, 76.8604f, 76.2901f, 78.7904f);
        layer12Path.cubicTo(69.2901f, 81.0004f, 73.9701f, 88.4804f, 73.9701f, 88.4804f);
        layer12Path.cubicTo(73.9701f, 88.4804f, 68.1001f, 83.1004f, 66.1001f, 84.4404f);
        layer12Path.cubicTo(64.1001f, 85.7804f, 63.7801f, 89.4504f, 67.3501f, 92.8204f);
        layer12Path.close();
        layer12Path.setFillType(Path.FillType.WINDING);
        layer12Paint.setStyle(Style.FILL);
        layer12Paint.setColor(color3);
        paints.add(layer12Paint);
        layer13Paint = new Paint();
        layer13Path = new PathBuilder();
        // Four-sided polygon made of straight lines only: about 3.2 units across (85.56 to 88.74
        // in x near the top) and about 5.3 units long. The last lineTo returns to (85.5643,
        // 37.8212) before close().
        layer13Path.moveTo(85.5643f, 37.8212f);
        layer13Path.lineTo(84.8779f, 43.0563f);
        layer13Path.lineTo(88.0507f, 43.4723f);
        layer13Path.lineTo(88.7371f, 38.2372f);
        layer13Path.lineTo(85.5643f, 37.8212f);
        layer13Path.close();
        layer13Path.setFillType(Path.FillType.WINDING);
        layer13Paint.setStyle(Style.FILL);
        layer13Paint.setColor(color3);
        paints.add(layer13Paint);
        layer14Paint = new Paint();
        layer14Path = new PathBuilder();
        // Quadrilateral whose first side, from (79.14, 44.32) to (79.52, 41.15), is about 3.2
        // units, the same width as layer 13.
        layer14Path.moveTo(79.1382f, 44.3249f);
        layer14Path.lineTo(79.5177f, 41.1476f);
        layer14Path.lineTo(84.5021f, 41.743f);
        layer14Path.lineTo(84.1225f, 44.9202f);
        layer14Path.lineTo(79.1382f, 44.3249f);
        layer14Path.close();
        layer14Path.setFillType(Path.FillType.WINDING);
        layer14Paint.setStyle(Style.FILL);
        layer14Paint.setColor(color3);
        paints.add(layer14Paint);
        layer15Paint = new Paint();
        layer15Path = new PathBuilder();
        // Quadrilateral with a first side from (88.89, 42.72) to (88.37, 45.87), about 3.2 units,
        // and a long side of about 4.1 units.
        layer15Path.moveTo(88.8892f, 42.7152f);
        layer15Path.lineTo(88.3657f, 45.872f);
        layer15Path.lineTo(92.4597f, 46.5509f);
        layer15Path.lineTo(92.9832f, 43.3941f);
        layer15Path.lineTo(88.8892f, 42.7152f);
        layer15Path.close();
        layer15Path.setFillType(Path.FillType.WINDING);
        layer15Paint.setStyle(Style.FILL);
        layer15Paint.setColor(color3);
        paints.add(layer15Paint);
        layer16Paint = new Paint();
        layer16Path = new PathBuilder();
        // Quadrilateral with short sides of about 3.2 units and long sides of about 6.5 units,
        // from (83.87, 53.16) to (84.58, 46.67).
        layer16Path.moveTo(83.8687f, 53.1571f);
        layer16Path.lineTo(84.5817f, 46.6663f);
        layer16Path.lineTo(87.7625f, 47.0157f);
        layer16Path.lineTo(87.0494f, 53.5065f);
        layer16Path.lineTo(83.8687f, 53.1571f);
        layer16Path.close();
        layer16Path.setFillType(Path.FillType.WINDING);
        layer16Paint.setStyle(Style.FILL);
        layer16Paint.setColor(color3);
        paints.add(layer16Paint);
    }

}
