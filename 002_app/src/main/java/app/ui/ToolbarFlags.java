/*
 * Immutable holder of three booleans, named visible, expanded and animated, set once.
 */
package app.ui;

public final class ToolbarFlags {
    public final boolean isVisible;
    public final boolean isExpanded;
    public final boolean isAnimated;

    public ToolbarFlags(boolean isVisible, boolean isExpanded, boolean isAnimated) {
        super();
        this.isVisible = isVisible;
        this.isExpanded = isExpanded;
        this.isAnimated = isAnimated;
    }
}
