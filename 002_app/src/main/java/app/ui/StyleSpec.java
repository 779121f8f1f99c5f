/*
 * Holds a style's mode, color, size, fallback color and shader, and serves StyleProvider from
 * fallbackColor and shader. The three-argument constructor derives all five fields from a mask,
 * and subclasses such as MappedStyleProvider override the getters.
 */
package app.ui;

import android.graphics.Shader;

public class StyleSpec implements StyleProvider {
    public final int mode;

    public final Integer color;
    public final int size;
    public final Integer fallbackColor;
    public final Shader shader;

    /** Bits of {@code defaultsMask} select defaults: 1 for mode (2dp), 8 for the color, 0x10 for the shader. */
    public StyleSpec(Integer colorInt,
                     Shader shader,
                     int defaultsMask) {
        // color and size are always null and 0 here; e.g. mask 9 gives a mode of 2dp rounded and a
        // null fallbackColor while keeping shader.
        this((defaultsMask & 1) != 0 ? DensityUtils.roundToInt(DimensionUtils.dp(2)) : 0,
                null,
                0,
                (defaultsMask & 8) != 0 ? null : colorInt,
                (defaultsMask & 0x10) != 0 ? null : shader);
    }

    public StyleSpec(int mode,
                     Integer color,
                     int size,
                     Integer colorInt,
                     Shader shader) {
        this.mode = mode;
        this.color = color;
        this.size = size;
        this.fallbackColor = colorInt;
        this.shader = shader;
    }

    // ─── StyleProvider Implementation ───

    @Override
    public Integer getColor() {
        // The color field is never read here; e.g. new StyleSpec(0, 5, 0, 7, null).getColor()
        // returns 7.
        return fallbackColor;
    }

    @Override
    public Shader getShader() {
        return this.shader;
    }
}
