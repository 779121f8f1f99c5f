/*
 * Builds a fixed picture from thirteen filled paths and draws it onto a Canvas. The constructor
 * traces each path in a 343 by 147 coordinate space and gives it its own fill Paint, coloured from
 * one of the four arguments. It also registers each Paint in the inherited paints list.
 * drawContent calls scaleToViewport with that same 343 by 147 size, then draws the paths in the
 * order they were built, so later shapes cover earlier ones where they overlap. The intrinsic size
 * reports the same dimensions converted from dp, so all three pairs of numbers must change
 * together.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Colour roles: mainColor fills body, leftSpot and inner; darkColor fills shadow, dot, dotTwo,
 * trim and end; tipColor fills tip; tailColor fills drop, dropTwo, dropThree and tail.
 */
public final class LogoDrawable6 extends BaseDrawable {
	
	/**
	 * Each shape is a Paint and PathBuilder pair. The references are final, but the Paint objects
	 * stay mutable, and drawContent reads these same fields. So a change made later, such as a new
	 * colour, shows on the next draw. Only this pair is created at its declaration; every other
	 * final field is assigned exactly once in the constructor.
	 */
	public final Paint bodyPaint = new Paint();//       主体
	public final PathBuilder bodyPath = new PathBuilder();
	/**
	 * Its points span x 169 to 183 and y 61 to 71, inside the bounding box of innerPath's second
	 * contour (x about 155 to 191, y about 56 to 94).
	 */
	public final Paint leftSpotPaint;//                光点
	public final PathBuilder leftSpotPath;
	public final Paint innerPaint;
	public final PathBuilder innerPath;
	public final Paint shadowPaint;
	public final PathBuilder shadowPath;
	public final Paint dotPaint;
	public final PathBuilder dotPath;
	public final Paint dotTwoPaint;
	public final PathBuilder dotTwoPath;
	public final Paint trimPaint;
	public final PathBuilder trimPath;
	public final Paint endPaint;
	public final PathBuilder endPath;
	public final Paint tipPaint;//                     尖
	public final PathBuilder tipPath;
	public final Paint dropPaint;//                    水滴
	public final PathBuilder dropPath;
	public final Paint dropTwoPaint;
	public final PathBuilder dropTwoPath;
	/**
	 * Two declarations share this line; both are assigned in the constructor like the other pairs.
	 */
	public final Paint dropThreePaint;                       public final PathBuilder dropThreePath;
	public final Paint tailPaint;//                    尾巴
	public final PathBuilder tailPath;

