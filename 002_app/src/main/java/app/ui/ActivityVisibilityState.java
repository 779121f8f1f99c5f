/*
 * Shared mutable state: a counter of started activities plus lists of start and stop callbacks.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ActivityVisibilityState {
    public int depth;
    public final List<ActivityStartCallback> startCallbacks = new ArrayList<>();
    public final List<ActivityStopCallback> stopCallbacks = new ArrayList<>();
}
