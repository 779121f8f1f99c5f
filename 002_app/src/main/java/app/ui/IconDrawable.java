/*
 * Builds a fixed, layered vector image from thirteen filled paths whose coordinates are in a 343
 * by 147 viewport, and paints them in a set order. The constructor traces every path once, gives
 * each its own FILL Paint colored by one of five arguments, and appends that Paint to the
 * inherited paints list. drawPaths later scales the canvas and fills the stored paths without
 * rebuilding them. Colors are shared by role: main fills one path, outline two, accent four,
 * shadow three and blade three. All points fall between x ≈ 94 and 245 and y ≈ 22 and 136, so the
 * image leaves margins inside the viewport.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Inherits the paints list and scaleToViewport from VectorIconBase; the intrinsic size overrides
 * and drawPaths must agree on the 343 by 147 extent.
 */
public final class IconDrawable extends VectorIconBase {

    /**
     * Only layer created at declaration; every other final field must be assigned exactly once in
     * the constructor.
     */
    public final Paint mainPaint = new Paint();
    public final PathBuilder mainPath = new PathBuilder();

    public final Paint outlinePaint;
    public final PathBuilder outlinePath;

    public final Paint innerPaint;
    public final PathBuilder innerPath;

    public final Paint accentPaint1;
    public final PathBuilder accentPath1;

    public final Paint accentPaint2;
    public final PathBuilder accentPath2;

    public final Paint accentPaint3;
    public final PathBuilder accentPath3;

    /**
     * accentPaint4 fills detailPath1, not an accentPath4; drawPaths uses this same pairing.
     */
    public final Paint accentPaint4;
    public final PathBuilder detailPath1;

    public final Paint shadowPaint1;
    public final PathBuilder shadowPath1;
    public final Paint shadowPaint2;
    public final PathBuilder shadowPath2;
    /**
     * detailPaint1 fills detailPath2 and takes the shadow color, not a separate detail color.
     */
    public final Paint detailPaint1;
    public final PathBuilder detailPath2;

    public final Paint bladePaint1;
    public final PathBuilder bladePath1;

    public final Paint bladePaint2;
    public final PathBuilder bladePath2;

    public final Paint bladePaint3;
    public final PathBuilder bladePath3;

