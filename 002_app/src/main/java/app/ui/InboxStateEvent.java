/*
 * Event carrying an inbox enabled flag; post and postSticky hand it to EventBus4 and return the
 * same instance for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class InboxStateEvent implements IEvent {
   public final boolean enabled;

   public InboxStateEvent(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final IEvent post() {
      EventBus4.post(this);
      return this;
   }

   @Override
   public final IEvent postSticky() {
      EventBus4.postSticky(this);
      return this;
   }
}
