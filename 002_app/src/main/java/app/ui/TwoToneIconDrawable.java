/*
 * Draws a fixed 62-by-62-unit vector icon made of nine filled shapes, each a PathBuilder contour
 * paired with its own fill Paint. The constructor builds every path from hard-coded coordinates,
 * gives each paint one of the four constructor colours and adds it to the inherited paints list.
 * drawContent then sets a 62-unit viewport on the canvas and draws the nine pairs in a fixed
 * order. Intrinsic width and height come from the same 62 dp conversion, so the reported size is
 * square.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Every path and colour is fixed once the constructor returns, but the paints are public, so a
 * caller that changes one of them changes what the next drawContent call draws.
 */
public final class TwoToneIconDrawable extends BaseDrawable {

    /**
     * Each Paint field is used only with the PathBuilder declared right after it, and each pair
     * becomes one drawPath call in drawContent.
     */
    public final Paint bodyPaint = new Paint();
    public final PathBuilder bodyPath = new PathBuilder();
    public final Paint leftLegPaint;
    public final PathBuilder leftLegPath;
    public final Paint firstDotPaint;
    public final PathBuilder firstDotPath;
    public final Paint secondDotPaint;
    public final PathBuilder secondDotPath;
    public final Paint thirdDotPaint;
    public final PathBuilder thirdDotPath;
    public final Paint fourthDotPaint;
    public final PathBuilder fourthDotPath;
    public final Paint fifthDotPaint;
    public final PathBuilder fifthDotPath;
    public final Paint sixthDotPaint;
    public final PathBuilder sixthDotPath;
    public final Paint outlinePaint;
    public final PathBuilder outlinePath;

