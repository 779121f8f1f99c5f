/*
 * Tears down the decoration session for a room and group: it closes the session if one is found,
 * then removes it from ResourceTaskRegistry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReleaseRoomTaskFunction extends Lambda implements Function0 {
   public final long roomId;
   public final long groupId;

   public ReleaseRoomTaskFunction(long roomId, long groupId) {
      super(0);
      this.roomId = roomId;
      this.groupId = groupId;
   }

   @Override
   public final Object invoke() {
      long roomId = this.roomId;
      long groupId = this.groupId;

      try {
         ActiveDecorationSession session = ResourceTaskRegistry.getSession(roomId, groupId);
         if (session != null) {
            session.close();
         }
      } catch (Throwable e) {
      }

      // Removal runs after close, and it runs even when the lookup or close throws, because those
      // errors are swallowed above.
      ResourceTaskRegistry.removeSession(this.roomId, this.groupId);
      return Unit.INSTANCE;
   }
}
