/*
 * Builds and paints a fixed vector icon laid out in a 343 by 147 unit design space. The
 * constructor records each shape as a PathBuilder plus a solid-fill Paint, colours them from five
 * caller-supplied colours, and adds each paint to the inherited clipOps list in the same order the
 * shapes are drawn. drawShape first calls scaleCanvas with that 343 by 147 size, which also sets
 * the intrinsic size through DpConverter. It then fills the twelve paths one after another, so
 * later shapes cover earlier ones wherever they overlap.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Each PathBuilder field pairs with the Paint field of the same prefix, and each pair forms one
 * layer of the icon.
 */
public final class ShapeIconDrawable extends VectorIconBase {
   /**
    * mainPath and mainPaint are created by their initialisers. Every other final field is assigned
    * exactly once in the constructor, as Java requires before the constructor returns.
    */
   public final PathBuilder mainPath = new PathBuilder();
   public final Paint mainPaint = new Paint();
   public final PathBuilder dot1Path;
   public final Paint dot1Paint;
   public final PathBuilder dot2Path;
   public final Paint dot2Paint;
   public final PathBuilder dot3Path;
   public final Paint dot3Paint;
   public final PathBuilder stripePath;
   public final Paint stripePaint;
   public final PathBuilder wingPath;
   public final Paint wingPaint;
   public final PathBuilder petalPath;
   public final Paint petalPaint;
   public final PathBuilder innerPath;
   public final Paint innerPaint;
   public final PathBuilder framePath;
   public final Paint framePaint;
   public final PathBuilder dot4Path;
   public final Paint dot4Paint;
   public final PathBuilder dot5Path;
   public final Paint dot5Paint;
   public final PathBuilder dot6Path;
   public final Paint dot6Paint;

   @Override
   public final int getIntrinsicWidth() {
      // The 343 design units go through DpConverter.toPx and are then rounded by
      // DimenUtils.roundToInt. For example, if toPx returned 686.0, the width would be 686.
      return DimenUtils.roundToInt(DpConverter.toPx(343));
   }

   @Override
   public final int getIntrinsicHeight() {
      // Uses the same conversion as the width, applied to the 147-unit design height, so the
      // width-to-height ratio stays about 343:147.
      return DimenUtils.roundToInt(DpConverter.toPx(147));
   }

   @Override
   public final void drawShape(Canvas canvas) {
      // Scaling must come before any drawPath call, because every path coordinate below is
      // expressed in the 343 by 147 design units passed here.
      this.scaleCanvas(343.0F, 147.0F, canvas);
      // Paint order is significant: the main shape and the three small marks go down first, then
      // the stripe, wing and petal, and the inner band lands on the petal.
      canvas.drawPath(this.mainPath.path, this.mainPaint);
      canvas.drawPath(this.dot1Path.path, this.dot1Paint);
      canvas.drawPath(this.dot2Path.path, this.dot2Paint);
      canvas.drawPath(this.dot3Path.path, this.dot3Paint);
      canvas.drawPath(this.stripePath.path, this.stripePaint);
      canvas.drawPath(this.wingPath.path, this.wingPaint);
      canvas.drawPath(this.petalPath.path, this.petalPaint);
      canvas.drawPath(this.innerPath.path, this.innerPaint);
      // The frame and the three round marks come after the wing, so they are painted over it
      // rather than hidden under it.
      canvas.drawPath(this.framePath.path, this.framePaint);
      canvas.drawPath(this.dot4Path.path, this.dot4Paint);
      canvas.drawPath(this.dot5Path.path, this.dot5Paint);
      canvas.drawPath(this.dot6Path.path, this.dot6Paint);
   }

