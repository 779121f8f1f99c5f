/*
 * Draws a fixed picture made of twenty-two filled paths, each paired with its own Paint, in a 343
 * by 147 coordinate space. The constructor builds every path with PathBuilder moveTo, lineTo,
 * cubicTo and close calls and sets its fill type. It then sets the matching Paint to FILL with one
 * of five caller-supplied colors and adds that Paint to the inherited paints collection.
 * drawShapes calls scaleToViewport with the same space and then draws the pairs in a fixed order,
 * so paths built earlier sit underneath later ones. The geometry is fixed in code, and the only
 * inputs are the five colors.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;

/**
 * Holds one Paint and one PathBuilder per shape, all public and final. The ordinal in each field
 * name is both the building order in the constructor and the drawing order in drawShapes.
 */
public final class LogoDrawable2 extends BaseDrawable {

    /**
     * This is the only pair created by field initializers, so both objects exist before the
     * constructor body starts filling them.
     */
    public final Paint firstPaint = new Paint();
    public final PathBuilder firstPath = new PathBuilder();

    /**
     * Every pair from here on has no initializer, so Java requires the constructor to assign each
     * one exactly once. Code that reads one of these fields before that assignment sees null.
     */
    public final Paint secondPaint;
    public final PathBuilder secondPath;

    public final Paint thirdPaint;
    public final PathBuilder thirdPath;

    public final Paint fourthPaint;
    public final PathBuilder fourthPath;

    public final Paint fifthPaint;
    public final PathBuilder fifthPath;

    public final Paint sixthPaint;
    public final PathBuilder sixthPath;

    public final Paint seventhPaint;
    public final PathBuilder seventhPath;

    public final Paint eighthPaint;
    public final PathBuilder eighthPath;

    public final Paint ninthPaint;
    public final PathBuilder ninthPath;

    public final Paint tenthPaint;
    public final PathBuilder tenthPath;

    public final Paint eleventhPaint;
    public final PathBuilder eleventhPath;

    public final Paint twelfthPaint;
    public final PathBuilder twelfthPath;

    public final Paint thirteenthPaint;
    public final PathBuilder thirteenthPath;

    public final Paint fourteenthPaint;
    public final PathBuilder fourteenthPath;

    public final Paint fifteenthPaint;
    public final PathBuilder fifteenthPath;

    public final Paint sixteenthPaint;
    public final PathBuilder sixteenthPath;

    public final Paint seventeenthPaint;
    public final PathBuilder seventeenthPath;

    public final Paint eighteenthPaint;
    public final PathBuilder eighteenthPath;

    public final Paint nineteenthPaint;
    public final PathBuilder nineteenthPath;

    public final Paint twentiethPaint;
    public final PathBuilder twentiethPath;

    public final Paint twentyFirstPaint;
    public final PathBuilder twentyFirstPath;

    public final Paint twentySecondPaint;
    public final PathBuilder twentySecondPath;

    @Override
    public final int getIntrinsicHeight() {
        // 147 is the same height passed to scaleToViewport in drawShapes, so change both together
        // if the coordinate space of the artwork changes.
        return DensityUtils.toIntPx(DimensionUtils.dpToPx(147));
    }

    @Override
    public final int getIntrinsicWidth() {
        // 343 likewise matches the viewport width, so the reported size keeps the 343:147
        // proportions of the path coordinates, about 2.33 to 1, as long as the two helpers treat
        // both numbers alike.
        return DensityUtils.toIntPx(DimensionUtils.dpToPx(343));
    }

