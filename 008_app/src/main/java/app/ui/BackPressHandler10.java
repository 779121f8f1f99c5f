/*
 * Callback contract with a single method, onBackPressed, that returns a boolean.
 */
package app.ui;

public interface BackPressHandler10 {
    boolean onBackPressed();
}
