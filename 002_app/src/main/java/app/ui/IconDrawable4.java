/*
 * Builds a fixed icon of seven filled shapes and exposes it through VectorIconBase. The
 * constructor builds every path and paint once, so drawIcon only scales the canvas and paints
 * them. Only the first two colours come from the caller; paths three to seven share one fixed ARGB
 * colour. Each paint is also added to the inherited paints list.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Vector icon drawn from seven filled paths; the first two fill colours are supplied by the caller.
 */
public final class IconDrawable4 extends VectorIconBase {
	/**
	 * Fields pair up by number: paintN fills pathN, and the pairs are drawn in numeric order.
	 */
	public final Paint paint1 = new Paint();
	public final PathBuilder path1 = new PathBuilder();
	public final Paint paint2 = new Paint();
	public final PathBuilder path2 = new PathBuilder();
	public final Paint paint3 = new Paint();
	public final PathBuilder path3 = new PathBuilder();
	public final Paint paint4 = new Paint();
	public final PathBuilder path4 = new PathBuilder();
	public final Paint paint5 = new Paint();
	public final PathBuilder path5 = new PathBuilder();
	public final Paint paint6 = new Paint();
	public final PathBuilder path6 = new PathBuilder();
	public final Paint paint7 = new Paint();
	public final PathBuilder path7 = new PathBuilder();

	/**
	 * Reports 119 dp converted to pixels and rounded, matching the viewport height passed to
	 * scaleToViewport in drawIcon.
	 */
	@Override public int getIntrinsicHeight() {
		return DimenUtils.roundToInt(DpConverter.dpToPx(119));
	}

	@Override public int getIntrinsicWidth() {
		return DimenUtils.roundToInt(DpConverter.dpToPx(278));
	}

	/**
	 * All path coordinates lie inside the 278 by 119 space passed here, so the intrinsic size and
	 * the drawing space use the same numbers.
	 */
	@Override public void drawIcon(Canvas canvas) {
		scaleToViewport(278f, 119f, canvas);
		// Order matters because later paths paint over earlier ones. Path2 and the bars are drawn
		// on top of the path1 fill, and the path7 outline goes last.
		canvas.drawPath(path1.path, paint1);
		canvas.drawPath(path2.path, paint2);
		canvas.drawPath(path3.path, paint3);
		canvas.drawPath(path4.path, paint4);
		canvas.drawPath(path5.path, paint5);
		canvas.drawPath(path6.path, paint6);
		canvas.drawPath(path7.path, paint7);
	}

