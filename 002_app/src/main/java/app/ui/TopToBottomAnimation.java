/*
 * Directional animation kind with key "from_top_to_bottom"; the static initializer builds the
 * shared INSTANCE when the class loads.
 */
package app.ui;

public final class TopToBottomAnimation extends DirectionalAnimation {
    public static final TopToBottomAnimation INSTANCE;

    public TopToBottomAnimation() {
        super("from_top_to_bottom");
    }

    static {
        TopToBottomAnimation topToBottomAnimation = new TopToBottomAnimation();
        INSTANCE = topToBottomAnimation;
    }
}
