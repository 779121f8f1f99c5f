/*
 * Per-color HSL state: a fixed range and color type, plus mutable selection and highlight flags
 * and hue, saturation and luminance offsets. A new state starts unselected and unhighlighted, with
 * zero offsets. copy duplicates each field but shares the same range object, so changing the
 * copy's flags or offsets leaves the original untouched.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEHSLColorType;

public final class HslColorState {
    public final HslColorRange range;
    public final NLEHSLColorType colorType;
    public boolean selected;
    public boolean highlighted;
    public int hueOffset;
    public int saturationOffset;
    public int luminanceOffset;

    public HslColorState(HslColorRange range, NLEHSLColorType colorType) {
        this(range, colorType, false, false, 0, 0, 0);
    }

    public HslColorState(HslColorRange range, NLEHSLColorType colorType, boolean selected, boolean highlighted, int hueOffset, int saturationOffset, int luminanceOffset) {
        this.range = range;
        this.colorType = colorType;
        this.selected = selected;
        this.highlighted = highlighted;
        this.hueOffset = hueOffset;
        this.saturationOffset = saturationOffset;
        this.luminanceOffset = luminanceOffset;
    }

    /**
     * A null state throws NullPointerException.
     */
    public static HslColorState copy(HslColorState state) {
        return new HslColorState(state.range, state.colorType, state.selected, state.highlighted, state.hueOffset, state.saturationOffset, state.luminanceOffset);
    }
}
