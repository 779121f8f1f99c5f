/*
 * A before-call and after-call phase pair, separate from CallHookPhase.
 */
package app.ui;

public enum CallPhase {
    BEFORE_CALL,
    AFTER_CALL
}
