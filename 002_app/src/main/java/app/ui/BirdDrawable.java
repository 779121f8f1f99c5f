/*
 * Draws a bird illustration as ten filled vector shapes laid out in a fixed 343 by 147 coordinate
 * space. The constructor builds every path and sets each paint's style and color once, so drawing
 * only replays the shapes. drawShapes scales the canvas to the bounds and then fills the shapes in
 * a fixed order, so later shapes cover earlier ones where they overlap. The intrinsic width and
 * height use the same 343 and 147, giving a 7:3 aspect ratio. Four constructor colors are shared
 * among the shapes rather than set one per shape.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Each shape is a matching Paint and PathBuilder pair. A pair is only ever used together: the
 * paint is registered with the inherited paints list, and drawShapes fills the builder's path with
 * that paint.
 */
public final class BirdDrawable extends BaseDrawable {
    /**
     * The fields are final but public, so callers can still change a paint's settings or add to a
     * path after construction. Such changes show on the next draw.
     */
    public final Paint wing1Paint = new Paint();
    public final PathBuilder wing1Path = new PathBuilder();

    public final Paint wing2Paint = new Paint();
    public final PathBuilder wing2Path = new PathBuilder();

    public final Paint eyeOuterPaint = new Paint();
    public final PathBuilder eyeOuterPath = new PathBuilder();

    public final Paint eyeInnerPaint = new Paint();
    public final PathBuilder eyeInnerPath = new PathBuilder();

    public final Paint pupil1Paint = new Paint();
    public final PathBuilder pupil1Path = new PathBuilder();

    public final Paint pupil2Paint = new Paint();
    public final PathBuilder pupil2Path = new PathBuilder();

    public final Paint beakPaint = new Paint();
    public final PathBuilder beakPath = new PathBuilder();

    public final Paint bodyPaint = new Paint();
    public final PathBuilder bodyPath = new PathBuilder();

    public final Paint featherPaint = new Paint();
    public final PathBuilder featherPath = new PathBuilder();

    public final Paint tailPaint = new Paint();
    public final PathBuilder tailPath = new PathBuilder();

