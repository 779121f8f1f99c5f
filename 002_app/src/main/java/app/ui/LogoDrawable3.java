/*
 * Draws a fixed multi-part vector figure from sixteen filled paths onto a canvas set up for a 343
 * by 147 viewport. Each path has its own Paint. The constructor builds every path from hard-coded
 * move, line and cubic commands, sets its fill rule and its paint's style and colour, and hands
 * that paint to the clipOps member. drawContent only replays the finished paths in a fixed order.
 * Four caller-supplied colour ints are spread across the parts: one for the first part, one for
 * the second, one shared by the next three and one by the remaining eleven.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class LogoDrawable3 extends VectorIconBase {
    /**
     * Fields come in pairs, and drawContent draws each PathBuilder's path with the Paint declared
     * just before it. Only this first pair is created at declaration. The rest are final fields
     * assigned exactly once in the constructor, so none can be reassigned, though a Paint's
     * settings can still be changed through its public field.
     */
    public final Paint bodyPaint = new Paint();
    public final PathBuilder bodyPath = new PathBuilder();
    public final Paint accentPaint;
    public final PathBuilder accentPath;
    public final Paint leftEyePaint;
    public final PathBuilder leftEyePath;
    public final Paint rightEyePaint;
    public final PathBuilder rightEyePath;
    public final Paint beakPaint;
    public final PathBuilder beakPath;
    public final Paint crestPaint;
    public final PathBuilder crestPath;
    public final Paint crestDetailPaint;
    public final PathBuilder crestDetailPath;
    public final Paint dotPaint;
    public final PathBuilder dotPath;
    public final Paint dotDetailPaint;
    public final PathBuilder dotDetailPath;
    public final Paint featherPaint;
    public final PathBuilder featherPath;
    public final Paint featherDetailPaint;
    public final PathBuilder featherDetailPath;
    public final Paint wingPaint;
    public final PathBuilder wingPath;
    public final Paint wingDetailPaint;
    public final PathBuilder wingDetailPath;
    public final Paint tailPaint;
    public final PathBuilder tailPath;
    public final Paint tailDetailPaint;
    public final PathBuilder tailDetailPath;
    public final Paint footPaint;
    public final PathBuilder footPath;

    @Override
    public int getIntrinsicHeight() {
        // The intrinsic height is 147 dp converted to pixels and rounded to an int, the same 147
        // later passed to scaleToViewport.
        return DimenUtils.roundToInt(DpConverter.dpToPx(147));
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic width is 343 dp converted and rounded the same way. Together with the
        // height it gives a width-to-height ratio of about 2.33 to 1 (343 / 147).
        return DimenUtils.roundToInt(DpConverter.dpToPx(343));
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Called before any drawPath, with width 343 and height 147, matching the intrinsic dp
        // values. The path coordinates below fall inside that box: control points reach about x
        // 282.75 and y 132.68.
        scaleToViewport(343.0f, 147.0f, canvas);
        // Paths are painted in field order, so a later part covers an earlier one wherever they
        // overlap. Reordering these calls changes which colour shows at those overlaps.
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(accentPath.path, accentPaint);
        // This and the next two draws use paints set to eyeColor and otherwise configured alike,
        // so their order among themselves does not change the result.
        canvas.drawPath(leftEyePath.path, leftEyePaint);
        canvas.drawPath(rightEyePath.path, rightEyePaint);
        canvas.drawPath(beakPath.path, beakPaint);
        // From here to the last draw, every paint carries detailColor.
        canvas.drawPath(crestPath.path, crestPaint);
        canvas.drawPath(crestDetailPath.path, crestDetailPaint);
        canvas.drawPath(dotPath.path, dotPaint);
        canvas.drawPath(dotDetailPath.path, dotDetailPaint);
        canvas.drawPath(featherPath.path, featherPaint);
        canvas.drawPath(featherDetailPath.path, featherDetailPaint);
        canvas.drawPath(wingPath.path, wingPaint);
        canvas.drawPath(wingDetailPath.path, wingDetailPaint);
        canvas.drawPath(tailPath.path, tailPaint);
        canvas.drawPath(tailDetailPath.path, tailDetailPaint);
        canvas.drawPath(footPath.path, footPaint);
    }

    /**
     * Parameters arrive as eye, accent, detail, body, while the body part is built first. Since
     * all four are plain ints, swapped arguments raise no error and only recolour the figure.
     * Every part follows the same steps: create the paint and builder, add path commands, close,
     * set the fill type, set FILL style and colour, then add the paint to clipOps.
     */
    public LogoDrawable3(int eyeColor, int accentColor, int detailColor, int bodyColor) {
        // The body contour is two cubic segments: out from (236.35, 55.83) to (243.64, 13.59),
        // then back to the start point. The closing edge therefore has zero length.
        bodyPath.moveTo(236.35f, 55.8344f);
        bodyPath.cubicTo(253.553f, 49.4231f, 261.302f, 25.0696f, 243.64f, 13.5944f);
        bodyPath.cubicTo(276.887f, 0.884134f, 282.75f, 69.5074f, 236.35f, 55.8344f);
        bodyPath.close();
        // WINDING is the fill rule for fifteen of the sixteen parts. For a single contour that
        // does not cross itself, it fills the whole enclosed area, just as even-odd would.
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        // Paints are added only after their colour and style are set. clipOps receives the sixteen
        // paints in the same order drawContent draws them.
        clipOps.add(bodyPaint);
        accentPaint = new Paint();
        accentPath = new PathBuilder();
        accentPath.moveTo(113.568f, 51.1247f);
        accentPath.cubicTo(118.508f, 45.4447f, 123.338f, 46.7347f, 129.698f, 47.4347f);
        accentPath.cubicTo(136.338f, 48.1547f, 150.088f, 51.1947f, 174.548f, 58.9247f);
        accentPath.cubicTo(199.118f, 66.6847f, 216.848f, 74.0647f, 220.628f, 79.6747f);
        accentPath.cubicTo(225.468f, 86.8647f, 219.278f, 114.645f, 211.238f, 125.075f);
        accentPath.cubicTo(202.608f, 136.265f, 129.098f, 112.445f, 112.808f, 105.635f);
        accentPath.cubicTo(106.028f, 102.795f, 99.5679f, 95.2747f, 98.2879f, 92.3547f);
        // The seventh cubic ends at (113.568, 51.1247), the moveTo point, so the accent outline is
        // already closed before close().
        accentPath.cubicTo(94.9079f, 84.6247f, 108.358f, 57.1147f, 113.568f, 51.1247f);
        accentPath.close();
        accentPath.setFillType(Path.FillType.WINDING);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(accentColor);
        clipOps.add(accentPaint);
        leftEyePaint = new Paint();
        leftEyePath = new PathBuilder();
        leftEyePath.moveTo(174.61f, 63.1844f);
        leftEyePath.lineTo(171.41f, 63.0444f);
        // Short straight steps about 3.2 units long join the curves here: (174.61, 63.18) to
        // (171.41, 63.04), and later (133.45, 72.54) to (130.55, 73.89). The contour therefore
        // runs out along one curve pair and back along a nearby one, giving a narrow band rather
        // than a solid blob.
        leftEyePath.cubicTo(170.944f, 74.0323f, 161.631f, 74.1931f, 154.73f, 68.2244f);
        leftEyePath.cubicTo(155.136f, 84.5553f, 140.69f, 87.0235f, 133.45f, 72.5444f);
        leftEyePath.lineTo(130.55f, 73.8944f);
        leftEyePath.cubicTo(135.5f, 88.2244f, 154.728f, 91.5648f, 157.76f, 74.6644f);
        leftEyePath.cubicTo(168.75f, 79.6344f, 174.61f, 73.8944f, 174.61f, 63.1844f);
        leftEyePath.close();
        leftEyePath.setFillType(Path.FillType.WINDING);
        leftEyePaint.setStyle(Paint.Style.FILL);
        leftEyePaint.setColor(eyeColor);
        clipOps.add(leftEyePaint);
        rightEyePaint = new Paint();
        rightEyePath = new PathBuilder();
        rightEyePath.moveTo(158.76f, 95.3144f);
        rightEyePath.lineTo(156.51f, 97.5944f);
        rightEyePath.cubicTo(165.12f, 106.204f, 178.895f, 99.7399f, 179.87f, 88.2244f);
        // The same pattern as the previous part: a straight step of about 3.2 units between
        // (179.87, 88.22) and (176.68, 87.98) turns the contour back alongside its outgoing curve.
        rightEyePath.lineTo(176.68f, 87.9844f);
        rightEyePath.cubicTo(175.931f, 96.9459f, 165.625f, 101.861f, 158.76f, 95.3144f);
        rightEyePath.close();
        rightEyePath.setFillType(Path.FillType.WINDING);
        rightEyePaint.setStyle(Paint.Style.FILL);
        rightEyePaint.setColor(eyeColor);
        clipOps.add(rightEyePaint);
        beakPaint = new Paint();
        beakPath = new PathBuilder();
        // The outer contour starts and ends at (277.04, 96.58). All later contours of this part
        // sit in the same path and share its fill rule.
        beakPath.moveTo(277.04f, 96.5844f);
        beakPath.cubicTo(282.415f, 97.9909f, 278.574f, 106.643f, 276.63f, 109.494f);
        beakPath.cubicTo(275.459f, 110.968f, 265.85f, 111.334f, 265.85f, 111.334f);
        beakPath.cubicTo(264.01f, 111.644f, 257.74f, 112.114f, 250.28f, 112.584f);
        beakPath.cubicTo(249.78f, 114.774f, 249.3f, 117.044f, 248.95f, 119.034f);
        beakPath.cubicTo(252.692f, 118.888f, 262.731f, 118.743f, 263.08f, 124.174f);
        beakPath.cubicTo(263.507f, 131.685f, 250.28f, 129.114f, 247.13f, 127.404f);
        beakPath.cubicTo(243.98f, 125.695f, 244.79f, 122.505f, 246.95f, 112.784f);
        beakPath.cubicTo(237.48f, 113.364f, 226.94f, 113.934f, 221.17f, 114.234f);
        beakPath.cubicTo(219.77f, 118.144f, 218.7f, 121.134f, 218.49f, 121.734f);
        beakPath.cubicTo(216.178f, 130.114f, 205.887f, 131.064f, 198.81f, 129.464f);
        beakPath.cubicTo(193.18f, 128.194f, 165.06f, 120.554f, 142.1f, 113.054f);
        beakPath.cubicTo(135.876f, 118.122f, 118.985f, 132.683f, 110.66f, 127.834f);
        beakPath.cubicTo(104.413f, 124.183f, 104.773f, 114.112f, 104.23f, 107.814f);
        beakPath.cubicTo(102.3f, 109.644f, 99.0799f, 112.304f, 95.2799f, 113.864f);
        beakPath.cubicTo(88.6653f, 116.557f, 85.9842f, 108.489f, 90.4399f, 104.294f);
        beakPath.cubicTo(92.9099f, 101.964f, 100.88f, 97.1744f, 105.0f, 99.6844f);
        beakPath.cubicTo(107.718f, 101.35f, 107.386f, 106.93f, 107.607f, 109.595f);
        beakPath.cubicTo(108.085f, 115.376f, 108.715f, 122.995f, 112.27f, 125.074f);
        beakPath.cubicTo(116.2f, 127.374f, 129.26f, 119.184f, 138.48f, 111.864f);
        beakPath.cubicTo(126.78f, 107.954f, 116.9f, 104.184f, 112.82f, 101.484f);
        beakPath.cubicTo(104.816f, 96.1898f, 101.141f, 89.167f, 103.86f, 79.6344f);
        beakPath.cubicTo(105.7f, 73.1944f, 111.77f, 58.8544f, 117.48f, 50.1544f);
        beakPath.cubicTo(123.15f, 41.649f, 130.459f, 38.06f, 140.65f, 40.7444f);
        beakPath.cubicTo(147.71f, 42.6044f, 171.32f, 50.2244f, 189.46f, 56.9544f);
        beakPath.cubicTo(207.69f, 63.7044f, 223.56f, 70.5944f, 224.63f, 71.1344f);
        beakPath.cubicTo(232.721f, 75.1421f, 231.692f, 83.526f, 229.44f, 90.7344f);
        beakPath.cubicTo(229.28f, 91.2444f, 228.78f, 92.6844f, 228.08f, 94.6744f);
        beakPath.cubicTo(230.48f, 94.0744f, 234.1f, 93.1944f, 237.79f, 92.4144f);
        beakPath.cubicTo(250.33f, 89.7644f, 252.32f, 90.5244f, 253.29f, 91.5244f);
        beakPath.cubicTo(256.508f, 94.8375f, 251.95f, 105.388f, 251.0f, 109.314f);
        beakPath.cubicTo(258.61f, 108.824f, 264.4f, 108.394f, 265.28f, 108.174f);
        beakPath.cubicTo(266.41f, 107.804f, 268.01f, 105.184f, 269.29f, 103.074f);
        beakPath.cubicTo(270.834f, 100.535f, 273.301f, 95.6156f, 277.04f, 96.5844f);
        beakPath.close();
        // A new moveTo opens a separate contour inside the same path. Five such contours follow
        // the outline, and all take this part's colour.
        beakPath.moveTo(92.6499f, 106.614f);
        beakPath.cubicTo(90.7818f, 108.371f, 90.8674f, 112.221f, 94.0699f, 110.894f);
        beakPath.cubicTo(95.8464f, 110.165f, 105.513f, 105.352f, 103.28f, 102.374f);
        beakPath.cubicTo(100.301f, 100.731f, 94.618f, 104.753f, 92.6499f, 106.614f);
        beakPath.close();
        beakPath.moveTo(248.48f, 124.474f);
        beakPath.cubicTo(249.554f, 124.816f, 260.014f, 127.827f, 259.87f, 124.364f);
        beakPath.cubicTo(259.564f, 121.767f, 250.22f, 122.143f, 248.47f, 122.244f);
        beakPath.cubicTo(248.37f, 123.234f, 248.36f, 124.014f, 248.48f, 124.474f);
        beakPath.close();
        // This is the largest inner contour, spanning roughly x 104.6 to 229.5 and y 41.5 to
        // 127.6, well within the outline's extent.
        beakPath.moveTo(215.44f, 120.724f);
        beakPath.cubicTo(219.179f, 110.256f, 223.055f, 99.8203f, 226.57f, 89.2744f);
        beakPath.cubicTo(228.344f, 83.7418f, 229.524f, 77.1315f, 223.23f, 73.9844f);
        beakPath.cubicTo(222.23f, 73.4744f, 206.15f, 66.5244f, 188.38f, 59.9344f);
        beakPath.cubicTo(170.62f, 53.3444f, 146.71f, 45.6244f, 139.87f, 43.8244f);
        beakPath.cubicTo(131.117f, 41.5142f, 124.965f, 44.4772f, 120.18f, 51.8944f);
        beakPath.cubicTo(114.72f, 60.2244f, 108.7f, 74.4044f, 106.96f, 80.5044f);
        beakPath.cubicTo(104.613f, 88.7199f, 107.746f, 94.2684f, 114.61f, 98.8044f);
        beakPath.cubicTo(125.9f, 106.264f, 188.61f, 123.874f, 199.52f, 126.334f);
        beakPath.cubicTo(204.954f, 127.567f, 213.583f, 127.408f, 215.44f, 120.724f);
        beakPath.close();
        beakPath.moveTo(226.8f, 98.2944f);
        beakPath.cubicTo(225.45f, 102.124f, 223.8f, 106.784f, 222.31f, 110.964f);
        beakPath.cubicTo(230.11f, 110.544f, 239.58f, 110.014f, 247.66f, 109.534f);
        beakPath.cubicTo(248.818f, 104.437f, 251.043f, 99.0236f, 250.83f, 93.8144f);
        beakPath.cubicTo(248.1f, 93.4044f, 236.71f, 95.7044f, 226.8f, 98.2944f);
        beakPath.close();
        beakPath.moveTo(269.76f, 108.224f);
        beakPath.cubicTo(271.83f, 108.114f, 273.52f, 107.844f, 274.06f, 107.494f);
        beakPath.cubicTo(274.372f, 106.916f, 277.657f, 99.6744f, 276.13f, 99.6744f);
        beakPath.cubicTo(275.11f, 99.6744f, 273.11f, 102.954f, 272.02f, 104.744f);
        beakPath.cubicTo(271.26f, 105.974f, 270.53f, 107.184f, 269.76f, 108.224f);
        beakPath.close();
        // EVEN_ODD, used only by this part, counts contour crossings rather than direction. A
        // point enclosed by two of this path's contours, such as one inside both the outline and a
        // subpath lying within it, is left unpainted. Switching to WINDING could fill those areas,
        // depending on each contour's direction.
        beakPath.setFillType(Path.FillType.EVEN_ODD);
        beakPaint.setStyle(Paint.Style.FILL);
        // This part also takes eyeColor, so it renders in the same colour as the two parts drawn
        // just before it.
        beakPaint.setColor(eyeColor);
        clipOps.add(beakPaint);
        crestPaint = new Paint();
        crestPath = new PathBuilder();
        crestPath.moveTo(164.27f, 31.0853f);
        crestPath.cubicTo(165.87f, 29.8653f, 163.362f, 24.8485f, 158.232f, 19.7885f);
        crestPath.cubicTo(155.526f, 17.1221f, 151.673f, 13.325f, 146.45f, 13.2953f);
        crestPath.cubicTo(125.58f, 13.1653f, 115.18f, 48.3353f, 115.18f, 48.3353f);
        crestPath.cubicTo(127.327f, 56.3255f, 151.444f, 56.1611f, 162.57f, 46.1653f);
        // Straight segments at this line and the next step the contour inward before the final
        // curve returns to the start point (164.27, 31.09).
        crestPath.lineTo(157.21f, 34.1353f);
        crestPath.cubicTo(152.89f, 33.2778f, 148.746f, 31.9196f, 144.87f, 29.8053f);
        crestPath.lineTo(146.06f, 27.6053f);
        crestPath.cubicTo(150.56f, 29.1052f, 159.559f, 34.6776f, 164.27f, 31.0853f);
        crestPath.close();
        crestPath.setFillType(Path.FillType.WINDING);
        crestPaint.setStyle(Paint.Style.FILL);
        crestPaint.setColor(detailColor);
        clipOps.add(crestPaint);
        crestDetailPaint = new Paint();
        crestDetailPath = new PathBuilder();
        crestDetailPath.moveTo(172.78f, 28.4453f);
        crestDetailPath.cubicTo(172.78f, 25.6821f, 170.885f, 22.8008f, 169.01f, 20.9253f);
        crestDetailPath.lineTo(171.33f, 18.7153f);
        crestDetailPath.cubicTo(173.846f, 21.2314f, 175.656f, 24.5853f, 175.98f, 28.1553f);
        // This lineTo lands exactly on the moveTo point (172.78, 28.4453), so close() adds no
        // visible edge.
        crestDetailPath.lineTo(172.78f, 28.4453f);
        crestDetailPath.close();
        crestDetailPath.setFillType(Path.FillType.WINDING);
        crestDetailPaint.setStyle(Paint.Style.FILL);
        crestDetailPaint.setColor(detailColor);
        clipOps.add(crestDetailPaint);
        dotPaint = new Paint();
        dotPath = new PathBuilder();
        dotPath.moveTo(180.256f, 32.1877f);
        // A straight step from (180.256, 32.19) to (177.88, 30.05) has length about 3.2 (dx 2.376,
        // dy 2.142). That matches the band width used in the other curved detail parts.
        dotPath.lineTo(177.88f, 30.0453f);
        dotPath.cubicTo(179.779f, 28.1454f, 183.03f, 24.7305f, 183.03f, 21.8253f);
        dotPath.lineTo(186.22f, 22.0953f);
        dotPath.cubicTo(185.909f, 25.9834f, 182.752f, 29.4354f, 180.256f, 32.1877f);
        dotPath.close();
        dotPath.setFillType(Path.FillType.WINDING);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(detailColor);
        clipOps.add(dotPaint);
        dotDetailPaint = new Paint();
        dotDetailPath = new PathBuilder();
        dotDetailPath.moveTo(182.831f, 38.2175f);
        dotDetailPath.cubicTo(186.278f, 38.9193f, 191.189f, 39.1523f, 194.39f, 37.4752f);
        dotDetailPath.lineTo(192.94f, 34.6252f);
        dotDetailPath.cubicTo(191.156f, 36.4104f, 185.67f, 35.497f, 183.48f, 35.0852f);
        // The band ends with an explicit lineTo back to its start point (182.831, 38.2175) before
        // close().
        dotDetailPath.lineTo(182.831f, 38.2175f);
        dotDetailPath.close();
        dotDetailPath.setFillType(Path.FillType.WINDING);
        dotDetailPaint.setStyle(Paint.Style.FILL);
        dotDetailPaint.setColor(detailColor);
        clipOps.add(dotDetailPaint);
        featherPaint = new Paint();
        featherPath = new PathBuilder();
        featherPath.moveTo(180.78f, 49.6553f);
        featherPath.cubicTo(177.934f, 47.7575f, 175.916f, 44.4051f, 174.99f, 41.1653f);
        // The step from (174.99, 41.17) to (178.03, 40.16) is again about 3.2 long (dx 3.04, dy
        // 1.01), setting the band's width.
        featherPath.lineTo(178.03f, 40.1553f);
        featherPath.cubicTo(178.922f, 42.7976f, 180.272f, 45.33f, 182.566f, 47.005f);
        featherPath.lineTo(180.78f, 49.6553f);
        featherPath.close();
        featherPath.setFillType(Path.FillType.WINDING);
        featherPaint.setStyle(Paint.Style.FILL);
        featherPaint.setColor(detailColor);
        clipOps.add(featherPaint);
        featherDetailPaint = new Paint();
        featherDetailPath = new PathBuilder();
        featherDetailPath.moveTo(164.99f, 45.0053f);
        // The step from (164.99, 45.01) to (168.138, 44.40) measures about 3.2 (dx 3.148, dy
        // 0.604).
        featherDetailPath.lineTo(168.138f, 44.4017f);
        featherDetailPath.cubicTo(167.833f, 42.4073f, 168.386f, 40.0939f, 169.28f, 38.3053f);
        featherDetailPath.lineTo(166.29f, 37.1653f);
        featherDetailPath.cubicTo(165.318f, 39.5952f, 164.435f, 42.3684f, 164.99f, 45.0053f);
        featherDetailPath.close();
        featherDetailPath.setFillType(Path.FillType.WINDING);
        featherDetailPaint.setStyle(Paint.Style.FILL);
        featherDetailPaint.setColor(detailColor);
        clipOps.add(featherDetailPaint);
        wingPaint = new Paint();
        wingPath = new PathBuilder();
        wingPath.moveTo(67.1001f, 92.6153f);
        wingPath.cubicTo(71.9401f, 97.1953f, 82.6801f, 98.2453f, 82.6801f, 98.2453f);
        // This curve's first control point equals its start point (82.6801, 98.2453). Its starting
        // direction therefore comes from the second control point instead.
        wingPath.cubicTo(82.6801f, 98.2453f, 81.1901f, 94.7253f, 81.4001f, 92.0353f);
        wingPath.cubicTo(81.6201f, 89.3453f, 82.1601f, 76.6553f, 76.0401f, 78.5853f);
        wingPath.cubicTo(69.0401f, 80.7953f, 73.7201f, 88.2753f, 73.7201f, 88.2753f);
        wingPath.cubicTo(67.478f, 82.5543f, 59.9003f, 85.8188f, 67.1001f, 92.6153f);
        wingPath.close();
        wingPath.setFillType(Path.FillType.WINDING);
        wingPaint.setStyle(Paint.Style.FILL);
        wingPaint.setColor(detailColor);
        clipOps.add(wingPaint);
        wingDetailPaint = new Paint();
        wingDetailPath = new PathBuilder();
        // Four straight edges form a parallelogram: the sides from (85.31, 37.62) to (84.63,
        // 42.85) and from (87.80, 43.27) to (88.49, 38.03) are equal and opposite, about 5.28
        // long. The other pair is about 3.20 long.
        wingDetailPath.moveTo(85.3144f, 37.6161f);
        wingDetailPath.lineTo(84.628f, 42.8512f);
        wingDetailPath.lineTo(87.8008f, 43.2672f);
        wingDetailPath.lineTo(88.4872f, 38.0321f);
        wingDetailPath.lineTo(85.3144f, 37.6161f);
        wingDetailPath.close();
        wingDetailPath.setFillType(Path.FillType.WINDING);
        wingDetailPaint.setStyle(Paint.Style.FILL);
        wingDetailPaint.setColor(detailColor);
        clipOps.add(wingDetailPaint);
        tailPaint = new Paint();
        tailPath = new PathBuilder();
        // This is also a parallelogram, with sides about 3.20 (dx 0.38, dy 3.18) and about 5.02
        // (dx 4.98, dy 0.60).
        tailPath.moveTo(78.8882f, 44.1198f);
        tailPath.lineTo(79.2677f, 40.9425f);
        tailPath.lineTo(84.2521f, 41.5379f);
        tailPath.lineTo(83.8726f, 44.7152f);
        tailPath.lineTo(78.8882f, 44.1198f);
        tailPath.close();
        tailPath.setFillType(Path.FillType.WINDING);
        tailPaint.setStyle(Paint.Style.FILL);
        tailPaint.setColor(detailColor);
        clipOps.add(tailPaint);
        tailDetailPaint = new Paint();
        tailDetailPath = new PathBuilder();
        // This is a parallelogram with sides about 3.20 (dx 0.52, dy 3.16) and about 4.15 (dx
        // 4.09, dy 0.68).
        tailDetailPath.moveTo(88.6393f, 42.5101f);
        tailDetailPath.lineTo(88.1158f, 45.6669f);
        tailDetailPath.lineTo(92.2097f, 46.3459f);
        tailDetailPath.lineTo(92.7333f, 43.1891f);
        tailDetailPath.lineTo(88.6393f, 42.5101f);
        tailDetailPath.close();
        tailDetailPath.setFillType(Path.FillType.WINDING);
        tailDetailPaint.setStyle(Paint.Style.FILL);
        tailDetailPaint.setColor(detailColor);
        clipOps.add(tailDetailPaint);
        footPaint = new Paint();
        footPath = new PathBuilder();
        // This is a parallelogram with sides about 6.53 (dx 0.71, dy 6.49) and about 3.20 (dx
        // 3.18, dy 0.35), the tallest of the four straight-edged parts.
        footPath.moveTo(83.6187f, 52.952f);
        footPath.lineTo(84.3318f, 46.4612f);
        footPath.lineTo(87.5126f, 46.8106f);
        footPath.lineTo(86.7995f, 53.3014f);
        footPath.lineTo(83.6187f, 52.952f);
        footPath.close();
        footPath.setFillType(Path.FillType.WINDING);
        footPaint.setStyle(Paint.Style.FILL);
        footPaint.setColor(detailColor);
        // This is the sixteenth and last paint handed to clipOps, matching the final footPath draw
        // in drawContent.
        clipOps.add(footPaint);
    }
}
