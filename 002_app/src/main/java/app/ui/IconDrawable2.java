/*
 * Builds a fixed vector icon once, in the constructor, and repaints it on demand onto a Canvas.
 * The constructor traces ten closed shapes into PathBuilder objects, pairs each with a fill Paint
 * colored from one of the four constructor arguments, and appends each paint to the inherited
 * clipOps list. drawIcon then calls scaleTo with the 120 by 80 viewport and paints the ten paths
 * in construction order, so later shapes cover earlier ones where they overlap. The intrinsic
 * width and height report the same 120 by 80 size converted from dp, which keeps the 3:2
 * proportion of the path coordinates.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Vector icon laid out in a 120x80 viewport and tinted with four colors. */
public final class IconDrawable2 extends VectorIconBase {
  public final Paint bodyPaint = new Paint();
  public final PathBuilder bodyPath = new PathBuilder();
  /**
   * The remaining final fields are assigned in the constructor, each exactly once as Java
   * requires, in the same order they are declared.
   */
  public final Paint accentPaint;
  public final PathBuilder accentPath;
  public final Paint detailPaint1;
  public final PathBuilder detailPath1;
  public final Paint detailPaint2;
  public final PathBuilder detailPath2;
  public final Paint detailPaint3;
  public final PathBuilder detailPath3;
  public final Paint highlightPaint1;
  public final PathBuilder highlightPath1;
  public final Paint highlightPaint2;
  public final PathBuilder highlightPath2;
  public final Paint eyePaint;
  public final PathBuilder eyePath;
  public final Paint featherPaint1;
  public final PathBuilder featherPath;
  public final Paint outlinePaint;
  public final PathBuilder outlinePath;


