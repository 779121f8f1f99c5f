/*
 * Panel state that holds a deferred action along with its reason and the gift event that triggered
 * it.
 */
package app.ui;

public final class PendingAction2 extends PanelState13 {
   public final Runnable action;
   public final String reason;
   public final GiftEvent event;

   public PendingAction2(Runnable action, String reason, GiftEvent event) {
      this.action = action;
      this.reason = reason;
      this.event = event;
   }
}
