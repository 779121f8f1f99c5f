/*
 * Directional animation kind with key "from_right_to_left"; the static initializer builds the
 * shared INSTANCE when the class loads.
 */
package app.ui;

public final class RightToLeftAnimation extends DirectionalAnimation {
    public static final RightToLeftAnimation INSTANCE;

    public RightToLeftAnimation() {
        super("from_right_to_left");
    }

    static {
        RightToLeftAnimation rightToLeftAnimation = new RightToLeftAnimation();
        INSTANCE = rightToLeftAnimation;
    }
}
