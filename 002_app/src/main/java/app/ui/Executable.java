/*
 * Single-method contract for an action that takes no arguments and returns no result.
 */
package app.ui;

public interface Executable {
    void execute();
}
