/*
 * Callback contract that receives a touch event with its flags.
 */
package app.ui;

public interface GestureCallback {

    void handle(TouchEvent event, int flags);
}
