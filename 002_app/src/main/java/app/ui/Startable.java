/*
 * Lifecycle contract with start and release operations, neither of which returns a value.
 */
package app.ui;

public interface Startable {
    void release();

    void start();
}
