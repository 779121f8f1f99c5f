/*
 * Immutable set of hue, saturation and luminance values for one HSL color type, where any of the
 * three values may be null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEHSLColorType;

public final class HslColorAdjustment {
    public final NLEHSLColorType colorType;
    public final Integer hue;
    public final Integer saturation;
    public final Integer luminance;

    public HslColorAdjustment(NLEHSLColorType colorType, Integer hue, Integer saturation, Integer luminance) {
        this.colorType = colorType;
        this.hue = hue;
        this.saturation = saturation;
        this.luminance = luminance;
    }

    // Set bits in mask make the matching value default to null.
    public HslColorAdjustment(NLEHSLColorType colorType, Integer hue, Integer saturation, Integer luminance, int mask) {
        // Bit 1 is not checked, so colorType always comes from the argument. For example, mask 6
        // nulls hue and saturation and keeps luminance.
        this(colorType,
                (mask & 2) != 0 ? null : hue,
                (mask & 4) != 0 ? null : saturation,
                (mask & 8) != 0 ? null : luminance);
    }
}
