/*
 * Draws a fixed vector picture on an Android Canvas. The constructor traces eleven shapes into
 * PathBuilder objects and gives each a fill Paint in one of four caller-supplied colours. drawIcon
 * scales the canvas and paints the shapes in a fixed order, so later shapes cover earlier ones.
 * The paths are built once, and every draw reuses the same Path and Paint objects.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A final VectorIconBase subclass whose picture is fixed when it is constructed; only the four
 * colours passed to the constructor vary.
 */
public final class IconDrawable3 extends VectorIconBase {
    /**
     * Paint and PathBuilder fields come in matching pairs, and drawIcon pairs each path with its
     * like-named paint. This first pair is created at declaration, so both objects exist before
     * the constructor body starts adding to bodyPath.
     */
    public final Paint bodyPaint = new Paint();
    public final PathBuilder bodyPath = new PathBuilder();
    /**
     * The remaining final pairs are assigned exactly once in the constructor, in the same order in
     * which they are drawn.
     */
    public final Paint secondPaint;
    public final PathBuilder secondPath;
    public final Paint firstDetailPaint;
    public final PathBuilder firstDetailPath;
    public final Paint secondDetailPaint;
    public final PathBuilder secondDetailPath;
    public final Paint thirdDetailPaint;
    public final PathBuilder thirdDetailPath;
    public final Paint fourthDetailPaint;
    public final PathBuilder fourthDetailPath;
    public final Paint fifthDetailPaint;
    public final PathBuilder fifthDetailPath;
    public final Paint sixthDetailPaint;
    public final PathBuilder sixthDetailPath;
    public final Paint seventhDetailPaint;
    public final PathBuilder seventhDetailPath;
    public final Paint eighthPaint;
    public final PathBuilder eighthPath;
    public final Paint ninthPaint;
    public final PathBuilder ninthPath;

    /**
     * The 119 here and the 278 in getIntrinsicWidth are the same numbers drawIcon passes as the
     * viewport height and width. Changing the artwork's bounds means changing all three places
     * together.
     */
    @Override
    public final int getIntrinsicHeight() {
        return NumberUtils.roundToInt(DisplayUnits.dpToPx(119));
    }

    @Override
    public final int getIntrinsicWidth() {
        return NumberUtils.roundToInt(DisplayUnits.dpToPx(278));
    }

    @Override
    public final void drawIcon(Canvas canvas) {
        // Map the 278x119 viewport onto the canvas before drawing the paths.
        scaleToViewport(278.0f, 119.0f, canvas);
        // The body shape goes first so that secondPath, painted next, covers any overlap along the
        // seam the two shapes share.
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(secondPath.path, secondPaint);
        canvas.drawPath(firstDetailPath.path, firstDetailPaint);
        canvas.drawPath(secondDetailPath.path, secondDetailPaint);
        canvas.drawPath(thirdDetailPath.path, thirdDetailPaint);
        canvas.drawPath(fourthDetailPath.path, fourthDetailPaint);
        canvas.drawPath(fifthDetailPath.path, fifthDetailPaint);
        canvas.drawPath(sixthDetailPath.path, sixthDetailPaint);
        canvas.drawPath(seventhDetailPath.path, seventhDetailPaint);
        // The eighth shape sits inside the fourth detail's box, so it must stay after
        // fourthDetailPath or that box would hide it.
        canvas.drawPath(eighthPath.path, eighthPaint);
        // The ninth shape is the outline ring and is drawn last, on top of everything else.
        canvas.drawPath(ninthPath.path, ninthPaint);
    }