	/**
	 * The paths are complete once the constructor returns, which drawIcon relies on. color1 fills
	 * the large rounded shape and color2 fills a smaller inner panel; any int is accepted as an
	 * ARGB colour.
	 */
	public IconDrawable4(int color1, int color2) {
		path1.moveTo(71.4819f, 100.591f);
		path1.cubicTo(73.0253f, 104.046f, 133.619f, 103.727f, 163.078f, 103.562f);
		path1.cubicTo(172.238f, 103.562f, 190.904f, 102.968f, 192.291f, 100.591f);
		path1.cubicTo(194.023f, 97.6205f, 197.489f, 19.6397f, 193.528f, 17.1641f);
		path1.cubicTo(189.567f, 14.6885f, 75.1988f, 13.3822f, 71.4819f, 15.9263f);
		path1.cubicTo(68.3607f, 18.0626f, 70.151f, 97.6124f, 71.4819f, 100.591f);
		path1.close();
		path1.setFillType(Path.FillType.WINDING);
		paint1.setStyle(Paint.Style.FILL);
		paint1.setColor(color1);
		// Each paint is added right after it is configured, so the list holds paint1 to paint7 in
		// that order.
		paints.add(paint1);

		path2.moveTo(86.5038f, 21.6106f);
		path2.cubicTo(84.4351f, 21.9965f, 84.2282f, 46.519f, 85.1275f, 54.5747f);
		path2.cubicTo(85.292f, 56.0485f, 86.6904f, 57.8575f, 88.1569f, 58.0782f);
		path2.cubicTo(96.4316f, 59.3235f, 123.515f, 57.7718f, 124.036f, 57.108f);
		path2.cubicTo(126.256f, 54.2817f, 125.754f, 24.2303f, 123.301f, 21.6101f);
		path2.cubicTo(121.537f, 19.7264f, 88.5076f, 21.2367f, 86.5038f, 21.6106f);
		path2.close();
		path2.setFillType(Path.FillType.WINDING);
		paint2.setStyle(Paint.Style.FILL);
		paint2.setColor(color2);
		paints.add(paint2);

		// Each of paths three to five is a thin four-corner bar about 3.2 units tall. For example,
		// path3 spans y 35.23 to 38.43 and runs from x 134.8 to 192.1, about 57 units long.
		path3.moveTo(192.049f, 38.4274f);
		path3.lineTo(134.827f, 37.6847f);
		path3.lineTo(134.868f, 34.485f);
		path3.lineTo(192.091f, 35.2277f);
		path3.lineTo(192.049f, 38.4274f);
		path3.close();
		path3.setFillType(Path.FillType.WINDING);
		paint3.setStyle(Paint.Style.FILL);
		paint3.setColor(-10079243);
		paints.add(paint3);

		path4.moveTo(132.525f, 59.1552f);
		path4.lineTo(191.898f, 60.1455f);
		path4.lineTo(191.951f, 56.9459f);
		path4.lineTo(132.578f, 55.9557f);
		path4.lineTo(132.525f, 59.1552f);
		path4.close();
		path4.setFillType(Path.FillType.WINDING);
		paint4.setStyle(Paint.Style.FILL);
		paint4.setColor(-10079243);
		paints.add(paint4);

		path5.moveTo(86.6917f, 80.6355f);
		path5.lineTo(162.13f, 79.8928f);
		path5.lineTo(162.099f, 76.693f);
		path5.lineTo(86.6602f, 77.4357f);
		path5.lineTo(86.6917f, 80.6355f);
		path5.close();
		path5.setFillType(Path.FillType.WINDING);
		paint5.setStyle(Paint.Style.FILL);
		paint5.setColor(-10079243);
		paints.add(paint5);

		// Curves close through two straight segments back along the bottom edge near y 58, giving
		// the shape a flat base.
		path6.moveTo(91.8551f, 58.293f);
		path6.cubicTo(91.5195f, 54.2662f, 92.5052f, 44.8031f, 98.4649f, 39.8904f);
		path6.cubicTo(95.9482f, 32.7428f, 97.6268f, 26.9683f, 104.203f, 26.5013f);
		path6.cubicTo(110.309f, 26.0676f, 113.041f, 36.3258f, 109.362f, 39.8904f);
		path6.cubicTo(113.822f, 42.0686f, 116.456f, 51.9802f, 117.362f, 57.8191f);
		path6.lineTo(103.954f, 58.4881f);
		path6.lineTo(91.8551f, 58.293f);
		path6.close();
		path6.setFillType(Path.FillType.WINDING);
		paint6.setStyle(Paint.Style.FILL);
		paint6.setColor(-10079243);
		paints.add(paint6);

		// The first closed contour is the outer edge of a frame around the main shape.
		path7.moveTo(202.284f, 15.8593f);
		path7.cubicTo(203.852f, 29.1166f, 209.162f, 95.6463f, 194.735f, 98.3403f);
		path7.cubicTo(186.363f, 99.9036f, 177.572f, 99.8713f, 169.094f, 99.8714f);
		path7.cubicTo(142.187f, 100.022f, 115.067f, 100.757f, 88.2001f, 98.8415f);
		path7.cubicTo(76.1305f, 97.9809f, 74.9928f, 93.0454f, 74.5286f, 81.0537f);
		path7.cubicTo(73.7992f, 62.212f, 73.7861f, 43.1411f, 74.3905f, 24.2958f);
		path7.cubicTo(74.9361f, 7.27896f, 81.8649f, 8.0807f, 97.5465f, 7.80801f);
		path7.cubicTo(120.2f, 7.41406f, 156.67f, 7.81603f, 179.383f, 8.67918f);
		path7.cubicTo(185.496f, 8.91152f, 191.702f, 9.00527f, 197.775f, 9.83863f);
		path7.cubicTo(201.291f, 10.3211f, 201.921f, 12.7876f, 202.284f, 15.8593f);
		path7.close();
		// The second contour lies just inside the first, from about x 77.6 to 199.
		path7.moveTo(77.5888f, 24.3983f);
		path7.cubicTo(76.9854f, 43.2161f, 77.0503f, 62.2401f, 77.7786f, 81.0537f);
		path7.cubicTo(78.178f, 91.371f, 78.0044f, 94.9064f, 88.4277f, 95.6496f);
		path7.cubicTo(115.215f, 97.5595f, 142.255f, 96.8217f, 169.081f, 96.6715f);
		path7.cubicTo(177.452f, 96.643f, 185.883f, 96.7379f, 194.147f, 95.1947f);
		path7.cubicTo(204.541f, 93.2539f, 200.376f, 26.9728f, 199.106f, 16.2352f);
		path7.cubicTo(198.919f, 14.6561f, 199.076f, 13.2472f, 197.34f, 13.0089f);
		path7.cubicTo(191.372f, 12.1899f, 185.27f, 12.1052f, 179.261f, 11.8769f);
		path7.cubicTo(156.625f, 11.0166f, 120.175f, 10.615f, 97.6022f, 11.0075f);
		path7.cubicTo(83.3057f, 11.2561f, 78.0757f, 9.2152f, 77.5888f, 24.3983f);
		path7.close();
		// EVEN_ODD fills only the band between the two contours and leaves the inner region
		// unpainted. WINDING is not used here, because it could fill the inner contour too,
		// depending on its direction.
		path7.setFillType(Path.FillType.EVEN_ODD);
		paint7.setStyle(Paint.Style.FILL);
		paint7.setColor(-10079243);
		paints.add(paint7);
	}
}
