/*
 * Holds an Android graphics Matrix and a texture float matrix.
 */
package app.ui;

import android.graphics.Matrix;

public final class TextureTransform {
    public Matrix matrix;
    public float[] texMatrix;
}
