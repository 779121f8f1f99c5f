/*
 * Draws a fixed vector picture made of 26 filled shapes on an Android Canvas, in a 343 by 147
 * coordinate space. The constructor fills 26 PathBuilder/Paint pairs with hard-coded outlines,
 * fill types and one of five caller-supplied colours, and adds each Paint, in shape order, to the
 * inherited clipOps collection. drawShapes then scales the canvas to that viewport and paints the
 * pairs from 1 to 26, so later shapes cover earlier ones where they overlap. The intrinsic size
 * methods report the same 343 by 147 figures, passed through DpConverter.dpToPx and rounded with
 * DimenUtils.roundToInt.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Each shape is held as a matching pair of fields: shapeNPath holds the outline, whose clipOps
 * member is what drawShapes hands to drawPath, and shapeNPaint holds its style and colour. The
 * fields are public and the Paint objects are mutable, so a caller that changes one after
 * construction changes what the next drawShapes call paints.
 */
public final class OffStateIcon extends VectorIconBase {
    /**
     * Only the first pair is created here. Java runs field initializers before the constructor
     * body, so shape1Path already exists when the constructor starts adding segments to it.
     */
    public final Paint shape1Paint = new Paint();
    public final PathBuilder shape1Path = new PathBuilder();
    /**
     * Pairs 2 to 26 are final but have no initializer, so the constructor must assign every one of
     * them. Removing an assignment there is a compile error rather than a null at draw time.
     */
    public final Paint shape2Paint;
    public final PathBuilder shape2Path;
    public final Paint shape3Paint;
    public final PathBuilder shape3Path;
    public final Paint shape4Paint;
    public final PathBuilder shape4Path;
    public final Paint shape5Paint;
    public final PathBuilder shape5Path;
    public final Paint shape6Paint;
    public final PathBuilder shape6Path;
    public final Paint shape7Paint;
    public final PathBuilder shape7Path;
    public final Paint shape8Paint;
    public final PathBuilder shape8Path;
    public final Paint shape9Paint;
    public final PathBuilder shape9Path;
    public final Paint shape10Paint;
    public final PathBuilder shape10Path;
    public final Paint shape11Paint;
    public final PathBuilder shape11Path;
    public final Paint shape12Paint;
    public final PathBuilder shape12Path;
    public final Paint shape13Paint;
    public final PathBuilder shape13Path;
    public final Paint shape14Paint;
    public final PathBuilder shape14Path;
    public final Paint shape15Paint;
    public final PathBuilder shape15Path;
    public final Paint shape16Paint;
    public final PathBuilder shape16Path;
    public final Paint shape17Paint;
    public final PathBuilder shape17Path;
    public final Paint shape18Paint;
    public final PathBuilder shape18Path;
    public final Paint shape19Paint;
    public final PathBuilder shape19Path;
    public final Paint shape20Paint;
    public final PathBuilder shape20Path;
    public final Paint shape21Paint;
    public final PathBuilder shape21Path;
    public final Paint shape22Paint;
    public final PathBuilder shape22Path;
    public final Paint shape23Paint;
    public final PathBuilder shape23Path;
    public final Paint shape24Paint;
    public final PathBuilder shape24Path;
    public final Paint shape25Paint;
    public final PathBuilder shape25Path;
    public final Paint shape26Paint;
    public final PathBuilder shape26Path;

    /**
     * Keep these numbers equal to the viewport passed to scaleToViewport in drawShapes. The 343
     * here is the same width that all path coordinates are laid out in.
     */
    @Override
    public int getIntrinsicWidth() {
        return DimenUtils.roundToInt(DpConverter.dpToPx(343));
    }

    /**
     * The 147 here mirrors the viewport height. All y coordinates in the constructor stay between
     * about 22 and 140, so nothing falls outside this height.
     */
    @Override
    public int getIntrinsicHeight() {
        return DimenUtils.roundToInt(DpConverter.dpToPx(147));
    }

