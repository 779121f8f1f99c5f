/*
 * Draws a fixed vector illustration on a 343 by 148 unit design grid, built from 24 filled
 * outlines that each have their own Paint. The constructor builds every outline once through
 * PathBuilder calls. It gives each Paint one of five caller-supplied colors according to its layer
 * group, and appends the Paints to the inherited paints list in the same order drawPaths later
 * uses. drawPaths scales the canvas to the design grid, then fills the groups in a fixed sequence:
 * base, accents, shades, lines, highlights. Later fills paint over earlier ones where they
 * overlap. Several outlines reuse exact vertices of their neighbours, so adjacent fills meet along
 * the same edge.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Fields come in pairs: each PathBuilder is filled only by the Paint with the same group name and
 * number. Every Paint in a group carries the same constructor color, so one color change affects
 * the whole group.
 */
public final class MultiPathIcon2 extends PathDrawable {

    /**
     * Two closed contours wound in opposite directions. Under WINDING fill the inner contour
     * cancels the outer one, leaving a ring whose outer edge spans about x 153.1 to 172.1 and y
     * 57.9 to 85.4.
     */
    public final PathBuilder basePath;
    public final Paint basePaint;
    /**
     * accentPath1 to accentPath4 are thin straight-sided bars, each about 3.2 units wide, placed
     * around the point near (245, 100). For accentPath1 the side from (244.643, 95.8127) to
     * (248.274, 87.1351) is about 9.4 units long, and the next side to (251.223, 88.3691) is about
     * 3.2.
     */
    public final PathBuilder accentPath1;
    public final Paint accentPaint1;
    public final PathBuilder accentPath2;
    public final Paint accentPaint2;
    public final PathBuilder accentPath3;
    public final Paint accentPaint3;
    public final PathBuilder accentPath4;
    public final Paint accentPaint4;
    /**
     * accentPath5 to accentPath7 are bars of the same 3.2 unit width, lying between x 93 and 133
     * and y 26 and 65. accentPath5 is the longest at about 21.5 units.
     */
    public final PathBuilder accentPath5;
    public final Paint accentPaint5;
    public final PathBuilder accentPath6;
    public final Paint accentPaint6;
    public final PathBuilder accentPath7;
    public final Paint accentPaint7;
    /**
     * A four-pointed curved shape whose tips sit at (222.47, 97.42), (208.02, 113.43), (220.36,
     * 134.35) and (234.0, 114.76).
     */
    public final PathBuilder accentPath8;
    public final Paint accentPaint8;
    /**
     * The six shade outlines share shadeColor. shadePath3 and shadePath4 work together with
     * basePath so that the ring stays visible; see shadePath4.
     */
    public final PathBuilder shadePath1;
    public final Paint shadePaint1;
    public final PathBuilder shadePath2;
    public final Paint shadePaint2;
    public final PathBuilder shadePath3;
    public final Paint shadePaint3;
    public final PathBuilder shadePath4;
    public final Paint shadePaint4;
    public final PathBuilder shadePath5;
    public final Paint shadePaint5;
    public final PathBuilder shadePath6;
    public final Paint shadePaint6;
    /**
     * linePath1 to linePath4 lie in the lower middle, roughly x 90 to 177 and y 104 to 140, and
     * linePath5 in the upper right. highlightPath2 and highlightPath4 reuse many of their
     * vertices.
     */
    public final PathBuilder linePath1;
    public final Paint linePaint1;
    public final PathBuilder linePath2;
    public final Paint linePaint2;
    public final PathBuilder linePath3;
    public final Paint linePaint3;
    public final PathBuilder linePath4;
    public final Paint linePaint4;
    public final PathBuilder linePath5;
    public final Paint linePaint5;
    /**
     * The highlight outlines are drawn last, so their bands sit on top of the line and shade edges
     * they trace.
     */
    public final PathBuilder highlightPath1;
    public final Paint highlightPaint1;
    public final PathBuilder highlightPath2;
    public final Paint highlightPaint2;
    public final PathBuilder highlightPath3;
    public final Paint highlightPaint3;
    public final PathBuilder highlightPath4;
    public final Paint highlightPaint4;

    /**
     * 148 design units are treated as dp, passed through DpConverter.dpToPx and rounded by
     * DimenUtils.roundToInt. This value must stay equal to the height passed to scaleCanvas in
     * drawPaths.
     */
    @Override
    public int getIntrinsicHeight() {
        return DimenUtils.roundToInt(DpConverter.dpToPx(148));
    }

    /**
     * Same conversion as the height, for the 343 unit width. It must match the width passed to
     * scaleCanvas.
     */
    @Override
    public int getIntrinsicWidth() {
        return DimenUtils.roundToInt(DpConverter.dpToPx(343));
    }