    /**
     * Argument order (outline, main, shadow, accent, blade) differs from field order. Each block
     * traces one path, sets its fill rule, sets its paint's style and color, then appends the
     * paint, in the same sequence drawPaths draws them.
     */
    public IconDrawable(int outlineColor, int mainColor, int shadowColor, int accentColor, int bladeColor) {
        // Closed cubic contour that starts and ends at (188.563, 38.3311), spanning roughly x
        // 134.8 to 210.3 and y 31.3 to 136.1; it is drawn first, so every later layer covers it.
        mainPath.moveTo(188.563F, 38.3311F);
        mainPath.cubicTo(193.179F, 60.2568F, 199.818F, 81.9035F, 205.45F, 103.581F);
        mainPath.cubicTo(208.2F, 117.081F, 210.312F, 123.581F, 203.562F, 125.081F);
        mainPath.cubicTo(196.812F, 126.581F, 183.812F, 130.581F, 172.312F, 133.331F);
        mainPath.cubicTo(160.812F, 136.081F, 154.562F, 135.581F, 153.062F, 128.331F);
        mainPath.cubicTo(151.562F, 121.081F, 138.813F, 64.8311F, 137.313F, 57.8311F);
        mainPath.cubicTo(135.813F, 50.8311F, 134.813F, 42.0811F, 140.063F, 40.5811F);
        mainPath.cubicTo(145.313F, 39.0811F, 162.313F, 35.8311F, 173.563F, 33.5811F);
        mainPath.cubicTo(184.813F, 31.3311F, 187.563F, 33.5811F, 188.563F, 38.3311F);
        mainPath.close();
        mainPath.setFillType(Path.FillType.WINDING);
        mainPaint.setStyle(Paint.Style.FILL);
        mainPaint.setColor(mainColor);
        paints.add(mainPaint);

        outlinePaint = new Paint();
        outlinePath = new PathBuilder();
        // Traces a band 3.2 units thick near the main shape's edge, with one opening on its right
        // between y ≈ 51 and 96: the lineTo from (200.107, 50.4133) moves by (-3.088, 0.8375),
        // length 3.2, across to the inner edge, and the lineTo at (212.018, 96.2627) steps back
        // out by the same width.
        outlinePath.moveTo(195.128F, 31.0024F);
        outlinePath.cubicTo(195.917F, 34.7467F, 198.768F, 45.4774F, 200.107F, 50.4133F);
        outlinePath.lineTo(197.019F, 51.2508F);
        outlinePath.cubicTo(195.69F, 46.3533F, 192.809F, 35.5174F, 191.997F, 31.6617F);
        outlinePath.cubicTo(190.715F, 25.5705F, 183.451F, 27.2361F, 178.877F, 28.151F);
        outlinePath.cubicTo(167.554F, 30.4156F, 150.67F, 33.6441F, 145.502F, 35.1205F);
        outlinePath.cubicTo(140.42F, 36.5725F, 143.164F, 47.1663F, 143.877F, 50.4968F);
        outlinePath.cubicTo(145.36F, 57.4174F, 158.134F, 113.78F, 159.629F, 121.008F);
        outlinePath.cubicTo(161.255F, 128.864F, 171.542F, 126.067F, 176.94F, 124.776F);
        outlinePath.cubicTo(187.418F, 122.27F, 197.699F, 118.857F, 208.215F, 116.52F);
        outlinePath.cubicTo(210.718F, 115.964F, 211.488F, 114.287F, 211.469F, 111.845F);
        outlinePath.cubicTo(211.429F, 106.845F, 209.876F, 101.781F, 208.882F, 96.9014F);
        outlinePath.lineTo(212.018F, 96.2627F);
        outlinePath.cubicTo(213.055F, 101.353F, 214.627F, 106.603F, 214.669F, 111.819F);
        outlinePath.cubicTo(214.7F, 115.741F, 212.88F, 118.762F, 208.91F, 119.644F);
        outlinePath.cubicTo(198.41F, 121.977F, 188.146F, 125.387F, 177.685F, 127.888F);
        outlinePath.cubicTo(170.241F, 129.668F, 158.597F, 131.815F, 156.496F, 121.656F);
        outlinePath.cubicTo(154.991F, 114.384F, 142.265F, 58.2466F, 140.748F, 51.1673F);
        outlinePath.cubicTo(139.586F, 45.7435F, 137.12F, 34.1875F, 144.623F, 32.0436F);
        outlinePath.cubicTo(149.956F, 30.5199F, 167.072F, 27.2485F, 178.249F, 25.0131F);
        outlinePath.cubicTo(184.775F, 23.7078F, 193.398F, 22.7845F, 195.128F, 31.0024F);
        outlinePath.close();
        outlinePath.setFillType(Path.FillType.EVEN_ODD);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(outlineColor);
        paints.add(outlinePaint);

        innerPaint = new Paint();
        innerPath = new PathBuilder();
        // Four-sided bar: its long edge runs (-12.75, 2.25) and its short edge about 3.2, matching
        // the outline band's thickness; the last lineTo returns to the start before close.
        innerPath.moveTo(172.841F, 35.4077F);
        innerPath.lineTo(160.091F, 37.6577F);
        innerPath.lineTo(159.535F, 34.5064F);
        innerPath.lineTo(172.285F, 32.2564F);
        innerPath.lineTo(172.841F, 35.4077F);
        innerPath.close();
        innerPath.setFillType(Path.FillType.EVEN_ODD);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(outlineColor);
        paints.add(innerPaint);

        accentPaint1 = new Paint();
        accentPath1 = new PathBuilder();
        // This and the next two paths are bars 3.2 units thick and about 15.7, 11.5 and 17.9 units
        // long, all beyond x ≈ 208 to the right of the main shape and all filled with accentColor.
        accentPath1.moveTo(214.756F, 30.526F);
        accentPath1.lineTo(211.631F, 45.901F);
        accentPath1.lineTo(208.495F, 45.2637F);
        accentPath1.lineTo(211.62F, 29.8887F);
        accentPath1.lineTo(214.756F, 30.526F);
        accentPath1.close();
        accentPath1.setFillType(Path.FillType.EVEN_ODD);
        accentPaint1.setStyle(Paint.Style.FILL);
        accentPaint1.setColor(accentColor);
        paints.add(accentPaint1);

        accentPaint2 = new Paint();
        accentPath2 = new PathBuilder();
        accentPath2.moveTo(228.008F, 40.7359F);
        accentPath2.lineTo(221.508F, 50.2359F);
        accentPath2.lineTo(218.867F, 48.4289F);
        accentPath2.lineTo(225.367F, 38.9289F);
        accentPath2.lineTo(228.008F, 40.7359F);
        accentPath2.close();
        accentPath2.setFillType(Path.FillType.EVEN_ODD);
        accentPaint2.setStyle(Paint.Style.FILL);
        accentPaint2.setColor(accentColor);
        paints.add(accentPaint2);

        accentPaint3 = new Paint();
        accentPath3 = new PathBuilder();
        accentPath3.moveTo(244.898F, 52.2718F);
        accentPath3.lineTo(227.398F, 56.0218F);
        accentPath3.lineTo(226.728F, 52.8929F);
        accentPath3.lineTo(244.228F, 49.1429F);
        accentPath3.lineTo(244.898F, 52.2718F);
        accentPath3.close();
        accentPath3.setFillType(Path.FillType.EVEN_ODD);
        accentPaint3.setStyle(Paint.Style.FILL);
        accentPaint3.setColor(accentColor);
        paints.add(accentPaint3);

        accentPaint4 = new Paint();
        detailPath1 = new PathBuilder();
        // First subpath: an outer loop that runs out to (95.6923, 84.8597) and (135.47, 98.748)
        // and returns through curves to its start at (110.159, 101.712).
        detailPath1.moveTo(110.159F, 101.712F);
        detailPath1.cubicTo(107.358F, 97.2371F, 112.579F, 92.9658F, 116.717F, 92.3897F);
        detailPath1.cubicTo(114.669F, 89.1653F, 109.188F, 86.0029F, 96.1832F, 88.0219F);
        detailPath1.lineTo(95.6923F, 84.8597F);
        detailPath1.cubicTo(103.728F, 83.6121F, 116.564F, 83.1713F, 120.303F, 92.3929F);
        detailPath1.cubicTo(125.726F, 93.041F, 131.032F, 95.6919F, 135.47F, 98.748F);
        detailPath1.lineTo(133.655F, 101.384F);
        detailPath1.cubicTo(129.914F, 98.8074F, 125.576F, 96.6146F, 121.078F, 95.7514F);
        detailPath1.cubicTo(121.493F, 101.562F, 114.458F, 108.576F, 110.159F, 101.712F);
        detailPath1.close();
        // Second subpath lies within the looped part of the first, around x 111 to 118 and y 95 to
        // 104; under the EVEN_ODD rule set below, points inside both contours stay unfilled, so
        // this area becomes a hole.
        detailPath1.moveTo(112.872F, 100.014F);
        detailPath1.cubicTo(111.249F, 97.4217F, 116.022F, 95.6004F, 117.837F, 95.4932F);
        detailPath1.cubicTo(118.194F, 98.1765F, 115.465F, 104.155F, 112.872F, 100.014F);
        detailPath1.close();
        detailPath1.setFillType(Path.FillType.EVEN_ODD);
        accentPaint4.setStyle(Paint.Style.FILL);
        accentPaint4.setColor(accentColor);
        paints.add(accentPaint4);

        shadowPaint1 = new Paint();
        shadowPath1 = new PathBuilder();
        // One contour of straight and curved strokes between x ≈ 94.5 and 127.7, y ≈ 31.3 and
        // 67.4; straight steps such as (107.813, 66.3609) to (110.849, 67.3714) are 3.2 wide,
        // while the curved strokes are 5 wide, e.g. (122.952, 52.9991) to (124.426, 48.2214).
        shadowPath1.moveTo(112.02F, 53.7189F);
        shadowPath1.lineTo(107.813F, 66.3609F);
        shadowPath1.lineTo(110.849F, 67.3714F);
        shadowPath1.lineTo(115.82F, 52.4353F);
        shadowPath1.cubicTo(118.167F, 52.0626F, 120.69F, 52.3013F, 122.952F, 52.9991F);
        shadowPath1.lineTo(124.426F, 48.2214F);
        shadowPath1.cubicTo(122.197F, 47.5337F, 119.841F, 47.2159F, 117.531F, 47.2938F);
        shadowPath1.lineTo(119.413F, 41.6391F);
        shadowPath1.cubicTo(121.555F, 41.9197F, 123.705F, 42.5049F, 125.788F, 43.3882F);
        shadowPath1.lineTo(127.74F, 38.785F);
        shadowPath1.cubicTo(125.54F, 37.852F, 123.278F, 37.2013F, 121.013F, 36.8316F);
        shadowPath1.lineTo(122.521F, 32.2996F);
        shadowPath1.lineTo(119.485F, 31.2891F);
        shadowPath1.lineTo(117.753F, 36.4932F);
        shadowPath1.cubicTo(107.874F, 36.055F, 98.476F, 41.0002F, 94.4854F, 51.2179F);
        shadowPath1.lineTo(99.1427F, 53.0369F);
        shadowPath1.cubicTo(102.145F, 45.3492F, 108.837F, 41.5755F, 116.104F, 41.4492F);
        shadowPath1.lineTo(114.012F, 47.7347F);
        shadowPath1.cubicTo(109.127F, 48.8221F, 104.896F, 51.8948F, 103.166F, 57.2285F);
        shadowPath1.lineTo(107.922F, 58.7709F);
        shadowPath1.cubicTo(108.689F, 56.4072F, 110.171F, 54.7635F, 112.02F, 53.7189F);
        shadowPath1.close();
        shadowPath1.setFillType(Path.FillType.WINDING);
        shadowPaint1.setStyle(Paint.Style.FILL);
        shadowPaint1.setColor(shadowColor);
        paints.add(shadowPaint1);

        shadowPaint2 = new Paint();
        shadowPath2 = new PathBuilder();
        // Four-curve blob that ends where it starts, spanning x ≈ 188.7 to 226 and y ≈ 53.3 to
        // 90.7; bladePath2 and bladePath3 fall inside it and are drawn after it, so they stay on
        // top.
        shadowPath2.moveTo(207.188F, 53.3302F);
        shadowPath2.cubicTo(191.948F, 53.3302F, 188.688F, 67.2886F, 188.938F, 73.5802F);
        shadowPath2.cubicTo(188.938F, 80.9552F, 195.454F, 91.3486F, 208.063F, 90.7053F);
        shadowPath2.cubicTo(220.313F, 90.0802F, 224.747F, 82.3392F, 225.563F, 76.9552F);
        shadowPath2.cubicTo(226.379F, 71.5713F, 226.188F, 53.3303F, 207.188F, 53.3302F);
        shadowPath2.close();
        shadowPath2.setFillType(Path.FillType.WINDING);
        shadowPaint2.setStyle(Paint.Style.FILL);
        shadowPaint2.setColor(shadowColor);
        paints.add(shadowPaint2);

        detailPaint1 = new Paint();
        detailPath2 = new PathBuilder();
        // Small closed curve about 7 units across, centred near (118.2, 62.6), inside
        // shadowPath1's extent and filled with the same shadow color.
        detailPath2.moveTo(121.677F, 61.9183F);
        detailPath2.cubicTo(121.984F, 63.722F, 120.277F, 65.5159F, 118.473F, 65.8219F);
        detailPath2.cubicTo(116.669F, 66.128F, 114.959F, 64.9139F, 114.653F, 63.1102F);
        detailPath2.cubicTo(114.347F, 61.3066F, 115.561F, 59.5963F, 117.365F, 59.2903F);
        detailPath2.cubicTo(119.168F, 58.9842F, 121.371F, 60.1147F, 121.677F, 61.9183F);
        detailPath2.close();
        detailPath2.setFillType(Path.FillType.WINDING);
        detailPaint1.setStyle(Paint.Style.FILL);
        detailPaint1.setColor(shadowColor);
        paints.add(detailPaint1);

        bladePaint1 = new Paint();
        bladePath1 = new PathBuilder();
        // Triangle with corners (183.7, 66.8322), (162.688, 57.832) and (167.688, 82.832), inside
        // the main shape's extent and drawn over it.
        bladePath1.moveTo(183.7F, 66.8322F);
        bladePath1.lineTo(162.688F, 57.832F);
        bladePath1.lineTo(167.688F, 82.832F);
        bladePath1.lineTo(183.7F, 66.8322F);
        bladePath1.close();
        bladePath1.setFillType(Path.FillType.WINDING);
        bladePaint1.setStyle(Paint.Style.FILL);
        bladePaint1.setColor(bladeColor);
        paints.add(bladePaint1);

        bladePaint2 = new Paint();
        bladePath2 = new PathBuilder();
        // An upright bar 3.2 wide, from (205.464, 58.0293) to (208.661, 57.885) at the top, joined
        // at its foot to a V whose point is (208.387, 79.842) and whose arms end near (197.238,
        // 71.6198) and (217.734, 69.7971).
        bladePath2.moveTo(205.464F, 58.0293F);
        bladePath2.lineTo(206.197F, 74.2509F);
        bladePath2.lineTo(199.137F, 69.0445F);
        bladePath2.lineTo(197.238F, 71.6198F);
        bladePath2.lineTo(208.387F, 79.842F);
        bladePath2.lineTo(217.734F, 69.7971F);
        bladePath2.lineTo(215.391F, 67.6172F);
        bladePath2.lineTo(209.392F, 74.0646F);
        bladePath2.lineTo(208.661F, 57.885F);
        bladePath2.lineTo(205.464F, 58.0293F);
        bladePath2.close();
        bladePath2.setFillType(Path.FillType.WINDING);
        bladePaint2.setStyle(Paint.Style.FILL);
        bladePaint2.setColor(bladeColor);
        paints.add(bladePaint2);

        bladePaint3 = new Paint();
        bladePath3 = new PathBuilder();
        // Read as absolute coordinates, these four edges enclose a rectangle 21.5 wide (197.438 to
        // 218.938) and 3.2 tall (80.1072 to 83.3072), since the last vertical line returns to the
        // starting y.
        bladePath3.moveTo(197.438F, 83.3072F);
        bladePath3.horizontalLineTo(218.938F);
        bladePath3.verticalLineTo(80.1072F);
        bladePath3.horizontalLineTo(197.438F);
        bladePath3.verticalLineTo(83.3072F);
        bladePath3.close();
        bladePath3.setFillType(Path.FillType.WINDING);
        bladePaint3.setStyle(Paint.Style.FILL);
        bladePaint3.setColor(bladeColor);
        paints.add(bladePaint3);
    }

