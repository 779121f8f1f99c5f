/*
 * Callback contract with one perform method that takes no arguments and returns nothing.
 */
package app.ui;

public interface ActionCallback5 {
    void perform();
}
