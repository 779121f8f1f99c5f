/*
 * A no-argument action hook; CallbackAdapter lets a Kotlin function act as one.
 */
package app.ui;

public interface Callback {
    void call();
}
