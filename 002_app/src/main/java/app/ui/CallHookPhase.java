/*
 * The two points around a hooked call at which interceptors run.
 */
package app.ui;

public enum CallHookPhase {
    BEFORE_CALL,
    AFTER_CALL
}
