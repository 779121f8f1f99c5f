/*
 * Styling picked by region: compact regions use attribute a03 and 10 dp icons, all others use a2d
 * and 12 dp.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FcpAnnotationStyles {
    public static int getThemeColorAttr() {
        return RegionHelper.isCompactRegion() ? R.attr.a03 : R.attr.a2d;
    }

    public static int getDefaultIconSize() {
        return (int) (RegionHelper.isCompactRegion() ? AnimationHelper.dpToPx(10) : AnimationHelper.dpToPx(12));
    }
}
