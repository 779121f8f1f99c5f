/*
 * Block run on the room's queue that returns one stream's frame, from the frame cache or freshly
 * loaded.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CachedFrameLoader extends LambdaBase implements Function0 {
   public final SessionCoordinator room;
   public final long streamId;

   public CachedFrameLoader(SessionCoordinator room, long streamId) {
      super(0);
      this.room = room;
      this.streamId = streamId;
   }

   @Override
   public final Object invoke() {
      Object cached = room.frameCache.get(this.streamId);
      // A null cache value counts as a miss, so loadFrame supplies the result.
      return cached == null ? room.loadFrame(this.streamId) : cached;
   }
}