	/**
	 * Colours are packed ARGB ints, as Paint.setColor expects. None is checked, so an argument
	 * with zero alpha makes every shape in its role invisible.
	 */
	public LogoDrawable6(int darkColor, int mainColor, int tipColor, int tailColor) {


		// Coordinates are in the 343 by 147 viewport units that drawContent passes to
		// scaleToViewport, not in pixels. Every contour must begin with moveTo.
		bodyPath.moveTo(113.249F, 67.249F);
		bodyPath.cubicTo(121.949F, 67.249F, 126.041F, 75.999F, 126.999F, 80.374F);
		bodyPath.lineTo(124.625F, 109.749F);
		bodyPath.cubicTo(132.083F, 110.041F, 147.525F, 111.199F, 149.625F, 113.499F);
		bodyPath.cubicTo(151.725F, 115.799F, 146.667F, 117.958F, 143.875F, 118.749F);
		bodyPath.cubicTo(145.333F, 119.583F, 148.325F, 121.799F, 148.625F, 123.999F);
		bodyPath.cubicTo(148.925F, 126.199F, 144.167F, 126.083F, 141.75F, 125.749F);
		bodyPath.cubicTo(143.375F, 126.666F, 146.7F, 128.924F, 147.0F, 130.624F);
		bodyPath.cubicTo(147.375F, 132.749F, 142.0F, 131.999F, 128.875F, 131.999F);
		bodyPath.cubicTo(106.0F, 133.749F, 87.2492F, 126.249F, 85.3751F, 121.249F);
		bodyPath.cubicTo(83.501F, 116.249F, 85.1251F, 108.124F, 94.5001F, 100.249F);
		bodyPath.cubicTo(89.2001F, 97.8493F, 88.5418F, 89.1659F, 88.8751F, 85.1243F);
		bodyPath.cubicTo(80.783F, 94.4906F, 67.9815F, 86.9162F, 70.2492F, 75.124F);
		bodyPath.cubicTo(71.4992F, 68.624F, 79.9992F, 62.499F, 87.2492F, 64.374F);
		bodyPath.cubicTo(93.0492F, 65.874F, 93.9159F, 73.749F, 93.6242F, 77.499F);
		// This last cubic ends exactly at the moveTo point, so close() adds no visible segment.
		bodyPath.cubicTo(96.5409F, 74.0824F, 104.549F, 67.249F, 113.249F, 67.249F);
		bodyPath.close();
		// With a single contour, the fill type only matters where the outline crosses itself.
		bodyPath.setFillType(Path.FillType.WINDING);
		bodyPaint.setStyle(Paint.Style.FILL);
		bodyPaint.setColor(mainColor);
		// Paints are appended in the same order that drawContent draws them.
		paints.add(bodyPaint);



		leftSpotPaint = new Paint();
		leftSpotPath = new PathBuilder();
		leftSpotPath.moveTo(170.39F, 65.6386F);
		leftSpotPath.cubicTo(169.54F, 67.1795F, 169.198F, 69.1374F, 169.165F, 70.8128F);
		leftSpotPath.cubicTo(173.793F, 70.9778F, 179.663F, 71.2207F, 183.077F, 71.4644F);
		leftSpotPath.cubicTo(183.142F, 70.0696F, 182.955F, 68.4001F, 182.286F, 66.9267F);
		leftSpotPath.cubicTo(180.327F, 62.6195F, 172.933F, 61.0325F, 170.39F, 65.6386F);
		leftSpotPath.close();
		leftSpotPath.setFillType(Path.FillType.WINDING);
		leftSpotPaint.setStyle(Paint.Style.FILL);
		leftSpotPaint.setColor(mainColor);
		paints.add(leftSpotPaint);


		innerPaint = new Paint();
		innerPath = new PathBuilder();
		innerPath.moveTo(134.816F, 112.655F);
		innerPath.cubicTo(138.186F, 91.2298F, 144.042F, 51.7621F, 144.504F, 45.2913F);
		innerPath.cubicTo(145.082F, 37.2027F, 147.248F, 30.1253F, 158.37F, 29.8364F);
		innerPath.cubicTo(169.492F, 29.5475F, 208.612F, 30.9919F, 214.968F, 31.8585F);
		innerPath.cubicTo(221.323F, 32.7252F, 224.067F, 32.2921F, 222.623F, 46.5915F);
		innerPath.cubicTo(221.179F, 60.8908F, 211.635F, 111.5F, 210.768F, 117.71F);
		innerPath.cubicTo(209.901F, 123.921F, 208.457F, 131.865F, 198.057F, 132.876F);
		innerPath.cubicTo(187.658F, 133.887F, 140.16F, 132.154F, 136.982F, 130.276F);
		innerPath.cubicTo(132.183F, 127.441F, 134.479F, 117.903F, 134.816F, 112.655F);
		innerPath.close();
		// A second contour starts here. Under the EVEN_ODD rule set below, the area it encloses
		// inside the first contour is covered twice and left unfilled, giving a hole.
		innerPath.moveTo(166.889F, 63.7055F);
		innerPath.cubicTo(165.657F, 65.937F, 165.217F, 68.5382F, 165.167F, 70.679F);
		innerPath.cubicTo(162.461F, 70.5958F, 159.676F, 71.5552F, 158.776F, 74.3681F);
		innerPath.cubicTo(158.288F, 75.8912F, 155.436F, 90.1309F, 158.776F, 91.4668F);
		innerPath.cubicTo(160.509F, 92.16F, 177.723F, 93.3154F, 183.038F, 93.7775F);
		innerPath.cubicTo(190.752F, 94.4483F, 191.366F, 82.1693F, 191.241F, 76.9096F);
		innerPath.cubicTo(191.148F, 73.0085F, 189.935F, 72.2437F, 187.061F, 71.8536F);
		innerPath.cubicTo(187.179F, 69.9017F, 186.941F, 67.5013F, 185.927F, 65.2711F);
		innerPath.cubicTo(182.635F, 58.0308F, 171.003F, 56.2519F, 166.889F, 63.7055F);
		innerPath.close();
		innerPath.setFillType(Path.FillType.EVEN_ODD);
		innerPaint.setStyle(Paint.Style.FILL);
		innerPaint.setColor(mainColor);
		paints.add(innerPaint);


		shadowPaint = new Paint();
		shadowPath = new PathBuilder();
		// This is a thin band about 3.2 units wide. For example, the straight step from (157.248,
		// 135.94) to (157.256, 132.74) is 3.2 long.
		shadowPath.moveTo(205.576F, 120.775F);
		shadowPath.cubicTo(204.131F, 129.047F, 201.945F, 135.597F, 191.988F, 135.85F);
		shadowPath.cubicTo(187.065F, 135.975F, 171.954F, 135.977F, 157.248F, 135.94F);
		shadowPath.lineTo(157.256F, 132.74F);
		shadowPath.cubicTo(171.987F, 132.777F, 187.04F, 132.774F, 191.907F, 132.65F);
		shadowPath.cubicTo(200.164F, 132.441F, 201.237F, 127.017F, 202.424F, 120.225F);
		shadowPath.lineTo(205.576F, 120.775F);
		shadowPath.close();
		shadowPath.setFillType(Path.FillType.WINDING);
		shadowPaint.setStyle(Paint.Style.FILL);
		shadowPaint.setColor(darkColor);
		paints.add(shadowPaint);


		dotPaint = new Paint();
		dotPath = new PathBuilder();
		// The step from (117.054, 88.6035) to (119.763, 90.3057) is about 3.2 long, the same band
		// width used by the other dark outline shapes.
		dotPath.moveTo(108.205F, 86.4883F);
		dotPath.cubicTo(108.362F, 91.6422F, 114.612F, 92.4863F, 117.054F, 88.6035F);
		dotPath.lineTo(119.763F, 90.3057F);
		dotPath.cubicTo(115.702F, 96.7658F, 105.258F, 94.8498F, 105.006F, 86.5859F);
		dotPath.lineTo(108.205F, 86.4883F);
		dotPath.close();
		dotPath.setFillType(Path.FillType.WINDING);
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setColor(darkColor);
		paints.add(dotPaint);

		dotTwoPaint = new Paint();
		dotTwoPath = new PathBuilder();
		// This single contour doubles back on itself along a 3.2-wide band; the straight steps,
		// such as (111.734, 78.7275) to (108.642, 77.9033), mark its two ends.
		dotTwoPath.moveTo(111.734F, 78.7275F);
		dotTwoPath.cubicTo(110.194F, 84.5027F, 115.932F, 82.4701F, 117.003F, 78.6768F);
		dotTwoPath.lineTo(120.119F, 79.3857F);
		dotTwoPath.cubicTo(119.423F, 83.395F, 123.441F, 86.0971F, 124.547F, 81.5205F);
		dotTwoPath.lineTo(127.657F, 82.2715F);
		dotTwoPath.cubicTo(126.313F, 88.6035F, 119.383F, 89.3885F, 117.326F, 84.0713F);
		dotTwoPath.cubicTo(112.071F, 88.8798F, 107.103F, 83.6766F, 108.642F, 77.9033F);
		dotTwoPath.lineTo(111.734F, 78.7275F);
		dotTwoPath.close();
		dotTwoPath.setFillType(Path.FillType.WINDING);
		dotTwoPaint.setStyle(Paint.Style.FILL);
		dotTwoPaint.setColor(darkColor);
		paints.add(dotTwoPaint);


		trimPaint = new Paint();
		trimPath = new PathBuilder();
		// trimPath holds six contours, each opened by a moveTo. This first one is the outer
		// outline, and the other five lie within or across it.
		trimPath.moveTo(155.702F, 21.6504F);
		trimPath.cubicTo(172.035F, 21.6504F, 196.213F, 23.1538F, 206.404F, 23.4004F);
		trimPath.cubicTo(218.736F, 23.6988F, 220.559F, 31.9038F, 219.001F, 42.2383F);
		trimPath.cubicTo(217.908F, 49.4911F, 213.964F, 71.1354F, 210.826F, 89.2725F);
		trimPath.lineTo(207.674F, 88.7275F);
		trimPath.cubicTo(210.824F, 70.5145F, 214.75F, 48.9715F, 215.837F, 41.7617F);
		trimPath.cubicTo(217.123F, 33.2314F, 216.568F, 26.8475F, 206.327F, 26.5996F);
		trimPath.cubicTo(195.854F, 26.3462F, 172.05F, 24.8496F, 155.702F, 24.8496F);
		trimPath.cubicTo(144.947F, 24.8496F, 142.794F, 27.7857F, 141.176F, 36.541F);
		trimPath.cubicTo(140.24F, 41.6039F, 134.421F, 84.9578F, 131.482F, 107.115F);
		trimPath.cubicTo(135.786F, 107.29F, 154.284F, 105.882F, 154.752F, 112.986F);
		trimPath.cubicTo(154.899F, 115.225F, 152.796F, 116.832F, 151.085F, 117.866F);
		trimPath.cubicTo(155.063F, 119.725F, 154.899F, 124.826F, 150.771F, 125.841F);
		trimPath.cubicTo(157.738F, 131.589F, 142.16F, 132.131F, 138.996F, 132.152F);
		trimPath.cubicTo(126.002F, 132.24F, 112.047F, 131.687F, 99.6457F, 127.47F);
		trimPath.cubicTo(84.0303F, 122.16F, 85.0801F, 105.539F, 98.2423F, 98.707F);
		trimPath.cubicTo(94.7605F, 96.5324F, 92.1688F, 93.458F, 91.6291F, 89.6807F);
		trimPath.cubicTo(91.4146F, 88.1796F, 91.4657F, 86.68F, 91.6925F, 85.2354F);
		trimPath.cubicTo(83.8127F, 92.1504F, 74.4574F, 87.0642F, 72.9064F, 78.3975F);
		trimPath.cubicTo(72.2741F, 74.8636F, 73.087F, 71.3179F, 74.1173F, 69.0361F);
		trimPath.cubicTo(79.8204F, 56.4087F, 100.813F, 57.5879F, 97.5138F, 73.207F);
		trimPath.cubicTo(106.528F, 62.18F, 128.186F, 60.3739F, 132.339F, 76.5684F);
		trimPath.cubicTo(134.874F, 57.7765F, 137.425F, 39.2225F, 138.028F, 35.959F);
		trimPath.cubicTo(139.915F, 25.7532F, 143.606F, 21.6504F, 155.702F, 21.6504F);
		trimPath.close();
		// Under EVEN_ODD, a point covered by an odd number of these contours is filled and one
		// covered by an even number is not. Reversing a contour's direction therefore changes
		// nothing here.
		trimPath.moveTo(135.248F, 128.936F);
		trimPath.cubicTo(136.547F, 128.954F, 137.794F, 128.961F, 138.975F, 128.953F);
		trimPath.cubicTo(142.453F, 128.93F, 153.643F, 128.341F, 144.246F, 126.055F);
		trimPath.lineTo(144.597F, 122.9F);
		trimPath.cubicTo(151.085F, 124.44F, 152.391F, 119.725F, 146.874F, 119.725F);
		trimPath.lineTo(146.309F, 116.628F);
		trimPath.cubicTo(147.678F, 116.11F, 151.183F, 114.925F, 151.556F, 113.205F);
		trimPath.cubicTo(150.305F, 110.279F, 139.928F, 110.783F, 137.694F, 110.639F);
		trimPath.lineTo(135.248F, 128.936F);
		trimPath.close();
		trimPath.moveTo(130.479F, 90.4307F);
		trimPath.cubicTo(125.063F, 101.52F, 113.362F, 105.107F, 101.926F, 100.556F);
		trimPath.cubicTo(89.8653F, 105.079F, 86.3393F, 119.566F, 100.676F, 124.44F);
		trimPath.cubicTo(110.629F, 127.825F, 121.577F, 128.547F, 132.028F, 128.866F);
		trimPath.lineTo(134.49F, 110.455F);
		trimPath.cubicTo(125.552F, 110.0F, 116.589F, 109.887F, 107.64F, 109.975F);
		trimPath.lineTo(107.609F, 106.775F);
		trimPath.cubicTo(112.944F, 106.723F, 120.704F, 106.76F, 128.269F, 107.001F);
		trimPath.cubicTo(128.894F, 102.285F, 129.658F, 96.5622F, 130.479F, 90.4307F);
		trimPath.close();
		trimPath.moveTo(95.6965F, 91.8154F);
		trimPath.cubicTo(96.8009F, 93.7794F, 98.8185F, 95.5463F, 101.578F, 96.9043F);
		trimPath.cubicTo(112.335F, 102.197F, 123.899F, 98.6133F, 128.309F, 87.4307F);
		trimPath.cubicTo(129.666F, 83.9891F, 130.175F, 80.0666F, 128.984F, 76.5059F);
		trimPath.lineTo(111.729F, 73.6709F);
		trimPath.lineTo(95.6965F, 91.8154F);
		trimPath.close();
		trimPath.moveTo(99.1066F, 76.3516F);
		trimPath.cubicTo(96.5672F, 79.5972F, 94.5583F, 83.918F, 94.7013F, 88.1094F);
		trimPath.lineTo(110.502F, 70.2266F);
		trimPath.lineTo(127.094F, 72.9531F);
		trimPath.cubicTo(119.657F, 63.2459F, 105.768F, 68.1721F, 99.1066F, 76.3516F);
		trimPath.close();
		trimPath.moveTo(77.0343F, 70.3525F);
		trimPath.cubicTo(76.2082F, 72.1818F, 75.5621F, 75.069F, 76.0568F, 77.834F);
		trimPath.cubicTo(77.0876F, 83.5931F, 83.886F, 87.3849F, 88.7843F, 83.5195F);
		trimPath.cubicTo(90.8151F, 81.9169F, 92.3264F, 79.5224F, 93.0724F, 77.8086F);
		trimPath.cubicTo(94.0943F, 75.4608F, 94.6769F, 72.2518F, 94.3127F, 69.4805F);
		trimPath.cubicTo(93.0443F, 59.8328F, 80.0715F, 63.6289F, 77.0343F, 70.3525F);
		trimPath.close();
		// EVEN_ODD is required: with WINDING, contours drawn in the same direction would fill
		// solid instead of cutting out.
		trimPath.setFillType(Path.FillType.EVEN_ODD);
		trimPaint.setStyle(Paint.Style.FILL);
		trimPaint.setColor(darkColor);
		paints.add(trimPaint);


		endPaint = new Paint();
		endPath = new PathBuilder();
		// The first contour is the outside of a closed shape.
		endPath.moveTo(217.432F, 112.81F);
		endPath.cubicTo(214.914F, 118.6F, 206.416F, 119.24F, 201.521F, 115.967F);
		endPath.cubicTo(197.898F, 113.545F, 200.28F, 109.236F, 203.679F, 107.848F);
		endPath.cubicTo(199.597F, 105.746F, 201.842F, 102.363F, 205.115F, 100.521F);
		endPath.cubicTo(199.625F, 98.4082F, 200.609F, 94.3674F, 205.005F, 92.6309F);
		endPath.cubicTo(219.47F, 86.9179F, 221.627F, 103.159F, 217.432F, 112.81F);
		endPath.close();
		// The second contour lies within the first (x about 202 to 217 against 197 to 221), so the
		// even-odd rule leaves only the ring between them filled.
		endPath.moveTo(206.181F, 95.6074F);
		endPath.cubicTo(202.067F, 97.2323F, 208.986F, 98.2556F, 210.533F, 98.4082F);
		endPath.lineTo(210.836F, 101.533F);
		endPath.cubicTo(205.67F, 103.083F, 203.299F, 105.463F, 210.666F, 106.677F);
		endPath.lineTo(210.376F, 109.85F);
		endPath.cubicTo(209.115F, 109.85F, 207.185F, 110.038F, 205.539F, 110.572F);
		endPath.cubicTo(204.695F, 110.846F, 201.669F, 112.217F, 203.299F, 113.307F);
		endPath.cubicTo(206.525F, 115.464F, 212.791F, 115.46F, 214.497F, 111.534F);
		endPath.cubicTo(217.554F, 104.502F, 217.681F, 91.0657F, 206.181F, 95.6074F);
		endPath.close();
		endPath.setFillType(Path.FillType.EVEN_ODD);
		endPaint.setStyle(Paint.Style.FILL);
		endPaint.setColor(darkColor);
		paints.add(endPaint);


		tipPaint = new Paint();
		tipPath = new PathBuilder();
		// A single closed contour filled with tipColor; it ends on a straight lineTo back to its
		// start.
		tipPath.moveTo(252.705F, 32.6514F);
		tipPath.cubicTo(251.609F, 32.8764F, 247.122F, 46.2451F, 244.016F, 54.4014F);
		tipPath.cubicTo(240.562F, 50.9634F, 234.011F, 50.2254F, 228.876F, 52.9009F);
		tipPath.cubicTo(223.564F, 55.6687F, 224.695F, 67.4911F, 231.884F, 70.203F);
		tipPath.cubicTo(239.072F, 72.9149F, 245.518F, 71.0994F, 247.699F, 67.3418F);
		tipPath.cubicTo(249.526F, 64.1925F, 254.252F, 50.6626F, 257.323F, 42.7572F);
		tipPath.cubicTo(258.079F, 45.7408F, 263.124F, 48.6793F, 265.187F, 48.6323F);
		tipPath.cubicTo(265.756F, 47.9942F, 266.551F, 45.4129F, 267.866F, 42.7572F);
		tipPath.cubicTo(262.773F, 41.498F, 261.206F, 37.6049F, 261.143F, 34.8556F);
		tipPath.lineTo(252.705F, 32.6514F);
		tipPath.close();
		tipPath.setFillType(Path.FillType.WINDING);
		tipPaint.setStyle(Paint.Style.FILL);
		tipPaint.setColor(tipColor);
		paints.add(tipPaint);


		dropPaint = new Paint();
		dropPath = new PathBuilder();
		// A thin parallelogram. Its short side, from (145.715, 16.3564) to (142.785, 17.6436), is
		// sqrt(2.93² + 1.2872²) = 3.2. Its long side, to (138.285, 7.39355), is about 11.2.
		dropPath.moveTo(145.715F, 16.3564F);
		dropPath.lineTo(142.785F, 17.6436F);
		dropPath.lineTo(138.285F, 7.39355F);
		dropPath.lineTo(141.215F, 6.10645F);
		dropPath.lineTo(145.715F, 16.3564F);
		dropPath.close();
		dropPath.setFillType(Path.FillType.WINDING);
		dropPaint.setStyle(Paint.Style.FILL);
		dropPaint.setColor(tailColor);
		paints.add(dropPaint);


		dropTwoPaint = new Paint();
		dropTwoPath = new PathBuilder();
		// Same construction at 45 degrees: the short side moves 2.264 on each axis, giving about
		// 3.2. The long side moves 8.25 on each axis, giving about 11.7.
		dropTwoPath.moveTo(131.632F, 21.8682F);
		dropTwoPath.lineTo(129.368F, 24.1318F);
		dropTwoPath.lineTo(121.118F, 15.8818F);
		dropTwoPath.lineTo(123.382F, 13.6182F);
		dropTwoPath.lineTo(131.632F, 21.8682F);
		dropTwoPath.close();
		dropTwoPath.setFillType(Path.FillType.WINDING);
		dropTwoPaint.setStyle(Paint.Style.FILL);
		dropTwoPaint.setColor(tailColor);
		paints.add(dropTwoPaint);


		dropThreePaint = new Paint();
		dropThreePath = new PathBuilder();
		// Short side from (128.786, 36.0742) to (128.214, 32.9258) is about 3.2. The long side
		// moves 11 across and 2 down, so it is about 11.2.
		dropThreePath.moveTo(128.786F, 36.0742F);
		dropThreePath.lineTo(117.786F, 38.0742F);
		dropThreePath.lineTo(117.214F, 34.9258F);
		dropThreePath.lineTo(128.214F, 32.9258F);
		dropThreePath.lineTo(128.786F, 36.0742F);
		dropThreePath.close();
		dropThreePath.setFillType(Path.FillType.WINDING);
		dropThreePaint.setStyle(Paint.Style.FILL);
		dropThreePaint.setColor(tailColor);
		paints.add(dropThreePaint);


		tailPaint = new Paint();
		tailPath = new PathBuilder();
		// The step from (254.203, 80.9751) to (251.594, 82.8286) is 3.2 long. The path has two
		// contours but uses WINDING, so whether the second one forms a hole depends on its
		// direction relative to the first.
		tailPath.moveTo(254.203F, 80.9751F);
		tailPath.cubicTo(259.922F, 89.0285F, 254.574F, 104.15F, 243.403F, 102.124F);
		tailPath.cubicTo(242.279F, 110.923F, 236.563F, 119.791F, 226.582F, 119.375F);
		tailPath.lineTo(226.715F, 116.178F);
		tailPath.cubicTo(235.35F, 116.538F, 239.523F, 108.37F, 240.313F, 101.006F);
		tailPath.cubicTo(238.064F, 99.7656F, 236.248F, 97.7651F, 234.954F, 95.6362F);
		tailPath.cubicTo(227.683F, 83.6693F, 241.875F, 78.201F, 243.504F, 92.8188F);
		tailPath.cubicTo(243.718F, 94.7365F, 243.78F, 96.8174F, 243.682F, 98.9126F);
		tailPath.cubicTo(252.181F, 100.876F, 255.71F, 88.6261F, 251.594F, 82.8286F);
		tailPath.lineTo(254.203F, 80.9751F);
		tailPath.close();
		// If this contour's direction is reversed, or the fill type switched, the filled area can
		// change.
		tailPath.moveTo(237.689F, 93.9741F);
		tailPath.cubicTo(238.476F, 95.2683F, 239.442F, 96.4205F, 240.525F, 97.3003F);
		tailPath.cubicTo(240.537F, 95.8907F, 240.472F, 94.4955F, 240.324F, 93.1724F);
		tailPath.cubicTo(239.227F, 83.3279F, 232.993F, 86.2434F, 237.689F, 93.9741F);
		tailPath.close();
		tailPath.setFillType(Path.FillType.WINDING);
		tailPaint.setStyle(Paint.Style.FILL);
		tailPaint.setColor(tailColor);
		paints.add(tailPaint);
	}


