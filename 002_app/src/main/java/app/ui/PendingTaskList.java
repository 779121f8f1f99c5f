/*
 * Holds one static shared, unsynchronized list of Runnables, empty at class load.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

// Pending tasks
public final class PendingTaskList {

    public static final List<Runnable> pendingTasks = new ArrayList<>();
}
