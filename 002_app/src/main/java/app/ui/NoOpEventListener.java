/*
 * Event listener that ignores both V1 and V3 event models.
 */
package app.ui;

public final class NoOpEventListener implements ScriptEventListener {
   public void onEventV1(EventModelV1 event) {
   }

   public void onEventV3(EventModelV3 event) {
   }
}