   /**
    * The parameters are not in painting order. mainPaintColor fills five shapes (main, dot1 to
    * dot3, stripe), and framePaintColor fills four (frame, dot4 to dot6). The wing, petal and
    * inner colours each fill a single shape.
    */
   public ShapeIconDrawable(int framePaintColor, int wingPaintColor, int petalPaintColor, int mainPaintColor, int innerPaintColor) {
      this.mainPath.moveTo(240.658F, 49.2914F);
      this.mainPath.cubicTo(246.375F, 47.6303F, 248.556F, 41.3368F, 249.384F, 38.832F);
      this.mainPath.cubicTo(250.878F, 46.1478F, 255.213F, 49.2914F, 259.411F, 50.6529F);
      this.mainPath.cubicTo(252.169F, 51.5813F, 250.29F, 56.1614F, 246.785F, 61.6693F);
      this.mainPath.cubicTo(246.785F, 55.4622F, 245.547F, 52.7572F, 240.658F, 49.2914F);
      this.mainPath.close();
      // Like every shape except the inner band and the frame, this closed outline is filled with
      // the WINDING rule.
      this.mainPath.setFillType(Path.FillType.WINDING);
      this.mainPaint.setStyle(Paint.Style.FILL);
      this.mainPaint.setColor(mainPaintColor);
      // Each paint is appended to clipOps right after it is configured, so the list ends up
      // holding all twelve paints in drawing order.
      this.clipOps.add(this.mainPaint);
      this.dot1Paint = new Paint();
      this.dot1Path = new PathBuilder();
      // A thin quadrilateral from about (82.8, 102.5) to (87.6, 110.5), roughly 3.2 units wide.
      this.dot1Path.moveTo(84.4333F, 110.473F);
      this.dot1Path.lineTo(82.8242F, 103.17F);
      this.dot1Path.lineTo(85.9493F, 102.481F);
      this.dot1Path.lineTo(87.5584F, 109.784F);
      this.dot1Path.lineTo(84.4333F, 110.473F);
      this.dot1Path.close();
      this.dot1Path.setFillType(Path.FillType.WINDING);
      this.dot1Paint.setStyle(Paint.Style.FILL);
      this.dot1Paint.setColor(mainPaintColor);
      this.clipOps.add(this.dot1Paint);
      this.dot2Paint = new Paint();
      this.dot2Path = new PathBuilder();
      // A short slanted bar that bends slightly. Its straight ends are each about 3.2 units long,
      // joined by two gentle cubics.
      this.dot2Path.moveTo(76.8957F, 116.526F);
      this.dot2Path.cubicTo(77.7306F, 116.363F, 80.9939F, 116.016F, 82.6098F, 115.935F);
      this.dot2Path.lineTo(82.45F, 112.739F);
      this.dot2Path.cubicTo(80.765F, 112.824F, 77.3306F, 113.181F, 76.2812F, 113.386F);
      this.dot2Path.lineTo(76.8957F, 116.526F);
      this.dot2Path.close();
      this.dot2Path.setFillType(Path.FillType.WINDING);
      this.dot2Paint.setStyle(Paint.Style.FILL);
      this.dot2Paint.setColor(mainPaintColor);
      this.clipOps.add(this.dot2Paint);
      this.dot3Paint = new Paint();
      this.dot3Path = new PathBuilder();
      this.dot3Path.moveTo(95.3486F, 114.563F);
      this.dot3Path.lineTo(89.2835F, 115.306F);
      this.dot3Path.lineTo(88.8945F, 112.13F);
      this.dot3Path.lineTo(94.9597F, 111.387F);
      this.dot3Path.lineTo(95.3486F, 114.563F);
      this.dot3Path.close();
      this.dot3Path.setFillType(Path.FillType.WINDING);
      this.dot3Paint.setStyle(Paint.Style.FILL);
      this.dot3Paint.setColor(mainPaintColor);
      this.clipOps.add(this.dot3Paint);
      this.stripePaint = new Paint();
      this.stripePath = new PathBuilder();
      // An axis-aligned rectangle 3.2 units wide (x 84.6423 to 87.8423) and 8.913 units tall (y
      // 116.812 to 125.725), drawn with vertical and horizontal line steps.
      this.stripePath.moveTo(84.6423F, 116.812F);
      this.stripePath.verticalLineTo(125.725F);
      this.stripePath.horizontalLineTo(87.8423F);
      this.stripePath.verticalLineTo(116.812F);
      this.stripePath.horizontalLineTo(84.6423F);
      this.stripePath.close();
      this.stripePath.setFillType(Path.FillType.WINDING);
      this.stripePaint.setStyle(Paint.Style.FILL);
      this.stripePaint.setColor(mainPaintColor);
      this.clipOps.add(this.stripePaint);
      this.wingPaint = new Paint();
      this.wingPath = new PathBuilder();
      this.wingPath.moveTo(127.965F, 124.388F);
      // A large rounded body spanning about x 100 to 213 and y 32 to 125. Its lower-left spur at
      // about (128, 124) reaches below the main outline.
      this.wingPath.cubicTo(129.928F, 123.967F, 144.329F, 112.29F, 151.284F, 106.504F);
      this.wingPath.cubicTo(170.921F, 105.452F, 206.315F, 104.743F, 210.896F, 97.7375F);
      this.wingPath.cubicTo(213.876F, 93.179F, 213.526F, 40.0539F, 207.915F, 36.0213F);
      this.wingPath.cubicTo(202.305F, 31.9887F, 144.271F, 34.6187F, 124.283F, 36.0213F);
      this.wingPath.cubicTo(104.295F, 37.4239F, 100.964F, 42.6838F, 100.263F, 49.8724F);
      this.wingPath.cubicTo(99.5618F, 57.0609F, 100.263F, 101.945F, 104.997F, 106.504F);
      this.wingPath.cubicTo(108.784F, 110.151F, 122.004F, 107.381F, 127.965F, 106.504F);
      this.wingPath.cubicTo(127.146F, 112.64F, 126.001F, 124.808F, 127.965F, 124.388F);
      this.wingPath.close();
      this.wingPath.setFillType(Path.FillType.WINDING);
      this.wingPaint.setStyle(Paint.Style.FILL);
      this.wingPaint.setColor(wingPaintColor);
      this.clipOps.add(this.wingPaint);
      this.petalPaint = new Paint();
      this.petalPath = new PathBuilder();
      // A closed shape spanning about x 194 to 262 and y 59 to 129. It is painted before the inner
      // band, whose points all fall inside this range.
      this.petalPath.moveTo(224.945F, 58.8184F);
      this.petalPath.cubicTo(218.112F, 68.2256F, 201.963F, 69.9997F, 194.743F, 69.7109F);
      this.petalPath.cubicTo(193.629F, 92.115F, 194.743F, 116.499F, 227.297F, 129.125F);
      this.petalPath.cubicTo(246.235F, 123.802F, 261.831F, 92.3625F, 254.528F, 69.7109F);
      this.petalPath.cubicTo(246.73F, 71.5676F, 229.649F, 67.978F, 224.945F, 58.8184F);
      this.petalPath.close();
      this.petalPath.setFillType(Path.FillType.WINDING);
      this.petalPaint.setStyle(Paint.Style.FILL);
      this.petalPaint.setColor(petalPaintColor);
      this.clipOps.add(this.petalPaint);
      this.innerPaint = new Paint();
      this.innerPath = new PathBuilder();
      // A bent band of constant width. For example, the end caps from (247.805, 82.8426) to
      // (243.421, 78.7461) and from (207.008, 94.2856) to (210.691, 89.5495) each measure about
      // 6.0 units.
      this.innerPath.moveTo(247.805F, 82.8426F);
      this.innerPath.lineTo(224.442F, 107.845F);
      this.innerPath.lineTo(207.008F, 94.2856F);
      this.innerPath.lineTo(210.691F, 89.5495F);
      this.innerPath.lineTo(223.799F, 99.7445F);
      this.innerPath.lineTo(243.421F, 78.7461F);
      this.innerPath.lineTo(247.805F, 82.8426F);
      this.innerPath.close();
      // EVEN_ODD is used here and for the frame. In any region where the outline crosses itself,
      // that region is left unfilled instead of being filled by winding count.
      this.innerPath.setFillType(Path.FillType.EVEN_ODD);
      this.innerPaint.setStyle(Paint.Style.FILL);
      this.innerPaint.setColor(innerPaintColor);
      this.clipOps.add(this.innerPaint);
      this.framePaint = new Paint();
      this.framePath = new PathBuilder();
      // The frame is an open outline drawn as a filled band: the path runs out along one edge,
      // turns across the band's end, and returns along a parallel edge.
      this.framePath.moveTo(128.395F, 29.6171F);
      this.framePath.cubicTo(119.656F, 30.2304F, 106.918F, 31.1381F, 105.856F, 42.0275F);
      this.framePath.cubicTo(104.385F, 57.1043F, 105.564F, 73.4974F, 107.745F, 88.5128F);
      this.framePath.cubicTo(108.989F, 97.0804F, 110.231F, 99.3176F, 119.544F, 98.6047F);
      this.framePath.cubicTo(124.34F, 98.2375F, 129.076F, 97.3114F, 133.831F, 96.6119F);
      this.framePath.cubicTo(133.069F, 102.329F, 131.921F, 108.467F, 132.587F, 114.259F);
      this.framePath.cubicTo(140.488F, 109.212F, 147.481F, 102.914F, 154.668F, 96.9343F);
      this.framePath.cubicTo(166.244F, 96.3142F, 177.84F, 95.9697F, 189.386F, 94.8768F);
      // This short step across the band, from (189.386, 94.8768) to (189.687, 98.0625), is about
      // 3.2 units long, which sets the band's thickness at this end.
      this.framePath.lineTo(189.687F, 98.0625F);
      this.framePath.cubicTo(178.266F, 99.1437F, 165.299F, 99.5795F, 155.898F, 100.073F);
      this.framePath.cubicTo(153.043F, 102.444F, 130.887F, 125.805F, 129.435F, 114.844F);
      this.framePath.cubicTo(128.81F, 110.128F, 129.56F, 105.094F, 130.113F, 100.414F);
      this.framePath.cubicTo(127.241F, 100.88F, 123.411F, 101.518F, 119.788F, 101.795F);
      this.framePath.cubicTo(108.848F, 102.633F, 106.027F, 98.9509F, 104.578F, 88.9727F);
      this.framePath.cubicTo(102.361F, 73.7034F, 101.175F, 57.0492F, 102.671F, 41.7167F);
      this.framePath.cubicTo(103.917F, 28.9427F, 117.642F, 27.1638F, 128.171F, 26.425F);
      this.framePath.cubicTo(151.763F, 24.7694F, 175.707F, 23.4444F, 199.364F, 24.5242F);
      this.framePath.cubicTo(217.854F, 25.3682F, 217.377F, 38.8352F, 218.067F, 54.2866F);
      // A second end of the band: the step from (218.067, 54.2866) to (214.87, 54.4294) is again
      // about 3.2 units across, leaving the outline open between this end and the one at x ≈ 189.
      this.framePath.lineTo(214.87F, 54.4294F);
      this.framePath.cubicTo(214.249F, 40.5271F, 215.581F, 28.4677F, 199.219F, 27.7209F);
      this.framePath.cubicTo(175.684F, 26.6467F, 151.864F, 27.9702F, 128.395F, 29.6171F);
      this.framePath.close();
      this.framePath.setFillType(Path.FillType.EVEN_ODD);
      this.framePaint.setStyle(Paint.Style.FILL);
      this.framePaint.setColor(framePaintColor);
      this.clipOps.add(this.framePaint);
      this.dot4Paint = new Paint();
      this.dot4Path = new PathBuilder();
      // A roughly round mark about 9.2 units wide (x 133.202 to 142.359) and 9.3 tall (y 58.3269
      // to 67.6606), built from four cubics.
      this.dot4Path.moveTo(142.359F, 63.7027F);
      this.dot4Path.cubicTo(142.359F, 66.2475F, 140.355F, 67.6606F, 137.81F, 67.6606F);
      this.dot4Path.cubicTo(135.265F, 67.6606F, 133.202F, 65.5976F, 133.202F, 63.0528F);
      this.dot4Path.cubicTo(133.202F, 60.508F, 135.56F, 58.3269F, 138.105F, 58.3269F);
      this.dot4Path.cubicTo(140.65F, 58.3269F, 142.359F, 61.1578F, 142.359F, 63.7027F);
      this.dot4Path.close();
      this.dot4Path.setFillType(Path.FillType.WINDING);
      this.dot4Paint.setStyle(Paint.Style.FILL);
      this.dot4Paint.setColor(framePaintColor);
      this.clipOps.add(this.dot4Paint);
      this.dot5Paint = new Paint();
      this.dot5Path = new PathBuilder();
      // The same outline as dot4, shifted by (+46.668, −2.0083). For example, the start point
      // moves from (142.359, 63.7027) to (189.027, 61.6944).
      this.dot5Path.moveTo(189.027F, 61.6944F);
      this.dot5Path.cubicTo(189.027F, 64.2392F, 187.023F, 65.6523F, 184.478F, 65.6523F);
      this.dot5Path.cubicTo(181.933F, 65.6523F, 179.87F, 63.5893F, 179.87F, 61.0445F);
      this.dot5Path.cubicTo(179.87F, 58.4997F, 182.228F, 56.3186F, 184.773F, 56.3186F);
      this.dot5Path.cubicTo(187.318F, 56.3186F, 189.027F, 59.1495F, 189.027F, 61.6944F);
      this.dot5Path.close();
      this.dot5Path.setFillType(Path.FillType.WINDING);
      this.dot5Paint.setStyle(Paint.Style.FILL);
      this.dot5Paint.setColor(framePaintColor);
      this.clipOps.add(this.dot5Paint);
      this.dot6Paint = new Paint();
      this.dot6Path = new PathBuilder();
      // This mark starts at dot4's start point shifted by (+23.334, −0.9449), which places it
      // midway between dot4 and dot5 horizontally.
      this.dot6Path.moveTo(165.693F, 62.7578F);
      this.dot6Path.cubicTo(165.693F, 65.3026F, 163.689F, 66.7158F, 161.144F, 66.7158F);
      this.dot6Path.cubicTo(158.599F, 66.7158F, 156.536F, 64.6528F, 156.536F, 62.108F);
      this.dot6Path.cubicTo(156.536F, 59.5632F, 158.894F, 57.3821F, 161.439F, 57.3821F);
      this.dot6Path.cubicTo(164.969F, 57.3821F, 165.693F, 60.213F, 165.693F, 62.7578F);
      this.dot6Path.close();
      this.dot6Path.setFillType(Path.FillType.WINDING);
      this.dot6Paint.setStyle(Paint.Style.FILL);
      this.dot6Paint.setColor(framePaintColor);
      this.clipOps.add(this.dot6Paint);
   }
}