    /**
     * Draws the twenty-two pairs onto the given canvas in field order, with no state changed apart
     * from what scaleToViewport does to the canvas.
     */
    @Override
    public final void drawShapes(Canvas canvas) {
        // This runs before any drawPath call, so whatever it sets up for the 343 by 147 space
        // applies to every path. All vertex and control coordinates lie inside that space, with
        // the largest x at about 257 and the largest y at about 141.
        scaleToViewport(343f, 147f, canvas);
        // Order matters because each drawPath paints over what is already on the canvas, so the
        // four fourth-color bars drawn first end up beneath anything later that overlaps them.
        canvas.drawPath(firstPath.path, firstPaint);
        canvas.drawPath(secondPath.path, secondPaint);
        canvas.drawPath(thirdPath.path, thirdPaint);
        canvas.drawPath(fourthPath.path, fourthPaint);
        canvas.drawPath(fifthPath.path, fifthPaint);
        canvas.drawPath(sixthPath.path, sixthPaint);
        canvas.drawPath(seventhPath.path, seventhPaint);
        canvas.drawPath(eighthPath.path, eighthPaint);
        canvas.drawPath(ninthPath.path, ninthPaint);
        canvas.drawPath(tenthPath.path, tenthPaint);
        canvas.drawPath(eleventhPath.path, eleventhPaint);
        canvas.drawPath(twelfthPath.path, twelfthPaint);
        canvas.drawPath(thirteenthPath.path, thirteenthPaint);
        // The plus shape lies entirely inside the ninth circle. If the two were swapped, the
        // circle would cover it completely.
        canvas.drawPath(fourteenthPath.path, fourteenthPaint);
        canvas.drawPath(fifteenthPath.path, fifteenthPaint);
        canvas.drawPath(sixteenthPath.path, sixteenthPaint);
        // These rings are drawn after the filled fifth and sixth circles they partly overlap, so
        // the ring outlines stay visible on top.
        canvas.drawPath(seventeenthPath.path, seventeenthPaint);
        canvas.drawPath(eighteenthPath.path, eighteenthPaint);
        // The nineteenth band is drawn after the seventh filled quadrilateral it surrounds, so the
        // band shows over the fill's edges.
        canvas.drawPath(nineteenthPath.path, nineteenthPaint);
        canvas.drawPath(twentiethPath.path, twentiethPaint);
        canvas.drawPath(twentyFirstPath.path, twentyFirstPaint);
        canvas.drawPath(twentySecondPath.path, twentySecondPaint);
    }

