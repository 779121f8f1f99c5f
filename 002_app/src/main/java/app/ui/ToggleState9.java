package app.ui;

/**
 * SeriesFeedEvent carrying two immutable flags, selected and animated, fixed at construction.
 */
public final class ToggleState9 implements SeriesFeedEvent {

    public final boolean selected;

    public final boolean animated;

    public ToggleState9(boolean selected, boolean animated) {
        this.selected = selected;
        this.animated = animated;
    }
}
