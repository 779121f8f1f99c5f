/*
 * Static sizes computed once at class load: largeSize from 32, mediumSize from 6 and smallSize
 * from 2, each through DpConverter.dp then DimenUtils.px, while tinySize takes 14 through
 * DpConverter.dp alone as a float. IconFactory uses the three ints for the style-1 close icon.
 */
package app.ui;

public final class LayoutDimens {
    public static final int largeSize;
    public static final int mediumSize;
    public static final int smallSize;
    public static final float tinySize;

    static {
        largeSize = DimenUtils.px(DpConverter.dp(Integer.valueOf(32)));
        DimenUtils.px(DpConverter.dp(Integer.valueOf(20)));
        mediumSize = DimenUtils.px(DpConverter.dp(Integer.valueOf(6)));
        smallSize = DimenUtils.px(DpConverter.dp(Integer.valueOf(2)));
        DimenUtils.px(DpConverter.dp(Integer.valueOf(8)));
        tinySize = DpConverter.dp((Number) 14);
        Integer twelve = 12;
        DimenUtils.px(DpConverter.dp(twelve));
        DimenUtils.px(DpConverter.dp(twelve));
        DimenUtils.px(DpConverter.dp(Integer.valueOf(36)));
        DimenUtils.px(DpConverter.dp(Integer.valueOf(28)));
        DimenUtils.px(DpConverter.dp(Integer.valueOf(72)));
    }
}
