/*
 * Mutable float range holder with a flag; min starts at zero and max at Float.MAX_VALUE.
 */
package app.ui;

public final class FloatRange2 {
    public boolean initialized;
    public float min;
    public float max = Float.MAX_VALUE;
}
