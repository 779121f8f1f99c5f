/*
 * Default thumb styling: a 4dp by 4dp thumb with a 2dp white border and a color from a resource.
 * The sizes are converted to pixels from system display metrics when constructed.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import online.lihon.tiktok.R;

public final class ThumbStyle {
    public Drawable thumbDrawable;
    public int thumbColor;
    /**
     * Thumb width in pixels
     * 定位滑块宽度，单位为像素
     */
    public int thumbWidth;
    /**
     * Thumb height in pixels
     * 定位滑块高度，单位为像素
     */
    public int thumbHeight;
    /**
     * Thumb border width
     * 定位滑块周边描边宽度
     */
    public int thumbBorderWidth;
    /**
     * Thumb border color
     * 描边颜色
     */
    public int thumbStrokeColor;

    public ThumbStyle() {
        // The dp values use Resources.getSystem() metrics rather than a Context, so pixel sizes
        // follow the system density; for example, 4dp at density 3.0 is 12.0 before
        // DimenUtils.roundToInt.
        thumbWidth = DimenUtils.roundToInt(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics()));
        thumbHeight = DimenUtils.roundToInt(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics()));
        thumbBorderWidth = DimenUtils.roundToInt(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics()));
        // Color.WHITE is opaque white, 0xFFFFFFFF.
        thumbStrokeColor = Color.WHITE;
        thumbColor = DpUtils.getColor(R.color.cg);
    }
}
