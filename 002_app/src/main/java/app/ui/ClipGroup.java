/*
 * Immutable pair of a clip list and the event tracker that goes with it.
 */
package app.ui;

import java.util.List;

public final class ClipGroup {
    public static final int DEFAULT_KIND = 0;
    public final List<ClipItem> clips;
    public final AbstractEventTracker tracker;

    public ClipGroup(List<? extends ClipItem> list, AbstractEventTracker abstractEventTracker) {
        // Stores the caller's own list, unchecked-cast so the wildcard element type fits the
        // field.
        this.clips = (List<ClipItem>) list;
        this.tracker = abstractEventTracker;
    }
}
