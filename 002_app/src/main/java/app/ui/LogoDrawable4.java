/*
 * Builds a fixed, multi-color vector logo from nine filled shapes laid out in a 343 by 147
 * coordinate space. The constructor traces every shape once into its own PathBuilder and gives
 * each a FILL paint in one of four caller-supplied colors. drawShapes runs on each draw: it scales
 * the canvas to that space, then paints the nine paths in a fixed order, so later shapes cover
 * earlier ones where they overlap. Nothing after construction rebuilds the paths, so a draw only
 * reads these fields.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class LogoDrawable4 extends VectorIconBase {
  /**
   * Each paint pairs one-to-one with the path field of the same prefix below, and drawShapes uses
   * each paint only with its matching path.
   */
  public final Paint magnifierFillPaint = new Paint();
  public final Paint topRayPaint = new Paint();
  public final Paint middleRayPaint = new Paint();
  public final Paint lowerRayPaint = new Paint();
  public final Paint swirlPaint = new Paint();
  public final Paint cardPaint = new Paint();
  public final Paint cardMarkPaint = new Paint();
  public final Paint lensOutlinePaint = new Paint();
  public final Paint magnifierOutlinePaint = new Paint();
  public final PathBuilder magnifierFillPath = new PathBuilder();
  public final PathBuilder topRayPath = new PathBuilder();
  public final PathBuilder middleRayPath = new PathBuilder();
  public final PathBuilder lowerRayPath = new PathBuilder();
  public final PathBuilder swirlPath = new PathBuilder();
  public final PathBuilder cardPath = new PathBuilder();
  public final PathBuilder cardMarkPath = new PathBuilder();
  public final PathBuilder lensOutlinePath = new PathBuilder();
  public final PathBuilder magnifierOutlinePath = new PathBuilder();

  /**
   * Color routing: fillColor goes only to the magnifier fill; accentColor goes to five shapes
   * (three rays, swirl, card); markColor goes only to the card mark; outlineColor goes to both
   * outline shapes.
   */
  public LogoDrawable4(
    final int outlineColor,
    final int fillColor,
    final int accentColor,
    final int markColor
  ) {
    super();

    // All coordinates are in the 343 by 147 units that drawShapes scales to. The first closed
    // contour is the whole magnifier shape, and the second (from the next moveTo) is an oval
    // inside it.
    magnifierFillPath.moveTo(156.5F, 66.6242F);
    magnifierFillPath.cubicTo(149.642F, 61.368F, 136.625F, 58.9992F, 126.5F, 67.6244F);
    magnifierFillPath.cubicTo(117.492F, 75.2984F, 115.138F, 94.4046F, 123.87F, 103.547F);
    magnifierFillPath.cubicTo(122.424F, 106.169F, 103.448F, 128.152F, 104.5F, 130.25F);
    magnifierFillPath.cubicTo(105.552F, 132.347F, 110.68F, 138.129F, 113.441F, 137.998F);
    magnifierFillPath.cubicTo(115.65F, 137.893F, 128.035F, 118.988F, 133.952F, 109.548F);
    magnifierFillPath.cubicTo(141.621F, 110.859F, 157.53F, 110.081F, 163.0F, 98.1243F);
    magnifierFillPath.cubicTo(168.851F, 89.2093F, 165.309F, 73.3762F, 156.5F, 66.6242F);
    magnifierFillPath.close();
    magnifierFillPath.moveTo(126.864F, 85.1089F);
    magnifierFillPath.cubicTo(126.864F, 68.1181F, 152.739F, 66.5563F, 152.739F, 85.1089F);
    magnifierFillPath.cubicTo(152.739F, 101.749F, 126.864F, 101.686F, 126.864F, 85.1089F);
    magnifierFillPath.close();
    // Fill type is set after both contours are traced. With EVEN_ODD, a point inside both the
    // outer shape and the oval, such as (139, 85), is crossed twice and stays unpainted, so the
    // oval becomes a see-through lens.
    magnifierFillPath.setFillType(Path.FillType.EVEN_ODD);
    magnifierFillPaint.setStyle(Paint.Style.FILL);
    magnifierFillPaint.setColor(fillColor);
    // Each paint is appended to clipOps right after it is configured. That keeps the clipOps order
    // identical to the draw order in drawShapes, from magnifier fill through magnifier outline.
    clipOps.add(magnifierFillPaint);

    // Each ray is a thin four-corner strip whose last lineTo returns to the start point. It has no
    // self-overlap, so WINDING and EVEN_ODD would fill it the same way.
    topRayPath.moveTo(129.206F, 9.73796F);
    topRayPath.lineTo(135.456F, 21.738F);
    topRayPath.lineTo(138.294F, 20.2598F);
    topRayPath.lineTo(132.044F, 8.25977F);
    topRayPath.lineTo(129.206F, 9.73796F);
    topRayPath.close();
    topRayPath.setFillType(Path.FillType.WINDING);
    topRayPaint.setStyle(Paint.Style.FILL);
    topRayPaint.setColor(accentColor);
    clipOps.add(topRayPaint);

    middleRayPath.moveTo(120.44F, 33.8226F);
    middleRayPath.lineTo(108.565F, 23.3226F);
    middleRayPath.lineTo(110.685F, 20.9253F);
    middleRayPath.lineTo(122.56F, 31.4253F);
    middleRayPath.lineTo(120.44F, 33.8226F);
    middleRayPath.close();
    middleRayPath.setFillType(Path.FillType.WINDING);
    middleRayPaint.setStyle(Paint.Style.FILL);
    middleRayPaint.setColor(accentColor);
    clipOps.add(middleRayPaint);

    lowerRayPath.moveTo(97.1194F, 41.553F);
    lowerRayPath.lineTo(115.494F, 46.053F);
    lowerRayPath.lineTo(116.256F, 42.9448F);
    lowerRayPath.lineTo(97.8806F, 38.4448F);
    lowerRayPath.lineTo(97.1194F, 41.553F);
    lowerRayPath.close();
    lowerRayPath.setFillType(Path.FillType.WINDING);
    lowerRayPaint.setStyle(Paint.Style.FILL);
    lowerRayPaint.setColor(accentColor);
    clipOps.add(lowerRayPaint);

    // The swirl has an outer curled band and a second small closed loop inside it. EVEN_ODD leaves
    // the loop's interior unpainted, giving the curl its open center.
    swirlPath.moveTo(237.854F, 126.197F);
    swirlPath.cubicTo(227.701F, 132.176F, 209.924F, 127.629F, 205.393F, 116.476F);
    swirlPath.lineTo(208.357F, 115.271F);
    swirlPath.cubicTo(212.091F, 124.463F, 225.948F, 127.533F, 234.606F, 124.214F);
    swirlPath.cubicTo(231.948F, 122.186F, 229.561F, 119.092F, 229.746F, 115.592F);
    swirlPath.cubicTo(230.03F, 110.225F, 236.776F, 108.415F, 240.371F, 111.931F);
    swirlPath.cubicTo(243.645F, 115.133F, 243.523F, 120.539F, 240.619F, 123.917F);
    swirlPath.cubicTo(244.52F, 125.459F, 250.009F, 126.258F, 257.289F, 125.288F);
    swirlPath.lineTo(257.711F, 128.459F);
    swirlPath.cubicTo(249.091F, 129.609F, 242.486F, 128.449F, 237.854F, 126.197F);
    swirlPath.close();
    swirlPath.moveTo(237.626F, 122.415F);
    swirlPath.cubicTo(239.887F, 120.339F, 240.463F, 116.497F, 238.133F, 114.219F);
    swirlPath.cubicTo(236.468F, 112.59F, 233.082F, 113.108F, 232.941F, 115.761F);
    swirlPath.cubicTo(232.791F, 118.608F, 235.411F, 121.02F, 237.626F, 122.415F);
    swirlPath.close();
    swirlPath.setFillType(Path.FillType.EVEN_ODD);
    swirlPaint.setStyle(Paint.Style.FILL);
    swirlPaint.setColor(accentColor);
    clipOps.add(swirlPaint);

    // The card is a single closed contour with no holes, so WINDING fills its whole interior.
    cardPath.moveTo(141.75F, 48.749F);
    cardPath.cubicTo(140.75F, 43.124F, 142.125F, 40.374F, 155.375F, 36.999F);
    cardPath.cubicTo(172.547F, 32.6247F, 190.019F, 27.1605F, 207.625F, 24.874F);
    cardPath.cubicTo(217.25F, 23.624F, 218.375F, 26.124F, 220.5F, 29.874F);
    cardPath.cubicTo(222.625F, 33.624F, 232.5F, 68.124F, 231.375F, 86.374F);
    cardPath.cubicTo(231.375F, 98.124F, 220.75F, 98.874F, 216.75F, 100.499F);
    cardPath.cubicTo(212.75F, 102.124F, 168.0F, 111.999F, 160.875F, 112.999F);
    cardPath.cubicTo(153.85F, 113.985F, 153.265F, 111.447F, 152.172F, 106.703F);
    cardPath.cubicTo(152.157F, 106.636F, 152.141F, 106.568F, 152.125F, 106.499F);
    cardPath.cubicTo(147.713F, 87.3822F, 145.181F, 68.0473F, 141.75F, 48.749F);
    cardPath.close();
    cardPath.setFillType(Path.FillType.WINDING);
    cardPaint.setStyle(Paint.Style.FILL);
    cardPaint.setColor(accentColor);
    clipOps.add(cardPaint);

    // The mark is drawn right after the card, so it lies on top of the card's accentColor.
    cardMarkPath.moveTo(195.125F, 57.7507F);
    cardMarkPath.cubicTo(195.525F, 61.1507F, 189.125F, 62.4174F, 185.875F, 62.6257F);
    cardMarkPath.cubicTo(184.975F, 73.8259F, 193.5F, 76.7923F, 197.875F, 76.8755F);
    cardMarkPath.cubicTo(197.917F, 74.7088F, 198.7F, 70.0755F, 201.5F, 68.8755F);
    cardMarkPath.cubicTo(206.875F, 65.8755F, 218.5F, 77.6255F, 216.75F, 80.0005F);
    cardMarkPath.cubicTo(212.375F, 87.8755F, 196.125F, 91.8755F, 181.625F, 80.0005F);
    cardMarkPath.cubicTo(167.125F, 68.1255F, 176.75F, 45.3757F, 180.875F, 43.1257F);
    cardMarkPath.cubicTo(185.0F, 40.8757F, 194.625F, 53.5007F, 195.125F, 57.7507F);
    cardMarkPath.close();
    cardMarkPath.setFillType(Path.FillType.WINDING);
    cardMarkPaint.setStyle(Paint.Style.FILL);
    cardMarkPaint.setColor(markColor);
    clipOps.add(cardMarkPaint);

    // The lens outline uses two nested contours, an outer oval and a slightly smaller inner one.
    // EVEN_ODD fills only the ring between them, so the lens interior from the magnifier fill
    // stays uncovered.
    lensOutlinePath.moveTo(153.419F, 90.2899F);
    lensOutlinePath.cubicTo(148.223F, 109.752F, 113.801F, 97.9594F, 123.1F, 78.8492F);
    lensOutlinePath.cubicTo(131.84F, 57.2819F, 158.994F, 69.4043F, 153.419F, 90.2899F);
    lensOutlinePath.close();
    lensOutlinePath.moveTo(150.327F, 89.4645F);
    lensOutlinePath.cubicTo(155.007F, 71.9347F, 132.414F, 64.0957F, 126.049F, 80.0918F);
    lensOutlinePath.cubicTo(119.271F, 95.3254F, 146.279F, 104.627F, 150.327F, 89.4645F);
    lensOutlinePath.close();
    lensOutlinePath.setFillType(Path.FillType.EVEN_ODD);
    lensOutlinePaint.setStyle(Paint.Style.FILL);
    lensOutlinePaint.setColor(outlineColor);
    clipOps.add(lensOutlinePaint);

    // Three contours are traced here: the outer silhouette of head and handle, the inner lens
    // opening, and the handle's inner area. Both inner contours sit inside the silhouette, so
    // EVEN_ODD turns them into holes and leaves only a border.
    magnifierOutlinePath.moveTo(153.85F, 63.6692F);
    magnifierOutlinePath.cubicTo(162.915F, 70.6374F, 167.182F, 87.743F, 160.714F, 97.6264F);
    magnifierOutlinePath.cubicTo(155.636F, 105.386F, 144.037F, 111.255F, 131.742F, 108.291F);
    magnifierOutlinePath.cubicTo(126.814F, 116.484F, 121.838F, 125.015F, 115.608F, 132.317F);
    magnifierOutlinePath.cubicTo(110.156F, 138.707F, 97.2287F, 129.502F, 101.198F, 123.945F);
    magnifierOutlinePath.cubicTo(102.634F, 121.934F, 112.738F, 108.107F, 118.296F, 100.507F);
    magnifierOutlinePath.cubicTo(116.161F, 97.9761F, 114.26F, 94.8593F, 113.56F, 91.5847F);
    magnifierOutlinePath.cubicTo(108.669F, 68.7029F, 133.399F, 47.9494F, 153.85F, 63.6692F);
    magnifierOutlinePath.close();
    magnifierOutlinePath.moveTo(151.9F, 66.2063F);
    magnifierOutlinePath.cubicTo(133.767F, 52.2687F, 112.43F, 70.859F, 116.684F, 90.8896F);
    magnifierOutlinePath.cubicTo(121.245F, 109.047F, 148.699F, 110.142F, 158.036F, 95.8742F);
    magnifierOutlinePath.cubicTo(163.597F, 87.3765F, 159.653F, 72.1659F, 151.9F, 66.2063F);
    magnifierOutlinePath.close();
    magnifierOutlinePath.moveTo(128.582F, 107.334F);
    magnifierOutlinePath.cubicTo(123.863F, 115.138F, 119.115F, 123.276F, 113.173F, 130.24F);
    magnifierOutlinePath.cubicTo(110.619F, 133.234F, 103.658F, 129.346F, 103.807F, 125.798F);
    magnifierOutlinePath.cubicTo(105.222F, 123.817F, 114.949F, 110.506F, 120.564F, 102.827F);
    magnifierOutlinePath.cubicTo(122.88F, 104.862F, 125.699F, 106.28F, 128.582F, 107.334F);
    magnifierOutlinePath.close();
    magnifierOutlinePath.setFillType(Path.FillType.EVEN_ODD);
    magnifierOutlinePaint.setStyle(Paint.Style.FILL);
    magnifierOutlinePaint.setColor(outlineColor);
    clipOps.add(magnifierOutlinePaint);
  }

  /**
   * 147 and 343 must stay equal to the viewport sizes passed to scaleToViewport in drawShapes.
   * Otherwise the intrinsic aspect ratio no longer matches the 343:147 coordinate space the paths
   * use.
   */
  @Override
  public int getIntrinsicHeight() {
    return DimenUtils.roundToPx(DpConverter.dpToPx(147));
  }

  @Override
  public int getIntrinsicWidth() {
    return DimenUtils.roundToPx(DpConverter.dpToPx(343));
  }

  @Override
  public void drawShapes(final Canvas canvas) {
    // This must run before any drawPath call. Every path was traced in 343 by 147 units, so
    // drawing first would place the shapes in raw canvas units.
    scaleToViewport(343.0F, 147.0F, canvas);
    // Draw order sets stacking. The card (starting near x=141) is painted after the magnifier
    // fill, so it covers it where they overlap. The two outlines come last so they sit over
    // everything.
    canvas.drawPath(magnifierFillPath.path, magnifierFillPaint);
    canvas.drawPath(topRayPath.path, topRayPaint);
    canvas.drawPath(middleRayPath.path, middleRayPaint);
    canvas.drawPath(lowerRayPath.path, lowerRayPaint);
    canvas.drawPath(swirlPath.path, swirlPaint);
    canvas.drawPath(cardPath.path, cardPaint);
    canvas.drawPath(cardMarkPath.path, cardMarkPaint);
    canvas.drawPath(lensOutlinePath.path, lensOutlinePaint);
    canvas.drawPath(magnifierOutlinePath.path, magnifierOutlinePaint);
  }
}