    /**
     * Called with the canvas to paint on. Every outline was built once in the constructor, so this
     * method does no geometry work and only replays the stored paths with their paints.
     */
    @Override
    public void drawShapes(Canvas canvas) {
        // This must run before any drawPath call. The path coordinates are in 343 by 147 viewport
        // units, and drawing before scaling would place them in raw canvas units instead.
        scaleToViewport(343f, 147f, canvas);
        // The call order sets the stacking. For example, shape 4 spans roughly x 108 to 119 and y
        // 101 to 118, which lies inside shape 3 (about x 94 to 133, y 80 to 128). Because it is
        // drawn afterwards, it shows on top.
        canvas.drawPath(shape1Path.clipOps, shape1Paint);
        canvas.drawPath(shape2Path.clipOps, shape2Paint);
        canvas.drawPath(shape3Path.clipOps, shape3Paint);
        canvas.drawPath(shape4Path.clipOps, shape4Paint);
        canvas.drawPath(shape5Path.clipOps, shape5Paint);
        canvas.drawPath(shape6Path.clipOps, shape6Paint);
        canvas.drawPath(shape7Path.clipOps, shape7Paint);
        canvas.drawPath(shape8Path.clipOps, shape8Paint);
        canvas.drawPath(shape9Path.clipOps, shape9Paint);
        canvas.drawPath(shape10Path.clipOps, shape10Paint);
        canvas.drawPath(shape11Path.clipOps, shape11Paint);
        canvas.drawPath(shape12Path.clipOps, shape12Paint);
        canvas.drawPath(shape13Path.clipOps, shape13Paint);
        canvas.drawPath(shape14Path.clipOps, shape14Paint);
        canvas.drawPath(shape15Path.clipOps, shape15Paint);
        canvas.drawPath(shape16Path.clipOps, shape16Paint);
        canvas.drawPath(shape17Path.clipOps, shape17Paint);
        canvas.drawPath(shape18Path.clipOps, shape18Paint);
        canvas.drawPath(shape19Path.clipOps, shape19Paint);
        // Shapes 20 to 24 lie inside the area of shape 2 (about x 125 to 200, y 32 to 101). They
        // are drawn after it so that their accent colour appears over the primary fill, not under
        // it.
        canvas.drawPath(shape20Path.clipOps, shape20Paint);
        canvas.drawPath(shape21Path.clipOps, shape21Paint);
        canvas.drawPath(shape22Path.clipOps, shape22Paint);
        canvas.drawPath(shape23Path.clipOps, shape23Paint);
        canvas.drawPath(shape24Path.clipOps, shape24Paint);
        canvas.drawPath(shape25Path.clipOps, shape25Paint);
        // Shape 26 is drawn last, so it covers anything beneath it, including the top right corner
        // region of shape 2.
        canvas.drawPath(shape26Path.clipOps, shape26Paint);
    }

