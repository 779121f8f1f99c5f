/*
 * Single-method contract; ToolbarBinder implements clear() to detach its observers and
 * subscriptions.
 */
package app.ui;

public interface Clearable {
    void clear();
}
