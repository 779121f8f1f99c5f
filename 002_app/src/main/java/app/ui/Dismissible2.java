/*
 * Contract for an object that reports whether it is active and can be dismissed.
 */
package app.ui;

public interface Dismissible2 {
    boolean isActive();
    void dismiss();
}
