/*
 * Builds the bubble background style. Both branches give CornerRadiusDp.VALUE on all four corners
 * and the a25 theme color, so the flag does not change the result.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ShapeStyleFactory {

	public static final BackgroundConfig2 createShapeStyle(boolean isDarkMode) {
		if (isDarkMode) {
			float it = CornerRadiusDp.VALUE;
			return new BackgroundConfig2(new RoundingParams2(it, it, it, it), new ColorAttrRef(R.attr.a25));
		}
		float radius = CornerRadiusDp.VALUE;
		return new BackgroundConfig2(new RoundingParams2(radius, radius, radius, radius), new ColorAttrRef(R.attr.a25));
	}

}
