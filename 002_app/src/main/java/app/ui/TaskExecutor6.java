/*
 * Minimal contract for anything that can run a submitted Runnable.
 */
package app.ui;

public interface TaskExecutor6 {
    void execute(Runnable runnable);
}
