/*
 * Fixed spacing for SKU property items, converted from dp to rounded pixels once per instance,
 * together with two theme attribute ids and a gravity value.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SkuPropSpacing {
    public final int horizontalSpacing = DimenUtils.roundToInt(DpConverter.dpToPx(12));
    public final int itemBackgroundAttr = R.attr.a2d;
    public final int itemPaddingHorizontal = DimenUtils.roundToInt(DpConverter.dpToPx(8));
    public final int itemPaddingVertical = DimenUtils.roundToInt(DpConverter.dpToPx(8));
    public final int itemTextAttr = R.attr.a2a;
    public final int verticalSpacing = DimenUtils.roundToInt(DpConverter.dpToPx(Double.valueOf(9.5d)));
    public final int gravity = 51;
}
