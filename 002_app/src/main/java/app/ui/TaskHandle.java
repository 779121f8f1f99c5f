/*
 * Declares a handle whose state returns a TaskHandleState and whose stop returns nothing.
 */
package app.ui;

public interface TaskHandle {
    TaskHandleState state();
    void stop();
}
