package app.ui;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * SeekBar style configuration
 * SeekBar样式配置
 *
 * @param strokeWidth Stroke width of the bar - default 2dp
 * @param spacingStart Start spacing - default 10dp
 * @param spacingEnd End spacing - default 10dp
 * @param spacingTop Top spacing - default 10dp
 * @param spacingBottom Bottom spacing - default 10dp
 */
public final class SeekBarStyle {
    /**
     * Every sub-style is created here, so no style field starts out null. Pixel sizes are computed
     * once from the system display metrics, not from any view's own context.
     */
    public SeekBarStyle() {
        track = new TrackStyle();
        progressStyle = new ProgressStyle2();
        bufferStyle = new BufferStyle();
        thumbStyle = new ThumbStyle();
        animation = new AnimationConfig8();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. At density 3.0, 2dp becomes 6px.
        strokeWidth = DimenUtils.roundToInt(TypedValue.applyDimension(1, 2, Resources.getSystem().getDisplayMetrics()));
        // Default spacing: 10dp for all sides
        spacingStart = DimenUtils.roundToInt(TypedValue.applyDimension(1, 10, Resources.getSystem().getDisplayMetrics()));
        spacingEnd = DimenUtils.roundToInt(TypedValue.applyDimension(1, 10, Resources.getSystem().getDisplayMetrics()));
        spacingTop = DimenUtils.roundToInt(TypedValue.applyDimension(1, 10, Resources.getSystem().getDisplayMetrics()));
        spacingBottom = DimenUtils.roundToInt(TypedValue.applyDimension(1, 10, Resources.getSystem().getDisplayMetrics()));
    }

    public TrackStyle track;

    public ProgressStyle2 progressStyle;

    public BufferStyle bufferStyle;

    public ThumbStyle thumbStyle;

    public AnimationConfig8 animation;

    /**
     * strokeWidth and the four spacing fields hold pixels, not dp.
     */
    public int strokeWidth;

    public int spacingStart;

    public int spacingEnd;

    public int spacingTop;

    public int spacingBottom;
}
