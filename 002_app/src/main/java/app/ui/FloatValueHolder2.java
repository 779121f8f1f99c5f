/*
 * Immutable wrapper around one float value fixed at construction.
 */
package app.ui;

public final class FloatValueHolder2 {
    public final float value;

    public FloatValueHolder2(float f) {
        this.value = f;
    }
}
