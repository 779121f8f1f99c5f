/*
 * Draws a fixed picture from fifteen filled shapes, each a Paint paired with a PathBuilder whose
 * points are given in a 343 by 147 unit coordinate space. The constructor builds every path, sets
 * its fill rule, gives its paint one of five caller-supplied colours and adds the paint to the
 * inherited paints collection, in shape order. drawShapes then paints the shapes in that same
 * fixed order, so later shapes cover earlier ones where they overlap. The intrinsic size uses the
 * same 343 by 147 numbers in dp, so the default size keeps the proportions of the path
 * coordinates.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Every field is public and final, so callers can reach any shape's Paint or path, but no
 * reference can be swapped once construction ends.
 */
public final class BirdIcon extends BaseDrawable {
   /**
    * The first pair is created by field initializers, which run before the constructor body, so
    * the constructor can start building shape1Path at once; the other fourteen pairs are assigned
    * inside the constructor instead.
    */
   public final Paint shape1Paint = new Paint();
   public final PathBuilder shape1Path = new PathBuilder();
   /**
    * Fields without an initializer are final and must be assigned exactly once in the constructor;
    * until that assignment runs they hold null, so drawShapes must not run before construction
    * finishes.
    */
   public final Paint shape2Paint;
   public final PathBuilder shape2Path;
   public final Paint shape3Paint;
   public final PathBuilder shape3Path;
   public final Paint shape4Paint;
   public final PathBuilder shape4Path;
   public final Paint shape5Paint;
   public final PathBuilder shape5Path;
   public final Paint shape6Paint;
   public final PathBuilder shape6Path;
   public final Paint shape7Paint;
   public final PathBuilder shape7Path;
   public final Paint shape8Paint;
   public final PathBuilder shape8Path;
   public final Paint shape9Paint;
   public final PathBuilder shape9Path;
   public final Paint shape10Paint;
   public final PathBuilder shape10Path;
   public final Paint shape11Paint;
   public final PathBuilder shape11Path;
   public final Paint shape12Paint;
   public final PathBuilder shape12Path;
   public final Paint shape13Paint;
   public final PathBuilder shape13Path;
   public final Paint shape14Paint;
   public final PathBuilder shape14Path;
   public final Paint shape15Paint;
   public final PathBuilder shape15Path;

   @Override
   public final int getIntrinsicHeight() {
      // Height and width use 147 and 343, the same numbers passed to scaleToBounds, so the
      // reported size has the same proportions as the path coordinates.
      return DensityUtils.round(DimensionUtils.dpToPx(147));
   }

   @Override
   public final int getIntrinsicWidth() {
      // Keep this width, getIntrinsicHeight and the scaleToBounds arguments in step; changing one
      // alone makes the default size disagree with the coordinate space the paths were written in.
      return DensityUtils.round(DimensionUtils.dpToPx(343));
   }

   @Override
   public final void drawShapes(Canvas canvas) {
      // scale the 343x147 viewport to the drawable's bounds
      this.scaleToBounds(343.0F, 147.0F, canvas);
      // Draw order is stacking order: shape2 is painted over shape1, and the highlight shapes 14
      // and 15 come last, so they sit on top of shapes 5 and 2, which they overlap.
      canvas.drawPath(this.shape1Path.path, this.shape1Paint);
      canvas.drawPath(this.shape2Path.path, this.shape2Paint);
      canvas.drawPath(this.shape3Path.path, this.shape3Paint);
      canvas.drawPath(this.shape4Path.path, this.shape4Paint);
      canvas.drawPath(this.shape5Path.path, this.shape5Paint);
      canvas.drawPath(this.shape6Path.path, this.shape6Paint);
      canvas.drawPath(this.shape7Path.path, this.shape7Paint);
      canvas.drawPath(this.shape8Path.path, this.shape8Paint);
      canvas.drawPath(this.shape9Path.path, this.shape9Paint);
      canvas.drawPath(this.shape10Path.path, this.shape10Paint);
      canvas.drawPath(this.shape11Path.path, this.shape11Paint);
      canvas.drawPath(this.shape12Path.path, this.shape12Paint);
      canvas.drawPath(this.shape13Path.path, this.shape13Paint);
      canvas.drawPath(this.shape14Path.path, this.shape14Paint);
      canvas.drawPath(this.shape15Path.path, this.shape15Paint);
   }