    /**
     * Parameters run highlight, line, shade, accent, base, which is the reverse of the draw order.
     * Each color goes to every Paint in its group: 4 highlight, 5 line, 6 shade, 8 accent and 1
     * base. Paints get only a fill style and a color. No stroke width is set, because even the
     * thin bands are closed outlines that are filled.
     */
    public MultiPathIcon2(int highlightColor, int lineColor, int shadeColor, int accentColor, int baseColor) {
        basePaint = new Paint();
        basePath = new PathBuilder();
        // First contour, the ring's inner edge. It runs from the top (163.0, 60.6) left to (155.8,
        // 75.0), down to (162.3, 82.6), right to (169.4, 72.0) and back up: counterclockwise on
        // screen.
        basePath.moveTo(163.002f, 60.6279f);
        basePath.cubicTo(161.439f, 60.6279f, 160.065f, 61.2746f, 158.911f, 62.5528f);
        basePath.cubicTo(156.276f, 65.4741f, 155.265f, 71.1798f, 155.808f, 75.0086f);
        basePath.cubicTo(156.388f, 79.0982f, 159.314f, 82.5162f, 162.327f, 82.6281f);
        basePath.cubicTo(163.77f, 82.6991f, 165.048f, 82.1914f, 166.12f, 81.172f);
        basePath.cubicTo(168.02f, 79.362f, 169.296f, 75.7721f, 169.368f, 72.0243f);
        basePath.cubicTo(169.475f, 66.5675f, 167.22f, 60.8148f, 163.265f, 60.6339f);
        // Ends exactly on the moveTo point, so close() adds no visible segment.
        basePath.cubicTo(163.176f, 60.6299f, 163.088f, 60.6279f, 163.002f, 60.6279f);
        basePath.close();
        // Second contour, the ring's outer edge. It runs from the bottom (162.6, 85.4) left to
        // (153.1, 75.4), up to (163.4, 57.9), right to (172.1, 72.1) and back down: clockwise on
        // screen, opposite to the first contour.
        basePath.moveTo(162.571f, 85.3785f);
        basePath.cubicTo(162.465f, 85.3785f, 162.358f, 85.3765f, 162.252f, 85.3725f);
        basePath.cubicTo(157.922f, 85.2156f, 153.923f, 80.8452f, 153.148f, 75.4263f);
        basePath.cubicTo(152.516f, 70.9959f, 153.64f, 64.3078f, 156.971f, 60.6389f);
        basePath.cubicTo(158.726f, 58.7071f, 160.967f, 57.7436f, 163.422f, 57.8566f);
        basePath.cubicTo(169.233f, 58.1204f, 172.23f, 65.3752f, 172.1f, 72.0663f);
        basePath.cubicTo(172.029f, 75.6272f, 170.907f, 80.4214f, 167.97f, 83.1998f);
        basePath.cubicTo(166.439f, 84.6459f, 164.625f, 85.3785f, 162.571f, 85.3785f);
        basePath.close();
        // WINDING is what turns the two opposite contours into a ring. Inside the inner contour
        // the winding counts +1 and -1 sum to zero, so that area stays unfilled. Reversing either
        // contour would fill the whole disc.
        basePath.setFillType(Path.FillType.WINDING);
        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setColor(baseColor);
        // The order of the add calls matches drawPaths. A new layer needs its Paint added here and
        // a matching drawPath call.
        paints.add(basePaint);

        accentPaint1 = new Paint();
        accentPath1 = new PathBuilder();
        // Each bar is four lineTo calls that return to the moveTo point. close() then only marks
        // the contour as closed.
        accentPath1.moveTo(244.643f, 95.8127f);
        accentPath1.lineTo(248.274f, 87.1351f);
        accentPath1.lineTo(251.223f, 88.3691f);
        accentPath1.lineTo(247.592f, 97.0467f);
        accentPath1.lineTo(244.643f, 95.8127f);
        accentPath1.close();
        accentPath1.setFillType(Path.FillType.WINDING);
        accentPaint1.setStyle(Paint.Style.FILL);
        accentPaint1.setColor(accentColor);
        paints.add(accentPaint1);

        accentPaint2 = new Paint();
        accentPath2 = new PathBuilder();
        // Long side from (234.781, 95.0343) to (243.542, 97.339) is about 9.1 units, short side to
        // (242.729, 100.433) about 3.2.
        accentPath2.moveTo(234.781f, 95.0343f);
        accentPath2.lineTo(243.542f, 97.339f);
        accentPath2.lineTo(242.729f, 100.433f);
        accentPath2.lineTo(233.967f, 98.1283f);
        accentPath2.lineTo(234.781f, 95.0343f);
        accentPath2.close();
        accentPath2.setFillType(Path.FillType.WINDING);
        accentPaint2.setStyle(Paint.Style.FILL);
        accentPaint2.setColor(accentColor);
        paints.add(accentPaint2);

        accentPaint3 = new Paint();
        accentPath3 = new PathBuilder();
        // Short side from (243.726, 111.844) to (240.615, 111.102) is about 3.2 units, long side
        // up to (242.699, 102.359) about 9.0.
        accentPath3.moveTo(243.726f, 111.844f);
        accentPath3.lineTo(240.615f, 111.102f);
        accentPath3.lineTo(242.699f, 102.359f);
        accentPath3.lineTo(245.81f, 103.1f);
        accentPath3.lineTo(243.726f, 111.844f);
        accentPath3.close();
        accentPath3.setFillType(Path.FillType.WINDING);
        accentPaint3.setStyle(Paint.Style.FILL);
        accentPaint3.setColor(accentColor);
        paints.add(accentPaint3);

        accentPaint4 = new Paint();
        accentPath4 = new PathBuilder();
        // Short side from (248.028, 102.295) to (248.748, 99.1807) is about 3.2 units, long side
        // to (256.641, 101.006) about 8.1.
        accentPath4.moveTo(248.028f, 102.295f);
        accentPath4.lineTo(248.748f, 99.1807f);
        accentPath4.lineTo(256.641f, 101.006f);
        accentPath4.lineTo(255.921f, 104.12f);
        accentPath4.lineTo(248.028f, 102.295f);
        accentPath4.close();
        accentPath4.setFillType(Path.FillType.WINDING);
        accentPaint4.setStyle(Paint.Style.FILL);
        accentPaint4.setColor(accentColor);
        paints.add(accentPaint4);

        accentPaint5 = new Paint();
        accentPath5 = new PathBuilder();
        // Short side from (93.3996, 64.6556) to (93.1399, 61.47) is about 3.2 units, long side to
        // (114.609, 59.7196) about 21.5.
        accentPath5.moveTo(93.3996f, 64.6556f);
        accentPath5.lineTo(93.1399f, 61.47f);
        accentPath5.lineTo(114.609f, 59.7196f);
        accentPath5.lineTo(114.869f, 62.9052f);
        accentPath5.lineTo(93.3996f, 64.6556f);
        accentPath5.close();
        accentPath5.setFillType(Path.FillType.WINDING);
        accentPaint5.setStyle(Paint.Style.FILL);
        accentPaint5.setColor(accentColor);
        paints.add(accentPaint5);

        accentPaint6 = new Paint();
        accentPath6 = new PathBuilder();
        // Long side from (119.918, 52.5181) to (99.3248, 37.1816) is about 25.7 units, short side
        // to (101.236, 34.6158) about 3.2.
        accentPath6.moveTo(119.918f, 52.5181f);
        accentPath6.lineTo(99.3248f, 37.1816f);
        accentPath6.lineTo(101.236f, 34.6158f);
        accentPath6.lineTo(121.829f, 49.9523f);
        accentPath6.lineTo(119.918f, 52.5181f);
        accentPath6.close();
        accentPath6.setFillType(Path.FillType.WINDING);
        accentPaint6.setStyle(Paint.Style.FILL);
        accentPaint6.setColor(accentColor);
        paints.add(accentPaint6);

        accentPaint7 = new Paint();
        accentPath7 = new PathBuilder();
        // Long side from (130.069, 43.3744) to (119.555, 28.0395) is about 18.6 units, short side
        // to (122.194, 26.2305) about 3.2.
        accentPath7.moveTo(130.069f, 43.3744f);
        accentPath7.lineTo(119.555f, 28.0395f);
        accentPath7.lineTo(122.194f, 26.2305f);
        accentPath7.lineTo(132.708f, 41.5654f);
        accentPath7.lineTo(130.069f, 43.3744f);
        accentPath7.close();
        accentPath7.setFillType(Path.FillType.WINDING);
        accentPaint7.setStyle(Paint.Style.FILL);
        accentPaint7.setColor(accentColor);
        paints.add(accentPaint7);

        accentPaint8 = new Paint();
        accentPath8 = new PathBuilder();
        accentPath8.moveTo(225.351f, 109.136f);
        // At each tip the incoming curve's second control point and the outgoing curve's first
        // control point both equal the tip. For example, the curve ending at (222.47, 97.4167) and
        // the next one starting there both have a zero-length handle at that point. That leaves no
        // tangent, so each tip is a sharp point instead of a rounded one.
        accentPath8.cubicTo(222.798f, 105.732f, 222.47f, 97.4167f, 222.47f, 97.4167f);
        accentPath8.cubicTo(222.47f, 97.4167f, 220.545f, 105.874f, 217.346f, 109.445f);
        accentPath8.cubicTo(214.262f, 112.886f, 208.021f, 113.433f, 208.021f, 113.433f);
        accentPath8.cubicTo(208.021f, 113.433f, 216.05f, 114.679f, 217.967f, 121.18f);
        accentPath8.cubicTo(219.479f, 126.312f, 220.363f, 134.353f, 220.363f, 134.353f);
        accentPath8.cubicTo(220.363f, 134.353f, 222.779f, 123.958f, 225.988f, 119.565f);
        accentPath8.cubicTo(228.923f, 115.545f, 234.001f, 114.759f, 234.001f, 114.759f);
        accentPath8.cubicTo(234.001f, 114.759f, 228.938f, 113.921f, 225.351f, 109.136f);
        accentPath8.close();
        accentPath8.setFillType(Path.FillType.WINDING);
        accentPaint8.setStyle(Paint.Style.FILL);
        accentPaint8.setColor(accentColor);
        paints.add(accentPaint8);

        shadePaint1 = new Paint();
        shadePath1 = new PathBuilder();
        // One closed curved patch. The cubic that starts at (201.733, 63.5051) repeats that point
        // as its first control, giving a pointed corner there.
        shadePath1.moveTo(203.425f, 74.9085f);
        shadePath1.cubicTo(203.723f, 79.0868f, 203.623f, 80.6151f, 203.623f, 80.6151f);
        shadePath1.cubicTo(204.897f, 80.0039f, 209.025f, 79.193f, 209.716f, 76.3697f);
        shadePath1.cubicTo(210.405f, 73.546f, 201.733f, 63.5051f, 201.733f, 63.5051f);
        shadePath1.cubicTo(201.733f, 63.5051f, 203.105f, 70.4418f, 203.425f, 74.9085f);
        shadePath1.close();
        shadePath1.setFillType(Path.FillType.WINDING);
        shadePaint1.setStyle(Paint.Style.FILL);
        shadePaint1.setColor(shadeColor);
        paints.add(shadePaint1);

        shadePaint2 = new Paint();
        shadePath2 = new PathBuilder();
        // A small closed patch of six cubics to the right of shadePath1, around x 203.8 to 213.9
        // and y 62.2 to 71.8.
        shadePath2.moveTo(213.739f, 67.3895f);
        shadePath2.cubicTo(213.575f, 66.434f, 212.646f, 65.8464f, 211.04f, 65.0758f);
        shadePath2.cubicTo(207.956f, 63.5947f, 203.779f, 62.1645f, 203.779f, 62.1645f);
        shadePath2.cubicTo(203.779f, 62.1645f, 206.033f, 64.737f, 208.555f, 67.9432f);
        shadePath2.cubicTo(210.762f, 70.7455f, 211.347f, 71.8119f, 211.347f, 71.8119f);
        shadePath2.cubicTo(211.347f, 71.8119f, 212.562f, 70.6636f, 213.354f, 69.4473f);
        shadePath2.cubicTo(213.703f, 68.9086f, 213.867f, 68.132f, 213.739f, 67.3895f);
        shadePath2.close();
        shadePath2.setFillType(Path.FillType.WINDING);
        shadePaint2.setStyle(Paint.Style.FILL);
        shadePaint2.setColor(shadeColor);
        paints.add(shadePaint2);

        shadePaint3 = new Paint();
        shadePath3 = new PathBuilder();
        // An oval just outside basePath's inner contour (y 60.35 to 82.88 against 60.63 to 82.63).
        // Drawn after basePath, it fills the ring's hole and overlaps the ring's inner edge
        // slightly.
        shadePath3.moveTo(163.309f, 60.3527f);
        shadePath3.cubicTo(163.218f, 60.3477f, 163.127f, 60.3457f, 163.038f, 60.3457f);
        shadePath3.cubicTo(161.427f, 60.3457f, 160.01f, 61.0083f, 158.822f, 62.3175f);
        shadePath3.cubicTo(156.105f, 65.3088f, 155.062f, 71.1524f, 155.621f, 75.0731f);
        shadePath3.cubicTo(156.22f, 79.2616f, 159.235f, 82.7626f, 162.342f, 82.8755f);
        shadePath3.cubicTo(163.83f, 82.9485f, 165.148f, 82.4288f, 166.252f, 81.3844f);
        shadePath3.cubicTo(168.211f, 79.5315f, 169.526f, 75.8556f, 169.601f, 72.0179f);
        shadePath3.cubicTo(169.71f, 66.4291f, 167.387f, 60.5386f, 163.309f, 60.3527f);
        shadePath3.close();
        shadePath3.setFillType(Path.FillType.WINDING);
        shadePaint3.setStyle(Paint.Style.FILL);
        shadePaint3.setColor(shadeColor);
        paints.add(shadePaint3);

        shadePaint4 = new Paint();
        shadePath4 = new PathBuilder();
        // The first contour retraces basePath's outer edge within about a thousandth of a unit. It
        // runs the same way, bottom to left to top to right, which is clockwise on screen.
        shadePath4.moveTo(167.969f, 83.1998f);
        shadePath4.cubicTo(166.439f, 84.6459f, 164.624f, 85.3785f, 162.571f, 85.3785f);
        shadePath4.cubicTo(162.464f, 85.3785f, 162.358f, 85.3765f, 162.252f, 85.3725f);
        shadePath4.cubicTo(157.921f, 85.2156f, 153.922f, 80.8462f, 153.148f, 75.4263f);
        shadePath4.cubicTo(152.515f, 70.9959f, 153.64f, 64.3078f, 156.971f, 60.6389f);
        shadePath4.cubicTo(158.726f, 58.7071f, 160.966f, 57.7436f, 163.422f, 57.8566f);
        shadePath4.cubicTo(169.233f, 58.1204f, 172.231f, 65.3752f, 172.1f, 72.0663f);
        shadePath4.cubicTo(172.029f, 75.6272f, 170.907f, 80.4214f, 167.969f, 83.1998f);
        shadePath4.close();
        // The second contour encloses the first and runs the other way: leftward along the top,
        // down the left, rightward along the bottom, up the right. Under WINDING the two cancel
        // inside the disc, so this shape covers the area around basePath with a hole where the
        // ring and shadePath3 remain visible. Flipping either contour's direction would fill the
        // disc and hide both.
        shadePath4.moveTo(186.66f, 68.0056f);
        shadePath4.cubicTo(186.197f, 68.0056f, 185.759f, 67.9787f, 185.347f, 67.9257f);
        shadePath4.cubicTo(183.185f, 67.6439f, 182.232f, 66.6364f, 181.815f, 65.8409f);
        shadePath4.cubicTo(181.716f, 65.654f, 181.643f, 65.4651f, 181.573f, 65.2752f);
        shadePath4.cubicTo(181.275f, 65.2573f, 180.999f, 65.2183f, 180.743f, 65.1583f);
        shadePath4.cubicTo(180.65f, 65.1383f, 180.554f, 65.1183f, 180.466f, 65.0923f);
        shadePath4.cubicTo(180.379f, 65.0644f, 180.294f, 65.0344f, 180.213f, 65.0014f);
        shadePath4.cubicTo(180.018f, 64.9254f, 179.833f, 64.8395f, 179.676f, 64.7286f);
        // From (182.159, 56.8651) through (179.731, 59.4556) the curve matches linePath5's edge.
        // The two fills therefore share one boundary.
        shadePath4.cubicTo(177.465f, 63.1635f, 179.731f, 59.4556f, 182.159f, 56.8651f);
        shadePath4.cubicTo(183.922f, 54.9862f, 185.52f, 53.3572f, 186.378f, 52.1289f);
        shadePath4.cubicTo(182.543f, 52.4087f, 131.773f, 56.1666f, 128.784f, 59.2238f);
        shadePath4.cubicTo(125.677f, 62.3999f, 127.749f, 89.9319f, 130.855f, 90.9912f);
        shadePath4.cubicTo(131.261f, 91.1292f, 133.774f, 91.0382f, 136.084f, 90.9403f);
        // Straight edges along the bottom, from (136.084, 90.94) to (188.216, 86.06).
        shadePath4.lineTo(179.022f, 87.1845f);
        shadePath4.lineTo(188.216f, 86.0621f);
        shadePath4.cubicTo(192.666f, 85.4885f, 199.76f, 84.6509f, 200.294f, 84.3791f);
        shadePath4.cubicTo(202.4f, 83.3027f, 200.657f, 70.0884f, 199.711f, 63.8731f);
        shadePath4.cubicTo(194.771f, 66.5635f, 190.057f, 68.0046f, 186.66f, 68.0056f);
        shadePath4.close();
        shadePath4.setFillType(Path.FillType.WINDING);
        shadePaint4.setStyle(Paint.Style.FILL);
        shadePaint4.setColor(shadeColor);
        paints.add(shadePaint4);

        shadePaint5 = new Paint();
        shadePath5 = new PathBuilder();
        // A thin wedge. Its tip at (176.146, 89.2583) has a control point equal to the endpoint,
        // so the tip is sharp.
        shadePath5.moveTo(143.06f, 97.3907f);
        shadePath5.cubicTo(144.04f, 98.2314f, 145.724f, 99.0721f, 148.107f, 98.7919f);
        shadePath5.cubicTo(150.491f, 98.5117f, 176.146f, 89.2583f, 176.146f, 89.2583f);
        shadePath5.lineTo(141.237f, 93.4637f);
        shadePath5.cubicTo(141.237f, 93.4637f, 142.079f, 96.5491f, 143.06f, 97.3907f);
        shadePath5.close();
        shadePath5.setFillType(Path.FillType.WINDING);
        shadePaint5.setStyle(Paint.Style.FILL);
        shadePaint5.setColor(shadeColor);
        paints.add(shadePaint5);

        shadePaint6 = new Paint();
        shadePath6 = new PathBuilder();
        // A small wedge with a straight edge from (160.228, 102.306) to (152.95, 100.262) through
        // (167.121, 95.5397). Its curved return closes on the starting point.
        shadePath6.moveTo(156.398f, 102.944f);
        shadePath6.cubicTo(158.282f, 103.888f, 160.228f, 102.306f, 160.228f, 102.306f);
        shadePath6.lineTo(167.121f, 95.5397f);
        shadePath6.lineTo(152.95f, 100.262f);
        shadePath6.cubicTo(152.95f, 100.262f, 155.207f, 102.347f, 156.398f, 102.944f);
        shadePath6.close();
        shadePath6.setFillType(Path.FillType.WINDING);
        shadePaint6.setStyle(Paint.Style.FILL);
        shadePaint6.setColor(shadeColor);
        paints.add(shadePaint6);

        linePaint1 = new Paint();
        linePath1 = new PathBuilder();
        // The largest line fill. Its jagged right edge passes through (155.225, 113.863),
        // (151.143, 117.946), (156.743, 116.546), (162.85, 121.349), (155.108, 124.749) and
        // (163.558, 124.41). These points reappear in highlightPath2, which is drawn later over
        // that edge.
        linePath1.moveTo(150.35f, 131.739f);
        linePath1.cubicTo(160.369f, 131.836f, 169.377f, 129.861f, 172.658f, 127.762f);
        linePath1.cubicTo(171.028f, 127.665f, 169.027f, 127.759f, 166.85f, 127.919f);
        linePath1.cubicTo(162.657f, 128.227f, 158.685f, 128.192f, 159.205f, 128.01f);
        linePath1.cubicTo(163.001f, 126.68f, 165.844f, 125.539f, 167.949f, 124.549f);
        linePath1.cubicTo(166.531f, 124.404f, 165.008f, 124.352f, 163.558f, 124.41f);
        linePath1.lineTo(155.108f, 124.749f);
        linePath1.lineTo(162.85f, 121.349f);
        linePath1.cubicTo(163.845f, 120.908f, 165.82f, 119.748f, 166.715f, 118.54f);
        linePath1.cubicTo(163.129f, 118.943f, 159.023f, 119.727f, 159.023f, 119.727f);
        linePath1.cubicTo(159.023f, 119.727f, 161.77f, 117.922f, 162.936f, 116.633f);
        linePath1.cubicTo(163.192f, 116.351f, 163.409f, 116.048f, 163.606f, 115.738f);
        linePath1.cubicTo(161.49f, 115.669f, 158.815f, 116.028f, 156.743f, 116.546f);
        linePath1.lineTo(151.143f, 117.946f);
        linePath1.lineTo(155.225f, 113.863f);
        linePath1.cubicTo(155.413f, 113.673f, 155.967f, 113.015f, 156.333f, 112.329f);
        linePath1.cubicTo(154.498f, 113.018f, 152.489f, 113.79f, 150.375f, 114.266f);
        linePath1.cubicTo(144.991f, 115.477f, 139.916f, 116.514f, 138.624f, 114.674f);
        linePath1.cubicTo(138.135f, 113.98f, 139.607f, 112.413f, 141.095f, 110.703f);
        linePath1.cubicTo(140.721f, 110.83f, 142.519f, 106.833f, 143.731f, 106.194f);
        linePath1.cubicTo(143.699f, 105.833f, 143.543f, 105.507f, 143.223f, 105.233f);
        linePath1.cubicTo(140.6f, 102.991f, 122.971f, 101.175f, 107.914f, 105.997f);
        linePath1.cubicTo(102.376f, 107.772f, 90.9883f, 102.991f, 90.9883f, 102.991f);
        linePath1.lineTo(92.0806f, 118.515f);
        linePath1.cubicTo(95.7235f, 119.595f, 105.326f, 122.402f, 115.895f, 125.183f);
        linePath1.cubicTo(129.29f, 128.706f, 141.127f, 131.631f, 150.35f, 131.739f);
        linePath1.close();
        linePath1.setFillType(Path.FillType.WINDING);
        linePaint1.setStyle(Paint.Style.FILL);
        linePaint1.setColor(lineColor);
        paints.add(linePaint1);

        linePaint2 = new Paint();
        linePath2 = new PathBuilder();
        // Starts and ends near (168.5, 121.356) and (170.152, 118.828), the same points where
        // highlightPath2 begins. The fill therefore tucks under that band.
        linePath2.moveTo(171.765f, 118.544f);
        linePath2.cubicTo(171.498f, 118.387f, 170.963f, 118.316f, 170.265f, 118.306f);
        linePath2.cubicTo(170.23f, 118.48f, 170.208f, 118.654f, 170.152f, 118.828f);
        linePath2.cubicTo(169.841f, 119.778f, 169.225f, 120.628f, 168.5f, 121.356f);
        linePath2.cubicTo(169.73f, 121.483f, 171.008f, 121.697f, 172.194f, 122.04f);
        linePath2.cubicTo(174.087f, 120.4f, 173.172f, 119.368f, 171.765f, 118.544f);
        linePath2.close();
        linePath2.setFillType(Path.FillType.WINDING);
        linePaint2.setStyle(Paint.Style.FILL);
        linePaint2.setColor(lineColor);
        paints.add(linePaint2);

        linePaint3 = new Paint();
        linePath3 = new PathBuilder();
        // Its long curve through (176.094, 129.003), (151.099, 134.941), (150.312, 134.937) and
        // (115.081, 128.276) matches the outer edge of highlightPath2.
        linePath3.moveTo(176.094f, 129.003f);
        linePath3.cubicTo(172.965f, 132.769f, 161.095f, 134.941f, 151.099f, 134.941f);
        linePath3.cubicTo(150.835f, 134.941f, 150.573f, 134.939f, 150.312f, 134.937f);
        linePath3.cubicTo(140.725f, 134.824f, 128.684f, 131.854f, 115.081f, 128.276f);
        linePath3.cubicTo(105.446f, 125.74f, 96.6048f, 123.181f, 92.3203f, 121.92f);
        linePath3.lineTo(92.4872f, 124.278f);
        linePath3.cubicTo(92.4872f, 124.278f, 134.083f, 140.479f, 153.834f, 139.114f);
        linePath3.cubicTo(172.737f, 137.808f, 179.442f, 131.614f, 176.263f, 128.775f);
        linePath3.cubicTo(176.207f, 128.851f, 176.157f, 128.927f, 176.094f, 129.003f);
        linePath3.close();
        linePath3.setFillType(Path.FillType.WINDING);
        linePaint3.setStyle(Paint.Style.FILL);
        linePaint3.setColor(lineColor);
        paints.add(linePaint3);

        linePaint4 = new Paint();
        linePath4 = new PathBuilder();
        // Ends at (159.635, 112.754), a vertex also used by highlightPath2, so the small fill
        // meets that band.
        linePath4.moveTo(164.395f, 112.593f);
        linePath4.cubicTo(164.267f, 111.97f, 163.926f, 111.452f, 163.3f, 111.172f);
        linePath4.cubicTo(162.362f, 110.749f, 161.209f, 110.823f, 159.893f, 111.147f);
        linePath4.cubicTo(159.904f, 111.687f, 159.806f, 112.23f, 159.635f, 112.754f);
        linePath4.cubicTo(161.102f, 112.564f, 162.793f, 112.453f, 164.395f, 112.593f);
        linePath4.close();
        linePath4.setFillType(Path.FillType.WINDING);
        linePaint4.setStyle(Paint.Style.FILL);
        linePaint4.setColor(lineColor);
        paints.add(linePaint4);

        linePaint5 = new Paint();
        linePath5 = new PathBuilder();
        // Upper-right shape spanning about x 163.9 to 229.7 and y 8.6 to 65.3. From (186.813,
        // 50.106) to (181.574, 65.2752) it shares vertices with shadePath4's second contour.
        linePath5.moveTo(228.554f, 21.4007f);
        linePath5.cubicTo(227.411f, 13.4004f, 222.839f, 8.57422f, 222.839f, 8.57422f);
        linePath5.cubicTo(222.839f, 8.57422f, 197.973f, 16.6595f, 181.667f, 26.2519f);
        linePath5.cubicTo(168.531f, 33.9794f, 163.895f, 51.4212f, 163.895f, 51.4212f);
        linePath5.cubicTo(163.895f, 51.4212f, 172.823f, 50.5847f, 175.86f, 50.2869f);
        linePath5.cubicTo(181.957f, 49.6882f, 185.785f, 49.1805f, 186.813f, 50.106f);
        linePath5.cubicTo(187.845f, 51.0345f, 185.252f, 53.566f, 182.159f, 56.8651f);
        linePath5.cubicTo(179.731f, 59.4556f, 177.465f, 63.1634f, 179.677f, 64.7275f);
        linePath5.cubicTo(180.148f, 65.0613f, 180.803f, 65.2272f, 181.574f, 65.2752f);
        linePath5.cubicTo(183.945f, 65.4231f, 184.936f, 64.6026f, 185.563f, 64.7145f);
        linePath5.cubicTo(189.912f, 63.4842f, 195.628f, 60.428f, 200.512f, 56.5792f);
        linePath5.cubicTo(202.956f, 54.6534f, 204.653f, 52.1598f, 206.556f, 50.073f);
        linePath5.cubicTo(218.303f, 37.1905f, 229.19f, 34.735f, 229.19f, 34.735f);
        linePath5.cubicTo(229.19f, 34.735f, 229.696f, 29.4011f, 228.554f, 21.4007f);
        linePath5.close();
        linePath5.setFillType(Path.FillType.WINDING);
        linePaint5.setStyle(Paint.Style.FILL);
        linePaint5.setColor(lineColor);
        paints.add(linePaint5);

        highlightPaint1 = new Paint();
        highlightPath1 = new PathBuilder();
        // A band about 3.2 units thick, traced out along one edge and back along the other. For
        // example, the ends at (150.724, 129.095) and (151.295, 125.948) are 3.2 apart, joined by
        // the lineTo.
        highlightPath1.moveTo(104.295f, 101.304f);
        highlightPath1.cubicTo(104.295f, 101.304f, 109.505f, 99.4395f, 123.554f, 99.8972f);
        highlightPath1.cubicTo(136.221f, 100.318f, 144.674f, 102.291f, 145.933f, 103.552f);
        highlightPath1.cubicTo(145.99f, 105.564f, 143.078f, 106.685f, 138.986f, 108.035f);
        highlightPath1.cubicTo(135.123f, 109.31f, 131.128f, 110.628f, 131.302f, 114.105f);
        highlightPath1.cubicTo(131.555f, 119.123f, 136.068f, 122.157f, 141.495f, 125.329f);
        highlightPath1.cubicTo(146.634f, 128.335f, 150.56f, 129.065f, 150.724f, 129.095f);
        highlightPath1.lineTo(151.295f, 125.948f);
        highlightPath1.cubicTo(151.259f, 125.942f, 147.722f, 125.265f, 143.109f, 122.569f);
        highlightPath1.cubicTo(137.52f, 119.303f, 134.654f, 117.071f, 134.496f, 113.944f);
        highlightPath1.cubicTo(134.444f, 112.902f, 137.78f, 111.8f, 139.989f, 111.072f);
        highlightPath1.cubicTo(144.289f, 109.654f, 149.642f, 107.887f, 149.1f, 103.02f);
        highlightPath1.cubicTo(148.531f, 97.9214f, 129.484f, 96.895f, 123.661f, 96.7021f);
        highlightPath1.cubicTo(109.207f, 96.2174f, 103.697f, 98.1613f, 103.697f, 98.1613f);
        highlightPath1.cubicTo(101.065f, 98.668f, 94.0057f, 95.3719f, 90.1619f, 93.1832f);
        highlightPath1.lineTo(88.5789f, 95.9615f);
        highlightPath1.cubicTo(89.7002f, 96.6012f, 99.6684f, 102.176f, 104.295f, 101.304f);
        highlightPath1.close();
        highlightPath1.setFillType(Path.FillType.WINDING);
        highlightPaint1.setStyle(Paint.Style.FILL);
        highlightPaint1.setColor(highlightColor);
        paints.add(highlightPaint1);

        highlightPaint2 = new Paint();
        highlightPath2 = new PathBuilder();
        // A band traced along the inner edge from (168.5, 121.356) to (90.5287, 118.05), then
        // across 3.2 units to (89.6062, 121.113) and back along the outer edge. Both edges reuse
        // vertices of linePath1 to linePath4, so the band outlines those fills exactly.
        highlightPath2.moveTo(168.5f, 121.356f);
        highlightPath2.cubicTo(169.226f, 120.628f, 169.841f, 119.778f, 170.151f, 118.828f);
        highlightPath2.cubicTo(170.551f, 117.604f, 170.411f, 116.353f, 169.748f, 115.212f);
        highlightPath2.cubicTo(168.044f, 112.274f, 163.179f, 112.294f, 159.635f, 112.753f);
        highlightPath2.cubicTo(160.092f, 111.348f, 160.027f, 109.821f, 158.764f, 108.537f);
        highlightPath2.cubicTo(156.163f, 105.893f, 146.739f, 109.167f, 141.352f, 111.352f);
        highlightPath2.lineTo(142.554f, 114.315f);
        highlightPath2.cubicTo(148.811f, 111.779f, 155.345f, 110.15f, 156.484f, 110.779f);
        highlightPath2.cubicTo(157.221f, 111.529f, 155.576f, 113.507f, 155.225f, 113.863f);
        // These straight steps are the same three segments used in linePath1, which keeps the band
        // flush with the jagged edge beneath it.
        highlightPath2.lineTo(151.143f, 117.945f);
        highlightPath2.lineTo(156.743f, 116.545f);
        highlightPath2.cubicTo(160.435f, 115.622f, 166.046f, 115.203f, 166.981f, 116.817f);
        highlightPath2.cubicTo(167.189f, 117.173f, 167.228f, 117.477f, 167.112f, 117.834f);
        highlightPath2.cubicTo(166.646f, 119.269f, 164.038f, 120.821f, 162.851f, 121.347f);
        highlightPath2.lineTo(155.108f, 124.748f);
        highlightPath2.lineTo(163.558f, 124.409f);
        highlightPath2.cubicTo(168.16f, 124.226f, 173.518f, 125.141f, 173.815f, 126.641f);
        highlightPath2.cubicTo(173.82f, 126.666f, 173.782f, 126.782f, 173.635f, 126.958f);
        highlightPath2.cubicTo(171.668f, 129.325f, 161.644f, 131.847f, 150.35f, 131.738f);
        highlightPath2.cubicTo(141.127f, 131.629f, 129.29f, 128.705f, 115.895f, 125.182f);
        highlightPath2.cubicTo(102.5f, 121.658f, 90.6476f, 118.087f, 90.5287f, 118.05f);
        // The short jump of about 3.2 units across the band's end, from its inner edge to its
        // outer edge.
        highlightPath2.lineTo(89.6062f, 121.113f);
        highlightPath2.cubicTo(89.7242f, 121.148f, 101.628f, 124.735f, 115.081f, 128.275f);
        highlightPath2.cubicTo(128.684f, 131.853f, 140.725f, 134.823f, 150.313f, 134.935f);
        highlightPath2.cubicTo(150.574f, 134.938f, 150.835f, 134.94f, 151.099f, 134.94f);
        highlightPath2.cubicTo(161.096f, 134.94f, 172.966f, 132.768f, 176.095f, 129.002f);
        highlightPath2.cubicTo(177.061f, 127.839f, 177.095f, 126.739f, 176.952f, 126.019f);
        highlightPath2.cubicTo(176.328f, 122.87f, 172.18f, 121.735f, 168.5f, 121.356f);
        highlightPath2.close();
        highlightPath2.setFillType(Path.FillType.WINDING);
        highlightPaint2.setStyle(Paint.Style.FILL);
        highlightPaint2.setColor(highlightColor);
        paints.add(highlightPaint2);

        highlightPaint3 = new Paint();
        highlightPath3 = new PathBuilder();
        // A band whose ends are about 3.2 units across: (218.662, 16.1795) to (217.62, 13.1562),
        // and (168.374, 46.0591) to (171.276, 47.4043).
        highlightPath3.moveTo(218.662f, 16.1795f);
        highlightPath3.lineTo(217.62f, 13.1562f);
        highlightPath3.cubicTo(216.527f, 13.533f, 190.725f, 22.4678f, 180.337f, 30.1823f);
        highlightPath3.cubicTo(173.395f, 35.3353f, 168.576f, 45.6243f, 168.374f, 46.0591f);
        highlightPath3.lineTo(171.276f, 47.4043f);
        highlightPath3.cubicTo(171.322f, 47.3053f, 175.948f, 37.4241f, 182.245f, 32.7488f);
        highlightPath3.cubicTo(192.235f, 25.3302f, 218.399f, 16.2704f, 218.662f, 16.1795f);
        highlightPath3.close();
        highlightPath3.setFillType(Path.FillType.WINDING);
        highlightPaint3.setStyle(Paint.Style.FILL);
        highlightPaint3.setColor(highlightColor);
        paints.add(highlightPaint3);

        highlightPaint4 = new Paint();
        highlightPath4 = new PathBuilder();
        // A band that follows shadePath4's second contour around (181.815, 65.84) to (186.661,
        // 68.0) within a few thousandths of a unit. Its two ends are closed by straight 3.2 unit
        // jumps: (188.855, 44.5741) to (189.266, 47.7443) and (225.735, 42.4014) to (224.187,
        // 39.602).
        highlightPath4.moveTo(224.187f, 39.602f);
        highlightPath4.cubicTo(223.955f, 39.7309f, 218.4f, 42.8521f, 210.58f, 51.3692f);
        highlightPath4.cubicTo(201.806f, 60.9236f, 190.351f, 65.351f, 185.76f, 64.7514f);
        highlightPath4.cubicTo(184.969f, 64.6484f, 184.684f, 64.4225f, 184.646f, 64.3506f);
        highlightPath4.cubicTo(183.783f, 62.7125f, 187.367f, 58.7988f, 189.739f, 56.2083f);
        highlightPath4.cubicTo(191.046f, 54.7812f, 192.28f, 53.4329f, 193.214f, 52.1537f);
        highlightPath4.cubicTo(194.437f, 50.4747f, 194.931f, 48.9416f, 194.677f, 47.5963f);
        highlightPath4.cubicTo(194.498f, 46.6479f, 193.961f, 45.8644f, 193.124f, 45.3277f);
        highlightPath4.cubicTo(191.467f, 44.2673f, 189.116f, 44.5371f, 188.855f, 44.5741f);
        highlightPath4.lineTo(189.266f, 47.7443f);
        highlightPath4.cubicTo(189.84f, 47.6763f, 190.916f, 47.7133f, 191.4f, 48.0231f);
        highlightPath4.cubicTo(191.518f, 48.0971f, 191.525f, 48.141f, 191.534f, 48.188f);
        highlightPath4.cubicTo(191.593f, 48.4958f, 191.39f, 49.2264f, 190.629f, 50.2698f);
        highlightPath4.cubicTo(189.802f, 51.4051f, 188.625f, 52.6894f, 187.38f, 54.0496f);
        highlightPath4.cubicTo(183.706f, 58.0622f, 179.906f, 62.2108f, 181.815f, 65.8387f);
        highlightPath4.cubicTo(182.232f, 66.6343f, 183.186f, 67.6417f, 185.347f, 67.9235f);
        highlightPath4.cubicTo(185.759f, 67.9765f, 186.197f, 68.0035f, 186.661f, 68.0035f);
        highlightPath4.cubicTo(193.147f, 68.0025f, 204.432f, 62.7915f, 212.935f, 53.5319f);
        highlightPath4.cubicTo(220.362f, 45.4446f, 225.685f, 42.4284f, 225.735f, 42.4014f);
        highlightPath4.lineTo(224.187f, 39.602f);
        highlightPath4.close();
        highlightPath4.setFillType(Path.FillType.WINDING);
        highlightPaint4.setStyle(Paint.Style.FILL);
        highlightPaint4.setColor(highlightColor);
        paints.add(highlightPaint4);
    }

