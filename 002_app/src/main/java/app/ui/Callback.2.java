/*
 * Single-method callback contract; CallbackRegistry adds and removes instances of it.
 */
package app.ui;

public interface Callback {
    void dispatch();
}
