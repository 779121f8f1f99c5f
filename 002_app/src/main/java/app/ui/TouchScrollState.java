/*
 * Exposes three flags: touch enabled, nested fling running, and touch active.
 */
package app.ui;

public interface TouchScrollState {
    boolean isEnabledForTouch();

    boolean isNestedFlinging();

    boolean isTouchActive();
}
