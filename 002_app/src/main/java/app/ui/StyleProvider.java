package app.ui;

import android.graphics.Shader;

/**
 * Supplies a color and a shader; either may be null.
 */
public interface StyleProvider {

    // ─── color ───
    Integer getColor();

    // ─── shader ───
    Shader getShader();
}