   /**
    * The five colours are used as follows: primaryColor fills shapes 1 and 2, secondaryColor
    * shapes 3 to 5, accentColor shapes 6 and 7, tertiaryColor the six small bars 8 to 13, and
    * highlightColor shapes 14 and 15. Each colour is passed straight to Paint.setColor, so it is a
    * packed ARGB int and its alpha byte matters; a colour with zero alpha leaves its shapes
    * invisible.
    */
   public BirdIcon(int accentColor, int primaryColor, int secondaryColor, int tertiaryColor, int highlightColor) {
      // Shape 1 is one contour of nine cubic segments; the last segment ends back at the start
      // point (127.527, 40.25), so close() adds no visible edge.
      this.shape1Path.moveTo(127.527F, 40.25F);
      this.shape1Path.cubicTo(127.746F, 37.8836F, 130.352F, 34.425F, 136.152F, 33.125F);
      this.shape1Path.cubicTo(143.402F, 31.5F, 171.902F, 25.625F, 176.027F, 25.625F);
      this.shape1Path.cubicTo(180.152F, 25.625F, 182.402F, 29.375F, 184.277F, 39.125F);
      this.shape1Path.cubicTo(185.161F, 43.7213F, 188.545F, 59.1793F, 191.902F, 74.6166F);
      this.shape1Path.cubicTo(175.355F, 84.3474F, 180.0F, 111.827F, 199.577F, 111.827F);
      this.shape1Path.cubicTo(199.806F, 115.108F, 199.865F, 117.639F, 195.777F, 119.625F);
      this.shape1Path.cubicTo(191.402F, 121.75F, 157.152F, 130.625F, 152.777F, 129.875F);
      this.shape1Path.cubicTo(148.402F, 129.125F, 146.777F, 127.375F, 144.402F, 119.625F);
      this.shape1Path.cubicTo(142.027F, 111.875F, 126.777F, 48.375F, 127.527F, 40.25F);
      this.shape1Path.close();
      // For a single contour that does not cross itself, WINDING and EVEN_ODD fill the same area;
      // the rule only matters where contours overlap or cross.
      this.shape1Path.setFillType(Path.FillType.WINDING);
      this.shape1Paint.setStyle(Paint.Style.FILL);
      this.shape1Paint.setColor(primaryColor);
      // Each shape adds exactly one paint, in shape order, so this constructor adds fifteen
      // entries to the inherited collection, listed in the same order that drawShapes uses.
      this.paints.add(this.shape1Paint);
      // From shape 2 on, each Paint and PathBuilder is created here rather than at the field, and
      // must be created before the path and paint calls that follow it.
      this.shape2Paint = new Paint();
      this.shape2Path = new PathBuilder();
      this.shape2Path.moveTo(242.441F, 70.5174F);
      this.shape2Path.cubicTo(235.461F, 69.0074F, 219.491F, 70.8122F, 208.951F, 72.5754F);
      this.shape2Path.cubicTo(195.517F, 74.8443F, 191.37F, 79.205F, 188.315F, 84.972F);
      this.shape2Path.cubicTo(184.025F, 93.0693F, 188.433F, 103.306F, 195.085F, 107.019F);
      this.shape2Path.cubicTo(201.737F, 110.731F, 229.198F, 107.445F, 241.285F, 104.034F);
      this.shape2Path.cubicTo(263.04F, 97.8572F, 254.532F, 73.106F, 242.441F, 70.5174F);
      this.shape2Path.close();
      this.shape2Path.setFillType(Path.FillType.WINDING);
      this.shape2Paint.setStyle(Paint.Style.FILL);
      this.shape2Paint.setColor(primaryColor);
      this.paints.add(this.shape2Paint);
      this.shape3Paint = new Paint();
      this.shape3Path = new PathBuilder();
      // Shape 3 is a band about 3.2 units wide, built as a filled outline: it runs one way along
      // one edge and back along the other, with short lineTo steps across the ends. The first
      // step, from (264.953, 110.113) to (261.755, 110.225), moves dx -3.198 and dy 0.112, about
      // 3.2 units, which sets the band's width.
      this.shape3Path.moveTo(264.953F, 110.113F);
      this.shape3Path.lineTo(261.755F, 110.225F);
      this.shape3Path.cubicTo(261.52F, 103.511F, 260.194F, 89.5768F, 267.575F, 85.6692F);
      this.shape3Path.cubicTo(272.449F, 83.0884F, 276.938F, 87.9902F, 274.935F, 93.0466F);
      this.shape3Path.cubicTo(277.997F, 91.5678F, 282.277F, 91.4006F, 283.875F, 95.0527F);
      this.shape3Path.cubicTo(286.378F, 100.774F, 279.824F, 105.543F, 275.269F, 107.624F);
      this.shape3Path.lineTo(273.939F, 104.714F);
      this.shape3Path.cubicTo(276.72F, 103.443F, 282.305F, 99.9954F, 280.638F, 96.1852F);
      this.shape3Path.cubicTo(278.938F, 92.3002F, 272.301F, 98.4535F, 270.822F, 99.8371F);
      this.shape3Path.lineTo(268.512F, 97.6301F);
      this.shape3Path.cubicTo(269.913F, 95.9892F, 271.518F, 93.5654F, 272.05F, 91.5324F);
      this.shape3Path.cubicTo(272.508F, 89.7817F, 271.261F, 87.338F, 269.072F, 88.4972F);
      this.shape3Path.cubicTo(263.231F, 91.5895F, 264.771F, 104.906F, 264.953F, 110.113F);
      this.shape3Path.close();
      this.shape3Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape3Paint.setStyle(Paint.Style.FILL);
      this.shape3Paint.setColor(secondaryColor);
      this.paints.add(this.shape3Paint);
      this.shape4Paint = new Paint();
      this.shape4Path = new PathBuilder();
      this.shape4Path.moveTo(84.9465F, 83.5464F);
      this.shape4Path.cubicTo(87.3037F, 82.4683F, 90.1456F, 81.5786F, 93.1656F, 81.061F);
      this.shape4Path.cubicTo(98.0509F, 67.5243F, 76.5868F, 67.6371F, 68.5928F, 68.0989F);
      this.shape4Path.lineTo(68.4082F, 64.9043F);
      this.shape4Path.cubicTo(78.1488F, 64.3415F, 100.586F, 65.1593F, 96.639F, 80.6442F);
      this.shape4Path.cubicTo(107.53F, 79.9049F, 120.157F, 86.5171F, 124.478F, 96.886F);
      this.shape4Path.lineTo(121.524F, 98.1168F);
      this.shape4Path.cubicTo(117.486F, 88.4255F, 105.415F, 82.8085F, 95.4044F, 83.9707F);
      this.shape4Path.cubicTo(93.9724F, 86.9258F, 91.7853F, 89.6184F, 89.5385F, 91.5778F);
      this.shape4Path.cubicTo(80.4245F, 99.5258F, 72.8984F, 89.0566F, 84.9465F, 83.5464F);
      this.shape4Path.close();
      // A second contour starts here; under the EVEN_ODD rule set below, any area it shares with
      // the first contour is crossed twice and is left unfilled, while the rest of it is filled.
      this.shape4Path.moveTo(91.3013F, 84.7208F);
      this.shape4Path.cubicTo(90.2018F, 86.3962F, 88.8463F, 87.9355F, 87.4353F, 89.166F);
      this.shape4Path.cubicTo(81.7817F, 94.0963F, 78.4726F, 90.026F, 86.2774F, 86.4564F);
      this.shape4Path.cubicTo(87.7744F, 85.7718F, 89.4824F, 85.176F, 91.3013F, 84.7208F);
      this.shape4Path.close();
      this.shape4Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape4Paint.setStyle(Paint.Style.FILL);
      this.shape4Paint.setColor(secondaryColor);
      this.paints.add(this.shape4Paint);
      this.shape5Paint = new Paint();
      this.shape5Path = new PathBuilder();
      // Shape 5 is a closed loop of three cubics, filled in secondaryColor before shape14 is
      // painted over part of it.
      this.shape5Path.moveTo(149.862F, 62.774F);
      this.shape5Path.cubicTo(149.996F, 72.5806F, 163.016F, 83.4284F, 169.509F, 87.6265F);
      this.shape5Path.cubicTo(179.92F, 70.6665F, 183.614F, 52.027F, 171.02F, 46.8214F);
      this.shape5Path.cubicTo(158.426F, 41.6158F, 149.694F, 50.5157F, 149.862F, 62.774F);
      this.shape5Path.close();
      this.shape5Path.setFillType(Path.FillType.WINDING);
      this.shape5Paint.setStyle(Paint.Style.FILL);
      this.shape5Paint.setColor(secondaryColor);
      this.paints.add(this.shape5Paint);
      this.shape6Paint = new Paint();
      this.shape6Path = new PathBuilder();
      // Shape 6 and shapes 8 to 13 are thin quadrilaterals made of four lineTo calls, the last one
      // returning to the start, so close() adds a zero-length edge. Here the long sides are about
      // 10.4 units (dx -10.125, dy 2.5) and the short ones about 3.2.
      this.shape6Path.moveTo(166.661F, 32.554F);
      this.shape6Path.lineTo(156.536F, 35.054F);
      this.shape6Path.lineTo(155.769F, 31.9473F);
      this.shape6Path.lineTo(165.894F, 29.4473F);
      this.shape6Path.lineTo(166.661F, 32.554F);
      this.shape6Path.close();
      this.shape6Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape6Paint.setStyle(Paint.Style.FILL);
      this.shape6Paint.setColor(accentColor);
      this.paints.add(this.shape6Paint);
      this.shape7Paint = new Paint();
      this.shape7Path = new PathBuilder();
      // Shape 7 is another band about 3.2 units wide, with two cut ends made by the lineTo steps
      // to (202.476, 116.065) and (196.262, 69.6072). The first step moves dx 1.398 and dy 2.879,
      // and the second moves dx -3.127 and dy 0.68; each is about 3.2 units across.
      this.shape7Path.moveTo(142.502F, 29.6869F);
      this.shape7Path.cubicTo(135.949F, 31.1555F, 134.729F, 34.7065F, 135.524F, 40.4569F);
      this.shape7Path.cubicTo(137.119F, 51.983F, 139.804F, 63.3878F, 142.354F, 74.7277F);
      this.shape7Path.cubicTo(146.372F, 92.5988F, 150.765F, 110.35F, 151.932F, 114.157F);
      this.shape7Path.cubicTo(153.505F, 119.289F, 155.25F, 123.953F, 161.498F, 123.151F);
      this.shape7Path.cubicTo(172.257F, 121.77F, 182.972F, 118.684F, 193.386F, 115.691F);
      this.shape7Path.cubicTo(197.327F, 114.559F, 200.136F, 113.644F, 201.078F, 113.186F);
      this.shape7Path.lineTo(202.476F, 116.065F);
      this.shape7Path.cubicTo(201.231F, 116.67F, 198.117F, 117.661F, 194.27F, 118.767F);
      this.shape7Path.cubicTo(183.698F, 121.805F, 172.827F, 124.923F, 161.905F, 126.325F);
      this.shape7Path.cubicTo(153.939F, 127.347F, 150.908F, 121.736F, 148.872F, 115.094F);
      this.shape7Path.cubicTo(147.664F, 111.151F, 143.245F, 93.2774F, 139.232F, 75.4297F);
      this.shape7Path.cubicTo(136.662F, 64.0024F, 133.961F, 52.5102F, 132.355F, 40.8954F);
      this.shape7Path.cubicTo(131.34F, 33.5642F, 133.713F, 28.3774F, 141.802F, 26.5643F);
      this.shape7Path.cubicTo(152.739F, 24.1129F, 163.756F, 21.8837F, 174.806F, 19.9919F);
      this.shape7Path.cubicTo(186.424F, 18.0028F, 189.791F, 23.1248F, 191.848F, 33.8234F);
      this.shape7Path.cubicTo(192.721F, 38.3599F, 196.053F, 53.5873F, 199.389F, 68.9272F);
      this.shape7Path.lineTo(196.262F, 69.6072F);
      this.shape7Path.cubicTo(192.935F, 54.3066F, 189.588F, 39.0145F, 188.706F, 34.4278F);
      this.shape7Path.cubicTo(186.952F, 25.3058F, 185.07F, 21.4812F, 175.346F, 23.146F);
      this.shape7Path.cubicTo(164.35F, 25.0287F, 153.386F, 27.2473F, 142.502F, 29.6869F);
      this.shape7Path.close();
      this.shape7Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape7Paint.setStyle(Paint.Style.FILL);
      this.shape7Paint.setColor(accentColor);
      this.paints.add(this.shape7Paint);
      this.shape8Paint = new Paint();
      this.shape8Path = new PathBuilder();
      // Bar 8 runs from (222.983, 37.1201) to (220.983, 49.9951), about 13 units long, and its
      // short edge is 3.2 units. The bounding boxes of bars 8 to 13 do not overlap one another, so
      // their order among themselves does not change the picture.
      this.shape8Path.moveTo(222.983F, 37.1201F);
      this.shape8Path.lineTo(220.983F, 49.9951F);
      this.shape8Path.lineTo(217.821F, 49.5039F);
      this.shape8Path.lineTo(219.821F, 36.6289F);
      this.shape8Path.lineTo(222.983F, 37.1201F);
      this.shape8Path.close();
      this.shape8Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape8Paint.setStyle(Paint.Style.FILL);
      this.shape8Paint.setColor(tertiaryColor);
      this.paints.add(this.shape8Paint);
      this.shape9Paint = new Paint();
      this.shape9Path = new PathBuilder();
      // Bar 9 is about 7.1 units long: its first edge moves dx -1.75 and dy -6.875, and the square
      // root of 1.75 squared plus 6.875 squared is about 7.09; its short edge is again 3.2 units.
      this.shape9Path.moveTo(116.325F, 112.394F);
      this.shape9Path.lineTo(114.575F, 105.519F);
      this.shape9Path.lineTo(117.676F, 104.73F);
      this.shape9Path.lineTo(119.426F, 111.605F);
      this.shape9Path.lineTo(116.325F, 112.394F);
      this.shape9Path.close();
      this.shape9Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape9Paint.setStyle(Paint.Style.FILL);
      this.shape9Paint.setColor(tertiaryColor);
      this.paints.add(this.shape9Paint);
      this.shape10Paint = new Paint();
      this.shape10Path = new PathBuilder();
      // Bars 9 to 12 are grouped between x 107 and 129 and y 104 and 127, while bars 8 and 13 sit
      // near the top right, between x 217 and 244.
      this.shape10Path.moveTo(128.794F, 113.169F);
      this.shape10Path.lineTo(122.794F, 114.794F);
      this.shape10Path.lineTo(121.957F, 111.705F);
      this.shape10Path.lineTo(127.957F, 110.08F);
      this.shape10Path.lineTo(128.794F, 113.169F);
      this.shape10Path.close();
      this.shape10Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape10Paint.setStyle(Paint.Style.FILL);
      this.shape10Paint.setColor(tertiaryColor);
      this.paints.add(this.shape10Paint);
      this.shape11Paint = new Paint();
      this.shape11Path = new PathBuilder();
      this.shape11Path.moveTo(121.541F, 126.655F);
      this.shape11Path.lineTo(117.666F, 118.03F);
      this.shape11Path.lineTo(120.585F, 116.719F);
      this.shape11Path.lineTo(124.46F, 125.344F);
      this.shape11Path.lineTo(121.541F, 126.655F);
      this.shape11Path.close();
      this.shape11Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape11Paint.setStyle(Paint.Style.FILL);
      this.shape11Paint.setColor(tertiaryColor);
      this.paints.add(this.shape11Paint);
      this.shape12Paint = new Paint();
      this.shape12Path = new PathBuilder();
      this.shape12Path.moveTo(107.213F, 115.829F);
      this.shape12Path.lineTo(114.713F, 113.829F);
      this.shape12Path.lineTo(115.538F, 116.92F);
      this.shape12Path.lineTo(108.038F, 118.92F);
      this.shape12Path.lineTo(107.213F, 115.829F);
      this.shape12Path.close();
      this.shape12Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape12Paint.setStyle(Paint.Style.FILL);
      this.shape12Paint.setColor(tertiaryColor);
      this.paints.add(this.shape12Paint);
      this.shape13Paint = new Paint();
      this.shape13Path = new PathBuilder();
      // Bar 13 is the longest bar, about 21.7 units (dx -12.625, dy 17.625), with the same 3.2
      // unit short edge as the others.
      this.shape13Path.moveTo(243.578F, 38.5562F);
      this.shape13Path.lineTo(230.953F, 56.1812F);
      this.shape13Path.lineTo(228.352F, 54.3178F);
      this.shape13Path.lineTo(240.977F, 36.6928F);
      this.shape13Path.lineTo(243.578F, 38.5562F);
      this.shape13Path.close();
      this.shape13Path.setFillType(Path.FillType.EVEN_ODD);
      this.shape13Paint.setStyle(Paint.Style.FILL);
      this.shape13Paint.setColor(tertiaryColor);
      this.paints.add(this.shape13Paint);
      this.shape14Paint = new Paint();
      this.shape14Path = new PathBuilder();
      // Shapes 14 and 15 are closed loops of four cubics filled with highlightColor; shape14 lies
      // over part of shape5 and shape15 over part of shape2.
      this.shape14Path.moveTo(163.128F, 54.212F);
      this.shape14Path.cubicTo(159.501F, 55.018F, 158.594F, 58.6899F, 158.594F, 60.4251F);
      this.shape14Path.cubicTo(158.594F, 63.445F, 161.784F, 66.4699F, 164.975F, 65.9661F);
      this.shape14Path.cubicTo(168.165F, 65.4623F, 169.509F, 63.1092F, 169.509F, 60.4251F);
      this.shape14Path.cubicTo(169.509F, 58.1411F, 167.662F, 53.2045F, 163.128F, 54.212F);
      this.shape14Path.close();
      this.shape14Path.setFillType(Path.FillType.WINDING);
      this.shape14Paint.setStyle(Paint.Style.FILL);
      this.shape14Paint.setColor(highlightColor);
      this.paints.add(this.shape14Paint);
      this.shape15Paint = new Paint();
      this.shape15Path = new PathBuilder();
      this.shape15Path.moveTo(247.298F, 89.1611F);
      this.shape15Path.cubicTo(248.036F, 82.2947F, 243.687F, 74.4439F, 234.487F, 74.6108F);
      this.shape15Path.cubicTo(226.969F, 74.7414F, 221.358F, 82.0747F, 223.199F, 89.3652F);
      this.shape15Path.cubicTo(224.495F, 94.5032F, 229.677F, 99.0186F, 235.016F, 99.2627F);
      this.shape15Path.cubicTo(241.364F, 99.553F, 246.777F, 94.002F, 247.298F, 89.1611F);
      this.shape15Path.close();
      this.shape15Path.setFillType(Path.FillType.WINDING);
      this.shape15Paint.setStyle(Paint.Style.FILL);
      this.shape15Paint.setColor(highlightColor);
      // This is the fifteenth and last paint added, matching the last drawPath call, so the paints
      // collection and the draw order list the shapes in the same sequence.
      this.paints.add(this.shape15Paint);
   }
}
