/*
 * Callback given to ReadStatusReconnectHandler. For the conversation ids collected after a socket
 * reconnect, it asks the owner's ReadStatusUpdater to update those ids.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReconcileOnReconnect extends Lambda implements Function1 {
   public final ReadStatusManager owner;

   public ReconcileOnReconnect(ReadStatusManager owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      Set it = (Set) value;
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("reconcile read status on ws reconnect, size=").append(it.size()));
      ChatLog.ensureInitialized();
      ReadStatusUpdater updater = this.owner.getReadStatusUpdater();
      // When the owner has no updater, the ids are dropped and nothing is refreshed.
      if (updater != null) {
         updater.requestUpdate("read_status_updater", true, ListUtils3.toList(it));
      }
      return Unit.INSTANCE;
   }
}
