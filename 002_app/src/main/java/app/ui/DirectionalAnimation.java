/*
 * Abstract middle layer for the direction-named animation kinds; it only forwards the key.
 */
package app.ui;

public abstract class DirectionalAnimation extends AnimationType4 {
    public DirectionalAnimation(String capsule) {
        super(capsule);
    }
}