    /**
     * Colors are shared as follows: featherColor fills the feather and tail shapes, wingColor
     * fills both wings, bodyColor fills the beak and body, and eyeColor fills all four eye and
     * pupil shapes. All coordinates below are in viewport units and fall inside 343 by 147. For
     * example, x ranges from about 79 to 263 and y from about 17 to 137.
     */
    public BirdDrawable(
            int featherColor, int wingColor, int bodyColor, int eyeColor) {

        // This outline starts and ends at (113.438, 43.1778), so close() adds no visible segment.
        // It has one straight edge, down to (105.938, 101.053); every other edge is a cubic curve.
        wing1Path.moveTo(113.438f, 43.1778f);
        wing1Path.cubicTo(109.138f, 45.6778f, 95.8125f, 69.8028f, 89.6875f, 81.5528f);
        wing1Path.lineTo(105.938f, 101.053f);
        wing1Path.cubicTo(111.479f, 100.053f, 123.362f, 97.1527f, 126.562f, 93.5527f);
        wing1Path.cubicTo(133.562f, 85.4277f, 141.188f, 63.3027f, 139.188f, 60.0527f);
        wing1Path.cubicTo(146.562f, 57.5527f, 167.312f, 37.9277f, 167.438f, 33.0527f);
        wing1Path.cubicTo(167.537f, 29.1527f, 159.146f, 31.9277f, 154.938f, 33.8027f);
        wing1Path.cubicTo(157.562f, 31.5111f, 162.812f, 25.9528f, 162.812f, 22.0528f);
        wing1Path.cubicTo(162.812f, 17.1778f, 118.812f, 40.0528f, 113.438f, 43.1778f);
        wing1Path.close();
        // With WINDING, any point the outline encircles a nonzero number of times is filled. As a
        // result, a curve that crosses over itself still fills solid rather than leaving gaps.
        wing1Path.setFillType(Path.FillType.WINDING);
        wing1Paint.setStyle(Paint.Style.FILL);
        wing1Paint.setColor(wingColor);
        // Paints are added in the same order that drawShapes fills the paths, from wing1 through
        // tail: ten paints in all.
        paints.add(wing1Paint);

        // This outline mirrors wing1 on the right side, reaching x 263.312 at its straight
        // segment. It uses the same wingColor and WINDING fill.
        wing2Path.moveTo(228.437f, 84.5527f);
        wing2Path.cubicTo(235.137f, 89.5527f, 245.478f, 92.3027f, 249.812f, 93.0527f);
        wing2Path.lineTo(263.312f, 71.0527f);
        wing2Path.cubicTo(256.396f, 61.4277f, 241.512f, 41.0775f, 237.312f, 36.6775f);
        wing2Path.cubicTo(232.062f, 31.1775f, 188.062f, 15.1775f, 184.438f, 18.4275f);
        wing2Path.cubicTo(181.537f, 21.0275f, 189.562f, 27.5943f, 193.938f, 30.5527f);
        wing2Path.cubicTo(190.937f, 29.511f, 184.437f, 27.7777f, 182.437f, 29.1777f);
        wing2Path.cubicTo(179.937f, 30.9277f, 185.437f, 38.4277f, 209.937f, 54.9277f);
        wing2Path.cubicTo(208.062f, 57.8027f, 220.062f, 78.3027f, 228.437f, 84.5527f);
        wing2Path.close();
        wing2Path.setFillType(Path.FillType.WINDING);
        wing2Paint.setStyle(Paint.Style.FILL);
        wing2Paint.setColor(wingColor);
        paints.add(wing2Paint);

        // These points trace an axis-aligned rectangle from x 85.2125 to 88.4125 and y 25.0527 to
        // 31.4277. That makes it 3.2 units wide and 6.375 tall.
        eyeOuterPath.moveTo(85.2125f, 31.4277f);
        eyeOuterPath.verticalLineTo(25.0527f);
        eyeOuterPath.horizontalLineTo(88.4125f);
        eyeOuterPath.verticalLineTo(31.4277f);
        eyeOuterPath.horizontalLineTo(85.2125f);
        eyeOuterPath.close();
        eyeOuterPath.setFillType(Path.FillType.EVEN_ODD);
        eyeOuterPaint.setStyle(Paint.Style.FILL);
        eyeOuterPaint.setColor(eyeColor);
        paints.add(eyeOuterPaint);

        // This is a second rectangle, 5.75 wide (x 79.6875 to 85.4375) and 3.2 tall (y 33.4527 to
        // 36.6527). It is wound the opposite way from the one above.
        eyeInnerPath.moveTo(85.4375f, 36.6527f);
        eyeInnerPath.horizontalLineTo(79.6875f);
        eyeInnerPath.verticalLineTo(33.4527f);
        eyeInnerPath.horizontalLineTo(85.4375f);
        eyeInnerPath.verticalLineTo(36.6527f);
        eyeInnerPath.close();
        eyeInnerPath.setFillType(Path.FillType.EVEN_ODD);
        eyeInnerPaint.setStyle(Paint.Style.FILL);
        eyeInnerPaint.setColor(eyeColor);
        paints.add(eyeInnerPaint);

        // Four straight edges form a slightly rotated quadrilateral whose short sides are about
        // 3.2 units long. This matches the thickness of the rectangles above.
        pupil1Path.moveTo(96.8642f, 35.1429f);
        pupil1Path.lineTo(91.2392f, 35.7679f);
        pupil1Path.lineTo(90.8858f, 32.5875f);
        pupil1Path.lineTo(96.5108f, 31.9625f);
        pupil1Path.lineTo(96.8642f, 35.1429f);
        pupil1Path.close();
        pupil1Path.setFillType(Path.FillType.EVEN_ODD);
        pupil1Paint.setStyle(Paint.Style.FILL);
        pupil1Paint.setColor(eyeColor);
        paints.add(pupil1Paint);

        // This is another rotated quadrilateral, about 7.3 units long from (87.4814, 44.7981) to
        // (86.3564, 37.5481) and about 3.2 wide.
        pupil2Path.moveTo(87.4814f, 44.7981f);
        pupil2Path.lineTo(86.3564f, 37.5481f);
        pupil2Path.lineTo(89.5186f, 37.0574f);
        pupil2Path.lineTo(90.6436f, 44.3074f);
        pupil2Path.lineTo(87.4814f, 44.7981f);
        pupil2Path.close();
        pupil2Path.setFillType(Path.FillType.EVEN_ODD);
        pupil2Paint.setStyle(Paint.Style.FILL);
        pupil2Paint.setColor(eyeColor);
        paints.add(pupil2Paint);

        // The first contour is a closed outline made of curves and two short straight steps: one
        // to (220.556, 133.221) and one to (258.787, 117.094).
        beakPath.moveTo(240.763f, 127.812f);
        beakPath.cubicTo(236.837f, 134.926f, 227.725f, 137.562f, 220.069f, 136.384f);
        beakPath.lineTo(220.556f, 133.221f);
        beakPath.cubicTo(226.756f, 134.175f, 234.376f, 132.298f, 237.767f, 126.604f);
        beakPath.cubicTo(236.587f, 125.943f, 235.585f, 125.129f, 234.797f, 124.244f);
        beakPath.cubicTo(227.869f, 116.462f, 242.116f, 111.164f, 242.489f, 121.086f);
        beakPath.cubicTo(242.534f, 122.256f, 242.375f, 123.528f, 242.004f, 124.821f);
        beakPath.cubicTo(246.819f, 125.878f, 255.311f, 122.914f, 255.588f, 117.01f);
        beakPath.lineTo(258.787f, 117.094f);
        beakPath.cubicTo(258.576f, 125.108f, 247.23f, 129.526f, 240.763f, 127.812f);
        beakPath.close();
        // A second contour begins with a fresh moveTo, so it is not joined to the first by a line.
        beakPath.moveTo(239.012f, 123.626f);
        beakPath.cubicTo(239.23f, 122.765f, 239.319f, 121.942f, 239.292f, 121.206f);
        beakPath.cubicTo(239.135f, 117.046f, 234.122f, 118.674f, 237.187f, 122.116f);
        beakPath.cubicTo(237.668f, 122.656f, 238.281f, 123.177f, 239.012f, 123.626f);
        beakPath.close();
        // With EVEN_ODD, an area covered by both contours counts as covered twice and is left
        // unfilled. The second contour therefore cuts a hole wherever it lies inside the first.
        beakPath.setFillType(Path.FillType.EVEN_ODD);
        beakPaint.setStyle(Paint.Style.FILL);
        beakPaint.setColor(bodyColor);
        paints.add(beakPaint);

        // The outline starts at (145.125, 83.2276) and returns there. Its top and sides are
        // curves, but its lower middle is built from straight segments.
        bodyPath.moveTo(145.125f, 83.2276f);
        bodyPath.cubicTo(135.025f, 98.7276f, 161.75f, 122.186f, 176.375f, 131.978f);
        bodyPath.cubicTo(195.876f, 123.853f, 221.75f, 84.3526f, 205.0f, 73.3528f);
        bodyPath.cubicTo(191.6f, 64.553f, 180.834f, 77.0194f, 176.375f, 84.3526f);
        // These eight lineTo calls zigzag between x 166.625 and 181.5 and reach down to y 112.103.
        // They then return to (170.375, 84.3526), six units left of where they began, before the
        // last curve closes the shape.
        bodyPath.lineTo(173.875f, 91.124f);
        bodyPath.lineTo(181.5f, 98.8528f);
        bodyPath.lineTo(176.375f, 103.228f);
        bodyPath.lineTo(179.125f, 112.103f);
        bodyPath.lineTo(168.0f, 101.228f);
        bodyPath.lineTo(173.875f, 96.6028f);
        bodyPath.lineTo(166.625f, 92.1028f);
        bodyPath.lineTo(170.375f, 84.3526f);
        bodyPath.cubicTo(165.208f, 79.2693f, 152.925f, 71.9276f, 145.125f, 83.2276f);
        bodyPath.close();
        // Because this single outline uses WINDING, the zigzag region stays filled even where
        // segments double back.
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        paints.add(bodyPaint);

        // The first contour is a long band that runs out and back along nearly parallel curves.
        // Its short straight joins, such as to (245.121, 94.2047), set the band's width at about
        // 3.2 units.
        featherPath.moveTo(230.423f, 36.8248f);
        featherPath.cubicTo(217.624f, 28.756f, 201.195f, 23.1573f, 186.272f, 20.3461f);
        featherPath.cubicTo(176.237f, 18.4559f, 174.125f, 22.8047f, 182.579f, 30.063f);
        featherPath.cubicTo(173.963f, 30.0874f, 176.588f, 36.5398f, 180.835f, 40.35f);
        featherPath.cubicTo(185.92f, 44.9115f, 194.927f, 51.1011f, 203.771f, 57.5507f);
        featherPath.cubicTo(199.95f, 63.9132f, 213.81f, 79.9832f, 216.552f, 82.9909f);
        featherPath.cubicTo(223.169f, 90.249f, 232.606f, 96.9431f, 245.003f, 97.4025f);
        featherPath.lineTo(245.121f, 94.2047f);
        featherPath.cubicTo(233.894f, 93.7886f, 225.205f, 87.7328f, 218.917f, 80.8349f);
        featherPath.cubicTo(217.538f, 79.3227f, 203.184f, 61.9157f, 206.729f, 58.9531f);
        featherPath.cubicTo(209.103f, 56.9687f, 215.004f, 59.2093f, 217.113f, 60.5582f);
        featherPath.cubicTo(222.775f, 64.1793f, 226.924f, 69.7368f, 232.033f, 74.0289f);
        featherPath.lineTo(234.092f, 71.5787f);
        featherPath.cubicTo(228.868f, 67.1908f, 224.628f, 61.5657f, 218.837f, 57.8623f);
        featherPath.cubicTo(215.964f, 56.0252f, 210.248f, 54.1277f, 206.412f, 55.5171f);
        featherPath.cubicTo(198.565f, 49.7728f, 190.209f, 44.461f, 182.972f, 37.9681f);
        featherPath.cubicTo(178.307f, 33.7831f, 180.625f, 32.1795f, 186.55f, 33.4611f);
        featherPath.cubicTo(191.163f, 37.1735f, 196.053f, 40.6309f, 201.229f, 43.51f);
        featherPath.cubicTo(210.647f, 48.7487f, 213.358f, 41.9463f, 205.637f, 36.4715f);
        featherPath.cubicTo(201.842f, 33.7809f, 195.881f, 31.2476f, 187.823f, 30.3719f);
        featherPath.lineTo(187.683f, 30.2571f);
        featherPath.cubicTo(183.766f, 27.0401f, 176.362f, 20.9601f, 185.679f, 23.4908f);
        featherPath.cubicTo(200.21f, 26.228f, 216.254f, 31.6755f, 228.716f, 39.5317f);
        featherPath.cubicTo(240.792f, 47.145f, 249.538f, 63.0896f, 256.563f, 75.1106f);
        featherPath.lineTo(259.326f, 73.4959f);
        featherPath.cubicTo(251.566f, 60.2176f, 243.791f, 45.2524f, 230.423f, 36.8248f);
        featherPath.close();
        // This small closed contour, from (202.785, 40.7135), is the second subpath used with the
        // EVEN_ODD rule below.
        featherPath.moveTo(202.785f, 40.7135f);
        featherPath.cubicTo(199.989f, 39.1584f, 195.631f, 36.2013f, 192.312f, 33.8047f);
        featherPath.cubicTo(196.935f, 34.9302f, 201.397f, 37.3876f, 203.786f, 39.0819f);
        featherPath.cubicTo(208.357f, 42.3231f, 206.915f, 43.0112f, 202.785f, 40.7135f);
        featherPath.close();
        // Under EVEN_ODD, the small contour above is left unfilled where it overlaps the band. The
        // band's own open areas also stay empty.
        featherPath.setFillType(Path.FillType.EVEN_ODD);
        featherPaint.setStyle(Paint.Style.FILL);
        featherPaint.setColor(featherColor);
        paints.add(featherPaint);

        // Like the feather shape, this is a band built as a curve out and a parallel curve back.
        // Straight joins about 3.2 units long, such as (96.8465, 82.811) to (94.0283, 81.2951),
        // set its width.
        tailPath.moveTo(122.059f, 43.5272f);
        tailPath.cubicTo(118.904f, 45.3688f, 117.382f, 47.3543f, 115.395f, 50.4367f);
        tailPath.cubicTo(108.663f, 60.8807f, 102.728f, 71.8764f, 96.8465f, 82.811f);
        tailPath.lineTo(94.0283f, 81.2951f);
        tailPath.cubicTo(99.9501f, 70.2862f, 105.928f, 59.218f, 112.705f, 48.703f);
        tailPath.cubicTo(114.943f, 45.2309f, 116.866f, 42.8534f, 120.446f, 40.7635f);
        tailPath.cubicTo(125.238f, 37.9668f, 134.12f, 33.2895f, 142.968f, 29.0771f);
        tailPath.cubicTo(150.069f, 25.6966f, 157.627f, 21.663f, 165.444f, 20.1742f);
        tailPath.cubicTo(173.765f, 18.5893f, 170.239f, 26.4543f, 166.364f, 30.0422f);
        tailPath.cubicTo(171.617f, 28.9881f, 176.944f, 31.3028f, 173.495f, 37.601f);
        tailPath.cubicTo(168.031f, 47.5784f, 156.483f, 54.9539f, 146.86f, 60.6324f);
        tailPath.cubicTo(149.185f, 70.3431f, 141.317f, 81.3516f, 136.635f, 89.1411f);
        tailPath.cubicTo(131.353f, 97.9299f, 121.466f, 100.195f, 112.177f, 102.361f);
        tailPath.lineTo(111.448f, 99.2452f);
        tailPath.cubicTo(120.279f, 97.18f, 128.965f, 95.6896f, 133.892f, 87.4926f);
        tailPath.cubicTo(138.082f, 80.5223f, 144.217f, 71.1191f, 143.891f, 62.5686f);
        tailPath.cubicTo(143.655f, 56.4051f, 123.942f, 77.0157f, 122.411f, 78.8336f);
        tailPath.lineTo(119.963f, 76.7728f);
        tailPath.cubicTo(121.804f, 74.5868f, 138.712f, 56.0877f, 144.869f, 58.0917f);
        tailPath.cubicTo(154.056f, 52.6918f, 165.449f, 45.6318f, 170.688f, 36.0639f);
        tailPath.cubicTo(171.454f, 34.665f, 172.313f, 32.8662f, 170.239f, 32.8153f);
        tailPath.cubicTo(167.543f, 32.749f, 164.755f, 33.6429f, 162.22f, 34.4723f);
        tailPath.cubicTo(157.913f, 38.7564f, 153.28f, 42.8521f, 148.203f, 46.197f);
        tailPath.cubicTo(141.339f, 50.7192f, 136.283f, 46.0246f, 143.191f, 40.4739f);
        tailPath.cubicTo(148.19f, 36.457f, 154.444f, 33.7361f, 160.488f, 31.6768f);
        tailPath.cubicTo(161.404f, 30.7514f, 169.286f, 22.6998f, 166.042f, 23.3177f);
        tailPath.cubicTo(158.321f, 24.7883f, 151.377f, 28.618f, 144.344f, 31.9664f);
        tailPath.cubicTo(135.567f, 36.1448f, 126.719f, 40.8072f, 122.059f, 43.5272f);
        tailPath.close();
        // This second contour, starting at (153.843, 37.838), overlaps the main band. With
        // EVEN_ODD it becomes an unfilled gap there.
        tailPath.moveTo(153.843f, 37.838f);
        tailPath.cubicTo(150.4f, 39.4738f, 147.286f, 41.2889f, 145.195f, 42.9684f);
        tailPath.cubicTo(141.897f, 45.6185f, 143.502f, 45.4623f, 146.442f, 43.5248f);
        tailPath.cubicTo(148.613f, 42.0945f, 151.213f, 40.086f, 153.843f, 37.838f);
        tailPath.close();
        tailPath.setFillType(Path.FillType.EVEN_ODD);
        tailPaint.setStyle(Paint.Style.FILL);
        tailPaint.setColor(featherColor);
        paints.add(tailPaint);
    }

