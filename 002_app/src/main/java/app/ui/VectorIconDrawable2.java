/*
 * Draws a fixed illustration of seventeen filled shapes on an Android Canvas. The constructor
 * builds each closed path from hard-coded coordinates in a 343 by 147 unit space. It pairs each
 * path with a fill Paint in one of five caller-supplied colors and appends every paint to the
 * inherited paints collection. drawContent scales the canvas to that space and draws the pairs in
 * a fixed order, so later shapes cover earlier ones where they overlap. The intrinsic size reports
 * the same 343 by 147 extent as dp converted to pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Declared final, so no subclass can change which shapes are drawn or in what order.
 */
public final class VectorIconDrawable2 extends VectorIconBase {
    /**
     * shape1's Paint and PathBuilder are created by field initializers. Java runs those before the
     * constructor body, so shape1Path can already be filled at the top of the constructor.
     */
    public final Paint shape1Paint = new Paint();
    public final PathBuilder shape1Path = new PathBuilder();
    /**
     * The other sixteen pairs are blank finals, so the constructor must assign each exactly once.
     * A pair's number also fixes its position in the draw sequence.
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

    @Override
    public final int getIntrinsicWidth() {
        // 343 dp converted to pixels and rounded. It matches the viewport width passed in
        // drawContent, so the reported size keeps the 343:147 aspect of the path coordinates.
        return DimenUtils.roundToPx(DpConverter.dpToPx(343));
    }
    @Override
    public final int getIntrinsicHeight() {
        // 147 dp, matching the viewport height; no shape's y coordinate goes above 138.111, so
        // every shape fits inside this extent.
        return DimenUtils.roundToPx(DpConverter.dpToPx(147));
    }

    @Override
    public final void drawContent(final Canvas canvas) {
        // Map the 343x147 viewport onto the canvas before drawing the paths
        scaleToViewport(343f, 147f, canvas);

        // Later calls paint over earlier ones where they overlap, so shape1, the only fillColor
        // shape, sits beneath everything else. Reordering these calls changes which shape covers
        // which.
        canvas.drawPath(shape1Path.path, shape1Paint);
        canvas.drawPath(shape2Path.path, shape2Paint);
        canvas.drawPath(shape3Path.path, shape3Paint);
        canvas.drawPath(shape4Path.path, shape4Paint);
        canvas.drawPath(shape5Path.path, shape5Paint);
        canvas.drawPath(shape6Path.path, shape6Paint);
        canvas.drawPath(shape7Path.path, shape7Paint);
        canvas.drawPath(shape8Path.path, shape8Paint);
        canvas.drawPath(shape9Path.path, shape9Paint);
        canvas.drawPath(shape10Path.path, shape10Paint);
        canvas.drawPath(shape11Path.path, shape11Paint);
        canvas.drawPath(shape12Path.path, shape12Paint);
        canvas.drawPath(shape13Path.path, shape13Paint);
        canvas.drawPath(shape14Path.path, shape14Paint);
        canvas.drawPath(shape15Path.path, shape15Paint);
        canvas.drawPath(shape16Path.path, shape16Paint);
        canvas.drawPath(shape17Path.path, shape17Paint);
    }

    /**
     * Colors are ints as taken by Paint.setColor. outlineColor fills shapes 6 to 11, fillColor
     * shape1, pink shape2, blackColorValue shapes 3 to 5, and accentColor shapes 12 to 17. Each
     * block builds a path, picks its fill rule, sets a FILL paint and appends it, so paints ends
     * up in the same order as the draw calls.
     */
    public VectorIconDrawable2(final int outlineColor, final int fillColor, final int pink, final int accentColor, final int blackColorValue) {
        shape1Path.moveTo(142.515f, 26.0137f);
        shape1Path.lineTo(116.515f, 138.111f);
        shape1Path.lineTo(197.765f, 135.639f);
        shape1Path.lineTo(222.39f, 15.8887f);
        // The outline returns to its start point before close(), so close() adds no visible edge.
        shape1Path.lineTo(142.515f, 26.0137f);
        shape1Path.close();
        // For a single outline that does not cross itself, WINDING and EVEN_ODD fill the same
        // area; the rule only matters where a path overlaps itself.
        shape1Path.setFillType(Path.FillType.WINDING);

        // Every shape here uses FILL with no stroke, so thin lines are drawn as narrow filled
        // polygons rather than stroked paths.
        shape1Paint.setStyle(Paint.Style.FILL);
        shape1Paint.setColor(fillColor);
        // Appended to the paints collection inherited from VectorIconBase, in shape order.
        paints.add(shape1Paint);

        shape2Paint = new Paint();

        shape2Path = new PathBuilder();
        // A closed blob of four cubic segments; the last one ends exactly at the start point
        // (120.366, 51.4746).
        shape2Path.moveTo(120.366f, 51.4746f);
        shape2Path.cubicTo(129.945f, 51.4746f, 134.145f, 59.472f, 135.129f, 64.4461f);
        shape2Path.cubicTo(100.29f, 73.3213f, 84.4446f, 62.0078f, 86.4129f, 56.5461f);
        shape2Path.cubicTo(87.9876f, 52.1768f, 100.65f, 57.5214f, 106.785f, 60.7399f);
        shape2Path.cubicTo(107.376f, 58.3017f, 110.623f, 51.4746f, 120.366f, 51.4746f);
        shape2Path.close();
        shape2Path.setFillType(Path.FillType.WINDING);

        shape2Paint.setStyle(Paint.Style.FILL);
        shape2Paint.setColor(pink);
        paints.add(shape2Paint);

        shape3Paint = new Paint();

        shape3Path = new PathBuilder();
        // A parallelogram. The edge from x 186.388 to 149.138 and the opposite edge from 150.5 to
        // 187.75 both span 37.25 units with the same slant, giving a bar about 3.78 units tall
        // (52.7335 minus 48.9512).
        shape3Path.moveTo(186.388f, 52.7335f);
        shape3Path.lineTo(149.138f, 55.6085f);
        shape3Path.lineTo(150.5f, 51.8262f);
        shape3Path.lineTo(187.75f, 48.9512f);
        shape3Path.lineTo(186.388f, 52.7335f);
        shape3Path.close();
        shape3Path.setFillType(Path.FillType.EVEN_ODD);

        shape3Paint.setStyle(Paint.Style.FILL);
        shape3Paint.setColor(blackColorValue);
        paints.add(shape3Paint);

        shape4Paint = new Paint();

        shape4Path = new PathBuilder();
        // A near-parallelogram whose long edges span 58.375 units (208.125 to 149.75) and 58.25
        // units (151.758 to 210.008) in x.
        shape4Path.moveTo(208.125f, 39.0205f);
        shape4Path.lineTo(149.75f, 45.1455f);
        shape4Path.lineTo(151.758f, 36.4785f);
        shape4Path.lineTo(210.008f, 30.0762f);
        shape4Path.lineTo(208.125f, 39.0205f);
        shape4Path.close();
        shape4Path.setFillType(Path.FillType.EVEN_ODD);

        shape4Paint.setStyle(Paint.Style.FILL);
        shape4Paint.setColor(blackColorValue);
        paints.add(shape4Paint);

        shape5Paint = new Paint();

        shape5Path = new PathBuilder();
        // Eight vertices alternate between inner corners and outer tips, with tips at left
        // (181.229), bottom (84.2709), right (207.479) and top (49.5209), forming a four-pointed
        // star.
        shape5Path.moveTo(192.104f, 62.2709f);
        shape5Path.lineTo(181.229f, 65.768f);
        shape5Path.lineTo(190.479f, 69.8959f);
        shape5Path.lineTo(193.104f, 84.2709f);
        shape5Path.lineTo(197.979f, 71.0209f);
        shape5Path.lineTo(207.479f, 66.8959f);
        shape5Path.lineTo(198.854f, 63.0209f);
        shape5Path.lineTo(196.604f, 49.5209f);
        shape5Path.lineTo(192.104f, 62.2709f);
        shape5Path.close();
        shape5Path.setFillType(Path.FillType.WINDING);

        shape5Paint.setStyle(Paint.Style.FILL);
        shape5Paint.setColor(blackColorValue);
        paints.add(shape5Paint);

        shape6Paint = new Paint();

        shape6Path = new PathBuilder();
        // A thin band traced as one polygon. It runs along an outer edge and back along an inner
        // edge a few units inside. For example, the steps (124.047, 130.863) to (123.982, 127.664)
        // cross the band's width of about 3.2 units.
        shape6Path.moveTo(231.411f, 7.01953f);
        shape6Path.lineTo(206.072f, 129.213f);
        shape6Path.lineTo(124.047f, 130.863f);
        shape6Path.lineTo(123.982f, 127.664f);
        shape6Path.lineTo(203.457f, 126.065f);
        shape6Path.lineTo(227.368f, 10.7577f);
        shape6Path.lineTo(150.79f, 20.4647f);
        shape6Path.lineTo(136.813f, 74.1666f);
        shape6Path.lineTo(133.716f, 73.3606f);
        shape6Path.lineTo(148.239f, 17.5625f);
        shape6Path.lineTo(231.411f, 7.01953f);
        shape6Path.close();
        shape6Path.setFillType(Path.FillType.EVEN_ODD);

        shape6Paint.setStyle(Paint.Style.FILL);
        shape6Paint.setColor(outlineColor);
        paints.add(shape6Paint);

        shape7Paint = new Paint();

        shape7Path = new PathBuilder();
        // A band-shaped outline. Straight steps such as (232.261, 72.5118) to (233.364, 75.5154)
        // cross from one side of the band to the other, while the cubics trace its two sides in
        // opposite directions.
        shape7Path.moveTo(217.092f, 67.0463f);
        shape7Path.lineTo(216.605f, 63.8835f);
        shape7Path.cubicTo(239.25f, 59.5625f, 254.67f, 78.668f, 236.573f, 95.9939f);
        shape7Path.cubicTo(233.363f, 99.067f, 221.057f, 108.812f, 219.671f, 97.8934f);
        // This cubic spans only 0.013 units in x and 0.0042 in y, so it draws as a point rather
        // than a visible curve.
        shape7Path.cubicTo(219.667f, 97.8948f, 219.662f, 97.8962f, 219.658f, 97.8976f);
        shape7Path.cubicTo(216.927f, 98.797f, 214.821f, 96.9071f, 215.124f, 94.0141f);
        shape7Path.cubicTo(213.242f, 95.1838f, 210.422f, 96.5854f, 208.476f, 94.7953f);
        shape7Path.cubicTo(207.0f, 93.4373f, 207.654f, 91.2605f, 208.464f, 89.7391f);
        shape7Path.cubicTo(212.994f, 81.2256f, 223.695f, 75.6591f, 232.261f, 72.5118f);
        shape7Path.lineTo(233.364f, 75.5154f);
        shape7Path.cubicTo(225.569f, 78.3797f, 215.434f, 83.4534f, 211.289f, 91.2424f);
        shape7Path.cubicTo(209.955f, 93.7478f, 215.875f, 90.394f, 217.796f, 88.1615f);
        shape7Path.lineTo(220.033f, 90.394f);
        shape7Path.cubicTo(218.564f, 92.4207f, 217.352f, 96.3834f, 221.057f, 93.4839f);
        shape7Path.lineTo(223.48f, 95.4472f);
        shape7Path.cubicTo(223.022f, 96.3846f, 222.264f, 98.5859f, 223.508f, 99.2592f);
        shape7Path.cubicTo(226.719f, 100.643f, 232.433f, 95.5273f, 234.36f, 93.6824f);
        shape7Path.cubicTo(250.188f, 78.5283f, 235.688f, 63.4375f, 217.092f, 67.0463f);
        shape7Path.close();
        shape7Path.setFillType(Path.FillType.EVEN_ODD);

        shape7Paint.setStyle(Paint.Style.FILL);
        shape7Paint.setColor(outlineColor);
        paints.add(shape7Paint);

        shape8Paint = new Paint();

        shape8Path = new PathBuilder();
        // The largest outline. It opens with a 3.161 unit step in x (134.581 to 131.42) across the
        // band, follows one side out and the other side back, and returns to (134.581, 68.8759)
        // before close().
        shape8Path.moveTo(134.581f, 68.8759f);
        shape8Path.lineTo(131.42f, 69.3737f);
        shape8Path.cubicTo(130.409f, 62.9523f, 126.259f, 59.9617f, 119.782f, 61.8377f);
        shape8Path.cubicTo(111.656f, 64.1917f, 108.143f, 75.9346f, 106.79f, 83.1363f);
        shape8Path.cubicTo(99.5493f, 121.704f, 135.274f, 125.108f, 160.078f, 103.359f);
        shape8Path.cubicTo(164.223f, 99.7245f, 163.178f, 96.5491f, 158.441f, 93.7328f);
        shape8Path.cubicTo(163.5f, 92.4408f, 167.468f, 84.1185f, 160.911f, 85.2614f);
        shape8Path.lineTo(159.95f, 82.224f);
        shape8Path.cubicTo(163.77f, 80.6049f, 167.843f, 77.8755f, 170.283f, 74.4302f);
        shape8Path.cubicTo(172.306f, 71.5748f, 170.932f, 70.388f, 167.933f, 71.1497f);
        shape8Path.cubicTo(165.232f, 71.8358f, 160.862f, 73.7009f, 153.899f, 77.7816f);
        shape8Path.cubicTo(146.96f, 81.8479f, 137.531f, 88.0631f, 124.732f, 97.3702f);
        shape8Path.lineTo(122.85f, 94.7821f);
        shape8Path.cubicTo(135.696f, 85.4406f, 145.218f, 79.1596f, 152.281f, 75.0207f);
        shape8Path.cubicTo(159.319f, 70.8961f, 164.0f, 68.847f, 167.145f, 68.0482f);
        shape8Path.cubicTo(173.179f, 66.5158f, 176.381f, 71.3573f, 172.895f, 76.2796f);
        shape8Path.cubicTo(170.954f, 79.0199f, 168.137f, 81.188f, 165.324f, 82.9666f);
        shape8Path.cubicTo(169.676f, 85.7468f, 168.044f, 91.4739f, 164.54f, 94.1344f);
        shape8Path.cubicTo(168.339f, 98.6394f, 165.64f, 102.738f, 162.188f, 105.765f);
        shape8Path.cubicTo(135.051f, 129.56f, 95.8618f, 124.003f, 103.645f, 82.5458f);
        shape8Path.cubicTo(105.246f, 74.0195f, 109.457f, 61.4971f, 118.892f, 58.7641f);
        shape8Path.cubicTo(127.182f, 56.3628f, 133.276f, 60.5916f, 134.581f, 68.8759f);
        shape8Path.close();
        shape8Path.setFillType(Path.FillType.EVEN_ODD);

        shape8Paint.setStyle(Paint.Style.FILL);
        shape8Paint.setColor(outlineColor);
        paints.add(shape8Paint);

        shape9Paint = new Paint();

        shape9Path = new PathBuilder();
        // A small parallelogram. The edges (114.55, 76.2926) to (112.427, 72.2495) and (115.26,
        // 70.762) to (117.383, 74.8051) have equal and opposite offsets of 2.123 in x and 4.0431
        // in y.
        shape9Path.moveTo(114.55f, 76.2926f);
        shape9Path.lineTo(112.427f, 72.2495f);
        shape9Path.lineTo(115.26f, 70.762f);
        shape9Path.lineTo(117.383f, 74.8051f);
        shape9Path.lineTo(114.55f, 76.2926f);
        shape9Path.close();
        shape9Path.setFillType(Path.FillType.EVEN_ODD);

        shape9Paint.setStyle(Paint.Style.FILL);
        shape9Paint.setColor(outlineColor);
        paints.add(shape9Paint);

        shape10Paint = new Paint();

        shape10Path = new PathBuilder();
        // A near-parallelogram beside shape9; its slanted edges move 1.92 and 1.921 units in x.
        shape10Path.moveTo(120.478f, 74.099f);
        shape10Path.lineTo(118.558f, 69.9549f);
        shape10Path.lineTo(121.461f, 68.6094f);
        shape10Path.lineTo(123.382f, 72.7535f);
        shape10Path.lineTo(120.478f, 74.099f);
        shape10Path.close();
        shape10Path.setFillType(Path.FillType.EVEN_ODD);

        shape10Paint.setStyle(Paint.Style.FILL);
        shape10Paint.setColor(outlineColor);
        paints.add(shape10Paint);

        shape11Paint = new Paint();

        shape11Path = new PathBuilder();
        // A hook-shaped band. The outer cubic and the inner cubic are joined by a straight end
        // from (115.063, 85.0572) to (116.868, 82.4146).
        shape11Path.moveTo(128.785f, 76.9638f);
        shape11Path.cubicTo(128.785f, 83.9837f, 121.079f, 89.1651f, 115.063f, 85.0572f);
        shape11Path.lineTo(116.868f, 82.4146f);
        shape11Path.cubicTo(120.81f, 85.1063f, 125.585f, 81.4312f, 125.585f, 76.9638f);
        // horizontalLineTo keeps y at 76.9638 and moves x from 125.585 back to the start's
        // 128.785, closing the 3.2 unit gap along the same row.
        shape11Path.horizontalLineTo(128.785f);
        shape11Path.close();
        shape11Path.setFillType(Path.FillType.EVEN_ODD);

        shape11Paint.setStyle(Paint.Style.FILL);
        shape11Paint.setColor(outlineColor);
        paints.add(shape11Paint);

        shape12Paint = new Paint();

        shape12Path = new PathBuilder();
        // Three cubics and a straight closing edge back to (234.843, 43.5227); filled with
        // WINDING, like shape13.
        shape12Path.moveTo(234.843f, 43.5227f);
        shape12Path.cubicTo(236.03f, 41.0517f, 237.325f, 35.9851f, 240.766f, 37.2241f);
        shape12Path.cubicTo(243.891f, 38.3491f, 245.391f, 38.8491f, 246.391f, 39.4741f);
        shape12Path.cubicTo(248.815f, 40.9891f, 245.367f, 45.7801f, 244.397f, 47.5545f);
        shape12Path.lineTo(234.843f, 43.5227f);
        shape12Path.close();
        shape12Path.setFillType(Path.FillType.WINDING);

        shape12Paint.setStyle(Paint.Style.FILL);
        shape12Paint.setColor(accentColor);
        paints.add(shape12Paint);

        shape13Paint = new Paint();

        shape13Path = new PathBuilder();
        // A slanted strip. Its lower tip is at (217.391, 80.2593), and its upper end runs between
        // (233.459, 46.4118) and (242.864, 50.3808).
        shape13Path.moveTo(233.459f, 46.4118f);
        shape13Path.cubicTo(229.451f, 54.7919f, 221.808f, 70.8667f, 217.391f, 80.2593f);
        shape13Path.lineTo(224.016f, 76.1968f);
        shape13Path.lineTo(231.266f, 72.8843f);
        shape13Path.cubicTo(234.187f, 66.7208f, 239.5f, 56.6244f, 242.864f, 50.3808f);
        shape13Path.lineTo(233.459f, 46.4118f);
        shape13Path.close();
        shape13Path.setFillType(Path.FillType.WINDING);

        shape13Paint.setStyle(Paint.Style.FILL);
        shape13Paint.setColor(accentColor);
        paints.add(shape13Paint);

        shape14Paint = new Paint();

        shape14Path = new PathBuilder();
        // A parallelogram bar. Both long edges move 13.875 units in x and 10.875 in y, and the
        // short ends are about 2.5 units in y (11.8975 minus 9.37891).
        shape14Path.moveTo(252.252f, 11.8975f);
        shape14Path.lineTo(238.377f, 22.7725f);
        shape14Path.lineTo(236.403f, 20.2539f);
        shape14Path.lineTo(250.278f, 9.37891f);
        shape14Path.lineTo(252.252f, 11.8975f);
        shape14Path.close();
        shape14Path.setFillType(Path.FillType.EVEN_ODD);

        shape14Paint.setStyle(Paint.Style.FILL);
        shape14Paint.setColor(accentColor);
        paints.add(shape14Paint);

        shape15Paint = new Paint();

        shape15Path = new PathBuilder();
        // A parallelogram bar whose long edges each span 11.875 units in x (253.675 to 241.8, and
        // 240.48 to 252.355).
        shape15Path.moveTo(253.675f, 24.5958f);
        shape15Path.lineTo(241.8f, 29.9708f);
        shape15Path.lineTo(240.48f, 27.0556f);
        shape15Path.lineTo(252.355f, 21.6806f);
        shape15Path.lineTo(253.675f, 24.5958f);
        shape15Path.close();
        shape15Path.setFillType(Path.FillType.EVEN_ODD);

        shape15Paint.setStyle(Paint.Style.FILL);
        shape15Paint.setColor(accentColor);
        paints.add(shape15Paint);

        shape16Paint = new Paint();

        shape16Path = new PathBuilder();
        // A curved band. The outer cubic from (82.8276, 94.9019) and the inner cubic back to
        // (85.9571, 94.2338) are joined by short straight ends about 3.2 units long.
        shape16Path.moveTo(82.8276f, 94.9019f);
        shape16Path.cubicTo(80.8212f, 85.5031f, 84.0766f, 77.5877f, 86.0709f, 74.6659f);
        shape16Path.lineTo(88.7139f, 76.4699f);
        shape16Path.cubicTo(87.1249f, 78.798f, 84.1636f, 85.8326f, 85.9571f, 94.2338f);
        shape16Path.lineTo(82.8276f, 94.9019f);
        shape16Path.close();
        shape16Path.setFillType(Path.FillType.EVEN_ODD);

        shape16Paint.setStyle(Paint.Style.FILL);
        shape16Paint.setColor(accentColor);
        paints.add(shape16Paint);

        shape17Paint = new Paint();

        shape17Path = new PathBuilder();
        // A curved band built like shape16. The end from (75.9912, 85.5118) to (72.7932, 85.624)
        // moves 3.198 units in x, giving its width.
        shape17Path.moveTo(72.7932f, 85.624f);
        shape17Path.cubicTo(72.5779f, 79.4893f, 75.1055f, 74.7725f, 76.5352f, 73.0471f);
        shape17Path.lineTo(78.9992f, 75.0887f);
        shape17Path.cubicTo(78.0122f, 76.2799f, 75.8065f, 80.2465f, 75.9912f, 85.5118f);
        shape17Path.lineTo(72.7932f, 85.624f);
        shape17Path.close();
        shape17Path.setFillType(Path.FillType.EVEN_ODD);

        shape17Paint.setStyle(Paint.Style.FILL);
        shape17Paint.setColor(accentColor);
        // After this add, paints holds all seventeen shape paints in draw order.
        paints.add(shape17Paint);
    }
}
