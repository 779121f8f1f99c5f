/*
 * Handle with a single dispose call; NonDisposableHandle implements it as a no-op.
 */
package app.ui;

public interface DisposableHandle {
    void dispose();
}
