/*
 * Draws a fixed vector logo as ten filled shapes on a 343 by 147 coordinate grid. The constructor
 * builds each shape as a closed path, pairs it with a fill paint coloured from one of five
 * caller-supplied colours, and adds every paint to the inherited paints list. drawIcon maps the
 * grid onto the canvas once and then fills the paths back to front, so later shapes cover earlier
 * ones where they overlap. The intrinsic size reports the same 343 by 147 proportions in pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class BrandLogoDrawable extends VectorIconBase {
  /**
   * Each Paint field works with the PathBuilder field of the same prefix, and the constructor sets
   * every pair up exactly once. Only the dot paints, and the inner, stem and tip paints, share a
   * colour.
   */
  public final Paint detailPaint;
  public final PathBuilder detailPath;
  public final Paint dotPaint1;
  public final PathBuilder dotPath1;
  public final Paint dotPaint2;
  public final PathBuilder dotPath2;
  public final Paint dotPaint3;
  public final PathBuilder dotPath3;
  public final Paint dotPaint4;
  public final PathBuilder dotPath4;
  public final Paint innerPaint;
  public final PathBuilder innerPath;
  public final Paint leafPaint;
  public final PathBuilder leafPath;
  /**
   * The outline pair is created at declaration rather than in the constructor, but it still exists
   * before the constructor body runs, which is why that body can start by filling it.
   */
  public final Paint outlinePaint = new Paint();
  public final PathBuilder outlinePath = new PathBuilder();
  public final Paint stemPaint;
  public final PathBuilder stemPath;
  public final Paint tipPaint;
  public final PathBuilder tipPath;

  @Override
  public final int getIntrinsicHeight() {
    // Uses the same 147 as the viewport height in drawIcon, so the natural size keeps the grid's
    // 343:147 ratio, about 2.33 to 1. If the two numbers drifted apart, the logo would be
    // stretched when drawn at its intrinsic size.
    return DimenUtils.roundToInt(DpConverter.dpToPx(147));
  }

  @Override
  public final int getIntrinsicWidth() {
    // Must stay equal to the viewport width of 343 passed to applyViewport for the same reason.
    return DimenUtils.roundToInt(DpConverter.dpToPx(343));
  }

  @Override
  public final void drawIcon(final Canvas canvas) {
    // Scale the canvas from the 343x147 viewport to the drawable bounds
    applyViewport(343.0F, 147.0F, canvas);
    // Paint order is z-order: the outline is filled first as the backdrop, and every later call
    // paints over it wherever the shapes overlap.
    canvas.drawPath(this.outlinePath.path, this.outlinePaint);
    canvas.drawPath(this.detailPath.path, this.detailPaint);
    canvas.drawPath(this.dotPath1.path, this.dotPaint1);
    canvas.drawPath(this.dotPath2.path, this.dotPaint2);
    canvas.drawPath(this.dotPath3.path, this.dotPaint3);
    canvas.drawPath(this.dotPath4.path, this.dotPaint4);
    // The leaf spans roughly x 84 to 141. Drawn after the outline and detail, it covers their left
    // edge, which starts near x 121.
    canvas.drawPath(this.leafPath.path, this.leafPaint);
    // The inner ring, stem and tip all use innerColor. They are drawn last so they sit on top of
    // the leaf and the outline.
    canvas.drawPath(this.innerPath.path, this.innerPaint);
    canvas.drawPath(this.stemPath.path, this.stemPaint);
    canvas.drawPath(this.tipPath.path, this.tipPaint);
  }

  /**
   * All five colours are plain ints, so swapping two arguments still compiles but recolours the
   * logo. detailColor fills one shape, outlineColor one, leafColor one, dotColor four and
   * innerColor three.
   */
  public BrandLogoDrawable(final int detailColor, final int outlineColor, final int leafColor, final int dotColor, final int innerColor) {
    // One closed contour of cubic curves spanning about x 121 to 270 and y 11 to 127. It is the
    // backdrop that the detail band and inner ring are drawn over.
    this.outlinePath.moveTo(141.937F, 117.985F);
    this.outlinePath.cubicTo(122.108F, 102.441F, 120.644F, 55.1377F, 131.362F, 41.2998F);
    this.outlinePath.cubicTo(142.079F, 27.4619F, 159.12F, 30.5511F, 164.042F, 27.8402F);
    this.outlinePath.cubicTo(168.462F, 25.4058F, 169.359F, 20.389F, 174.121F, 16.1749F);
    this.outlinePath.cubicTo(178.882F, 11.9609F, 203.333F, 10.8268F, 206.486F, 12.7992F);
    this.outlinePath.cubicTo(209.639F, 14.7715F, 213.039F, 19.8359F, 218.177F, 22.1938F);
    this.outlinePath.cubicTo(223.147F, 24.4743F, 237.049F, 20.0026F, 251.897F, 28.7278F);
    this.outlinePath.cubicTo(266.745F, 37.4529F, 270.531F, 87.9383F, 259.923F, 105.679F);
    this.outlinePath.cubicTo(255.897F, 112.412F, 240.786F, 118.047F, 222.5F, 121.596F);
    this.outlinePath.cubicTo(192.611F, 127.398F, 154.24F, 127.629F, 141.937F, 117.985F);
    this.outlinePath.close();
    this.outlinePath.setFillType(Path.FillType.WINDING);
    this.outlinePaint.setStyle(Paint.Style.FILL);
    this.outlinePaint.setColor(outlineColor);
    // The paints are added in the same sequence that drawIcon draws their paths: outline, detail,
    // the four dots, leaf, inner, stem, tip.
    this.paints.add(this.outlinePaint);
    this.detailPaint = new Paint();
    this.detailPath = new PathBuilder();
    this.detailPath.moveTo(209.809F, 15.0421F);
    this.detailPath.cubicTo(210.818F, 15.1909F, 211.886F, 15.4227F, 212.624F, 15.8741F);
    this.detailPath.cubicTo(216.967F, 18.53F, 219.639F, 23.0632F, 224.422F, 25.2056F);
    this.detailPath.cubicTo(227.899F, 26.763F, 233.589F, 25.7322F, 237.296F, 25.8816F);
    this.detailPath.cubicTo(251.982F, 26.4736F, 263.947F, 31.7575F, 269.222F, 45.9846F);
    this.detailPath.cubicTo(274.599F, 60.4889F, 275.608F, 77.3335F, 273.663F, 92.5872F);
    this.detailPath.cubicTo(271.364F, 110.618F, 263.516F, 118.735F, 246.25F, 124.176F);
    this.detailPath.cubicTo(222.492F, 131.663F, 195.791F, 134.347F, 170.992F, 132.308F);
    this.detailPath.cubicTo(162.118F, 131.578F, 151.397F, 130.446F, 144.073F, 124.827F);
    this.detailPath.cubicTo(126.534F, 111.37F, 123.463F, 82.2464F, 126.861F, 61.7051F);
    this.detailPath.cubicTo(127.985F, 54.9141F, 130.034F, 48.9775F, 133.064F, 45.1478F);
    this.detailPath.cubicTo(138.939F, 37.7236F, 146.525F, 34.8638F, 153.135F, 33.4997F);
    this.detailPath.cubicTo(157.139F, 32.6732F, 163.458F, 33.105F, 167.222F, 31.0683F);
    this.detailPath.cubicTo(171.523F, 28.7406F, 173.661F, 22.6657F, 177.292F, 19.5156F);
    this.detailPath.cubicTo(179.325F, 17.7513F, 182.318F, 17.0739F, 184.876F, 16.5127F);
    this.detailPath.cubicTo(192.767F, 14.7812F, 201.755F, 13.8544F, 209.809F, 15.0421F);
    this.detailPath.close();
    // A second contour that lies wholly inside the first: the first spans about x 124 to 275, this
    // one about x 127 to 272. Together they outline a thin band.
    this.detailPath.moveTo(179.586F, 22.1592F);
    this.detailPath.cubicTo(175.538F, 25.6714F, 173.74F, 31.5206F, 168.887F, 34.1464F);
    this.detailPath.cubicTo(164.699F, 36.4129F, 158.362F, 35.9944F, 153.842F, 36.9274F);
    this.detailPath.cubicTo(147.67F, 38.2014F, 140.98F, 40.7843F, 135.809F, 47.3195F);
    this.detailPath.cubicTo(133.317F, 50.4695F, 131.399F, 55.7219F, 130.314F, 62.2764F);
    this.detailPath.cubicTo(127.133F, 81.5068F, 129.734F, 109.414F, 146.204F, 122.05F);
    this.detailPath.cubicTo(152.955F, 127.23F, 163.126F, 128.149F, 171.279F, 128.819F);
    this.detailPath.cubicTo(195.628F, 130.822F, 221.871F, 128.189F, 245.198F, 120.838F);
    this.detailPath.cubicTo(261.177F, 115.802F, 268.057F, 108.876F, 270.191F, 92.1444F);
    this.detailPath.cubicTo(272.065F, 77.4503F, 271.121F, 61.1771F, 265.94F, 47.2013F);
    this.detailPath.cubicTo(261.165F, 34.3206F, 250.443F, 29.9144F, 237.155F, 29.3788F);
    this.detailPath.cubicTo(232.814F, 29.2038F, 227.035F, 30.2114F, 222.991F, 28.3998F);
    this.detailPath.cubicTo(217.984F, 26.1566F, 215.282F, 21.6023F, 210.798F, 18.8599F);
    this.detailPath.cubicTo(210.367F, 18.623F, 209.774F, 18.5747F, 209.298F, 18.5046F);
    this.detailPath.cubicTo(201.666F, 17.3791F, 193.102F, 18.2909F, 185.626F, 19.9314F);
    this.detailPath.cubicTo(183.685F, 20.3573F, 181.144F, 20.8072F, 179.586F, 22.1592F);
    this.detailPath.close();
    // Even-odd filling leaves the area enclosed by both contours unpainted, so only the band
    // between them gets detailColor. The outline fill drawn earlier shows through the middle; with
    // WINDING, the inner contour would be filled too if both run the same way.
    this.detailPath.setFillType(Path.FillType.EVEN_ODD);
    this.detailPaint.setStyle(Paint.Style.FILL);
    this.detailPaint.setColor(detailColor);
    this.paints.add(this.detailPaint);
    this.dotPaint1 = new Paint();
    this.dotPath1 = new PathBuilder();
    // Each dot path is a four-sided bar made of straight lines. This one is about 9 units long and
    // 3 wide. The four bars sit between x 60 and 88 and y 24 and 54, left of the other shapes.
    this.dotPath1.moveTo(60.7246F, 33.1421F);
    this.dotPath1.lineTo(59.9271F, 36.2412F);
    this.dotPath1.lineTo(68.895F, 38.5488F);
    this.dotPath1.lineTo(69.6924F, 35.4497F);
    this.dotPath1.lineTo(60.7246F, 33.1421F);
    this.dotPath1.close();
    this.dotPath1.setFillType(Path.FillType.WINDING);
    this.dotPaint1.setStyle(Paint.Style.FILL);
    // All four dot paints get the same dotColor, so they differ only in their paths.
    this.dotPaint1.setColor(dotColor);
    this.paints.add(this.dotPaint1);
    this.dotPaint2 = new Paint();
    this.dotPath2 = new PathBuilder();
    this.dotPath2.moveTo(75.8263F, 24.5039F);
    // This bar runs mostly vertically, about 12 units tall, while dotPath1 runs mostly
    // horizontally.
    this.dotPath2.lineTo(73.1226F, 36.0311F);
    this.dotPath2.lineTo(76.2381F, 36.7618F);
    this.dotPath2.lineTo(78.9418F, 25.2346F);
    this.dotPath2.lineTo(75.8263F, 24.5039F);
    this.dotPath2.close();
    this.dotPath2.setFillType(Path.FillType.WINDING);
    this.dotPaint2.setStyle(Paint.Style.FILL);
    this.dotPaint2.setColor(dotColor);
    this.paints.add(this.dotPaint2);
    this.dotPaint3 = new Paint();
    this.dotPath3 = new PathBuilder();
    this.dotPath3.moveTo(77.4909F, 38.6029F);
    this.dotPath3.lineTo(76.7678F, 41.7201F);
    this.dotPath3.lineTo(87.2982F, 44.1628F);
    this.dotPath3.lineTo(88.0213F, 41.0456F);
    this.dotPath3.lineTo(77.4909F, 38.6029F);
    this.dotPath3.close();
    this.dotPath3.setFillType(Path.FillType.WINDING);
    this.dotPaint3.setStyle(Paint.Style.FILL);
    this.dotPaint3.setColor(dotColor);
    this.paints.add(this.dotPaint3);
    this.dotPaint4 = new Paint();
    this.dotPath4 = new PathBuilder();
    this.dotPath4.moveTo(70.8059F, 41.3293F);
    this.dotPath4.lineTo(67.9795F, 53.3515F);
    this.dotPath4.lineTo(71.0945F, 54.0838F);
    this.dotPath4.lineTo(73.921F, 42.0616F);
    this.dotPath4.lineTo(70.8059F, 41.3293F);
    this.dotPath4.close();
    this.dotPath4.setFillType(Path.FillType.WINDING);
    this.dotPaint4.setStyle(Paint.Style.FILL);
    this.dotPaint4.setColor(dotColor);
    this.paints.add(this.dotPaint4);
    this.leafPaint = new Paint();
    this.leafPath = new PathBuilder();
    // A single closed cubic contour; the curves start and end at (140.24, 94.5804), so the shape
    // closes without a gap.
    this.leafPath.moveTo(140.24F, 94.5804F);
    this.leafPath.cubicTo(138.24F, 77.8404F, 118.31F, 68.9004F, 103.69F, 72.9004F);
    this.leafPath.cubicTo(95.82F, 75.0604F, 82.09F, 83.3504F, 84.44F, 101.43F);
    this.leafPath.cubicTo(86.92F, 120.54F, 104.66F, 126.6F, 111.89F, 126.43F);
    this.leafPath.cubicTo(138.0F, 125.81F, 141.62F, 106.34F, 140.24F, 94.5804F);
    this.leafPath.close();
    this.leafPath.setFillType(Path.FillType.WINDING);
    this.leafPaint.setStyle(Paint.Style.FILL);
    this.leafPaint.setColor(leafColor);
    this.paints.add(this.leafPaint);
    this.innerPaint = new Paint();
    this.innerPath = new PathBuilder();
    // The outer contour of a ring, spanning about x 169 to 234 and y 44 to 106.
    this.innerPath.moveTo(205.36F, 105.83F);
    this.innerPath.cubicTo(189.27F, 106.44F, 173.72F, 97.1998F, 171.2F, 80.0498F);
    this.innerPath.cubicTo(168.94F, 64.6298F, 178.46F, 48.7298F, 200.01F, 46.4598F);
    this.innerPath.cubicTo(217.06F, 44.6598F, 232.82F, 57.8898F, 233.69F, 76.1498F);
    this.innerPath.cubicTo(234.42F, 91.2598F, 223.26F, 105.16F, 205.36F, 105.83F);
    this.innerPath.close();
    // The inner contour, about x 180 to 224. Combined with the even-odd fill set below, the area
    // it encloses stays unpainted.
    this.innerPath.moveTo(200.73F, 57.0698F);
    this.innerPath.cubicTo(211.94F, 56.2298F, 223.68F, 63.6198F, 224.1F, 77.0298F);
    this.innerPath.cubicTo(224.47F, 88.5598F, 215.95F, 97.4198F, 202.76F, 97.0298F);
    this.innerPath.cubicTo(195.49F, 96.8098F, 182.25F, 92.4698F, 181.25F, 79.2198F);
    this.innerPath.cubicTo(180.37F, 67.5398F, 189.06F, 57.9498F, 200.73F, 57.0698F);
    this.innerPath.close();
    this.innerPath.setFillType(Path.FillType.EVEN_ODD);
    this.innerPaint.setStyle(Paint.Style.FILL);
    this.innerPaint.setColor(innerColor);
    this.paints.add(this.innerPaint);
    this.stemPaint = new Paint();
    this.stemPath = new PathBuilder();
    // A small closed shape, about x 98 to 119 and y 84 to 110, drawn over the leaf area in
    // innerColor.
    this.stemPath.moveTo(102.031F, 108.256F);
    this.stemPath.lineTo(102.027F, 108.258F);
    this.stemPath.cubicTo(101.215F, 108.697F, 100.601F, 109.029F, 100.27F, 109.21F);
    this.stemPath.cubicTo(100.229F, 109.233F, 100.184F, 109.26F, 100.138F, 109.287F);
    this.stemPath.cubicTo(99.7497F, 109.518F, 99.203F, 109.843F, 98.6405F, 109.45F);
    this.stemPath.cubicTo(98.2986F, 109.207F, 98.1273F, 108.758F, 98.2205F, 108.35F);
    this.stemPath.cubicTo(98.8063F, 103.469F, 99.303F, 99.2481F, 99.8129F, 94.9136F);
    this.stemPath.lineTo(99.8132F, 94.9115F);
    this.stemPath.cubicTo(100.174F, 91.8484F, 100.541F, 88.7287F, 100.95F, 85.2798F);
    this.stemPath.cubicTo(101.242F, 83.8625F, 103.052F, 83.9067F, 103.86F, 84.8398F);
    this.stemPath.cubicTo(106.86F, 87.4698F, 116.0F, 95.8398F, 118.06F, 97.7598F);
    this.stemPath.cubicTo(118.84F, 98.5391F, 118.534F, 99.0402F, 117.71F, 99.5498F);
    this.stemPath.cubicTo(114.4F, 101.569F, 105.939F, 106.143F, 102.032F, 108.256F);
    this.stemPath.lineTo(102.031F, 108.256F);
    this.stemPath.close();
    this.stemPath.setFillType(Path.FillType.WINDING);
    this.stemPaint.setStyle(Paint.Style.FILL);
    // Reuses innerColor rather than a colour of its own, so it always matches the inner ring.
    this.stemPaint.setColor(innerColor);
    this.paints.add(this.stemPaint);
    this.tipPaint = new Paint();
    this.tipPath = new PathBuilder();
    // A slanted bar about 4 units wide and 26 tall. Its x shifts from about 121 at the top to 119
    // at the bottom.
    this.tipPath.moveTo(122.58F, 112.33F);
    this.tipPath.lineTo(118.58F, 111.91F);
    this.tipPath.lineTo(121.32F, 85.6998F);
    this.tipPath.lineTo(125.32F, 86.1098F);
    this.tipPath.lineTo(122.58F, 112.33F);
    this.tipPath.close();
    this.tipPath.setFillType(Path.FillType.WINDING);
    this.tipPaint.setStyle(Paint.Style.FILL);
    this.tipPaint.setColor(innerColor);
    // The last paint registered, matching tipPath being the last path drawn in drawIcon.
    this.paints.add(this.tipPaint);
  }
}
