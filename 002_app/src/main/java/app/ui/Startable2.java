/*
 * Single-method contract with a no-argument run that returns no result.
 */
package app.ui;

public interface Startable2 {
    void run();
}
