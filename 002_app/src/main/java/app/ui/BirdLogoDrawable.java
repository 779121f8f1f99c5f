/*
 * Draws a fixed vector logo from eleven filled shapes, each built once in the constructor as a
 * PathBuilder and paired with its own Paint. Each paint takes its color from one of the five
 * constructor arguments and is appended to the inherited paints collection. drawContent first
 * calls applyViewport with a 278 by 119 space, then draws the shapes in the same order they were
 * built, so later shapes cover earlier ones. The intrinsic size reports those same 278 and 119
 * figures converted from dp, so the viewport and the drawable's natural size keep one aspect
 * ratio.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class BirdLogoDrawable extends BaseDrawable {

    /**
     * Each shape is a public final Paint and PathBuilder pair; drawContent reads the builder's
     * path field, so a new shape needs both a field pair here and a drawPath call below.
     */
    public final Paint wingPaint;
    public final PathBuilder wingPath;
    public final Paint eyePaint;
    public final PathBuilder eyePath;
    public final Paint tailPaint;
    public final PathBuilder tailPath;
    public final Paint beakPaint;
    public final PathBuilder beakPath;
    public final Paint featherPaint;
    public final PathBuilder featherPath;
    public final Paint crestPaint;
    public final PathBuilder crestPath;
    public final Paint outerPaint;
    public final PathBuilder outerPath;
    public final Paint ringPaint;
    public final PathBuilder ringPath;
    public final Paint dotPaint;
    public final PathBuilder dotPath;
    public final Paint accentPaint;
    public final PathBuilder accentPath;
    public final Paint bodyPaint;
    public final PathBuilder bodyPath;

    /**
     * Color mapping: defaultColor fills crest and outer, bodyColor fills body, ringColor fills
     * ring, defaultColor2 fills wing, eye, beak, tail and feather, and accentColor fills dot and
     * accent. Paints join paints in the same order as the draw calls.
     */
    public BirdLogoDrawable(final int defaultColor, final int bodyColor, final int ringColor, final int defaultColor2, final int accentColor) {
        // Body
        bodyPath = new PathBuilder();
        // Coordinates are in the 278 by 119 viewport space; the body spans roughly x 104 to 185
        // and y 31 to 98, sitting inside the outer frame drawn later.
        bodyPath.moveTo(104.951f, 49.1894f);
        bodyPath.cubicTo(104.035f, 49.8593f, 114.81f, 82.0466f, 120.311f, 98.0566f);
        bodyPath.cubicTo(141.124f, 92.0411f, 182.973f, 79.6635f, 183.87f, 78.2761f);
        bodyPath.cubicTo(184.992f, 76.5419f, 180.344f, 32.4214f, 178.445f, 31.8427f);
        bodyPath.cubicTo(176.545f, 31.2639f, 106.096f, 48.3519f, 104.951f, 49.1894f);
        bodyPath.close();
        // With WINDING, every region the single closed contour encloses is filled.
        bodyPath.setFillType(Path.FillType.WINDING);

        bodyPaint = new Paint();
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        paints.add(bodyPaint);

        // Wing
        wingPaint = new Paint();
        wingPath = new PathBuilder();
        // The wing contour is seven cubic segments whose last end point equals the start point, so
        // close() adds no visible edge.
        wingPath.moveTo(91.6328f, 53.114f);
        wingPath.cubicTo(93.5272f, 52.3807f, 97.3159f, 50.5841f, 97.3159f, 49.2642f);
        wingPath.cubicTo(97.3159f, 47.6142f, 92.3661f, 34.6897f, 89.2495f, 34.4147f);
        wingPath.cubicTo(86.133f, 34.1397f, 68.5336f, 43.3977f, 67.8003f, 44.956f);
        wingPath.cubicTo(67.067f, 46.5143f, 76.325f, 60.8138f, 78.4332f, 61.0888f);
        wingPath.cubicTo(80.1199f, 61.3088f, 85.308f, 58.0639f, 87.6913f, 56.414f);
        wingPath.cubicTo(89.6467f, 57.1931f, 93.6494f, 58.0639f, 97.8659f, 56.7807f);
        wingPath.cubicTo(95.0793f, 56.4873f, 92.5494f, 54.214f, 91.6328f, 53.114f);
        wingPath.close();
        wingPath.setFillType(Path.FillType.WINDING);

        wingPaint.setStyle(Paint.Style.FILL);
        wingPaint.setColor(defaultColor2);
        paints.add(wingPaint);

        // Eye
        eyePaint = new Paint();
        eyePath = new PathBuilder();
        // The final lineTo already returns to the start point, so close() only marks the
        // four-sided contour as closed; beak, tail and feather follow the same pattern.
        eyePath.moveTo(90.5193f, 83.6683f);
        eyePath.lineTo(88.7068f, 77.5433f);
        eyePath.lineTo(91.7753f, 76.6353f);
        eyePath.lineTo(93.5878f, 82.7603f);
        eyePath.lineTo(90.5193f, 83.6683f);
        eyePath.close();
        eyePath.setFillType(Path.FillType.WINDING);

        eyePaint.setStyle(Paint.Style.FILL);
        eyePaint.setColor(defaultColor2);
        paints.add(eyePaint);

        // Beak
        beakPaint = new Paint();
        beakPath = new PathBuilder();
        beakPath.moveTo(100.676f, 85.5962f);
        beakPath.lineTo(94.989f, 86.7212f);
        beakPath.lineTo(94.368f, 83.582f);
        beakPath.lineTo(100.056f, 82.457f);
        beakPath.lineTo(100.676f, 85.5962f);
        beakPath.close();
        beakPath.setFillType(Path.FillType.WINDING);

        beakPaint.setStyle(Paint.Style.FILL);
        beakPaint.setColor(defaultColor2);
        paints.add(beakPaint);

        // Tail
        tailPaint = new Paint();
        tailPath = new PathBuilder();
        tailPath.moveTo(90.5187f, 87.682f);
        tailPath.lineTo(85.9562f, 88.1195f);
        tailPath.lineTo(85.6508f, 84.9341f);
        tailPath.lineTo(90.2133f, 84.4966f);
        tailPath.lineTo(90.5187f, 87.682f);
        tailPath.close();
        tailPath.setFillType(Path.FillType.WINDING);

        tailPaint.setStyle(Paint.Style.FILL);
        tailPaint.setColor(defaultColor2);
        paints.add(tailPaint);

        // Feather
        featherPaint = new Paint();
        featherPath = new PathBuilder();
        featherPath.moveTo(91.3508f, 88.1685f);
        featherPath.lineTo(92.1008f, 92.606f);
        featherPath.lineTo(95.2561f, 92.0728f);
        featherPath.lineTo(94.5061f, 87.6353f);
        featherPath.lineTo(91.3508f, 88.1685f);
        featherPath.close();
        featherPath.setFillType(Path.FillType.WINDING);

        featherPaint.setStyle(Paint.Style.FILL);
        featherPaint.setColor(defaultColor2);
        paints.add(featherPaint);

        // Crest
        crestPaint = new Paint();
        crestPath = new PathBuilder();
        // A six-point polygon forming a thin bent band from near the ring at (176, 39) down to
        // (153, 61) and across to (116, 50).
        crestPath.moveTo(153.825f, 61.3683f);
        crestPath.lineTo(176.54f, 39.1546f);
        crestPath.lineTo(174.001f, 36.5585f);
        crestPath.lineTo(152.785f, 57.3058f);
        crestPath.lineTo(117.184f, 47.3238f);
        crestPath.lineTo(116.204f, 50.8201f);
        crestPath.lineTo(153.825f, 61.3683f);
        crestPath.close();
        crestPath.setFillType(Path.FillType.WINDING);

        crestPaint.setStyle(Paint.Style.FILL);
        crestPaint.setColor(defaultColor);
        paints.add(crestPaint);

        // Outer
        outerPaint = new Paint();
        outerPath = new PathBuilder();
        // First contour of the outer shape: the outline of a rounded quadrilateral from about x
        // 107 to 189.
        outerPath.moveTo(170.06f, 26.1278f);
        outerPath.cubicTo(149.851f, 30.6265f, 129.431f, 34.953f, 109.564f, 40.8177f);
        outerPath.cubicTo(107.357f, 41.4692f, 107.039f, 42.9344f, 107.484f, 44.9291f);
        outerPath.cubicTo(111.2f, 61.5807f, 117.758f, 77.8927f, 123.289f, 93.9893f);
        outerPath.cubicTo(144.537f, 87.848f, 167.823f, 82.3416f, 187.655f, 72.2866f);
        outerPath.cubicTo(189.429f, 71.3872f, 189.479f, 69.6743f, 189.467f, 67.856f);
        outerPath.cubicTo(189.38f, 54.4291f, 188.286f, 40.2547f, 185.145f, 27.1447f);
        outerPath.cubicTo(183.588f, 20.6462f, 174.544f, 25.1297f, 170.06f, 26.1278f);
        outerPath.close();
        // Second contour: an inset outline of the same quadrilateral. Because both contours share
        // one path, the fill rule decides how their overlap is painted.
        outerPath.moveTo(111.036f, 44.1718f);
        outerPath.cubicTo(130.748f, 38.5532f, 150.849f, 34.1245f, 170.849f, 29.6722f);
        outerPath.cubicTo(172.341f, 29.34f, 181.3f, 26.6775f, 181.614f, 27.9908f);
        outerPath.cubicTo(184.69f, 40.8284f, 185.75f, 54.7313f, 185.836f, 67.8796f);
        outerPath.cubicTo(185.839f, 68.4057f, 185.831f, 68.8275f, 185.815f, 69.1458f);
        outerPath.cubicTo(166.942f, 78.2041f, 145.606f, 83.6538f, 125.6f, 89.5373f);
        outerPath.cubicTo(120.5f, 74.6457f, 114.494f, 59.5634f, 111.036f, 44.1718f);
        outerPath.close();
        // EVEN_ODD leaves the area inside both contours unfilled, so this shape draws as a band
        // around the body rather than a solid block.
        outerPath.setFillType(Path.FillType.EVEN_ODD);

        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setColor(defaultColor);
        paints.add(outerPaint);

        // Ring
        ringPaint = new Paint();
        ringPath = new PathBuilder();
        // Four cubics close a roughly round loop centered near (178, 26) with a radius of about
        // 12. Because it is drawn after outer, it covers the frame's top-right corner at about
        // (185, 27).
        ringPath.moveTo(175.14f, 37.8377f);
        ringPath.cubicTo(181.734f, 39.0896f, 189.119f, 34.9526f, 190.371f, 28.3578f);
        ringPath.cubicTo(191.623f, 21.763f, 187.738f, 15.8403f, 181.144f, 14.5884f);
        ringPath.cubicTo(174.549f, 13.3365f, 166.717f, 17.0352f, 165.465f, 23.63f);
        ringPath.cubicTo(164.214f, 30.2248f, 168.545f, 36.5858f, 175.14f, 37.8377f);
        ringPath.close();
        ringPath.setFillType(Path.FillType.WINDING);

        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(ringColor);
        paints.add(ringPaint);

        // Dot
        dotPaint = new Paint();
        dotPath = new PathBuilder();
        // A small triangle between x 76 and 88, inside the wing's bounds (x 67 to 97, y 34 to 61);
        // it is drawn after the wing, so it shows on top of it.
        dotPath.moveTo(88.1496f, 45.0939f);
        dotPath.lineTo(76.7375f, 43.6731f);
        dotPath.lineTo(82.2832f, 53.6186f);
        dotPath.lineTo(88.1496f, 45.0939f);
        dotPath.close();
        dotPath.setFillType(Path.FillType.WINDING);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(accentColor);
        paints.add(dotPaint);

        // Accent
        accentPaint = new Paint();
        accentPath = new PathBuilder();
        // Every point lies within x 172 to 183 and y 17 to 34, inside the ring's bounds, and the
        // accent is drawn after the ring so it stays visible over it.
        accentPath.moveTo(174.944f, 24.7421f);
        accentPath.lineTo(177.202f, 22.8831f);
        accentPath.lineTo(176.352f, 30.3329f);
        accentPath.cubicTo(174.886f, 30.2656f, 173.728f, 30.2196f, 173.49f, 30.2196f);
        accentPath.lineTo(173.498f, 33.4196f);
        accentPath.cubicTo(176.416f, 33.4662f, 179.346f, 33.6579f, 182.257f, 33.8535f);
        accentPath.lineTo(182.472f, 30.6607f);
        accentPath.cubicTo(181.671f, 30.6069f, 180.637f, 30.5477f, 179.555f, 30.4905f);
        accentPath.lineTo(180.829f, 19.3133f);
        accentPath.lineTo(178.222f, 17.897f);
        accentPath.lineTo(172.91f, 22.272f);
        accentPath.lineTo(174.944f, 24.7421f);
        accentPath.close();
        accentPath.setFillType(Path.FillType.WINDING);

        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(accentColor);
        paints.add(accentPaint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Must run before any drawPath so the paths are mapped through the 278 by 119 space; every
        // path coordinate used above falls inside it, with the largest x at about 191.6 and the
        // largest y at about 98.
        applyViewport(278.0f, 119.0f, canvas);

        // Draw order sets stacking: body first, then the wing group, crest, outer frame, ring, and
        // finally the dot and accent on top of the wing and ring.
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(wingPath.path, wingPaint);
        canvas.drawPath(eyePath.path, eyePaint);
        canvas.drawPath(beakPath.path, beakPaint);
        canvas.drawPath(tailPath.path, tailPaint);
        canvas.drawPath(featherPath.path, featherPaint);
        canvas.drawPath(crestPath.path, crestPaint);
        canvas.drawPath(outerPath.path, outerPaint);
        canvas.drawPath(ringPath.path, ringPaint);
        canvas.drawPath(dotPath.path, dotPaint);
        canvas.drawPath(accentPath.path, accentPaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // Uses the same 119 as the viewport height, converted from dp to pixels and rounded to an
        // int.
        return Rounding.toInt(Dimensions.dpToPx(119));
    }

    @Override
    public final int getIntrinsicWidth() {
        // Uses the same 278 as the viewport width, so the reported width-to-height ratio matches
        // the drawn content.
        return Rounding.toInt(Dimensions.dpToPx(278));
    }
}
