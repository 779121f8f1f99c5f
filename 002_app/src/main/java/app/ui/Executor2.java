/*
 * Shared run state: order IDs, cancel and running flags, and background jobs.
 */
package app.ui;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public interface Executor2 {
    Set<String> getOrderIds();

    AtomicBoolean isCancelled();

    AtomicBoolean isRunning();

    Set<BackgroundJob> getTasks();
}
