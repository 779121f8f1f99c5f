/*
 * Process-wide AdaptiveSchedulerHolder, created when this class is first initialized.
 */
package app.ui;

/** Shared AdaptiveSchedulerHolder instance. */
public final class AdaptiveSchedulerSingleton {
    public static final AdaptiveSchedulerHolder INSTANCE = new AdaptiveSchedulerHolder();
}