  /**
   * All four colors are plain ints, so swapped arguments still compile; the order is outline,
   * accent, body, highlight. Colors are shared: accentColor fills the accent shape and all three
   * detail bars, highlightColor both highlight bands and the eye, and outlineColor the feather bar
   * and the frame.
   */
  public IconDrawable2(int outlineColor, int accentColor, int bodyColor, int highlightColor) {
    super();
    // The four cubic segments start at (54.8142, 7.02152) and end back at that same point, so
    // close() only seals an outline that is already joined.
    this.bodyPath.moveTo(54.8142F, 7.02152F);
    this.bodyPath.cubicTo(53.5757F, 5.16385F, 19.9521F, 9.62225F, 19.0232F, 11.1703F);
    this.bodyPath.cubicTo(17.2579F, 14.1125F, 19.8578F, 31.4096F, 22.9242F, 33.5243F);
    this.bodyPath.cubicTo(26.5071F, 35.9953F, 57.2319F, 30.797F, 57.6626F, 27.8894F);
    this.bodyPath.cubicTo(57.9103F, 26.2175F, 56.0526F, 8.87919F, 54.8142F, 7.02152F);
    this.bodyPath.close();
    this.bodyPath.setFillType(Path.FillType.WINDING);
    this.bodyPaint.setStyle(Paint.Style.FILL);
    this.bodyPaint.setColor(bodyColor);
    // Each paint is appended to the base class's clipOps list right after it is configured, so the
    // list ends up holding all ten paints in the same order drawIcon uses them.
    super.clipOps.add(this.bodyPaint);
    this.accentPaint = new Paint();
    this.accentPath = new PathBuilder();
    this.accentPath.moveTo(81.541F, 9.06015F);
    this.accentPath.cubicTo(84.2244F, 8.88397F, 85.8487F, 11.2272F, 87.4854F, 17.4898F);
    this.accentPath.cubicTo(89.0347F, 23.4176F, 105.415F, 66.5497F, 100.243F, 68.0426F);
    this.accentPath.cubicTo(97.487F, 69.6124F, 73.7515F, 78.1763F, 70.873F, 77.8756F);
    this.accentPath.cubicTo(67.9947F, 77.5747F, 66.8628F, 76.5054F, 64.9863F, 71.565F);
    this.accentPath.cubicTo(63.1094F, 66.6232F, 50.4728F, 25.9659F, 50.6133F, 20.648F);
    this.accentPath.cubicTo(50.6543F, 19.0992F, 52.2024F, 16.7379F, 55.9199F, 15.6441F);
    this.accentPath.cubicTo(60.5671F, 14.2769F, 78.8574F, 9.23654F, 81.541F, 9.06015F);
    this.accentPath.close();
    this.accentPath.setFillType(Path.FillType.WINDING);
    this.accentPaint.setStyle(Paint.Style.FILL);
    this.accentPaint.setColor(accentColor);
    super.clipOps.add(this.accentPaint);
    this.detailPaint1 = new Paint();
    this.detailPath1 = new PathBuilder();
    // Each detail bar is a four-corner polygon whose last lineTo returns to the start corner. Here
    // the side from (30.6611, 41.649) to (29.4219, 52.3443) is about 10.8 units long and the side
    // to (26.2441, 51.9752) about 3.2, giving a thin, nearly vertical bar.
    this.detailPath1.moveTo(30.6611F, 41.649F);
    this.detailPath1.lineTo(29.4219F, 52.3443F);
    this.detailPath1.lineTo(26.2441F, 51.9752F);
    this.detailPath1.lineTo(27.4834F, 41.2808F);
    this.detailPath1.lineTo(30.6611F, 41.649F);
    this.detailPath1.close();
    this.detailPath1.setFillType(Path.FillType.WINDING);
    this.detailPaint1.setStyle(Paint.Style.FILL);
    this.detailPaint1.setColor(accentColor);
    super.clipOps.add(this.detailPaint1);
    this.detailPaint2 = new Paint();
    this.detailPath2 = new PathBuilder();
    this.detailPath2.moveTo(20.4785F, 39.0787F);
    this.detailPath2.lineTo(14.1084F, 47.7584F);
    this.detailPath2.lineTo(11.5293F, 45.8658F);
    this.detailPath2.lineTo(17.8994F, 37.1861F);
    this.detailPath2.lineTo(20.4785F, 39.0787F);
    this.detailPath2.close();
    this.detailPath2.setFillType(Path.FillType.WINDING);
    this.detailPaint2.setStyle(Paint.Style.FILL);
    this.detailPaint2.setColor(accentColor);
    super.clipOps.add(this.detailPaint2);
    this.detailPaint3 = new Paint();
    this.detailPath3 = new PathBuilder();
    this.detailPath3.moveTo(16.1797F, 32.7135F);
    // Unlike the first two bars, this one runs mostly horizontally: about 12.8 units as x goes
    // from 16.18 to 3.41, while y moves only about 1.4.
    this.detailPath3.lineTo(3.4082F, 34.1246F);
    this.detailPath3.lineTo(3.05566F, 30.9439F);
    this.detailPath3.lineTo(15.8281F, 29.5338F);
    this.detailPath3.lineTo(16.1797F, 32.7135F);
    this.detailPath3.close();
    this.detailPath3.setFillType(Path.FillType.WINDING);
    this.detailPaint3.setStyle(Paint.Style.FILL);
    this.detailPaint3.setColor(accentColor);
    super.clipOps.add(this.detailPaint3);
    this.highlightPaint1 = new Paint();
    this.highlightPath1 = new PathBuilder();
    // An outer arc, a short line inward, an inner arc back and a line to the start make a curved
    // band. The closing edge from (73.3371, 30.5408) to (73.258, 27.3416) gives it a thickness of
    // about 3.2 units.
    this.highlightPath1.moveTo(73.258F, 27.3416F);
    this.highlightPath1.cubicTo(84.3123F, 27.0704F, 91.0522F, 41.7185F, 83.0851F, 49.9666F);
    this.highlightPath1.lineTo(80.7834F, 47.7439F);
    this.highlightPath1.cubicTo(86.8005F, 41.5149F, 81.6299F, 30.3378F, 73.3371F, 30.5408F);
    this.highlightPath1.lineTo(73.258F, 27.3416F);
    this.highlightPath1.close();
    this.highlightPath1.setFillType(Path.FillType.WINDING);
    this.highlightPaint1.setStyle(Paint.Style.FILL);
    this.highlightPaint1.setColor(highlightColor);
    super.clipOps.add(this.highlightPaint1);
    this.highlightPaint2 = new Paint();
    this.highlightPath2 = new PathBuilder();
    // A smaller band built the same way, with the same thickness of about 3.2 units, measured from
    // (71.5129, 36.0193) to (71.9172, 32.8445).
    this.highlightPath2.moveTo(71.9172F, 32.8445F);
    this.highlightPath2.cubicTo(78.5288F, 33.6857F, 81.3738F, 43.055F, 76.2082F, 47.3924F);
    this.highlightPath2.lineTo(74.1506F, 44.9422F);
    this.highlightPath2.cubicTo(77.2291F, 42.3573F, 75.4182F, 36.5159F, 71.5129F, 36.0193F);
    this.highlightPath2.lineTo(71.9172F, 32.8445F);
    this.highlightPath2.close();
    this.highlightPath2.setFillType(Path.FillType.WINDING);
    this.highlightPaint2.setStyle(Paint.Style.FILL);
    this.highlightPaint2.setColor(highlightColor);
    super.clipOps.add(this.highlightPaint2);
    this.eyePaint = new Paint();
    this.eyePath = new PathBuilder();
    // Four cubics through points at x about 70.75, 72.62, 70.98 and 69.12 close a near-circle
    // roughly 3.5 units wide, centered near (70.87, 41.57).
    this.eyePath.moveTo(70.7541F, 39.8191F);
    this.eyePath.cubicTo(71.7185F, 39.7557F, 72.552F, 40.4866F, 72.6154F, 41.451F);
    this.eyePath.cubicTo(72.6786F, 42.4152F, 71.9478F, 43.2479F, 70.9836F, 43.3113F);
    this.eyePath.cubicTo(70.0193F, 43.3747F, 69.1858F, 42.6447F, 69.1222F, 41.6805F);
    this.eyePath.cubicTo(69.0588F, 40.7161F, 69.7897F, 39.8826F, 70.7541F, 39.8191F);
    this.eyePath.close();
    this.eyePath.setFillType(Path.FillType.WINDING);
    this.eyePaint.setStyle(Paint.Style.FILL);
    this.eyePaint.setColor(highlightColor);
    super.clipOps.add(this.eyePaint);
    this.featherPaint1 = new Paint();
    this.featherPath = new PathBuilder();
    // A four-corner bar of about 7.1 by 3.2 units, filled with outlineColor rather than the accent
    // color used by the detail bars.
    this.featherPath.moveTo(75.7716F, 16.0036F);
    this.featherPath.lineTo(69.0186F, 18.0768F);
    this.featherPath.lineTo(68.0792F, 15.0182F);
    this.featherPath.lineTo(74.8331F, 12.9459F);
    this.featherPath.lineTo(75.7716F, 16.0036F);
    this.featherPath.close();
    this.featherPath.setFillType(Path.FillType.WINDING);
    this.featherPaint1.setStyle(Paint.Style.FILL);
    this.featherPaint1.setColor(outlineColor);
    super.clipOps.add(this.featherPaint1);
    this.outlinePaint = new Paint();
    this.outlinePath = new PathBuilder();
    // Across its control points, the outer contour spans roughly x 51 to 107 and y 4 to 77, inside
    // the 120 by 80 viewport.
    this.outlinePath.moveTo(76.8214F, 6.16371F);
    this.outlinePath.cubicTo(82.484F, 4.63893F, 88.3371F, 3.63613F, 91.0313F, 9.76136F);
    this.outlinePath.cubicTo(91.5509F, 10.9427F, 93.0332F, 15.6106F, 94.63F, 20.7848F);
    this.outlinePath.cubicTo(98.584F, 33.5977F, 102.649F, 46.4956F, 106.016F, 59.4703F);
    this.outlinePath.cubicTo(106.876F, 62.7872F, 105.796F, 66.7848F, 102.401F, 68.2018F);
    // Two very short lines, each about 0.03 units, step along the edge between two cubics.
    this.outlinePath.lineTo(102.376F, 68.2125F);
    this.outlinePath.lineTo(102.349F, 68.2233F);
    this.outlinePath.cubicTo(97.5074F, 70.0423F, 86.2351F, 74.1131F, 80.1388F, 75.734F);
    this.outlinePath.cubicTo(73.7542F, 77.4316F, 69.9432F, 75.5175F, 67.8419F, 69.3746F);
    this.outlinePath.cubicTo(62.6525F, 54.2043F, 57.5119F, 38.7851F, 53.3682F, 23.2858F);
    this.outlinePath.cubicTo(52.185F, 18.8599F, 51.4479F, 13.5582F, 56.8419F, 11.8746F);
    this.outlinePath.cubicTo(65.0956F, 9.29872F, 66.3538F, 8.98233F, 76.8214F, 6.16371F);
    this.outlinePath.close();
    // A second moveTo starts a separate inner contour. Both contours stay in one Path so that the
    // fill rule can act on them together.
    this.outlinePath.moveTo(77.6534F, 9.25355F);
    this.outlinePath.cubicTo(67.1967F, 12.0692F, 65.9875F, 12.3725F, 57.795F, 14.9293F);
    this.outlinePath.cubicTo(54.4143F, 15.9845F, 55.7675F, 19.8679F, 56.46F, 22.4586F);
    this.outlinePath.cubicTo(60.5846F, 37.8872F, 65.7045F, 53.2372F, 70.8702F, 68.3385F);
    this.outlinePath.cubicTo(72.4406F, 72.9292F, 74.4652F, 73.9324F, 79.3175F, 72.6422F);
    this.outlinePath.cubicTo(85.2244F, 71.0715F, 96.3163F, 67.0685F, 101.191F, 65.2379F);
    this.outlinePath.cubicTo(103.081F, 64.4142F, 103.377F, 62.0379F, 102.919F, 60.2741F);
    this.outlinePath.cubicTo(99.5596F, 47.3262F, 95.5179F, 34.5134F, 91.5723F, 21.7282F);
    this.outlinePath.cubicTo(89.9357F, 16.4248F, 88.5251F, 12.0136F, 88.1016F, 11.0504F);
    this.outlinePath.cubicTo(86.1678F, 6.65408F, 81.6748F, 8.17071F, 77.6534F, 9.25355F);
    this.outlinePath.close();
    // The inner contour is cut out of the outer one, leaving a frame.
    this.outlinePath.setFillType(Path.FillType.EVEN_ODD);
    // Even-odd counts contour crossings without regard to direction, so the frame does not depend
    // on which way the inner contour is wound, unlike the WINDING rule used by the other shapes.
    this.outlinePaint.setStyle(Paint.Style.FILL);
    this.outlinePaint.setColor(outlineColor);
    super.clipOps.add(this.outlinePaint);
  }