    /**
     * Viewport coordinates are mapped to the canvas before any path is filled. Drawing before
     * scaleToBounds would place shapes in raw 343 by 147 units.
     */
    @Override
    public final void drawShapes(Canvas canvas) {
        // Paths are defined in a 343 x 147 viewport.
        scaleToBounds(343.0f, 147.0f, canvas);
        // Fill order decides overlap: wings go first, and body, feather and tail come last, so the
        // later shapes cover earlier ones where they meet.
        canvas.drawPath(wing1Path.path, wing1Paint);
        canvas.drawPath(wing2Path.path, wing2Paint);
        canvas.drawPath(eyeOuterPath.path, eyeOuterPaint);
        canvas.drawPath(eyeInnerPath.path, eyeInnerPaint);
        canvas.drawPath(pupil1Path.path, pupil1Paint);
        canvas.drawPath(pupil2Path.path, pupil2Paint);
        canvas.drawPath(beakPath.path, beakPaint);
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(featherPath.path, featherPaint);
        canvas.drawPath(tailPath.path, tailPaint);
    }

    /**
     * This uses the viewport's 343 as a dp value, converted to pixels by dpToPx and then to an
     * integer size by toPixelSize.
     */
    @Override
    public final int getIntrinsicWidth() {
        return DensityUtils.toPixelSize(DimensionUtils.dpToPx(343));
    }

    @Override
    public final int getIntrinsicHeight() {
        // The height is 147 dp, so the intrinsic size keeps the viewport's 343:147 (7:3) ratio.
        return DensityUtils.toPixelSize(DimensionUtils.dpToPx(147));
    }
}