    @Override
    public final int getIntrinsicWidth() {
        // Uses 343, the viewport width passed to scaleToViewport in drawPaths; change both
        // together so the reported size keeps the drawing's shape.
        return DimenUtils.round(DpConverter.toPx(343));
    }

    @Override
    public final int getIntrinsicHeight() {
        // Pairs with the 147 viewport height, keeping the 343:147 ratio of about 2.33:1.
        return DimenUtils.round(DpConverter.toPx(147));
    }

    // Scales the canvas to the 343x147 viewport, then fills each path with its paint in order.
    @Override
    public final void drawPaths(Canvas canvas) {
        // Must run before any drawPath, because every stored coordinate is in viewport units
        // rather than canvas pixels.
        scaleToViewport(343.0F, 147.0F, canvas);
        // Order matters: each fill covers earlier ones where they overlap, so mainPath goes first
        // and the blades last, in the same order the constructor appended the paints.
        canvas.drawPath(mainPath.path, mainPaint);
        canvas.drawPath(outlinePath.path, outlinePaint);
        canvas.drawPath(innerPath.path, innerPaint);
        canvas.drawPath(accentPath1.path, accentPaint1);
        canvas.drawPath(accentPath2.path, accentPaint2);
        canvas.drawPath(accentPath3.path, accentPaint3);
        canvas.drawPath(detailPath1.path, accentPaint4);
        canvas.drawPath(shadowPath1.path, shadowPaint1);
        canvas.drawPath(shadowPath2.path, shadowPaint2);
        canvas.drawPath(detailPath2.path, detailPaint1);
        canvas.drawPath(bladePath1.path, bladePaint1);
        canvas.drawPath(bladePath2.path, bladePaint2);
        canvas.drawPath(bladePath3.path, bladePaint3);
    }
}