    @Override
    public void drawPaths(Canvas canvas) {
        // Runs before any drawPath, so every coordinate below is in the 343 by 148 design grid.
        // These numbers must stay in step with getIntrinsicWidth and getIntrinsicHeight.
        scaleCanvas(343.0f, 148.0f, canvas);

        // The base ring is drawn first. It stays visible only because shadePath4 has a hole over
        // it, not because of draw order.
        canvas.drawPath(basePath.path, basePaint);

        // Accent shapes do not touch the base ring, so their place in the order only matters
        // against the later layers.
        canvas.drawPath(accentPath1.path, accentPaint1);
        canvas.drawPath(accentPath2.path, accentPaint2);
        canvas.drawPath(accentPath3.path, accentPaint3);
        canvas.drawPath(accentPath4.path, accentPaint4);
        canvas.drawPath(accentPath5.path, accentPaint5);
        canvas.drawPath(accentPath6.path, accentPaint6);
        canvas.drawPath(accentPath7.path, accentPaint7);
        canvas.drawPath(accentPath8.path, accentPaint8);

        // shadePath3 must come before shadePath4 only in the sense that neither covers the other:
        // shadePath4's hole leaves shadePath3 uncovered.
        canvas.drawPath(shadePath1.path, shadePaint1);
        canvas.drawPath(shadePath2.path, shadePaint2);
        canvas.drawPath(shadePath3.path, shadePaint3);
        canvas.drawPath(shadePath4.path, shadePaint4);
        canvas.drawPath(shadePath5.path, shadePaint5);
        canvas.drawPath(shadePath6.path, shadePaint6);

        // Line fills come before highlights so the highlight bands lie over the shared edges
        // rather than under them.
        canvas.drawPath(linePath1.path, linePaint1);
        canvas.drawPath(linePath2.path, linePaint2);
        canvas.drawPath(linePath3.path, linePaint3);
        canvas.drawPath(linePath4.path, linePaint4);
        canvas.drawPath(linePath5.path, linePaint5);

        // Highlights are last and cover anything they overlap.
        canvas.drawPath(highlightPath1.path, highlightPaint1);
        canvas.drawPath(highlightPath2.path, highlightPaint2);
        canvas.drawPath(highlightPath3.path, highlightPaint3);
        canvas.drawPath(highlightPath4.path, highlightPaint4);
    }
}
