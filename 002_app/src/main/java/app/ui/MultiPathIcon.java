/*
 * Draws a fixed 278 by 119 vector picture as a stack of thirty-four filled paths, each built once
 * in the constructor from hard-coded coordinates and paired with its own Paint. The constructor
 * takes four colour ints and gives each shape one of them: the large first polygon gets the second
 * colour, four short bars near the right get the fourth, most bars and curves get the first, and
 * the last four shapes get the third. draw hands the viewport size to fitToViewport and then
 * paints the shapes in numeric order, so later shapes cover earlier ones where they overlap. All
 * path and paint fields are final, so geometry and colours are fixed once an instance is built.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Takes fitToViewport and the paints collection from VectorIconBase; there are no setters, so a
 * different colour scheme needs a new instance.
 */
public final class MultiPathIcon extends VectorIconBase {
    /**
     * One builder per shape, and draw reads each builder's path field. Each is a blank final that
     * Java requires the constructor to assign exactly once, so adding a shape means a field here,
     * a paint field, a constructor block and a drawPath call in draw, all with the same number.
     */
    public final PathBuilder shape1Path;
    public final PathBuilder shape2Path;
    public final PathBuilder shape3Path;
    public final PathBuilder shape4Path;
    public final PathBuilder shape5Path;
    public final PathBuilder shape6Path;
    public final PathBuilder shape7Path;
    public final PathBuilder shape8Path;
    public final PathBuilder shape9Path;
    public final PathBuilder shape10Path;
    public final PathBuilder shape11Path;
    public final PathBuilder shape12Path;
    public final PathBuilder shape13Path;
    public final PathBuilder shape14Path;
    public final PathBuilder shape15Path;
    public final PathBuilder shape16Path;
    public final PathBuilder shape17Path;
    public final PathBuilder shape18Path;
    public final PathBuilder shape19Path;
    public final PathBuilder shape20Path;
    public final PathBuilder shape21Path;
    public final PathBuilder shape22Path;
    public final PathBuilder shape23Path;
    public final PathBuilder shape24Path;
    public final PathBuilder shape25Path;
    public final PathBuilder shape26Path;
    public final PathBuilder shape27Path;
    public final PathBuilder shape28Path;
    public final PathBuilder shape29Path;
    public final PathBuilder shape30Path;
    public final PathBuilder shape31Path;
    public final PathBuilder shape32Path;
    public final PathBuilder shape33Path;
    public final PathBuilder shape34Path;

    /**
     * Unlike the other paints, this one is created at its declaration; field initialisers run
     * before the constructor body, so it already exists when the first constructor block
     * configures it.
     */
    public final Paint shape1Paint = new Paint();
    /**
     * Created at the start of its shape's constructor block; each paint serves exactly one path.
     */
    public final Paint shape2Paint;
    public final Paint shape3Paint;
    public final Paint shape4Paint;
    public final Paint shape5Paint;
    public final Paint shape6Paint;
    public final Paint shape7Paint;
    public final Paint shape8Paint;
    public final Paint shape9Paint;
    public final Paint shape10Paint;
    public final Paint shape11Paint;
    public final Paint shape12Paint;
    public final Paint shape13Paint;
    public final Paint shape14Paint;
    public final Paint shape15Paint;
    public final Paint shape16Paint;
    public final Paint shape17Paint;
    public final Paint shape18Paint;
    public final Paint shape19Paint;
    public final Paint shape20Paint;
    public final Paint shape21Paint;
    public final Paint shape22Paint;
    public final Paint shape23Paint;
    public final Paint shape24Paint;
    public final Paint shape25Paint;
    public final Paint shape26Paint;
    public final Paint shape27Paint;
    public final Paint shape28Paint;
    public final Paint shape29Paint;
    public final Paint shape30Paint;
    public final Paint shape31Paint;
    public final Paint shape32Paint;
    public final Paint shape33Paint;
    public final Paint shape34Paint;

    /**
     * Height and width here use the same 119 and 278 that draw passes as the viewport, so the size
     * the icon asks for keeps the 278:119 ratio, about 2.34 to 1.
     */
    @Override
    public final int getIntrinsicHeight() {
        // 119 goes through DpConverter.dp and then DimenUtils.toPx before being returned as an
        // int.
        return DimenUtils.toPx(DpConverter.dp(119));
    }

