/*
 * Directional animation kind with key "from_left_to_right"; the static initializer builds the
 * shared INSTANCE when the class loads.
 */
package app.ui;

public final class LeftToRightAnimation extends DirectionalAnimation {
    public static final LeftToRightAnimation INSTANCE;

    public LeftToRightAnimation() {
        super("from_left_to_right");
    }

    static {
        LeftToRightAnimation leftToRightAnimation = new LeftToRightAnimation();
        INSTANCE = leftToRightAnimation;
    }
}
