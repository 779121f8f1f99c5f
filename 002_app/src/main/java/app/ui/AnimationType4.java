/*
 * Abstract root of the animation kinds; its constructor accepts a string key.
 */
package app.ui;

public abstract class AnimationType4 {
    public static final int defaultValue = 0;

    public AnimationType4(String capsule) {
    }
}
