/*
 * Callback that receives interaction events, alone or with a code.
 */
package app.ui;

public interface InteractEventCallback {
   void onEvent(InteractEvent event);

   void onEventWithCode(InteractEvent event, int code);
}