  @Override
  public final void drawIcon(Canvas canvas) {
    // Called before any path is drawn, with the viewport size that every path coordinate falls
    // within (x about 3 to 107, y about 4 to 78).
    this.scaleTo(120.0F, 80.0F, canvas);
    // Paths are painted in construction order, so each later fill covers earlier ones where they
    // overlap; reordering these calls changes which shape shows on top.
    canvas.drawPath(this.bodyPath.path, this.bodyPaint);
    canvas.drawPath(this.accentPath.path, this.accentPaint);
    canvas.drawPath(this.detailPath1.path, this.detailPaint1);
    canvas.drawPath(this.detailPath2.path, this.detailPaint2);
    canvas.drawPath(this.detailPath3.path, this.detailPaint3);
    canvas.drawPath(this.highlightPath1.path, this.highlightPaint1);
    canvas.drawPath(this.highlightPath2.path, this.highlightPaint2);
    canvas.drawPath(this.eyePath.path, this.eyePaint);
    canvas.drawPath(this.featherPath.path, this.featherPaint1);
    // The frame is drawn last, so it lies over any earlier fill that reaches into its band.
    canvas.drawPath(this.outlinePath.path, this.outlinePaint);
  }

  @Override
  public final int getIntrinsicWidth() {
    // Converts 120 dp to pixels and then to an int. The 120 matches the viewport width passed to
    // scaleTo, so the drawable's natural size keeps the 3:2 ratio of its path coordinates.
    return DimenUtils.toInt(DpConverter.dpToPx(120));
  }

  @Override
  public final int getIntrinsicHeight() {
    // Uses the same conversion for the 80-unit viewport height.
    return DimenUtils.toInt(DpConverter.dpToPx(80));
  }
}
