/*
 * A dialog that can be shown, reporting the outcome of show as a boolean.
 */
package app.ui;

public interface Dialog3 {
    boolean show();
}
