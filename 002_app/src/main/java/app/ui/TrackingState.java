/*
 * Mutable tracking window that starts with start time 0, no item ids and an empty scene.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class TrackingState {
    public final List<String> itemIds = new ArrayList();
    public long startTime;
    public String scene = "";
}
