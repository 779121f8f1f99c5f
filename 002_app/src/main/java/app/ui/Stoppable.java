/*
 * Contract for anything that can be told to stop.
 */
package app.ui;

public interface Stoppable {
    void stop();
}
