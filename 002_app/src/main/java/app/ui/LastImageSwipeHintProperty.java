/*
 * Singleton property accessor that reads isLastImageSwipeHintToastShowing from a PostModeState
 * passed in as a plain Object.
 */
package app.ui;

public final class LastImageSwipeHintProperty extends PropertyAccessor {

    public static final LastImageSwipeHintProperty INSTANCE = new LastImageSwipeHintProperty();

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a PostModeState.
        return ((PostModeState) obj).isLastImageSwipeHintToastShowing;
    }

    public LastImageSwipeHintProperty() {
        super(PostModeState.class, "isLastImageSwipeHintToastShowing", "isLastImageSwipeHintToastShowing()Z", 0);
    }
}
