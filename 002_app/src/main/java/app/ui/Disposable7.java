/*
 * Single-method contract for releasing whatever an implementation holds.
 */
package app.ui;

public interface Disposable7 {
    void dispose();
}
