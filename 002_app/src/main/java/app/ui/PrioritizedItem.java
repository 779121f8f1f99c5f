package app.ui;

/**
 * Contract for prioritized items with state flags, callback attachment and a start hook.
 */
public interface PrioritizedItem {
    void attach(TaskCallback2 p0);

    PriorityLevel2 getPriority();

    boolean isActive();

    boolean isRunning();

    void onStart();
}
