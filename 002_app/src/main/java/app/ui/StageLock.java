/*
 * Wraps the one monitor object that ChatPerfTracker synchronizes its maps on.
 */
package app.ui;

public final class StageLock {
    public final Object lock = new Object();
}
