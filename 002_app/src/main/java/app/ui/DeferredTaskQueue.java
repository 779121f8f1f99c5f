/*
 * Holds Kotlin callbacks until ready is true, then runs them, with each hash code run at most once
 * across post and flush. post runs a task at once when ready or stores it otherwise. flush drains
 * the store in insertion order. cancel drops a stored task and forgets its hash so it may run
 * again.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredTaskQueue {
    public static boolean ready;
    public static final Set<Function0<Unit>> pendingTasks;
    public static final Set<Integer> executedHashes;

    // Runs each queued task once (by hash code) and empties the queue.
    public static void flush() {
        Iterator<Function0<Unit>> it = pendingTasks.iterator();
        while (it.hasNext()) {
            Function0<Unit> task = it.next();
            // Matching is by hashCode, so two distinct tasks with equal hash codes run only the
            // first.
            if (!executedHashes.contains(task.hashCode())) {
                executedHashes.add(task.hashCode());
                task.invoke();
            }
            // The task leaves the queue whether it ran or was skipped as a repeat.
            it.remove();
        }
    }

    public static void post(Function0 task) {
        if (ready) {
            if (!executedHashes.contains(task.hashCode())) {
                executedHashes.add(task.hashCode());
                task.invoke();
            }
        } else {
            pendingTasks.add(task);
        }
    }

    public static void cancel(Function0 task) {
        pendingTasks.remove(task);
        executedHashes.remove(task.hashCode());
    }

    static {
        boolean readyAtInit = ready;
        pendingTasks = new LinkedHashSet<>();
        executedHashes = new LinkedHashSet<>();
    }
}