    @Override
    public final int getIntrinsicWidth() {
        // Must stay equal to the viewport width in draw; changing one without the other changes
        // the ratio between requested size and drawn geometry.
        return DimenUtils.toPx(DpConverter.dp(278));
    }

    @Override
    public final void draw(final Canvas canvas) {
        // Has to come before any drawPath, because every coordinate below is written in this 278
        // by 119 space; all shown points, control points included, fall inside it, from about x
        // 29.0 to 251.2 and y 7.7 to 111.0.
        fitToViewport(278.0f, 119.0f, canvas);
        // Drawn first, so the large polygon lies beneath every other shape; the calls run in
        // numeric order and reordering them changes which shape covers which.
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
        canvas.drawPath(shape18Path.path, shape18Paint);
        canvas.drawPath(shape19Path.path, shape19Paint);
        canvas.drawPath(shape20Path.path, shape20Paint);
        canvas.drawPath(shape21Path.path, shape21Paint);
        canvas.drawPath(shape22Path.path, shape22Paint);
        canvas.drawPath(shape23Path.path, shape23Paint);
        canvas.drawPath(shape24Path.path, shape24Paint);
        canvas.drawPath(shape25Path.path, shape25Paint);
        canvas.drawPath(shape26Path.path, shape26Paint);
        canvas.drawPath(shape27Path.path, shape27Paint);
        canvas.drawPath(shape28Path.path, shape28Paint);
        canvas.drawPath(shape29Path.path, shape29Paint);
        canvas.drawPath(shape30Path.path, shape30Paint);
        canvas.drawPath(shape31Path.path, shape31Paint);
        canvas.drawPath(shape32Path.path, shape32Paint);
        canvas.drawPath(shape33Path.path, shape33Paint);
        // Last of thirty-four calls; a shape built in the constructor but not listed here would
        // never be painted, since draw uses only these field pairs.
        canvas.drawPath(shape34Path.path, shape34Paint);
    }