    /**
     * The colour parameters are not in the order the shapes use them. accentColor goes to shapes
     * 12 to 26, primaryColor to 1 and 2, secondaryColor to 3, highlightColor to 5 to 11, and
     * tertiaryColor to 4. Callers must pass them positionally in this exact order, or the shapes
     * are painted in the wrong colours.
     */
    public OffStateIcon(int accentColor, int primaryColor, int secondaryColor, int highlightColor, int tertiaryColor) {
        // All remaining pairs are allocated before any outline is built. The building steps below
        // touch only their own pair, so this block just has to come before the first use of each
        // field.
        shape2Paint = new Paint();
        shape2Path = new PathBuilder();
        shape3Paint = new Paint();
        shape3Path = new PathBuilder();
        shape4Paint = new Paint();
        shape4Path = new PathBuilder();
        shape5Paint = new Paint();
        shape5Path = new PathBuilder();
        shape6Paint = new Paint();
        shape6Path = new PathBuilder();
        shape7Paint = new Paint();
        shape7Path = new PathBuilder();
        shape8Paint = new Paint();
        shape8Path = new PathBuilder();
        shape9Paint = new Paint();
        shape9Path = new PathBuilder();
        shape10Paint = new Paint();
        shape10Path = new PathBuilder();
        shape11Paint = new Paint();
        shape11Path = new PathBuilder();
        shape12Paint = new Paint();
        shape12Path = new PathBuilder();
        shape13Paint = new Paint();
        shape13Path = new PathBuilder();
        shape14Paint = new Paint();
        shape14Path = new PathBuilder();
        shape15Paint = new Paint();
        shape15Path = new PathBuilder();
        shape16Paint = new Paint();
        shape16Path = new PathBuilder();
        shape17Paint = new Paint();
        shape17Path = new PathBuilder();
        shape18Paint = new Paint();
        shape18Path = new PathBuilder();
        shape19Paint = new Paint();
        shape19Path = new PathBuilder();
        shape20Paint = new Paint();
        shape20Path = new PathBuilder();
        shape21Paint = new Paint();
        shape21Path = new PathBuilder();
        shape22Paint = new Paint();
        shape22Path = new PathBuilder();
        shape23Paint = new Paint();
        shape23Path = new PathBuilder();
        shape24Paint = new Paint();
        shape24Path = new PathBuilder();
        shape25Paint = new Paint();
        shape25Path = new PathBuilder();
        shape26Paint = new Paint();
        shape26Path = new PathBuilder();
        // Shape 1 is a single closed contour made of three cubic curves that starts and ends at
        // (233.506, 79.8009). It spans about x 186 to 257 and y 64 to 140.
        shape1Path.moveTo(233.506f, 79.8009f);
        shape1Path.cubicTo(209.384f, 64.0553f, 193.622f, 93.1019f, 191.292f, 97.4877f);
        shape1Path.cubicTo(186.519f, 106.475f, 191.292f, 124.321f, 205.849f, 129.41f);
        shape1Path.cubicTo(235.786f, 139.877f, 257.629f, 95.5464f, 233.506f, 79.8009f);
        shape1Path.close();
        // Shapes 1, 2 and 4 use WINDING. Each of them has one contour, so the fill rule does not
        // change their result. The multi-contour shape 3 is the one where the rule matters.
        shape1Path.setFillType(Path.FillType.WINDING);
        shape1Paint.setStyle(Paint.Style.FILL);
        shape1Paint.setColor(primaryColor);
        // Every shape ends by adding its Paint to the inherited clipOps collection, in the same
        // order used by drawShapes. After the constructor, all 26 paints have been added, once
        // each.
        clipOps.add(shape1Paint);
        // Shape 2 is one closed contour of cubic curves whose last curve returns exactly to its
        // start point (127.625, 45.1244), so close() adds no visible edge.
        shape2Path.moveTo(127.625f, 45.1244f);
        shape2Path.cubicTo(127.125f, 41.3744f, 125.5f, 36.8744f, 133.5f, 36.3744f);
        shape2Path.cubicTo(141.5f, 35.8744f, 185.0f, 32.3744f, 189.0f, 32.2494f);
        shape2Path.cubicTo(193.0f, 32.1244f, 196.0f, 32.6244f, 196.375f, 39.7494f);
        shape2Path.cubicTo(196.604f, 44.1094f, 198.425f, 60.8263f, 199.89f, 73.9465f);
        shape2Path.cubicTo(195.231f, 78.4355f, 190.356f, 85.4003f, 186.376f, 96.3711f);
        shape2Path.cubicTo(171.64f, 97.9044f, 148.268f, 100.182f, 144.25f, 100.75f);
        shape2Path.cubicTo(140.093f, 101.337f, 135.886f, 101.53f, 135.25f, 96.6245f);
        shape2Path.cubicTo(133.019f, 79.4148f, 129.919f, 62.326f, 127.625f, 45.1244f);
        shape2Path.close();
        shape2Path.setFillType(Path.FillType.WINDING);
        shape2Paint.setStyle(Paint.Style.FILL);
        // Shapes 1 and 2 are the only ones given primaryColor.
        shape2Paint.setColor(primaryColor);
        clipOps.add(shape2Paint);
        // Shape 3 holds two contours. This first one is the outer boundary, which spans about x 93
        // to 134 and y 74 to 128.
        shape3Path.moveTo(97.6201f, 101.107f);
        shape3Path.cubicTo(92.6594f, 81.2625f, 114.32f, 73.5819f, 120.913f, 93.1141f);
        shape3Path.cubicTo(121.841f, 92.8124f, 124.021f, 92.1583f, 125.324f, 91.9556f);
        shape3Path.cubicTo(126.953f, 91.7023f, 131.668f, 109.01f, 132.541f, 112.675f);
        shape3Path.cubicTo(133.413f, 116.341f, 133.876f, 117.841f, 130.316f, 119.916f);
        shape3Path.cubicTo(126.755f, 121.99f, 110.784f, 128.128f, 108.818f, 128.301f);
        shape3Path.cubicTo(106.852f, 128.474f, 105.194f, 128.4f, 103.072f, 124.293f);
        shape3Path.cubicTo(100.949f, 120.187f, 94.9581f, 108.386f, 94.5859f, 106.657f);
        shape3Path.cubicTo(94.2137f, 104.929f, 93.2379f, 102.593f, 97.6201f, 101.107f);
        shape3Path.close();
        // The second contour sits inside the first. It reaches about x 101 to 115 and y 83 to 100,
        // where the outer contour's upper arch passes above it.
        shape3Path.moveTo(103.55f, 99.7049f);
        shape3Path.cubicTo(101.111f, 88.4493f, 110.548f, 83.3964f, 115.368f, 95.1431f);
        shape3Path.cubicTo(111.098f, 96.6633f, 105.71f, 98.8177f, 103.55f, 99.7049f);
        shape3Path.close();
        // With EVEN_ODD, any point inside both contours is crossed twice, so the inner contour is
        // left unfilled as a hole. Under WINDING the result would depend on the direction of each
        // contour, so changing this line can fill the hole.
        shape3Path.setFillType(Path.FillType.EVEN_ODD);
        shape3Paint.setStyle(Paint.Style.FILL);
        shape3Paint.setColor(secondaryColor);
        clipOps.add(shape3Paint);
        // Shape 4 mixes curves and straight lines inside the area of shape 3. It is drawn after
        // shape 3, so its tertiary colour shows over the secondary fill.
        shape4Path.moveTo(108.155f, 107.006f);
        shape4Path.cubicTo(108.046f, 111.771f, 111.428f, 112.515f, 113.133f, 112.292f);
        shape4Path.lineTo(115.927f, 117.77f);
        shape4Path.lineTo(119.127f, 116.608f);
        shape4Path.lineTo(116.803f, 110.208f);
        shape4Path.cubicTo(117.399f, 109.899f, 119.202f, 108.232f, 118.089f, 104.811f);
        shape4Path.cubicTo(116.731f, 100.638f, 108.291f, 101.05f, 108.155f, 107.006f);
        shape4Path.close();
        shape4Path.setFillType(Path.FillType.WINDING);
        shape4Paint.setStyle(Paint.Style.FILL);
        // tertiaryColor is used only by this shape.
        shape4Paint.setColor(tertiaryColor);
        clipOps.add(shape4Paint);
        // Shapes 5 to 11 are each a four-corner bar built with lineTo. Here the side from
        // (251.566, 38.1066) to (254.685, 37.3926) has dx 3.119 and dy −0.714, giving a length of
        // sqrt(9.728 + 0.510) = 3.2 units. The long side is about 10.6 units.
        shape5Path.moveTo(253.941f, 48.4816f);
        shape5Path.lineTo(251.566f, 38.1066f);
        shape5Path.lineTo(254.685f, 37.3926f);
        shape5Path.lineTo(257.06f, 47.7676f);
        // The final lineTo returns to the starting point before close(), so the closing segment
        // that close() adds has zero length.
        shape5Path.lineTo(253.941f, 48.4816f);
        shape5Path.close();
        shape5Path.setFillType(Path.FillType.EVEN_ODD);
        shape5Paint.setStyle(Paint.Style.FILL);
        // highlightColor is used only by shapes 5 to 11.
        shape5Paint.setColor(highlightColor);
        clipOps.add(shape5Paint);
        // This is another 3.2 unit wide bar. The short side from (244.212, 55.5856) to (243.789,
        // 52.4136) works out to sqrt(0.179 + 10.062), which is about 3.2.
        shape6Path.moveTo(253.587f, 54.3356f);
        shape6Path.lineTo(244.212f, 55.5856f);
        shape6Path.lineTo(243.789f, 52.4136f);
        shape6Path.lineTo(253.164f, 51.1636f);
        shape6Path.lineTo(253.587f, 54.3356f);
        shape6Path.close();
        shape6Path.setFillType(Path.FillType.EVEN_ODD);
        shape6Paint.setStyle(Paint.Style.FILL);
        shape6Paint.setColor(highlightColor);
        clipOps.add(shape6Paint);
        // This is another bar, about 8.6 units long and 3.2 wide, set at a slight tilt like shape
        // 6.
        shape7Path.moveTo(268.233f, 51.5826f);
        shape7Path.lineTo(259.733f, 52.8326f);
        shape7Path.lineTo(259.267f, 49.6666f);
        shape7Path.lineTo(267.767f, 48.4166f);
        shape7Path.lineTo(268.233f, 51.5826f);
        shape7Path.close();
        shape7Path.setFillType(Path.FillType.EVEN_ODD);
        shape7Paint.setStyle(Paint.Style.FILL);
        shape7Paint.setColor(highlightColor);
        clipOps.add(shape7Paint);
        // This bar has its long side running from (257.793, 65.362) to (256.293, 55.362), which is
        // about 10.1 units.
        shape8Path.moveTo(257.793f, 65.362f);
        shape8Path.lineTo(256.293f, 55.362f);
        shape8Path.lineTo(259.458f, 54.8873f);
        shape8Path.lineTo(260.958f, 64.8873f);
        shape8Path.lineTo(257.793f, 65.362f);
        shape8Path.close();
        shape8Path.setFillType(Path.FillType.EVEN_ODD);
        shape8Paint.setStyle(Paint.Style.FILL);
        shape8Paint.setColor(highlightColor);
        clipOps.add(shape8Paint);
        // This bar runs diagonally from near (93, 78) to near (84, 61), which is the longest of
        // the highlight bars at about 18 units.
        shape9Path.moveTo(92.9139f, 77.5044f);
        shape9Path.lineTo(83.0389f, 62.5044f);
        shape9Path.lineTo(85.7117f, 60.7448f);
        shape9Path.lineTo(95.5867f, 75.7448f);
        shape9Path.lineTo(92.9139f, 77.5044f);
        shape9Path.close();
        shape9Path.setFillType(Path.FillType.EVEN_ODD);
        shape9Paint.setStyle(Paint.Style.FILL);
        shape9Paint.setColor(highlightColor);
        clipOps.add(shape9Paint);
        // This bar lies at about x 70 to 84, with the same 3.2 unit short side as the others.
        shape10Path.moveTo(83.3267f, 85.5425f);
        shape10Path.lineTo(70.5767f, 82.0425f);
        shape10Path.lineTo(71.4238f, 78.9567f);
        shape10Path.lineTo(84.1738f, 82.4567f);
        shape10Path.lineTo(83.3267f, 85.5425f);
        shape10Path.close();
        shape10Path.setFillType(Path.FillType.EVEN_ODD);
        shape10Paint.setStyle(Paint.Style.FILL);
        shape10Paint.setColor(highlightColor);
        clipOps.add(shape10Paint);
        // Shape 11 is the last highlight bar. Its short side runs from (72.5527, 104.541) to
        // (71.6978, 101.458).
        shape11Path.moveTo(85.1777f, 101.041f);
        shape11Path.lineTo(72.5527f, 104.541f);
        shape11Path.lineTo(71.6978f, 101.458f);
        shape11Path.lineTo(84.3228f, 97.9578f);
        shape11Path.lineTo(85.1777f, 101.041f);
        shape11Path.close();
        shape11Path.setFillType(Path.FillType.EVEN_ODD);
        shape11Paint.setStyle(Paint.Style.FILL);
        shape11Paint.setColor(highlightColor);
        clipOps.add(shape11Paint);
        // Shapes 12 to 19 are curved bands. Each is drawn as a filled outline with two roughly
        // parallel edges, joined by short straight end segments. Here the end from (202.809,
        // 122.077) to (201.435, 119.187) is sqrt(1.888 + 8.352) = 3.2 units long, and so is the
        // other end at (214.063, 109.364) to (216.703, 111.173).
        shape12Path.moveTo(202.809f, 122.077f);
        shape12Path.lineTo(201.435f, 119.187f);
        shape12Path.cubicTo(206.098f, 116.969f, 211.109f, 113.676f, 214.063f, 109.364f);
        shape12Path.lineTo(216.703f, 111.173f);
        shape12Path.cubicTo(213.427f, 115.954f, 207.987f, 119.614f, 202.809f, 122.077f);
        shape12Path.close();
        shape12Path.setFillType(Path.FillType.EVEN_ODD);
        shape12Paint.setStyle(Paint.Style.FILL);
        // accentColor is used by every shape from 12 to 26, which is 15 shapes in all.
        shape12Paint.setColor(accentColor);
        clipOps.add(shape12Paint);
        // This band's two edges run in opposite directions and meet through lineTo steps of 3.2
        // units. That gives one contour with no inner hole, so EVEN_ODD fills it the same way
        // WINDING would.
        shape13Path.moveTo(207.672f, 96.0578f);
        shape13Path.cubicTo(203.627f, 104.052f, 195.615f, 107.222f, 192.027f, 107.834f);
        shape13Path.lineTo(191.489f, 104.679f);
        shape13Path.cubicTo(194.439f, 104.176f, 201.374f, 101.418f, 204.817f, 94.6129f);
        shape13Path.cubicTo(208.623f, 87.0922f, 213.84f, 82.2583f, 222.647f, 83.6131f);
        shape13Path.lineTo(222.16f, 86.7759f);
        shape13Path.cubicTo(214.754f, 85.6364f, 210.86f, 89.7581f, 207.672f, 96.0578f);
        shape13Path.close();
        shape13Path.setFillType(Path.FillType.EVEN_ODD);
        shape13Paint.setStyle(Paint.Style.FILL);
        shape13Paint.setColor(accentColor);
        clipOps.add(shape13Paint);
        // This band curves outward from near (226, 88) to near (211, 125). Its end from (226.418,
        // 88.5737) to (228.642, 86.2732) is again 3.2 units long.
        shape14Path.moveTo(226.418f, 88.5737f);
        shape14Path.lineTo(228.642f, 86.2732f);
        shape14Path.cubicTo(243.193f, 100.342f, 222.535f, 118.164f, 211.058f, 124.803f);
        shape14Path.lineTo(209.456f, 122.033f);
        shape14Path.cubicTo(218.802f, 116.627f, 239.09f, 100.827f, 226.418f, 88.5737f);
        shape14Path.close();
        shape14Path.setFillType(Path.FillType.EVEN_ODD);
        shape14Paint.setStyle(Paint.Style.FILL);
        shape14Paint.setColor(accentColor);
        clipOps.add(shape14Paint);
        // The end segment from (236.666, 90.9748) to (239.343, 89.2216) works out to sqrt(7.166 +
        // 3.073), which is 3.2.
        shape15Path.moveTo(218.46f, 125.462f);
        shape15Path.cubicTo(241.315f, 109.024f, 239.436f, 95.2043f, 236.666f, 90.9748f);
        shape15Path.lineTo(239.343f, 89.2216f);
        shape15Path.cubicTo(243.482f, 95.5416f, 243.832f, 111.156f, 220.329f, 128.06f);
        shape15Path.lineTo(218.46f, 125.462f);
        shape15Path.close();
        shape15Path.setFillType(Path.FillType.EVEN_ODD);
        shape15Paint.setStyle(Paint.Style.FILL);
        shape15Paint.setColor(accentColor);
        clipOps.add(shape15Paint);
        // This band lies along the right side of shape 1, at about x 236 to 249. Its ends are 3.2
        // units long.
        shape16Path.moveTo(236.964f, 115.733f);
        shape16Path.cubicTo(246.031f, 106.327f, 245.467f, 95.6563f, 244.174f, 91.7108f);
        shape16Path.lineTo(247.214f, 90.7142f);
        shape16Path.cubicTo(248.819f, 95.6094f, 249.279f, 107.568f, 239.268f, 117.954f);
        shape16Path.lineTo(236.964f, 115.733f);
        shape16Path.close();
        shape16Path.setFillType(Path.FillType.EVEN_ODD);
        shape16Paint.setStyle(Paint.Style.FILL);
        shape16Paint.setColor(accentColor);
        clipOps.add(shape16Paint);
        // Most of this band lies over shape 1, which is drawn earlier, so the accent colour
        // appears on top of it.
        shape17Path.moveTo(201.965f, 89.276f);
        shape17Path.cubicTo(198.989f, 98.0195f, 193.901f, 100.892f, 191.009f, 100.947f);
        shape17Path.lineTo(190.948f, 97.7473f);
        shape17Path.cubicTo(191.993f, 97.7276f, 196.207f, 96.2616f, 198.936f, 88.2448f);
        shape17Path.cubicTo(204.547f, 71.7621f, 223.437f, 70.8991f, 234.675f, 82.0529f);
        shape17Path.lineTo(232.421f, 84.3241f);
        shape17Path.cubicTo(222.844f, 74.8191f, 206.827f, 74.9952f, 201.965f, 89.276f);
        shape17Path.close();
        shape17Path.setFillType(Path.FillType.EVEN_ODD);
        shape17Paint.setStyle(Paint.Style.FILL);
        shape17Paint.setColor(accentColor);
        clipOps.add(shape17Paint);
        // This band has the widest sweep of the group, from about x 188 to 246, and it reaches up
        // to y 66.7.
        shape18Path.moveTo(190.724f, 92.6873f);
        shape18Path.lineTo(187.667f, 91.7435f);
        shape18Path.cubicTo(191.791f, 78.3815f, 205.085f, 66.1121f, 219.567f, 66.6572f);
        shape18Path.cubicTo(237.03f, 67.3144f, 244.627f, 79.7263f, 246.241f, 86.0232f);
        shape18Path.lineTo(243.142f, 86.818f);
        shape18Path.cubicTo(241.785f, 81.5253f, 235.147f, 70.4458f, 219.446f, 69.8549f);
        shape18Path.cubicTo(206.409f, 69.3643f, 194.423f, 80.7061f, 190.724f, 92.6873f);
        shape18Path.close();
        shape18Path.setFillType(Path.FillType.EVEN_ODD);
        shape18Paint.setStyle(Paint.Style.FILL);
        shape18Paint.setColor(accentColor);
        clipOps.add(shape18Paint);
        // Shape 19 is the last curved band. Its outer edge loops back through (220.415, 107.152)
        // before the short 3.2 unit step to (217.929, 105.138).
        shape19Path.moveTo(212.432f, 99.775f);
        shape19Path.cubicTo(209.879f, 106.907f, 202.886f, 112.416f, 195.563f, 114.058f);
        shape19Path.lineTo(194.863f, 110.936f);
        shape19Path.cubicTo(201.123f, 109.532f, 207.234f, 104.804f, 209.419f, 98.6967f);
        shape19Path.cubicTo(214.28f, 85.1153f, 233.5f, 90.9748f, 220.415f, 107.152f);
        shape19Path.lineTo(217.929f, 105.138f);
        shape19Path.cubicTo(227.25f, 94.6129f, 215.724f, 90.5758f, 212.432f, 99.775f);
        shape19Path.close();
        shape19Path.setFillType(Path.FillType.EVEN_ODD);
        shape19Paint.setStyle(Paint.Style.FILL);
        shape19Paint.setColor(accentColor);
        clipOps.add(shape19Paint);
        // Shapes 20 and 21 are short straight bars inside the area of shape 2. Here the short side
        // from (153.285, 48.3051) to (156.465, 47.9461) is sqrt(10.112 + 0.129) = 3.2, and the
        // long side is about 7.8 units.
        shape20Path.moveTo(154.16f, 56.0551f);
        shape20Path.lineTo(153.285f, 48.3051f);
        shape20Path.lineTo(156.465f, 47.9461f);
        shape20Path.lineTo(157.34f, 55.6961f);
        shape20Path.lineTo(154.16f, 56.0551f);
        shape20Path.close();
        shape20Path.setFillType(Path.FillType.EVEN_ODD);
        shape20Paint.setStyle(Paint.Style.FILL);
        shape20Paint.setColor(accentColor);
        clipOps.add(shape20Paint);
        // This bar is a little shorter than shape 20, at about 6.3 units long, and it sits near x
        // 182 to 186.
        shape21Path.moveTo(182.911f, 52.3162f);
        shape21Path.lineTo(182.161f, 46.0662f);
        shape21Path.lineTo(185.339f, 45.6849f);
        shape21Path.lineTo(186.089f, 51.9349f);
        shape21Path.lineTo(182.911f, 52.3162f);
        shape21Path.close();
        shape21Path.setFillType(Path.FillType.EVEN_ODD);
        shape21Paint.setStyle(Paint.Style.FILL);
        shape21Paint.setColor(accentColor);
        clipOps.add(shape21Paint);
        // This shape mixes two 3.2 unit lineTo steps with two long cubic curves. The first curve
        // runs down from the top near y 45 to about (174.6, 61.2).
        shape22Path.moveTo(166.406f, 45.041f);
        shape22Path.lineTo(169.594f, 44.7589f);
        shape22Path.cubicTo(169.772f, 46.7781f, 168.875f, 65.9874f, 174.581f, 61.1878f);
        shape22Path.lineTo(176.669f, 63.6121f);
        shape22Path.cubicTo(165.25f, 72.4489f, 166.406f, 48.3051f, 166.406f, 45.041f);
        shape22Path.close();
        shape22Path.setFillType(Path.FillType.EVEN_ODD);
        shape22Paint.setStyle(Paint.Style.FILL);
        shape22Paint.setColor(accentColor);
        clipOps.add(shape22Paint);
        // This is a curved band running from about (189, 66) down around y 81 and back up to (155,
        // 69). It lies within shape 2 and is drawn over it.
        shape23Path.moveTo(188.899f, 65.9874f);
        shape23Path.cubicTo(184.08f, 81.0741f, 161.413f, 85.6951f, 154.649f, 69.492f);
        shape23Path.lineTo(157.602f, 68.2592f);
        shape23Path.cubicTo(163.237f, 81.7584f, 181.919f, 77.3225f, 185.851f, 65.0137f);
        shape23Path.lineTo(188.899f, 65.9874f);
        shape23Path.close();
        shape23Path.setFillType(Path.FillType.EVEN_ODD);
        shape23Paint.setStyle(Paint.Style.FILL);
        shape23Paint.setColor(accentColor);
        clipOps.add(shape23Paint);
        // This band has a rounded corner. It runs down from (138.54, 79.9692), then turns right to
        // end near x 158 and y 91 to 94. The start step to (141.71, 79.5319) is 3.2 units.
        shape24Path.moveTo(138.54f, 79.9692f);
        shape24Path.lineTo(141.71f, 79.5319f);
        shape24Path.cubicTo(142.166f, 82.8386f, 142.649f, 86.1463f, 143.008f, 89.4652f);
        shape24Path.cubicTo(143.164f, 90.9025f, 143.136f, 92.9363f, 145.024f, 92.6666f);
        shape24Path.cubicTo(147.827f, 92.2661f, 154.531f, 91.3323f, 157.53f, 90.9158f);
        shape24Path.lineTo(157.97f, 94.0853f);
        shape24Path.cubicTo(154.969f, 94.5021f, 148.273f, 95.435f, 145.476f, 95.8345f);
        shape24Path.cubicTo(141.505f, 96.4018f, 140.165f, 93.1438f, 139.823f, 89.7948f);
        shape24Path.cubicTo(139.489f, 86.5108f, 138.991f, 83.2387f, 138.54f, 79.9692f);
        shape24Path.close();
        shape24Path.setFillType(Path.FillType.EVEN_ODD);
        shape24Paint.setStyle(Paint.Style.FILL);
        shape24Paint.setColor(accentColor);
        clipOps.add(shape24Paint);
        // This corner piece spans about x 131 to 147 and y 27 to 48, which overlaps the top left
        // of shape 2. It is drawn later, so it covers that area.
        shape25Path.moveTo(146.944f, 30.0871f);
        shape25Path.cubicTo(145.028f, 30.3371f, 140.534f, 30.9135f, 137.921f, 31.215f);
        shape25Path.cubicTo(135.593f, 31.4836f, 134.879f, 32.143f, 135.199f, 34.5391f);
        shape25Path.cubicTo(135.602f, 37.5668f, 136.372f, 44.7586f, 136.704f, 47.9602f);
        shape25Path.lineTo(133.521f, 48.2909f);
        shape25Path.cubicTo(133.187f, 45.0759f, 132.423f, 37.9343f, 132.027f, 34.962f);
        shape25Path.cubicTo(131.478f, 30.8477f, 133.518f, 28.5018f, 137.554f, 28.0361f);
        shape25Path.cubicTo(140.141f, 27.7376f, 144.614f, 27.164f, 146.53f, 26.914f);
        shape25Path.lineTo(146.944f, 30.0871f);
        shape25Path.close();
        shape25Path.setFillType(Path.FillType.EVEN_ODD);
        shape25Paint.setStyle(Paint.Style.FILL);
        shape25Paint.setColor(accentColor);
        clipOps.add(shape25Paint);
        // This is the matching corner piece at about x 185 to 204 and y 22 to 44. Its first step
        // from (185.48, 28.7221) to (185.27, 25.529) is sqrt(0.044 + 10.195) = 3.2 units.
        shape26Path.moveTo(185.48f, 28.7221f);
        shape26Path.lineTo(185.27f, 25.529f);
        shape26Path.cubicTo(195.041f, 24.8862f, 202.84f, 22.6197f, 203.561f, 34.6876f);
        shape26Path.cubicTo(203.747f, 37.7937f, 203.975f, 40.8977f, 204.22f, 43.9996f);
        shape26Path.lineTo(201.03f, 44.2515f);
        shape26Path.cubicTo(200.785f, 41.1434f, 200.559f, 38.0333f, 200.369f, 34.9214f);
        shape26Path.cubicTo(199.789f, 25.4016f, 193.638f, 28.1854f, 185.48f, 28.7221f);
        shape26Path.close();
        // Every shape from 5 to 26 uses EVEN_ODD. Each is a single contour, so the rule only makes
        // a difference if a shape is later given a second contour, as shape 3 has.
        shape26Path.setFillType(Path.FillType.EVEN_ODD);
        shape26Paint.setStyle(Paint.Style.FILL);
        shape26Paint.setColor(accentColor);
        clipOps.add(shape26Paint);
    }
}
