/*
 * Animation kind with key "scale"; INSTANCE is created in the static initializer at class load.
 */
package app.ui;

public final class ScaleAnimation2 extends AnimationType4 {
    public static final ScaleAnimation2 INSTANCE;

    public ScaleAnimation2() {
        super("scale");
    }

    static {
        ScaleAnimation2 scaleAnimation = new ScaleAnimation2();
        INSTANCE = scaleAnimation;
    }
}