    /**
     * Every parameter goes straight into Paint.setColor: primaryColor for shapes 6 to 30,
     * secondaryColor for shape 1 only, tertiaryColor for shapes 31 to 34 and quaternaryColor for
     * shapes 2 to 5. Each block then repeats one pattern: create the paint, build the path, set
     * fill type, set FILL style and colour, and append the paint to paints.
     */
    public MultiPathIcon(final int primaryColor, final int secondaryColor, final int tertiaryColor, final int quaternaryColor) {
        shape1Path = new PathBuilder();
        // Eleven-point outline, starting and ending at (69.6152, 48.1016), spanning roughly x 69.6
        // to 212.7 and y 36.6 to 111.0; it is the widest shape and the only one in secondaryColor.
        shape1Path.moveTo(69.6152f, 48.1016f);
        shape1Path.lineTo(74.2402f, 107.727f);
        shape1Path.lineTo(143.49f, 109.727f);
        shape1Path.lineTo(209.74f, 110.977f);
        shape1Path.lineTo(212.74f, 56.2266f);
        shape1Path.lineTo(184.74f, 45.2266f);
        shape1Path.lineTo(182.74f, 71.4766f);
        shape1Path.lineTo(172.49f, 69.4766f);
        shape1Path.verticalTo(42.9766f);
        shape1Path.lineTo(142.49f, 36.6016f);
        shape1Path.lineTo(69.6152f, 48.1016f);
        shape1Path.close();
        // WINDING here while most shapes below use EVEN_ODD; for an outline that does not cross
        // itself the two rules fill the same area, so the choice matters only if points are edited
        // until edges cross.
        shape1Path.setFillType(Path.FillType.WINDING);
        shape1Paint.setStyle(Paint.Style.FILL);
        shape1Paint.setColor(secondaryColor);
        // Appends to the paints collection inherited from VectorIconBase; draw itself reaches the
        // paint through shape1Paint, not through this collection.
        paints.add(shape1Paint);


        shape2Paint = new Paint();
        shape2Path = new PathBuilder();
        // A thin slanted bar: the first edge runs from (240.688, 91.541) to (241.563, 84.041),
        // about 7.55 long, and the next step of (3.179, 0.371) is about 3.2 across, the thickness
        // most bars in this picture share.
        shape2Path.moveTo(240.688f, 91.541f);
        shape2Path.lineTo(241.563f, 84.041f);
        shape2Path.lineTo(244.742f, 84.4118f);
        shape2Path.lineTo(243.867f, 91.9118f);
        shape2Path.lineTo(240.688f, 91.541f);
        shape2Path.close();
        // For a simple four-sided outline like this one, EVEN_ODD and WINDING fill exactly the
        // same area.
        shape2Path.setFillType(Path.FillType.EVEN_ODD);
        shape2Paint.setStyle(Paint.Style.FILL);
        // Shapes 2 to 5 are the only ones drawn in quaternaryColor.
        shape2Paint.setColor(quaternaryColor);
        paints.add(shape2Paint);


        shape3Paint = new Paint();
        shape3Path = new PathBuilder();
        shape3Path.moveTo(238.301f, 95.8103f);
        shape3Path.lineTo(231.301f, 94.8103f);
        shape3Path.lineTo(231.754f, 91.6425f);
        shape3Path.lineTo(238.754f, 92.6425f);
        shape3Path.lineTo(238.301f, 95.8103f);
        shape3Path.close();
        shape3Path.setFillType(Path.FillType.EVEN_ODD);
        shape3Paint.setStyle(Paint.Style.FILL);
        shape3Paint.setColor(quaternaryColor);
        paints.add(shape3Paint);


        shape4Paint = new Paint();
        shape4Path = new PathBuilder();
        shape4Path.moveTo(251.152f, 97.9514f);
        shape4Path.horizontalTo(245.152f);
        shape4Path.verticalTo(94.7514f);
        shape4Path.horizontalTo(251.152f);
        shape4Path.verticalTo(97.9514f);
        shape4Path.close();
        shape4Path.setFillType(Path.FillType.EVEN_ODD);
        shape4Paint.setStyle(Paint.Style.FILL);
        shape4Paint.setColor(quaternaryColor);
        paints.add(shape4Paint);


        shape5Paint = new Paint();
        shape5Path = new PathBuilder();
        // Runs from (237.712, 107.897) to (239.712, 98.3968), a step of 2 by 9.5 giving a length
        // of about 9.71, and the offset (3.131, 0.659) again makes it about 3.2 thick.
        shape5Path.moveTo(237.712f, 107.897f);
        shape5Path.lineTo(239.712f, 98.3968f);
        shape5Path.lineTo(242.843f, 99.056f);
        shape5Path.lineTo(240.843f, 108.556f);
        shape5Path.lineTo(237.712f, 107.897f);
        shape5Path.close();
        shape5Path.setFillType(Path.FillType.EVEN_ODD);
        shape5Paint.setStyle(Paint.Style.FILL);
        shape5Paint.setColor(quaternaryColor);
        paints.add(shape5Paint);


        shape6Paint = new Paint();
        shape6Path = new PathBuilder();
        // First of the primaryColor bars: from (126.464, 32.1379) to (141.214, 30.3879) is 14.75
        // across and 1.75 up, about 14.85 long, and the offset (0.377, 3.178) is about 3.2 thick.
        shape6Path.moveTo(126.464f, 32.1379f);
        shape6Path.lineTo(141.214f, 30.3879f);
        shape6Path.lineTo(141.591f, 33.5656f);
        shape6Path.lineTo(126.841f, 35.3156f);
        shape6Path.lineTo(126.464f, 32.1379f);
        shape6Path.close();
        shape6Path.setFillType(Path.FillType.EVEN_ODD);
        shape6Paint.setStyle(Paint.Style.FILL);
        shape6Paint.setColor(primaryColor);
        paints.add(shape6Paint);


        shape7Paint = new Paint();
        shape7Path = new PathBuilder();
        shape7Path.moveTo(106.801f, 34.5178f);
        shape7Path.lineTo(119.926f, 32.6428f);
        shape7Path.lineTo(120.379f, 35.8107f);
        shape7Path.lineTo(107.254f, 37.6857f);
        shape7Path.lineTo(106.801f, 34.5178f);
        shape7Path.close();
        shape7Path.setFillType(Path.FillType.EVEN_ODD);
        shape7Paint.setStyle(Paint.Style.FILL);
        shape7Paint.setColor(primaryColor);
        paints.add(shape7Paint);


        shape8Paint = new Paint();
        shape8Path = new PathBuilder();
        shape8Path.moveTo(88.2725f, 37.2722f);
        shape8Path.lineTo(99.8975f, 35.3972f);
        shape8Path.lineTo(100.407f, 38.5564f);
        shape8Path.lineTo(88.782f, 40.4314f);
        shape8Path.lineTo(88.2725f, 37.2722f);
        shape8Path.close();
        shape8Path.setFillType(Path.FillType.EVEN_ODD);
        shape8Paint.setStyle(Paint.Style.FILL);
        shape8Paint.setColor(primaryColor);
        paints.add(shape8Paint);


        shape9Paint = new Paint();
        shape9Path = new PathBuilder();
        // Six points trace an L-shaped band with its corner near (73.2, 40.4): one leg reaches
        // right to x 83.9 and the other down to y 48.6.
        shape9Path.moveTo(83.3781f, 38.6504f);
        shape9Path.lineTo(83.9264f, 41.8031f);
        shape9Path.lineTo(76.8429f, 43.035f);
        shape9Path.lineTo(77.6093f, 48.113f);
        shape9Path.lineTo(74.4452f, 48.5906f);
        shape9Path.lineTo(73.2117f, 40.4185f);
        shape9Path.lineTo(83.3781f, 38.6504f);
        shape9Path.close();
        shape9Path.setFillType(Path.FillType.EVEN_ODD);
        shape9Paint.setStyle(Paint.Style.FILL);
        shape9Paint.setColor(primaryColor);
        paints.add(shape9Paint);


        shape10Paint = new Paint();
        shape10Path = new PathBuilder();
        // A nearly upright bar from y 53.5 to 66.0 near x 75 to 79; shapes 10, 11 and 12 follow
        // one another down the same column.
        shape10Path.moveTo(75.6837f, 65.9952f);
        shape10Path.lineTo(74.5587f, 53.4952f);
        shape10Path.lineTo(77.7458f, 53.2083f);
        shape10Path.lineTo(78.8708f, 65.7083f);
        shape10Path.lineTo(75.6837f, 65.9952f);
        shape10Path.close();
        shape10Path.setFillType(Path.FillType.EVEN_ODD);
        shape10Paint.setStyle(Paint.Style.FILL);
        shape10Paint.setColor(primaryColor);
        paints.add(shape10Paint);


        shape11Paint = new Paint();
        shape11Path = new PathBuilder();
        shape11Path.moveTo(76.807f, 82.5995f);
        shape11Path.lineTo(75.932f, 71.2245f);
        shape11Path.lineTo(79.1226f, 70.9791f);
        shape11Path.lineTo(79.9976f, 82.3541f);
        shape11Path.lineTo(76.807f, 82.5995f);
        shape11Path.close();
        shape11Path.setFillType(Path.FillType.EVEN_ODD);
        shape11Paint.setStyle(Paint.Style.FILL);
        shape11Paint.setColor(primaryColor);
        paints.add(shape11Paint);


        shape12Paint = new Paint();
        shape12Path = new PathBuilder();
        shape12Path.moveTo(77.5555f, 99.0776f);
        shape12Path.lineTo(76.8055f, 87.2026f);
        shape12Path.lineTo(79.9991f, 87.0009f);
        shape12Path.lineTo(80.7491f, 98.8759f);
        shape12Path.lineTo(77.5555f, 99.0776f);
        shape12Path.close();
        shape12Path.setFillType(Path.FillType.EVEN_ODD);
        shape12Paint.setStyle(Paint.Style.FILL);
        shape12Paint.setColor(primaryColor);
        paints.add(shape12Paint);


        shape13Paint = new Paint();
        shape13Path = new PathBuilder();
        // Its numbers span x 82.4023 to 94.7773 and y 100.627 to 103.827, so the piece is 12.375
        // long and 3.2 high; shapes 13, 14 and 15 share these two y values.
        shape13Path.moveTo(94.7773f, 103.827f);
        shape13Path.horizontalTo(82.4023f);
        shape13Path.verticalTo(100.627f);
        shape13Path.horizontalTo(94.7773f);
        shape13Path.verticalTo(103.827f);
        shape13Path.close();
        shape13Path.setFillType(Path.FillType.EVEN_ODD);
        shape13Paint.setStyle(Paint.Style.FILL);
        shape13Paint.setColor(primaryColor);
        paints.add(shape13Paint);


        shape14Paint = new Paint();
        shape14Path = new PathBuilder();
        shape14Path.moveTo(110.902f, 103.827f);
        shape14Path.horizontalTo(99.0273f);
        shape14Path.verticalTo(100.627f);
        shape14Path.horizontalTo(110.902f);
        shape14Path.verticalTo(103.827f);
        shape14Path.close();
        shape14Path.setFillType(Path.FillType.EVEN_ODD);
        shape14Paint.setStyle(Paint.Style.FILL);
        shape14Paint.setColor(primaryColor);
        paints.add(shape14Paint);


        shape15Paint = new Paint();
        shape15Path = new PathBuilder();
        shape15Path.moveTo(129.027f, 103.827f);
        shape15Path.horizontalTo(116.527f);
        shape15Path.verticalTo(100.627f);
        shape15Path.horizontalTo(129.027f);
        shape15Path.verticalTo(103.827f);
        shape15Path.close();
        shape15Path.setFillType(Path.FillType.EVEN_ODD);
        shape15Paint.setStyle(Paint.Style.FILL);
        shape15Paint.setColor(primaryColor);
        paints.add(shape15Paint);


        shape16Paint = new Paint();
        shape16Path = new PathBuilder();
        // Uses y 100.877 to 104.077, still 3.2 high but a quarter unit greater in y than shapes 13
        // to 15.
        shape16Path.moveTo(145.152f, 104.077f);
        shape16Path.horizontalTo(133.777f);
        shape16Path.verticalTo(100.877f);
        shape16Path.horizontalTo(145.152f);
        shape16Path.verticalTo(104.077f);
        shape16Path.close();
        shape16Path.setFillType(Path.FillType.EVEN_ODD);
        shape16Paint.setStyle(Paint.Style.FILL);
        shape16Paint.setColor(primaryColor);
        paints.add(shape16Paint);


        shape17Paint = new Paint();
        shape17Path = new PathBuilder();
        // Its numbers span x 147.427 to 150.627, 3.2 wide, and y 93.1018 to 103.227; shapes 17, 18
        // and 19 share roughly this column at different heights.
        shape17Path.moveTo(150.627f, 93.1018f);
        shape17Path.verticalTo(103.227f);
        shape17Path.horizontalTo(147.427f);
        shape17Path.verticalTo(93.1018f);
        shape17Path.horizontalTo(150.627f);
        shape17Path.close();
        shape17Path.setFillType(Path.FillType.EVEN_ODD);
        shape17Paint.setStyle(Paint.Style.FILL);
        shape17Paint.setColor(primaryColor);
        paints.add(shape17Paint);


        shape18Paint = new Paint();
        shape18Path = new PathBuilder();
        shape18Path.moveTo(150.752f, 72.4768f);
        shape18Path.verticalTo(85.3518f);
        shape18Path.horizontalTo(147.552f);
        shape18Path.verticalTo(72.4768f);
        shape18Path.horizontalTo(150.752f);
        shape18Path.close();
        shape18Path.setFillType(Path.FillType.EVEN_ODD);
        shape18Paint.setStyle(Paint.Style.FILL);
        shape18Paint.setColor(primaryColor);
        paints.add(shape18Paint);


        shape19Paint = new Paint();
        shape19Path = new PathBuilder();
        shape19Path.moveTo(150.627f, 52.6018f);
        shape19Path.verticalTo(66.6018f);
        shape19Path.horizontalTo(147.427f);
        shape19Path.verticalTo(52.6018f);
        shape19Path.horizontalTo(150.627f);
        shape19Path.close();
        shape19Path.setFillType(Path.FillType.EVEN_ODD);
        shape19Paint.setStyle(Paint.Style.FILL);
        shape19Paint.setColor(primaryColor);
        paints.add(shape19Paint);


        shape20Paint = new Paint();
        shape20Path = new PathBuilder();
        // Seven points form an L: a slanted leg from (146.552, 28.0493) toward (167.918, 33.4251)
        // and an upright leg that ends at y 44.9768, 3.2 wide since 149.752 minus 146.552 is 3.2.
        shape20Path.moveTo(146.552f, 28.0493f);
        shape20Path.lineTo(167.918f, 33.4251f);
        shape20Path.lineTo(167.137f, 36.5284f);
        shape20Path.lineTo(149.752f, 32.1542f);
        shape20Path.verticalTo(44.9768f);
        shape20Path.horizontalTo(146.552f);
        shape20Path.verticalTo(28.0493f);
        shape20Path.close();
        shape20Path.setFillType(Path.FillType.EVEN_ODD);
        shape20Paint.setStyle(Paint.Style.FILL);
        shape20Paint.setColor(primaryColor);
        paints.add(shape20Paint);


        shape21Paint = new Paint();
        shape21Path = new PathBuilder();
        // Slanted bar from (192.348, 43.2682) back to (177.973, 39.2682), 14.375 across and 4 in
        // y; shape 22 continues the same slope further right.
        shape21Path.moveTo(192.348f, 43.2682f);
        shape21Path.lineTo(177.973f, 39.2682f);
        shape21Path.lineTo(178.831f, 36.1853f);
        shape21Path.lineTo(193.206f, 40.1853f);
        shape21Path.lineTo(192.348f, 43.2682f);
        shape21Path.close();
        shape21Path.setFillType(Path.FillType.EVEN_ODD);
        shape21Paint.setStyle(Paint.Style.FILL);
        shape21Paint.setColor(primaryColor);
        paints.add(shape21Paint);


        shape22Paint = new Paint();
        shape22Path = new PathBuilder();
        shape22Path.moveTo(212.843f, 48.5168f);
        shape22Path.lineTo(199.093f, 44.6418f);
        shape22Path.lineTo(199.961f, 41.5618f);
        shape22Path.lineTo(213.711f, 45.4368f);
        shape22Path.lineTo(212.843f, 48.5168f);
        shape22Path.close();
        shape22Path.setFillType(Path.FillType.EVEN_ODD);
        shape22Paint.setStyle(Paint.Style.FILL);
        shape22Paint.setColor(primaryColor);
        paints.add(shape22Paint);


        shape23Paint = new Paint();
        shape23Path = new PathBuilder();
        shape23Path.moveTo(216.179f, 65.1567f);
        shape23Path.lineTo(216.804f, 50.9067f);
        shape23Path.lineTo(220.001f, 51.0469f);
        shape23Path.lineTo(219.376f, 65.2969f);
        shape23Path.lineTo(216.179f, 65.1567f);
        shape23Path.close();
        shape23Path.setFillType(Path.FillType.EVEN_ODD);
        shape23Paint.setStyle(Paint.Style.FILL);
        shape23Paint.setColor(primaryColor);
        paints.add(shape23Paint);


        shape24Paint = new Paint();
        shape24Path = new PathBuilder();
        // Shapes 24, 25 and 26 use y 102.002 to 105.452, greater in y than the row of shapes 13 to
        // 16, each piece 3.2 high.
        shape24Path.moveTo(166.652f, 105.202f);
        shape24Path.horizontalTo(154.027f);
        shape24Path.verticalTo(102.002f);
        shape24Path.horizontalTo(166.652f);
        shape24Path.verticalTo(105.202f);
        shape24Path.close();
        shape24Path.setFillType(Path.FillType.EVEN_ODD);
        shape24Paint.setStyle(Paint.Style.FILL);
        shape24Paint.setColor(primaryColor);
        paints.add(shape24Paint);


        shape25Paint = new Paint();
        shape25Path = new PathBuilder();
        shape25Path.moveTo(187.277f, 105.202f);
        shape25Path.horizontalTo(173.652f);
        shape25Path.verticalTo(102.002f);
        shape25Path.horizontalTo(187.277f);
        shape25Path.verticalTo(105.202f);
        shape25Path.close();
        shape25Path.setFillType(Path.FillType.EVEN_ODD);
        shape25Paint.setStyle(Paint.Style.FILL);
        shape25Paint.setColor(primaryColor);
        paints.add(shape25Paint);


        shape26Paint = new Paint();
        shape26Path = new PathBuilder();
        shape26Path.moveTo(207.027f, 105.452f);
        shape26Path.horizontalTo(194.152f);
        shape26Path.verticalTo(102.252f);
        shape26Path.horizontalTo(207.027f);
        shape26Path.verticalTo(105.452f);
        shape26Path.close();
        shape26Path.setFillType(Path.FillType.EVEN_ODD);
        shape26Paint.setStyle(Paint.Style.FILL);
        shape26Paint.setColor(primaryColor);
        paints.add(shape26Paint);


        shape27Paint = new Paint();
        shape27Path = new PathBuilder();
        // Goes from (215.18, 83.1404) to (215.93, 69.2654), 13.875 in y for only 0.75 in x; shapes
        // 23, 27 and 28 stack along x about 213.6 to 220.
        shape27Path.moveTo(215.18f, 83.1404f);
        shape27Path.lineTo(215.93f, 69.2654f);
        shape27Path.lineTo(219.125f, 69.4381f);
        shape27Path.lineTo(218.375f, 83.3131f);
        shape27Path.lineTo(215.18f, 83.1404f);
        shape27Path.close();
        shape27Path.setFillType(Path.FillType.EVEN_ODD);
        shape27Paint.setStyle(Paint.Style.FILL);
        shape27Paint.setColor(primaryColor);
        paints.add(shape27Paint);


        shape28Paint = new Paint();
        shape28Path = new PathBuilder();
        shape28Path.moveTo(213.556f, 103.613f);
        shape28Path.lineTo(214.556f, 89.6128f);
        shape28Path.lineTo(217.748f, 89.8408f);
        shape28Path.lineTo(216.748f, 103.841f);
        shape28Path.lineTo(213.556f, 103.613f);
        shape28Path.close();
        shape28Path.setFillType(Path.FillType.EVEN_ODD);
        shape28Paint.setStyle(Paint.Style.FILL);
        shape28Paint.setColor(primaryColor);
        paints.add(shape28Paint);


        shape29Paint = new Paint();
        shape29Path = new PathBuilder();
        // Closed band made of four cubic curves joined by three short straight steps; each step is
        // about 3.1 to 3.2 long, for example (88.0602, 60.886) to (91.2443, 60.5676), and these
        // steps give the band its thickness between the outer and inner curves.
        shape29Path.moveTo(105.324f, 61.3377f);
        shape29Path.cubicTo(100.719f, 70.2406f, 89.2163f, 72.4468f, 88.0602f, 60.886f);
        shape29Path.lineTo(91.2443f, 60.5676f);
        shape29Path.cubicTo(92.3817f, 71.9409f, 102.128f, 62.0476f, 104.261f, 55.7159f);
        shape29Path.lineTo(107.375f, 56.135f);
        shape29Path.cubicTo(108.049f, 67.8604f, 122.43f, 66.4407f, 124.325f, 55.2106f);
        shape29Path.lineTo(127.48f, 55.7429f);
        shape29Path.cubicTo(125.629f, 66.7172f, 110.902f, 73.1255f, 105.324f, 61.3377f);
        shape29Path.close();
        // Unlike shape 1, these curved shapes use EVEN_ODD, so any area their edges happen to
        // enclose twice is left unfilled.
        shape29Path.setFillType(Path.FillType.EVEN_ODD);
        shape29Paint.setStyle(Paint.Style.FILL);
        shape29Paint.setColor(primaryColor);
        paints.add(shape29Paint);


        shape30Paint = new Paint();
        shape30Path = new PathBuilder();
        // Short curved band: two cubics form its edges and the straight steps (103.763, 84.6962)
        // to (100.792, 83.5077) and (114.921, 80.618) to (112.884, 83.0859) are each about 3.2
        // long.
        shape30Path.moveTo(103.763f, 84.6962f);
        shape30Path.lineTo(100.792f, 83.5077f);
        shape30Path.cubicTo(103.404f, 76.9764f, 109.934f, 76.5018f, 114.921f, 80.618f);
        shape30Path.lineTo(112.884f, 83.0859f);
        shape30Path.cubicTo(109.54f, 80.3262f, 105.577f, 80.1597f, 103.763f, 84.6962f);
        shape30Path.close();
        shape30Path.setFillType(Path.FillType.EVEN_ODD);
        shape30Paint.setStyle(Paint.Style.FILL);
        shape30Paint.setColor(primaryColor);
        paints.add(shape30Paint);


        shape31Paint = new Paint();
        shape31Path = new PathBuilder();
        // First of the tertiaryColor bars; shapes 31 to 33 lie near the top, within y about 7.7 to
        // 27.3 and x about 189.7 to 227.6.
        shape31Path.moveTo(192.865f, 8.27419f);
        shape31Path.lineTo(194.365f, 20.0242f);
        shape31Path.lineTo(191.19f, 20.4294f);
        shape31Path.lineTo(189.69f, 8.67941f);
        shape31Path.lineTo(192.865f, 8.27419f);
        shape31Path.close();
        shape31Path.setFillType(Path.FillType.EVEN_ODD);
        shape31Paint.setStyle(Paint.Style.FILL);
        shape31Paint.setColor(tertiaryColor);
        paints.add(shape31Paint);


        shape32Paint = new Paint();
        shape32Path = new PathBuilder();
        // Slanted bar from (214.163, 9.27636) to (206.663, 22.2764), a step of 7.5 by 13, about
        // 15.0 long; the offset (2.771, 1.599) makes it about 3.2 thick.
        shape32Path.moveTo(214.163f, 9.27636f);
        shape32Path.lineTo(206.663f, 22.2764f);
        shape32Path.lineTo(203.892f, 20.6772f);
        shape32Path.lineTo(211.392f, 7.67725f);
        shape32Path.lineTo(214.163f, 9.27636f);
        shape32Path.close();
        shape32Path.setFillType(Path.FillType.EVEN_ODD);
        shape32Paint.setStyle(Paint.Style.FILL);
        shape32Paint.setColor(tertiaryColor);
        paints.add(shape32Paint);


        shape33Paint = new Paint();
        shape33Path = new PathBuilder();
        shape33Path.moveTo(227.625f, 22.9612f);
        shape33Path.lineTo(216.75f, 27.3362f);
        shape33Path.lineTo(215.555f, 24.3674f);
        shape33Path.lineTo(226.43f, 19.9924f);
        shape33Path.lineTo(227.625f, 22.9612f);
        shape33Path.close();
        shape33Path.setFillType(Path.FillType.EVEN_ODD);
        shape33Paint.setStyle(Paint.Style.FILL);
        shape33Paint.setColor(tertiaryColor);
        paints.add(shape33Paint);


        shape34Paint = new Paint();
        shape34Path = new PathBuilder();
        // The most involved outline: three cubics, seven straight steps, then a final cubic back
        // to the start (31.7771, 26.9767); all its points, control points included, lie between x
        // 29.0 and 71.2.
        shape34Path.moveTo(31.7771f, 26.9767f);
        shape34Path.cubicTo(34.5765f, 37.4769f, 49.4851f, 42.4764f, 56.1518f, 42.6014f);
        shape34Path.cubicTo(62.4018f, 38.1014f, 71.1521f, 15.1015f, 60.7768f, 10.1022f);
        shape34Path.cubicTo(52.66f, 6.19113f, 51.0684f, 15.0188f, 51.4018f, 19.9772f);
        shape34Path.lineTo(56.1518f, 25.1022f);
        shape34Path.lineTo(53.1518f, 31.2272f);
        shape34Path.lineTo(55.2771f, 36.2272f);
        shape34Path.lineTo(49.2768f, 32.7272f);
        shape34Path.lineTo(50.4018f, 26.9767f);
        shape34Path.lineTo(45.1518f, 25.1022f);
        shape34Path.lineTo(43.7771f, 16.6017f);
        shape34Path.cubicTo(38.6104f, 15.685f, 29.0111f, 16.6017f, 31.7771f, 26.9767f);
        shape34Path.close();
        // WINDING again; shapes 1 and 34 are the only two not using EVEN_ODD.
        shape34Path.setFillType(Path.FillType.WINDING);
        shape34Paint.setStyle(Paint.Style.FILL);
        shape34Paint.setColor(tertiaryColor);
        // Last append, so the constructor adds thirty-four paints in all, in the same order as the
        // drawPath calls in draw.
        paints.add(shape34Paint);
    }
}