    /**
     * Assigns the five colors to groups: fourthColor goes to paths one to four, secondColor to
     * five to eight, thirdColor to nine to thirteen, fifthColor to fourteen to sixteen, and
     * firstColor to seventeen to twenty-two. Each block below repeats the same steps: create the
     * pair, trace the contours, set the fill type, set FILL style and color, then add the Paint.
     */
    public LogoDrawable2(
            @ColorInt final int firstColor,
            @ColorInt final int secondColor,
            @ColorInt final int thirdColor,
            @ColorInt final int fourthColor,
            @ColorInt final int fifthColor
    ) {
        // Each of the first four paths is a closed four-corner outline, a thin tilted bar. Here
        // the short side from (95.7346, 63.335) to (92.5943, 63.9014) is about 3.19 units and the
        // long side about 8.62. Widths near 3.2 recur in most of the bar-like shapes below.
        firstPath.moveTo(95.7346f, 63.335f);
        firstPath.lineTo(92.5943f, 63.9014f);
        firstPath.lineTo(91.0646f, 55.4141f);
        firstPath.lineTo(94.2048f, 54.8486f);
        // The last lineTo already returns to the start point, so close adds only a zero-length
        // edge. Most blocks follow this pattern.
        firstPath.lineTo(95.7346f, 63.335f);
        firstPath.close();
        // A single outline that does not cross itself fills the same way under WINDING or
        // EVEN_ODD, so the choice only matters for paths with more than one contour.
        firstPath.setFillType(Path.FillType.WINDING);
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setColor(fourthColor);
        // Each of the twenty-two Paints is added exactly once, in the same order in which
        // drawShapes uses them.
        paints.add(firstPaint);

        secondPaint = new Paint();
        secondPath = new PathBuilder();
        secondPath.moveTo(90.6712f, 54.8984f);
        secondPath.lineTo(83.2913f, 57.5078f);
        secondPath.lineTo(82.2271f, 54.4902f);
        secondPath.lineTo(89.6069f, 51.8809f);
        secondPath.lineTo(90.6712f, 54.8984f);
        secondPath.close();
        secondPath.setFillType(Path.FillType.WINDING);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(fourthColor);
        paints.add(secondPaint);

        thirdPaint = new Paint();
        thirdPath = new PathBuilder();
        thirdPath.moveTo(101.482f, 53.0967f);
        thirdPath.lineTo(94.6226f, 54.2061f);
        thirdPath.lineTo(94.1104f, 51.0479f);
        thirdPath.lineTo(100.971f, 49.9385f);
        thirdPath.lineTo(101.482f, 53.0967f);
        thirdPath.close();
        thirdPath.setFillType(Path.FillType.WINDING);
        thirdPaint.setStyle(Paint.Style.FILL);
        thirdPaint.setColor(fourthColor);
        paints.add(thirdPaint);

        fourthPaint = new Paint();
        fourthPath = new PathBuilder();
        fourthPath.moveTo(94.3149f, 43.6846f);
        fourthPath.lineTo(93.422f, 51.5918f);
        fourthPath.lineTo(90.2515f, 51.2275f);
        fourthPath.lineTo(91.1444f, 43.3203f);
        fourthPath.lineTo(94.3149f, 43.6846f);
        fourthPath.close();
        fourthPath.setFillType(Path.FillType.WINDING);
        fourthPaint.setStyle(Paint.Style.FILL);
        fourthPaint.setColor(fourthColor);
        paints.add(fourthPaint);

        fifthPaint = new Paint();
        fifthPath = new PathBuilder();
        // A circle built from four cubic quarter arcs, centered at (152.555, 134.999) with a
        // radius of about 5.98 across and 6 down. Each control point sits 3.304 from its anchor,
        // about 0.552 times the radius, the usual factor that lets a cubic approximate a quarter
        // circle.
        fifthPath.moveTo(152.555f, 128.999f);
        fifthPath.cubicTo(155.859f, 128.999f, 158.538f, 131.685f, 158.538f, 134.999f);
        fifthPath.cubicTo(158.538f, 138.313f, 155.859f, 140.999f, 152.555f, 140.999f);
        fifthPath.cubicTo(149.251f, 140.999f, 146.573f, 138.313f, 146.573f, 134.999f);
        fifthPath.cubicTo(146.573f, 131.685f, 149.251f, 128.999f, 152.555f, 128.999f);
        fifthPath.close();
        fifthPath.setFillType(Path.FillType.WINDING);
        fifthPaint.setStyle(Paint.Style.FILL);
        fifthPaint.setColor(secondColor);
        paints.add(fifthPaint);

        sixthPaint = new Paint();
        sixthPath = new PathBuilder();
        // Uses the same four-arc circle construction as the fifth path, centered at (203.407,
        // 133.999), about 50.85 units to the right.
        sixthPath.moveTo(203.407f, 127.999f);
        sixthPath.cubicTo(206.711f, 127.999f, 209.389f, 130.685f, 209.39f, 133.999f);
        sixthPath.cubicTo(209.39f, 137.313f, 206.711f, 139.999f, 203.407f, 139.999f);
        sixthPath.cubicTo(200.103f, 139.999f, 197.424f, 137.313f, 197.424f, 133.999f);
        sixthPath.cubicTo(197.424f, 130.685f, 200.103f, 127.999f, 203.407f, 127.999f);
        sixthPath.close();
        sixthPath.setFillType(Path.FillType.WINDING);
        sixthPaint.setStyle(Paint.Style.FILL);
        sixthPaint.setColor(secondColor);
        paints.add(sixthPaint);

        seventhPaint = new Paint();
        seventhPath = new PathBuilder();
        // A four-corner outline spanning x from about 132.6 to 212.9 and y from 85 to 126.5.
        seventhPath.moveTo(205.401f, 123.499f);
        seventhPath.lineTo(148.068f, 126.499f);
        seventhPath.lineTo(132.613f, 88.4991f);
        seventhPath.lineTo(212.879f, 84.9991f);
        seventhPath.lineTo(205.401f, 123.499f);
        seventhPath.close();
        seventhPath.setFillType(Path.FillType.WINDING);
        seventhPaint.setStyle(Paint.Style.FILL);
        seventhPaint.setColor(secondColor);
        paints.add(seventhPaint);

        eighthPaint = new Paint();
        eighthPath = new PathBuilder();
        // A closed outline of nine cubic segments with no straight edges. Each segment starts
        // where the previous one ends, and the last one returns to the starting point.
        eighthPath.moveTo(234.48f, 9.75692f);
        eighthPath.cubicTo(240.164f, 8.24331f, 240.214f, 15.4388f, 240.656f, 19.1358f);
        eighthPath.cubicTo(242.261f, 18.9309f, 245.739f, 18.7758f, 246.812f, 19.7931f);
        eighthPath.cubicTo(248.152f, 21.0647f, 251.176f, 44.4627f, 251.825f, 47.8927f);
        eighthPath.cubicTo(252.435f, 51.1115f, 250.699f, 52.793f, 247.691f, 53.672f);
        eighthPath.cubicTo(244.683f, 54.5509f, 212.185f, 60.2599f, 207.771f, 61.2765f);
        eighthPath.cubicTo(203.358f, 62.2928f, 200.411f, 60.89f, 199.332f, 56.7999f);
        eighthPath.cubicTo(197.267f, 48.9759f, 195.308f, 40.7239f, 194.261f, 32.7257f);
        eighthPath.cubicTo(193.989f, 30.6462f, 193.376f, 25.6163f, 198.658f, 24.6651f);
        eighthPath.cubicTo(203.738f, 22.6407f, 231.94f, 10.4336f, 234.48f, 9.75692f);
        eighthPath.close();
        eighthPath.setFillType(Path.FillType.WINDING);
        eighthPaint.setStyle(Paint.Style.FILL);
        eighthPaint.setColor(secondColor);
        paints.add(eighthPaint);

        ninthPaint = new Paint();
        ninthPath = new PathBuilder();
        // A larger four-arc circle centered at (136.103, 102.501), with a radius of about 15.45
        // across and 15.5 down and the same 0.552 control-point ratio.
        ninthPath.moveTo(136.103f, 87.0009f);
        ninthPath.cubicTo(144.639f, 87.0009f, 151.558f, 93.9405f, 151.558f, 102.501f);
        ninthPath.cubicTo(151.558f, 111.061f, 144.639f, 118.001f, 136.103f, 118.001f);
        ninthPath.cubicTo(127.568f, 118.001f, 120.648f, 111.061f, 120.648f, 102.501f);
        ninthPath.cubicTo(120.648f, 93.9405f, 127.568f, 87.0009f, 136.103f, 87.0009f);
        ninthPath.close();
        ninthPath.setFillType(Path.FillType.WINDING);
        ninthPaint.setStyle(Paint.Style.FILL);
        ninthPaint.setColor(thirdColor);
        paints.add(ninthPaint);

        tenthPaint = new Paint();
        tenthPath = new PathBuilder();
        // Two contours in one path: first an outer outline of curves with one straight edge, then
        // an inner closed loop starting at (156.621, 52.1972) that lies within it.
        tenthPath.moveTo(155.525f, 48.3505f);
        tenthPath.cubicTo(162.878f, 46.2436f, 166.997f, 53.9889f, 168.58f, 59.8857f);
        tenthPath.cubicTo(170.904f, 59.5447f, 172.61f, 59.3792f, 173.126f, 59.4824f);
        tenthPath.cubicTo(174.626f, 59.7833f, 179.009f, 73.7119f, 181.471f, 82.9912f);
        tenthPath.lineTo(146.151f, 84.0009f);
        tenthPath.cubicTo(145.509f, 75.7301f, 145.322f, 66.7837f, 146.017f, 65.623f);
        tenthPath.cubicTo(146.268f, 65.2038f, 147.335f, 64.7045f, 148.912f, 64.1738f);
        tenthPath.cubicTo(147.733f, 58.1276f, 148.594f, 50.3365f, 155.525f, 48.3505f);
        tenthPath.close();
        tenthPath.moveTo(156.621f, 52.1972f);
        tenthPath.cubicTo(152.028f, 53.5136f, 152.073f, 59.2166f, 152.762f, 63.0576f);
        tenthPath.cubicTo(156.349f, 62.1309f, 160.79f, 61.2137f, 164.622f, 60.5351f);
        tenthPath.cubicTo(163.651f, 57.1075f, 161.289f, 50.8595f, 156.621f, 52.1972f);
        tenthPath.close();
        // EVEN_ODD treats points enclosed by both contours as outside, so the inner loop becomes a
        // hole. Under WINDING the hole would fill in unless the two loops happened to run in
        // opposite directions.
        tenthPath.setFillType(Path.FillType.EVEN_ODD);
        tenthPaint.setStyle(Paint.Style.FILL);
        tenthPaint.setColor(thirdColor);
        paints.add(tenthPaint);

        eleventhPaint = new Paint();
        eleventhPath = new PathBuilder();
        // A curved strip made of two cubics out along one edge, then a straight cap from (194.004,
        // 78.8134) to (190.874, 78.1865) about 3.19 long. It then runs two cubics back along the
        // other edge and ends with a second cap of about 3.2 back to the start.
        eleventhPath.moveTo(201.544f, 64.6318f);
        eleventhPath.cubicTo(200.606f, 65.5731f, 198.317f, 68.16f, 196.816f, 70.7939f);
        eleventhPath.cubicTo(195.347f, 73.3723f, 194.324f, 77.2079f, 194.004f, 78.8134f);
        eleventhPath.lineTo(190.874f, 78.1865f);
        eleventhPath.cubicTo(191.219f, 76.4585f, 192.323f, 72.2274f, 194.045f, 69.206f);
        eleventhPath.cubicTo(195.735f, 66.24f, 198.231f, 63.4269f, 199.287f, 62.3681f);
        eleventhPath.lineTo(201.544f, 64.6318f);
        eleventhPath.close();
        eleventhPath.setFillType(Path.FillType.WINDING);
        eleventhPaint.setStyle(Paint.Style.FILL);
        eleventhPaint.setColor(thirdColor);
        paints.add(eleventhPaint);

        twelfthPaint = new Paint();
        twelfthPath = new PathBuilder();
        // Uses the same strip construction with three cubics per side. Its caps, from (201.81,
        // 75.2792) to (199.021, 73.7246) and from (211.169, 63.0712) to (212.596, 65.9326), are
        // each about 3.2 long.
        twelfthPath.moveTo(212.596f, 65.9326f);
        twelfthPath.cubicTo(211.642f, 66.411f, 209.11f, 67.7786f, 206.785f, 69.333f);
        twelfthPath.cubicTo(205.795f, 69.9948f, 204.754f, 71.092f, 203.827f, 72.2773f);
        twelfthPath.cubicTo(202.913f, 73.4459f, 202.186f, 74.6004f, 201.81f, 75.2792f);
        twelfthPath.lineTo(199.021f, 73.7246f);
        twelfthPath.cubicTo(199.476f, 72.9035f, 200.295f, 71.6077f, 201.316f, 70.3017f);
        twelfthPath.cubicTo(202.325f, 69.0121f, 203.612f, 67.609f, 205.015f, 66.6708f);
        twelfthPath.cubicTo(207.475f, 65.0255f, 210.128f, 63.593f, 211.169f, 63.0712f);
        twelfthPath.lineTo(212.596f, 65.9326f);
        twelfthPath.close();
        twelfthPath.setFillType(Path.FillType.WINDING);
        twelfthPaint.setStyle(Paint.Style.FILL);
        twelfthPaint.setColor(thirdColor);
        paints.add(twelfthPaint);

        thirteenthPaint = new Paint();
        thirteenthPath = new PathBuilder();
        // A closed rounded shape of four cubics whose control points are not symmetric like the
        // circles' are. It spans about 232 to 257 across and 35 to 60 down.
        thirteenthPath.moveTo(234.929f, 42.1806f);
        thirteenthPath.cubicTo(236.56f, 37.8146f, 241.84f, 34.4163f, 247.582f, 35.954f);
        thirteenthPath.cubicTo(254.759f, 37.8764f, 257.328f, 44.9897f, 256.241f, 50.207f);
        thirteenthPath.cubicTo(255.173f, 55.337f, 247.919f, 60.4086f, 241.624f, 58.0048f);
        thirteenthPath.cubicTo(235.57f, 55.6936f, 232.315f, 49.1836f, 234.929f, 42.1806f);
        thirteenthPath.close();
        thirteenthPath.setFillType(Path.FillType.WINDING);
        thirteenthPaint.setStyle(Paint.Style.FILL);
        thirteenthPaint.setColor(thirdColor);
        paints.add(thirteenthPaint);

        fourteenthPaint = new Paint();
        fourteenthPath = new PathBuilder();
        // A plus shape with twelve corners. Each arm is 5 units wide; for example, from (145.952,
        // 98.5039) to (146.196, 103.498) is about 5.0. The whole shape spans about 125.5 to 146.2
        // across and 90.9 to 112.1 down, inside the ninth circle.
        fourteenthPath.moveTo(138.473f, 98.8691f);
        fourteenthPath.lineTo(145.952f, 98.5039f);
        fourteenthPath.lineTo(146.196f, 103.498f);
        fourteenthPath.lineTo(138.711f, 103.863f);
        fourteenthPath.lineTo(139.092f, 111.881f);
        fourteenthPath.lineTo(134.112f, 112.119f);
        fourteenthPath.lineTo(133.731f, 104.107f);
        fourteenthPath.lineTo(125.755f, 104.498f);
        fourteenthPath.lineTo(125.512f, 99.5039f);
        fourteenthPath.lineTo(133.494f, 99.1133f);
        fourteenthPath.lineTo(133.115f, 91.1191f);
        fourteenthPath.lineTo(138.094f, 90.8809f);
        fourteenthPath.lineTo(138.473f, 98.8691f);
        fourteenthPath.close();
        fourteenthPath.setFillType(Path.FillType.WINDING);
        fourteenthPaint.setStyle(Paint.Style.FILL);
        fourteenthPaint.setColor(fifthColor);
        paints.add(fourteenthPaint);

        fifteenthPaint = new Paint();
        fifteenthPath = new PathBuilder();
        // Six corners forming a bent bar about 3.2 wide, measured from (251.677, 50.1855) to
        // (249.86, 52.8164). It lies within the thirteenth shape's area, and because it is drawn
        // later in fifthColor it shows on top of that shape.
        fifteenthPath.moveTo(245.776f, 46.0879f);
        fifteenthPath.lineTo(251.677f, 50.1855f);
        fifteenthPath.lineTo(249.86f, 52.8164f);
        fifteenthPath.lineTo(242.8f, 47.9141f);
        fifteenthPath.lineTo(241.709f, 39.7129f);
        fifteenthPath.lineTo(244.872f, 39.2891f);
        fifteenthPath.lineTo(245.776f, 46.0879f);
        fifteenthPath.close();
        fifteenthPath.setFillType(Path.FillType.WINDING);
        fifteenthPaint.setStyle(Paint.Style.FILL);
        fifteenthPaint.setColor(fifthColor);
        paints.add(fifteenthPaint);

        sixteenthPaint = new Paint();
        sixteenthPath = new PathBuilder();
        // Mixes straight runs and cubics in one contour. The curves from (219.142, 39.6953) around
        // to (222.222, 42.832) trace the inner side of a loop, so the shape remains a single
        // outline with no second contour.
        sixteenthPath.moveTo(223.715f, 25.0664f);
        sixteenthPath.cubicTo(224.234f, 28.2804f, 227.374f, 30.5539f, 230.579f, 30.0332f);
        sixteenthPath.lineTo(231.267f, 34.292f);
        sixteenthPath.cubicTo(229.066f, 34.6496f, 226.912f, 34.2711f, 225.052f, 33.3447f);
        sixteenthPath.lineTo(226.452f, 42.0088f);
        sixteenthPath.cubicTo(227.15f, 46.3286f, 224.216f, 50.4175f, 219.905f, 51.1182f);
        sixteenthPath.cubicTo(215.666f, 51.8068f, 211.516f, 48.823f, 210.825f, 44.5488f);
        sixteenthPath.cubicTo(210.068f, 39.8674f, 213.741f, 35.4566f, 218.44f, 35.3457f);
        sixteenthPath.lineTo(219.142f, 39.6953f);
        sixteenthPath.cubicTo(216.799f, 39.3393f, 214.688f, 41.4901f, 215.07f, 43.8584f);
        sixteenthPath.cubicTo(215.385f, 45.8086f, 217.288f, 47.1719f, 219.217f, 46.8584f);
        sixteenthPath.cubicTo(221.142f, 46.5454f, 222.459f, 44.7569f, 222.222f, 42.832f);
        sixteenthPath.lineTo(219.47f, 25.7559f);
        sixteenthPath.lineTo(223.715f, 25.0664f);
        sixteenthPath.close();
        sixteenthPath.setFillType(Path.FillType.WINDING);
        sixteenthPaint.setStyle(Paint.Style.FILL);
        sixteenthPaint.setColor(fifthColor);
        paints.add(sixteenthPaint);

        seventeenthPaint = new Paint();
        seventeenthPath = new PathBuilder();
        // An outer circle centered at (156.045, 133.499) with radius 6.481, since 162.526 minus
        // 156.045 is 6.481. An inner circle at the same center has radius 3.29, since 159.335
        // minus 156.045 is 3.29. Together they leave a band about 3.19 wide.
        seventeenthPath.moveTo(156.045f, 126.999f);
        seventeenthPath.cubicTo(159.624f, 126.999f, 162.526f, 129.91f, 162.526f, 133.499f);
        seventeenthPath.cubicTo(162.526f, 137.089f, 159.624f, 139.999f, 156.045f, 139.999f);
        seventeenthPath.cubicTo(152.466f, 139.999f, 149.564f, 137.089f, 149.564f, 133.499f);
        seventeenthPath.cubicTo(149.564f, 129.91f, 152.466f, 126.999f, 156.045f, 126.999f);
        seventeenthPath.close();
        seventeenthPath.moveTo(156.045f, 130.2f);
        seventeenthPath.cubicTo(154.228f, 130.2f, 152.755f, 131.677f, 152.755f, 133.499f);
        seventeenthPath.cubicTo(152.755f, 135.322f, 154.228f, 136.799f, 156.045f, 136.799f);
        seventeenthPath.cubicTo(157.862f, 136.799f, 159.335f, 135.322f, 159.335f, 133.499f);
        seventeenthPath.cubicTo(159.335f, 131.677f, 157.862f, 130.2f, 156.045f, 130.2f);
        seventeenthPath.close();
        // EVEN_ODD turns the inner circle into a hole, leaving a ring. The ring partly covers the
        // fifth path's circle, whose center (152.555, 134.999) is offset from this one.
        seventeenthPath.setFillType(Path.FillType.EVEN_ODD);
        seventeenthPaint.setStyle(Paint.Style.FILL);
        seventeenthPaint.setColor(firstColor);
        paints.add(seventeenthPaint);

        eighteenthPaint = new Paint();
        eighteenthPath = new PathBuilder();
        // The same ring as the seventeenth, moved 50.852 units right (206.897 against 156.045) so
        // that it partly covers the sixth circle.
        eighteenthPath.moveTo(206.897f, 126.999f);
        eighteenthPath.cubicTo(210.476f, 126.999f, 213.378f, 129.91f, 213.378f, 133.499f);
        eighteenthPath.cubicTo(213.378f, 137.089f, 210.476f, 139.999f, 206.897f, 139.999f);
        eighteenthPath.cubicTo(203.317f, 139.999f, 200.416f, 137.089f, 200.416f, 133.499f);
        eighteenthPath.cubicTo(200.416f, 129.91f, 203.318f, 126.999f, 206.897f, 126.999f);
        eighteenthPath.close();
        eighteenthPath.moveTo(206.897f, 130.2f);
        eighteenthPath.cubicTo(205.08f, 130.2f, 203.607f, 131.677f, 203.607f, 133.499f);
        eighteenthPath.cubicTo(203.607f, 135.322f, 205.08f, 136.799f, 206.897f, 136.799f);
        eighteenthPath.cubicTo(208.714f, 136.799f, 210.187f, 135.322f, 210.187f, 133.499f);
        eighteenthPath.cubicTo(210.187f, 131.677f, 208.714f, 130.2f, 206.897f, 130.2f);
        eighteenthPath.close();
        eighteenthPath.setFillType(Path.FillType.EVEN_ODD);
        eighteenthPaint.setStyle(Paint.Style.FILL);
        eighteenthPaint.setColor(firstColor);
        paints.add(eighteenthPaint);

        nineteenthPaint = new Paint();
        nineteenthPath = new PathBuilder();
        // One closed polygon with a single curved corner, a cubic from (146.657, 113.822) to
        // (149.007, 111.03), which joins the outer run to the inner run. The short step from
        // (144.633, 86.097) to (144.524, 82.8997) sets the band's width at about 3.2.
        nineteenthPath.moveTo(211.216f, 122.542f);
        nineteenthPath.lineTo(150.978f, 125.147f);
        nineteenthPath.lineTo(146.657f, 113.822f);
        nineteenthPath.cubicTo(147.545f, 112.989f, 148.334f, 112.051f, 149.007f, 111.03f);
        nineteenthPath.lineTo(153.136f, 121.85f);
        nineteenthPath.lineTo(208.559f, 119.453f);
        nineteenthPath.lineTo(215.422f, 83.6653f);
        nineteenthPath.lineTo(144.633f, 86.097f);
        nineteenthPath.lineTo(144.524f, 82.8997f);
        nineteenthPath.lineTo(219.311f, 80.3304f);
        nineteenthPath.lineTo(211.216f, 122.542f);
        nineteenthPath.close();
        nineteenthPath.setFillType(Path.FillType.WINDING);
        nineteenthPaint.setStyle(Paint.Style.FILL);
        nineteenthPaint.setColor(firstColor);
        paints.add(nineteenthPaint);

        twentiethPaint = new Paint();
        twentiethPath = new PathBuilder();
        // Twenty vertices traced as a single contour that does not cross itself. The outline forms
        // crossing bars about 3.2 wide, for example from (189.856, 89.3274) to (193.028, 89.6692).
        // Because the contour never overlaps itself, WINDING fills all of it.
        twentiethPath.moveTo(167.529f, 101.167f);
        twentiethPath.lineTo(188.691f, 100.228f);
        twentiethPath.lineTo(189.856f, 89.3274f);
        twentiethPath.lineTo(193.028f, 89.6692f);
        twentiethPath.lineTo(191.915f, 100.085f);
        twentiethPath.lineTo(207.325f, 99.4017f);
        twentiethPath.lineTo(207.465f, 102.599f);
        twentiethPath.lineTo(191.571f, 103.304f);
        twentiethPath.lineTo(190.037f, 117.669f);
        twentiethPath.lineTo(186.864f, 117.327f);
        twentiethPath.lineTo(188.346f, 103.447f);
        twentiethPath.lineTo(168.005f, 104.35f);
        twentiethPath.lineTo(170.086f, 118.261f);
        twentiethPath.lineTo(166.931f, 118.736f);
        twentiethPath.lineTo(164.801f, 104.492f);
        twentiethPath.lineTo(151.13f, 105.099f);
        twentiethPath.lineTo(150.989f, 101.902f);
        twentiethPath.lineTo(164.325f, 101.31f);
        twentiethPath.lineTo(162.444f, 88.7356f);
        twentiethPath.lineTo(165.599f, 88.261f);
        twentiethPath.lineTo(167.529f, 101.167f);
        twentiethPath.close();
        twentiethPath.setFillType(Path.FillType.WINDING);
        twentiethPaint.setStyle(Paint.Style.FILL);
        twentiethPaint.setColor(firstColor);
        paints.add(twentiethPaint);

        twentyFirstPaint = new Paint();
        twentyFirstPath = new PathBuilder();
        // Starts with a short cubic ending at (136.426, 87.0042), next to the ninth circle's top
        // point (136.103, 87.0009), so this shape touches the circle. It then runs as a bar about
        // 3.2 wide, measured from (115.017, 71.0589) to (114.314, 67.9378).
        twentyFirstPath.moveTo(140.033f, 87.5061f);
        twentyFirstPath.cubicTo(138.878f, 87.2025f, 137.67f, 87.0298f, 136.426f, 87.0042f);
        twentyFirstPath.lineTo(129.125f, 67.8636f);
        twentyFirstPath.lineTo(115.017f, 71.0589f);
        twentyFirstPath.lineTo(114.314f, 67.9378f);
        twentyFirstPath.lineTo(131.117f, 64.1321f);
        twentyFirstPath.lineTo(140.033f, 87.5061f);
        twentyFirstPath.close();
        twentyFirstPath.setFillType(Path.FillType.WINDING);
        twentyFirstPaint.setStyle(Paint.Style.FILL);
        twentyFirstPaint.setColor(firstColor);
        paints.add(twentyFirstPaint);

        twentySecondPaint = new Paint();
        twentySecondPath = new PathBuilder();
        // The outer contour traces both the outside and inside edges of an open frame, with
        // rounded corners built from cubics. The short lineTo to (198.729, 20.8147) connects the
        // frame's corner to the diagonal edge that returns to the start.
        twentySecondPath.moveTo(233.001f, 3.79912f);
        twentySecondPath.cubicTo(236.498f, 2.06361f, 240.68f, 4.16475f, 241.387f, 8.01299f);
        twentySecondPath.lineTo(242.176f, 12.3069f);
        twentySecondPath.lineTo(243.605f, 12.0247f);
        twentySecondPath.cubicTo(246.763f, 11.4001f, 249.835f, 13.4391f, 250.495f, 16.5979f);
        twentySecondPath.lineTo(254.448f, 35.513f);
        twentySecondPath.lineTo(251.324f, 36.1692f);
        twentySecondPath.lineTo(247.373f, 17.2552f);
        twentySecondPath.cubicTo(247.071f, 15.8113f, 245.667f, 14.8799f, 244.224f, 15.1653f);
        twentySecondPath.lineTo(199.618f, 23.9886f);
        twentySecondPath.cubicTo(198.13f, 24.2831f, 197.18f, 25.7534f, 197.521f, 27.2356f);
        twentySecondPath.lineTo(203.829f, 54.6839f);
        twentySecondPath.cubicTo(204.154f, 56.0982f, 205.538f, 56.9999f, 206.958f, 56.7229f);
        twentySecondPath.lineTo(234.25f, 51.3948f);
        twentySecondPath.lineTo(234.859f, 54.5354f);
        twentySecondPath.lineTo(207.569f, 59.8645f);
        twentySecondPath.cubicTo(204.46f, 60.4715f, 201.43f, 58.4978f, 200.719f, 55.4026f);
        twentySecondPath.lineTo(194.411f, 27.9544f);
        twentySecondPath.cubicTo(193.683f, 24.7883f, 195.648f, 21.6467f, 198.771f, 20.8997f);
        twentySecondPath.lineTo(198.729f, 20.8147f);
        twentySecondPath.lineTo(233.001f, 3.79912f);
        twentySecondPath.close();
        // A second contour, a small closed loop of one cubic and three straight edges, lying
        // inside the region covered by the first.
        twentySecondPath.moveTo(238.25f, 8.59306f);
        twentySecondPath.cubicTo(237.926f, 6.83427f, 236.014f, 5.87391f, 234.416f, 6.66728f);
        twentySecondPath.lineTo(210.393f, 18.594f);
        twentySecondPath.lineTo(239.045f, 12.9261f);
        twentySecondPath.lineTo(238.25f, 8.59306f);
        twentySecondPath.close();
        // As with the other two-contour paths, EVEN_ODD makes the inner loop a hole rather than
        // relying on the direction in which each contour was traced.
        twentySecondPath.setFillType(Path.FillType.EVEN_ODD);
        twentySecondPaint.setStyle(Paint.Style.FILL);
        twentySecondPaint.setColor(firstColor);
        // This is the last Paint added and the last drawn, so this outline sits above every other
        // shape where they overlap, including the eighth path's filled area in secondColor.
        paints.add(twentySecondPaint);
    }
}
