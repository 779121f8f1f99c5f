/*
 * Lets a style follow whichever StyleProvider is selected in a map keyed by int. styleIndex is a
 * mutable field starting at 0, so setting it changes what later getColor and getShader calls
 * return, while the StyleSpec constructor values stay as the fallback.
 */
package app.ui;

import android.graphics.Shader;

import java.util.Map;

/**
 * Uses the color and shader of the entry at {@link #styleIndex}, falling back to its own.
 */
public final class MappedStyleProvider extends StyleSpec {

    public final Map<Integer, StyleProvider> styleMap;
    public int styleIndex;

    public MappedStyleProvider(int mode, Integer color, int size, Integer fallbackColor, Shader shader,
                               Map<Integer, ? extends StyleProvider> map) {
        super(mode, color, size, fallbackColor, shader);
        // The unchecked cast only retypes the reference; the caller's map itself is kept and read
        // on every call.
        styleMap = (Map<Integer, StyleProvider>) map;
    }

    @Override
    public Integer getColor() {
        // Fallback applies when the map is null, has no entry for styleIndex, or that entry's
        // color is null; e.g. styleIndex 2 with no key 2 returns fallbackColor.
        if (styleMap != null) {
            StyleProvider provider = styleMap.get(styleIndex);
            if (provider != null) {
                Integer result = provider.getColor();
                if (result != null) {
                    return result;
                }
            }
        }
        return this.fallbackColor;
    }

    @Override
    public Shader getShader() {
        // Same lookup as getColor, falling back to the shader field.
        if (styleMap != null) {
            StyleProvider provider = styleMap.get(styleIndex);
            if (provider != null) {
                Shader result = provider.getShader();
                if (result != null) {
                    return result;
                }
            }
        }
        return this.shader;
    }
}
