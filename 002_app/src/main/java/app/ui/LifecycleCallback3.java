package app.ui;

/**
 * A state query, isActive, paired with a single start callback, onStart.
 */
public interface LifecycleCallback3 {
    boolean isActive();

    void onStart();
}
