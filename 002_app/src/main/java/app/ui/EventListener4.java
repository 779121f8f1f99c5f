/*
 * Listener contract that receives one AudienceEvent per call.
 */
package app.ui;

public interface EventListener4 {
   void onEvent(AudienceEvent event);
}