    /**
     * Colour mapping: bodyColor fills the body, secondColor fills the second shape, detailColor
     * fills details one to four, and accentColor fills details five to seven plus the eighth and
     * ninth shapes.
     */
    public IconDrawable3(int accentColor, int secondColor, int bodyColor, int detailColor) {
        // The body outline spans roughly x 105 to 231 and y 24 to 113 in the 278x119 viewport. It
        // is traced as one closed run of cubic curves.
        bodyPath.moveTo(176.401f, 24.2441f);
        bodyPath.cubicTo(202.401f, 24.6465f, 226.013f, 25.5159f, 227.778f, 26.6172f);
        bodyPath.cubicTo(231.739f, 29.0927f, 228.274f, 107.068f, 226.541f, 110.044f);
        bodyPath.cubicTo(225.155f, 112.42f, 206.489f, 113.015f, 197.329f, 113.015f);
        bodyPath.cubicTo(167.87f, 113.18f, 107.276f, 113.499f, 105.732f, 110.044f);
        bodyPath.cubicTo(105.513f, 109.551f, 105.281f, 106.968f, 105.061f, 102.989f);
        // These two curves repeat, to within about 0.002, the bottom edge of secondPath from
        // (136.329, 102.906) to (165.541, 99.9355). The body therefore meets the second shape
        // without a gap.
        bodyPath.cubicTo(116.635f, 103.011f, 127.79f, 102.954f, 136.329f, 102.906f);
        bodyPath.cubicTo(145.488f, 102.906f, 164.153f, 102.312f, 165.541f, 99.9355f);
        bodyPath.cubicTo(165.672f, 99.7099f, 165.813f, 99.0525f, 165.96f, 98.0303f);
        // The point (167.985, 97.6846) is within 0.001 of a point on ninthPath's outer contour, so
        // the body's edge runs along the outline ring.
        bodyPath.cubicTo(166.637f, 97.9245f, 167.313f, 97.8101f, 167.985f, 97.6846f);
        bodyPath.cubicTo(180.27f, 95.3892f, 178.242f, 46.8029f, 176.401f, 24.2441f);
        bodyPath.close();
        // With a single non-crossing contour, WINDING and EVEN_ODD give the same fill. Which one
        // is chosen only matters for ninthPath, which has two contours.
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        // Each paint is appended to clipOps right after it is set up. The list therefore ends up
        // holding all eleven paints in drawing order.
        clipOps.add(bodyPaint);
        // The second shape covers about x 42 to 170 and y 13 to 103. It sits to the left of the
        // body and partly overlaps it.
        this.secondPaint = new Paint();
        this.secondPath = new PathBuilder();
        this.secondPath.moveTo(44.7323f, 99.935f);
        this.secondPath.cubicTo(46.2758f, 103.39f, 106.869f, 103.071f, 136.329f, 102.906f);
        this.secondPath.cubicTo(145.489f, 102.906f, 164.155f, 102.312f, 165.541f, 99.935f);
        this.secondPath.cubicTo(167.274f, 96.9643f, 170.74f, 18.9834f, 166.779f, 16.5078f);
        this.secondPath.cubicTo(162.818f, 14.0322f, 48.4493f, 12.7259f, 44.7323f, 15.27f);
        this.secondPath.cubicTo(41.6112f, 17.4063f, 43.4014f, 96.9561f, 44.7323f, 99.935f);
        this.secondPath.close();
        this.secondPath.setFillType(Path.FillType.WINDING);
        this.secondPaint.setStyle(Paint.Style.FILL);
        this.secondPaint.setColor(secondColor);
        clipOps.add(this.secondPaint);
        this.firstDetailPaint = new Paint();
        this.firstDetailPath = new PathBuilder();
        // This is a thin quadrilateral, 43 units long (216.035 - 172.961). It is 3.2 units thick
        // (90.5995 - 87.4003), and its left end sits one unit higher than its right.
        this.firstDetailPath.moveTo(216.035f, 87.4003f);
        this.firstDetailPath.lineTo(215.961f, 90.5995f);
        this.firstDetailPath.lineTo(172.961f, 89.5985f);
        this.firstDetailPath.lineTo(173.036f, 86.4003f);
        this.firstDetailPath.lineTo(216.035f, 87.4003f);
        this.firstDetailPath.close();
        this.firstDetailPath.setFillType(Path.FillType.WINDING);
        this.firstDetailPaint.setStyle(Paint.Style.FILL);
        this.firstDetailPaint.setColor(detailColor);
        clipOps.add(this.firstDetailPaint);
        this.secondDetailPaint = new Paint();
        this.secondDetailPath = new PathBuilder();
        // This is a second bar of the same thickness, 11 units above the first. It is shorter:
        // 216.038 - 174.961 gives about 41 units.
        this.secondDetailPath.moveTo(216.038f, 76.3993f);
        this.secondDetailPath.lineTo(215.96f, 79.5985f);
        this.secondDetailPath.lineTo(174.961f, 78.5985f);
        this.secondDetailPath.lineTo(175.038f, 75.4003f);
        this.secondDetailPath.lineTo(216.038f, 76.3993f);
        this.secondDetailPath.close();
        this.secondDetailPath.setFillType(Path.FillType.WINDING);
        this.secondDetailPaint.setStyle(Paint.Style.FILL);
        this.secondDetailPaint.setColor(detailColor);
        clipOps.add(this.secondDetailPaint);
        this.thirdDetailPaint = new Paint();
        this.thirdDetailPath = new PathBuilder();
        // This is a rounded box about 22 by 22 units, spanning x 193.8 to 216.4 and y 38.4 to
        // 61.5. It sits on the body shape above the two bars.
        this.thirdDetailPath.moveTo(195.013f, 39.5389f);
        this.thirdDetailPath.cubicTo(196.092f, 39.3217f, 213.891f, 38.4435f, 214.841f, 39.538f);
        this.thirdDetailPath.cubicTo(216.162f, 41.0613f, 216.432f, 58.5197f, 215.236f, 60.163f);
        this.thirdDetailPath.cubicTo(214.953f, 60.5487f, 200.363f, 61.4508f, 195.904f, 60.7274f);
        this.thirdDetailPath.cubicTo(195.114f, 60.5992f, 194.36f, 59.5476f, 194.271f, 58.6913f);
        this.thirdDetailPath.cubicTo(193.787f, 54.0114f, 193.899f, 39.7682f, 195.013f, 39.5389f);
        this.thirdDetailPath.close();
        this.thirdDetailPath.setFillType(Path.FillType.WINDING);
        this.thirdDetailPaint.setStyle(Paint.Style.FILL);
        this.thirdDetailPaint.setColor(detailColor);
        clipOps.add(this.thirdDetailPaint);
        this.fourthDetailPaint = new Paint();
        this.fourthDetailPath = new PathBuilder();
        // This is a larger rounded box on the second shape, about 42 by 39 units, spanning x 57.5
        // to 99.5 and y 19 to 58.7. The eighth shape is drawn inside it.
        this.fourthDetailPath.moveTo(59.7529f, 20.954f);
        this.fourthDetailPath.cubicTo(61.7568f, 20.5801f, 94.7873f, 19.0703f, 96.5508f, 20.954f);
        this.fourthDetailPath.cubicTo(99.0037f, 23.5765f, 99.5049f, 53.6246f, 97.2852f, 56.451f);
        this.fourthDetailPath.cubicTo(96.7638f, 57.1149f, 69.6809f, 58.667f, 61.4063f, 57.4218f);
        this.fourthDetailPath.cubicTo(59.9399f, 57.2009f, 58.5415f, 55.3916f, 58.377f, 53.9178f);
        this.fourthDetailPath.cubicTo(57.4777f, 45.8623f, 57.6847f, 21.3425f, 59.7529f, 20.954f);
        this.fourthDetailPath.close();
        this.fourthDetailPath.setFillType(Path.FillType.WINDING);
        this.fourthDetailPaint.setStyle(Paint.Style.FILL);
        this.fourthDetailPaint.setColor(detailColor);
        clipOps.add(this.fourthDetailPaint);
        this.fifthDetailPaint = new Paint();
        this.fifthDetailPath = new PathBuilder();
        // The accent bars all keep the same 3.2-unit thickness; here 37.7711 - 34.5714 gives 3.2.
        // This bar runs from x 108 to 165, which is about 57 units.
        this.fifthDetailPath.moveTo(165.299f, 37.7711f);
        this.fifthDetailPath.lineTo(108.077f, 37.0285f);
        this.fifthDetailPath.lineTo(108.119f, 33.8287f);
        this.fifthDetailPath.lineTo(165.341f, 34.5714f);
        this.fifthDetailPath.lineTo(165.299f, 37.7711f);
        this.fifthDetailPath.close();
        this.fifthDetailPath.setFillType(Path.FillType.WINDING);
        this.fifthDetailPaint.setStyle(Paint.Style.FILL);
        this.fifthDetailPaint.setColor(accentColor);
        clipOps.add(this.fifthDetailPaint);
        this.sixthDetailPaint = new Paint();
        this.sixthDetailPath = new PathBuilder();
        // This bar sits about 21.5 units below the fifth bar and is slightly longer, running from
        // x 105.8 to 165.2, which is about 59.4 units.
        this.sixthDetailPath.moveTo(105.775f, 58.499f);
        this.sixthDetailPath.lineTo(165.148f, 59.4892f);
        this.sixthDetailPath.lineTo(165.202f, 56.2897f);
        this.sixthDetailPath.lineTo(105.829f, 55.2994f);
        this.sixthDetailPath.lineTo(105.775f, 58.499f);
        this.sixthDetailPath.close();
        this.sixthDetailPath.setFillType(Path.FillType.WINDING);
        this.sixthDetailPaint.setStyle(Paint.Style.FILL);
        this.sixthDetailPaint.setColor(accentColor);
        clipOps.add(this.sixthDetailPaint);
        this.seventhDetailPaint = new Paint();
        this.seventhDetailPath = new PathBuilder();
        // The longest bar, about 75.4 units from x 59.9 to 135.4, lies below the fourth detail's
        // box.
        this.seventhDetailPath.moveTo(59.9422f, 79.9793f);
        this.seventhDetailPath.lineTo(135.381f, 79.2366f);
        this.seventhDetailPath.lineTo(135.349f, 76.0368f);
        this.seventhDetailPath.lineTo(59.9107f, 76.7794f);
        this.seventhDetailPath.lineTo(59.9422f, 79.9793f);
        this.seventhDetailPath.close();
        this.seventhDetailPath.setFillType(Path.FillType.WINDING);
        this.seventhDetailPaint.setStyle(Paint.Style.FILL);
        this.seventhDetailPaint.setColor(accentColor);
        clipOps.add(this.seventhDetailPaint);
        this.eighthPaint = new Paint();
        this.eighthPath = new PathBuilder();
        // This closed shape stays inside the fourth box, between y 25.4 and 57.8. Its flat base
        // runs through (77.204, 57.8319), close to the box's lower edge.
        this.eighthPath.moveTo(65.1056f, 57.6368f);
        this.eighthPath.cubicTo(64.77f, 53.6099f, 65.7557f, 44.1469f, 71.7154f, 39.2342f);
        this.eighthPath.cubicTo(69.1987f, 32.0866f, 70.8773f, 26.3121f, 77.4536f, 25.845f);
        this.eighthPath.cubicTo(83.56f, 25.4113f, 86.2919f, 35.6696f, 82.6122f, 39.2342f);
        this.eighthPath.cubicTo(87.0724f, 41.4123f, 89.7067f, 51.324f, 90.6128f, 57.1629f);
        this.eighthPath.lineTo(77.204f, 57.8319f);
        this.eighthPath.lineTo(65.1056f, 57.6368f);
        this.eighthPath.close();
        this.eighthPath.setFillType(Path.FillType.WINDING);
        this.eighthPaint.setStyle(Paint.Style.FILL);
        this.eighthPaint.setColor(accentColor);
        clipOps.add(this.eighthPaint);
        this.ninthPaint = new Paint();
        this.ninthPath = new PathBuilder();
        // The outer contour of the ring runs clockwise from the upper right. Its extremes are
        // about x 47 to 182 and y 6.75 to 100.
        this.ninthPath.moveTo(175.534f, 15.2031f);
        this.ninthPath.cubicTo(177.103f, 28.4604f, 182.412f, 94.9901f, 167.985f, 97.6841f);
        this.ninthPath.cubicTo(159.614f, 99.2474f, 150.822f, 99.215f, 142.344f, 99.2152f);
        this.ninthPath.cubicTo(115.437f, 99.3659f, 88.3178f, 100.101f, 61.4506f, 98.1852f);
        this.ninthPath.cubicTo(49.381f, 97.3246f, 48.2433f, 92.3892f, 47.7791f, 80.3974f);
        this.ninthPath.cubicTo(47.0497f, 61.5558f, 47.0366f, 42.4849f, 47.6409f, 23.6395f);
        this.ninthPath.cubicTo(48.1866f, 6.62271f, 55.1154f, 7.42445f, 70.797f, 7.15176f);
        this.ninthPath.cubicTo(93.4509f, 6.75781f, 129.921f, 7.15978f, 152.633f, 8.02293f);
        this.ninthPath.cubicTo(158.747f, 8.25527f, 164.953f, 8.34902f, 171.025f, 9.18238f);
        this.ninthPath.cubicTo(174.541f, 9.66486f, 175.171f, 12.1313f, 175.534f, 15.2031f);
        this.ninthPath.close();
        // The inner contour follows the outer one at an inset of about 3.2 units: the left edge
        // moves from 47.64 to 50.84 and the top from about 7.15 to 10.35. That inset sets the
        // visible thickness of the ring.
        this.ninthPath.moveTo(50.8393f, 23.7421f);
        this.ninthPath.cubicTo(50.2359f, 42.5598f, 50.3008f, 61.5838f, 51.0291f, 80.3974f);
        this.ninthPath.cubicTo(51.4285f, 90.7148f, 51.2549f, 94.2501f, 61.6782f, 94.9933f);
        this.ninthPath.cubicTo(88.4652f, 96.9032f, 115.505f, 96.1655f, 142.332f, 96.0152f);
        this.ninthPath.cubicTo(150.703f, 95.9867f, 159.134f, 96.0817f, 167.398f, 94.5385f);
        this.ninthPath.cubicTo(177.791f, 92.5977f, 173.627f, 26.3165f, 172.357f, 15.579f);
        this.ninthPath.cubicTo(172.17f, 13.9998f, 172.327f, 12.5909f, 170.59f, 12.3527f);
        this.ninthPath.cubicTo(164.622f, 11.5337f, 158.52f, 11.449f, 152.512f, 11.2206f);
        this.ninthPath.cubicTo(129.876f, 10.3604f, 93.4253f, 9.95874f, 70.8527f, 10.3513f);
        this.ninthPath.cubicTo(56.5562f, 10.5999f, 51.3262f, 8.55895f, 50.8393f, 23.7421f);
        this.ninthPath.close();
        // EVEN_ODD fill makes the area enclosed by both contours count twice, so it stays
        // unpainted. Only the 3.2-unit band between the contours is filled, which lets the shapes
        // underneath show through the middle.
        this.ninthPath.setFillType(Path.FillType.EVEN_ODD);
        this.ninthPaint.setStyle(Paint.Style.FILL);
        this.ninthPaint.setColor(accentColor);
        clipOps.add(this.ninthPaint);
    }
}
