/*
 * Pending guide configs in a copy-on-write list, so iteration reads a snapshot.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FansGuideQueue {
    public final CopyOnWriteArrayList<FansGuideAnimConfig> entries = new CopyOnWriteArrayList<>();
}
