/*
 * Animation kind with key "opacity"; INSTANCE is created in the static initializer at class load.
 */
package app.ui;

public final class OpacityAnimation extends AnimationType4 {
    public static final OpacityAnimation INSTANCE;

    public OpacityAnimation() {
        super("opacity");
    }

    static {
        OpacityAnimation opacityAnimation = new OpacityAnimation();
        INSTANCE = opacityAnimation;
    }
}
