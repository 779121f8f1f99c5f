/*
 * Single-method contract for anything that can be told to cancel.
 */
package app.ui;

public interface Cancelable {
    void cancel();
}
