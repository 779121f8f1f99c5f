/*
 * Directional animation kind with key "from_bottom_to_top"; the static initializer builds the
 * shared INSTANCE when the class loads.
 */
package app.ui;

public final class BottomToTopAnimation extends DirectionalAnimation {
    public static final BottomToTopAnimation INSTANCE;

    public BottomToTopAnimation() {
        super("from_bottom_to_top");
    }

    static {
        BottomToTopAnimation bottomToTopAnimation = new BottomToTopAnimation();
        INSTANCE = bottomToTopAnimation;
    }
}