    /**
     * dotColor fills only the first three small quadrilaterals, outlineColor fills the last three
     * quadrilaterals and the outline, and bodyColor and leftLegColor each fill one shape. Paints
     * are added to the paints list in the same order drawContent draws them.
     */
    public TwoToneIconDrawable(int outlineColor, int leftLegColor, int bodyColor, int dotColor) {
        // Straight-edged polygon whose last lineTo lands back on its starting point (13.625,
        // 12.087) before close() is called.
        bodyPath.moveTo(13.625f, 12.087f);
        bodyPath.lineTo(14.25f, 6.0f);
        bodyPath.lineTo(16.125f, 11.4783f);
        bodyPath.lineTo(20.5f, 7.82609f);
        bodyPath.lineTo(18.0f, 13.3043f);
        bodyPath.lineTo(23.0f, 15.1304f);
        bodyPath.horizontalTo(17.375f);
        bodyPath.verticalTo(20.0f);
        bodyPath.lineTo(14.25f, 16.9565f);
        bodyPath.lineTo(8.625f, 20.0f);
        bodyPath.lineTo(12.375f, 14.5217f);
        bodyPath.lineTo(8.0f, 12.6957f);
        bodyPath.lineTo(13.625f, 12.087f);
        bodyPath.close();
        // Nonzero winding fill, so any region this outline encloses is filled however often the
        // edges loop around it.
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        paints.add(bodyPaint);

        leftLegPaint = new Paint();
        leftLegPath = new PathBuilder();
        // Closed shape built from eight cubic Bezier segments; the last one ends exactly on the
        // moveTo point, so close() joins no visible gap.
        leftLegPath.moveTo(7.02991f, 44.8001f);
        leftLegPath.cubicTo(5.20009f, 44.1994f, 3.58288f, 43.2493f, 2.47865f, 41.7294f);
        leftLegPath.cubicTo(1.07342f, 39.7951f, 0.728778f, 37.2216f, 1.19625f, 34.9584f);
        leftLegPath.cubicTo(2.91192f, 26.6526f, 14.4137f, 25.1461f, 21.2606f, 26.3578f);
        leftLegPath.cubicTo(27.3432f, 27.4541f, 32.9496f, 32.4031f, 30.4171f, 39.0686f);
        leftLegPath.cubicTo(28.3783f, 44.4328f, 22.9957f, 45.386f, 17.8181f, 45.7023f);
        leftLegPath.cubicTo(16.2956f, 45.7954f, 14.7296f, 45.771f, 13.2171f, 45.5886f);
        leftLegPath.cubicTo(11.1961f, 48.175f, 6.6584f, 50.1738f, 3.56183f, 48.6269f);
        leftLegPath.cubicTo(5.4459f, 48.3188f, 6.59393f, 46.5075f, 7.02991f, 44.8001f);
        leftLegPath.close();
        leftLegPath.setFillType(Path.FillType.WINDING);
        leftLegPaint.setStyle(Paint.Style.FILL);
        leftLegPaint.setColor(leftLegColor);
        paints.add(leftLegPaint);

        firstDotPaint = new Paint();
        firstDotPath = new PathBuilder();
        // Four corners joined by straight lines; the sides run from (26.5186, 35.0938) to
        // (25.6807, 39.0049), about 4.0 units, and from there to (23.2363, 38.4814), about 2.5
        // units, so the result is a small tilted bar roughly 2.5 by 4.
        firstDotPath.moveTo(26.5186f, 35.0938f);
        firstDotPath.lineTo(25.6807f, 39.0049f);
        firstDotPath.lineTo(23.2363f, 38.4814f);
        firstDotPath.lineTo(24.0742f, 34.5703f);
        firstDotPath.lineTo(26.5186f, 35.0938f);
        firstDotPath.close();
        firstDotPath.setFillType(Path.FillType.WINDING);
        firstDotPaint.setStyle(Paint.Style.FILL);
        // The first three quadrilaterals all take dotColor, so they always match one another.
        firstDotPaint.setColor(dotColor);
        paints.add(firstDotPaint);

        secondDotPaint = new Paint();
        secondDotPath = new PathBuilder();
        // Same four-corner pattern as the first quadrilateral, at a different position and tilt.
        secondDotPath.moveTo(9.35547f, 38.0713f);
        secondDotPath.lineTo(6.85645f, 38.1377f);
        secondDotPath.lineTo(6.75f, 34.1387f);
        secondDotPath.lineTo(9.24902f, 34.0723f);
        secondDotPath.lineTo(9.35547f, 38.0713f);
        secondDotPath.close();
        secondDotPath.setFillType(Path.FillType.WINDING);
        secondDotPaint.setStyle(Paint.Style.FILL);
        secondDotPaint.setColor(dotColor);
        paints.add(secondDotPaint);

        thirdDotPaint = new Paint();
        thirdDotPath = new PathBuilder();
        thirdDotPath.moveTo(18.3018f, 34.0869f);
        thirdDotPath.lineTo(18.0254f, 38.0771f);
        thirdDotPath.lineTo(15.5322f, 37.9043f);
        thirdDotPath.lineTo(15.8076f, 33.9141f);
        thirdDotPath.lineTo(18.3018f, 34.0869f);
        thirdDotPath.close();
        thirdDotPath.setFillType(Path.FillType.WINDING);
        thirdDotPaint.setStyle(Paint.Style.FILL);
        thirdDotPaint.setColor(dotColor);
        paints.add(thirdDotPaint);

        fourthDotPaint = new Paint();
        fourthDotPath = new PathBuilder();
        fourthDotPath.moveTo(34.9648f, 27.907f);
        fourthDotPath.lineTo(32.5068f, 28.363f);
        fourthDotPath.lineTo(31.7715f, 24.4001f);
        fourthDotPath.lineTo(34.2295f, 23.9431f);
        fourthDotPath.lineTo(34.9648f, 27.907f);
        fourthDotPath.close();
        fourthDotPath.setFillType(Path.FillType.WINDING);
        fourthDotPaint.setStyle(Paint.Style.FILL);
        // From here on the quadrilaterals take outlineColor rather than dotColor, so they always
        // match the outline drawn last.
        fourthDotPaint.setColor(outlineColor);
        paints.add(fourthDotPaint);

        fifthDotPaint = new Paint();
        fifthDotPath = new PathBuilder();
        fifthDotPath.moveTo(44.7344f, 26.4451f);
        fifthDotPath.lineTo(42.2471f, 26.6941f);
        fifthDotPath.lineTo(41.8457f, 22.6833f);
        fifthDotPath.lineTo(44.333f, 22.4343f);
        fifthDotPath.lineTo(44.7344f, 26.4451f);
        fifthDotPath.close();
        fifthDotPath.setFillType(Path.FillType.WINDING);
        fifthDotPaint.setStyle(Paint.Style.FILL);
        fifthDotPaint.setColor(outlineColor);
        paints.add(fifthDotPaint);

        sixthDotPaint = new Paint();
        sixthDotPath = new PathBuilder();
        sixthDotPath.moveTo(54.0059f, 22.0378f);
        sixthDotPath.lineTo(53.8818f, 26.0671f);
        sixthDotPath.lineTo(51.3838f, 25.99f);
        sixthDotPath.lineTo(51.5078f, 21.9607f);
        sixthDotPath.lineTo(54.0059f, 22.0378f);
        sixthDotPath.close();
        sixthDotPath.setFillType(Path.FillType.WINDING);
        sixthDotPaint.setStyle(Paint.Style.FILL);
        sixthDotPaint.setColor(outlineColor);
        paints.add(sixthDotPaint);

        outlinePaint = new Paint();
        outlinePath = new PathBuilder();
        // First of two closed contours in this path: an outer boundary made mostly of cubic
        // curves, with two straight segments near (50.85, 44.45).
        outlinePath.moveTo(41.9336f, 11.7566f);
        outlinePath.cubicTo(50.0093f, 11.6679f, 60.8265f, 14.5851f, 60.9277f, 24.4138f);
        outlinePath.cubicTo(60.9603f, 27.6031f, 59.7826f, 30.7637f, 57.5566f, 33.1033f);
        outlinePath.cubicTo(55.2897f, 35.4856f, 52.1351f, 36.2894f, 48.9834f, 36.6746f);
        outlinePath.cubicTo(48.5811f, 37.3471f, 48.4112f, 38.1758f, 48.2715f, 38.9363f);
        outlinePath.cubicTo(48.0055f, 40.3851f, 48.1734f, 41.6501f, 48.9023f, 42.4109f);
        outlinePath.lineTo(50.8545f, 44.448f);
        outlinePath.lineTo(48.0332f, 44.5251f);
        outlinePath.cubicTo(45.6916f, 44.5891f, 43.8368f, 44.1526f, 42.6934f, 42.7087f);
        outlinePath.cubicTo(41.471f, 41.1647f, 41.4579f, 39.0088f, 41.5019f, 37.1355f);
        outlinePath.cubicTo(40.5126f, 37.1851f, 39.5291f, 37.2508f, 38.5352f, 37.2576f);
        outlinePath.lineTo(38.5361f, 37.2585f);
        outlinePath.cubicTo(34.0442f, 37.3026f, 28.4131f, 36.7928f, 24.8164f, 32.7976f);
        outlinePath.cubicTo(22.9893f, 30.7678f, 22.5159f, 28.3488f, 22.8486f, 26.0398f);
        outlinePath.cubicTo(24.1275f, 17.1681f, 33.6988f, 12.1957f, 41.8799f, 11.7585f);
        outlinePath.lineTo(41.9062f, 11.7566f);
        outlinePath.horizontalTo(41.9336f);
        outlinePath.close();
        // Second contour, traced from a point just below the start of the first; it is closed
        // separately so the fill rule below can treat it as an inner boundary.
        outlinePath.moveTo(41.9834f, 14.2556f);
        outlinePath.cubicTo(34.9056f, 14.636f, 26.4275f, 18.7364f, 25.3232f, 26.3962f);
        outlinePath.cubicTo(25.0775f, 28.1016f, 25.4261f, 29.7375f, 26.6748f, 31.1248f);
        outlinePath.cubicTo(29.6325f, 34.41f, 34.377f, 34.7585f, 38.5156f, 34.7585f);
        outlinePath.cubicTo(39.7757f, 34.75f, 41.1129f, 34.539f, 42.3701f, 34.6384f);
        outlinePath.lineTo(42.376f, 34.6394f);
        outlinePath.lineTo(42.4297f, 34.6433f);
        outlinePath.cubicTo(43.7789f, 34.7563f, 44.0193f, 36.3539f, 43.998f, 37.4207f);
        outlinePath.cubicTo(43.9569f, 39.4956f, 44.191f, 40.5729f, 44.6533f, 41.157f);
        outlinePath.cubicTo(44.8712f, 41.4319f, 45.2213f, 41.6881f, 45.8564f, 41.8513f);
        outlinePath.cubicTo(45.5642f, 40.6954f, 45.6278f, 39.4898f, 45.8125f, 38.4841f);
        outlinePath.cubicTo(46.052f, 37.1804f, 46.4033f, 35.5849f, 47.4228f, 34.656f);
        outlinePath.cubicTo(47.8542f, 34.3142f, 48.3397f, 34.2228f, 48.8789f, 34.1687f);
        outlinePath.cubicTo(51.386f, 33.9171f, 53.9466f, 33.2708f, 55.7461f, 31.3796f);
        outlinePath.cubicTo(57.5023f, 29.5336f, 58.4539f, 27.0102f, 58.4277f, 24.4402f);
        outlinePath.cubicTo(58.3423f, 16.1221f, 48.58f, 14.1838f, 41.9834f, 14.2556f);
        outlinePath.close();
        // With even-odd filling, any area enclosed by both contours counts as outside and stays
        // unpainted, so the shape between the two contours is filled while the inner area is left
        // open.
        outlinePath.setFillType(Path.FillType.EVEN_ODD);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(outlineColor);
        paints.add(outlinePaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // The 62 dp size is converted to pixels and then rounded to an int, so the reported height
        // follows the screen density rather than a fixed pixel count.
        return DensityUtils.roundToInt(DimensionUtils.dpToPx(62));
    }

    @Override
    public final int getIntrinsicWidth() {
        // Same conversion as the height, so width and height always agree.
        return DensityUtils.roundToInt(DimensionUtils.dpToPx(62));
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // The 62-unit viewport matches the coordinate space of all the paths, whose coordinates
        // stay between 0 and about 61.
        setViewport(62.0f, 62.0f, canvas);
        // Later calls paint over earlier ones, so the outline drawn last covers any overlapping
        // part of the body, leg or quadrilaterals.
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(leftLegPath.path, leftLegPaint);
        canvas.drawPath(firstDotPath.path, firstDotPaint);
        canvas.drawPath(secondDotPath.path, secondDotPaint);
        canvas.drawPath(thirdDotPath.path, thirdDotPaint);
        canvas.drawPath(fourthDotPath.path, fourthDotPaint);
        canvas.drawPath(fifthDotPath.path, fifthDotPaint);
        canvas.drawPath(sixthDotPath.path, sixthDotPaint);
        canvas.drawPath(outlinePath.path, outlinePaint);
    }
}
