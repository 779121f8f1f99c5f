/*
 * Immutable set of three display flags that cannot change after construction.
 */
package app.ui;

/**
 * Holds three boolean display-state flags for an upvote comment cell.
 */
public final class UpvoteStateFlags {

    public final boolean enabled;

    public final boolean visible;

    public final boolean highlighted;

    public UpvoteStateFlags() {
        // Delegates to the full constructor, so a default instance has all three flags false.
        this(false, false, false);
    }

    public UpvoteStateFlags(boolean enabled,
                            boolean visible,
                            boolean highlighted) {
        this.enabled = enabled;
        this.visible = visible;
        this.highlighted = highlighted;
    }
}
