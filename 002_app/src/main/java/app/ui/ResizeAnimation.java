/*
 * Animation kind with key "resize"; INSTANCE is created in the static initializer at class load.
 */
package app.ui;

public final class ResizeAnimation extends AnimationType4 {
    public static final ResizeAnimation INSTANCE;

    public ResizeAnimation() {
        super("resize");
    }

    static {
        ResizeAnimation resizeAnimation = new ResizeAnimation();
        INSTANCE = resizeAnimation;
    }
}
