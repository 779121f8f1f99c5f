/*
 * Single-method callback for session ticks, with no arguments and no result.
 */
package app.ui;

public interface SessionTickCallback {
    void tick();
}