	/**
	 * The 343 dp width matches the viewport width passed to scaleToViewport.
	 */
	@Override
	public final int getIntrinsicWidth() {
		return DensityUtils.toPixelSize(DimensionUtils.dpToPx(343));
	}

	@Override
	public final int getIntrinsicHeight() {
		// The 147 dp height keeps the 343:147 ratio (about 2.33 to 1) of the coordinate space.
		return DensityUtils.toPixelSize(DimensionUtils.dpToPx(147));
	}

	@Override
	public final void drawContent(Canvas canvas) {
		// It runs before any drawPath, so whatever canvas transform it sets up applies to all
		// thirteen paths. Its size arguments must match the coordinate space the constructor used.
		scaleToViewport(343.0F, 147.0F, canvas);

		// Draw order is the stacking order: the mainColor fills go down first, so the darkColor
		// shapes drawn after them sit on top where they overlap.
		canvas.drawPath(bodyPath.path, bodyPaint);
		canvas.drawPath(leftSpotPath.path, leftSpotPaint);
		canvas.drawPath(innerPath.path, innerPaint);
		// The shadow is drawn after innerPath, so it is not hidden by that fill.
		canvas.drawPath(shadowPath.path, shadowPaint);
		canvas.drawPath(dotPath.path, dotPaint);
		canvas.drawPath(dotTwoPath.path, dotTwoPaint);
		// trimPath is drawn after the body, inner and dot fills, so its outlines cover their edges
		// where the areas meet.
		canvas.drawPath(trimPath.path, trimPaint);
		canvas.drawPath(endPath.path, endPaint);
		// The tip and the tailColor shapes come last and lie over everything drawn before them.
		canvas.drawPath(tipPath.path, tipPaint);
		canvas.drawPath(dropPath.path, dropPaint);
		canvas.drawPath(dropTwoPath.path, dropTwoPaint);
		canvas.drawPath(dropThreePath.path, dropThreePaint);
		// The last drawn path ends up on top of every earlier one.
		canvas.drawPath(tailPath.path, tailPaint);

	}
}
