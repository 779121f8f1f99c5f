/*
 * A callback for mix errors, given by code, and for mix events with two integer arguments and
 * optional extras.
 */
package app.ui;

public interface MixListener {
   void onError(int code);

   void onEvent(int event, int arg1, int arg2, Object... extras);
}
