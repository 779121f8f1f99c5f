/*
 * Tracks the active stream of a room and forwards each operation to the room's task queue.
 * Switching streams fires onLeave for the old id and onEnter for the new one. Frames are fetched
 * through the queue only for the active stream and reported to onFrameLoaded. An activeId of -1
 * means no stream is active.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoomCoordinator implements RoomSession, FrameProvider {
   public final SessionCoordinator room;
   public final Function2<Long, FrameProvider, Unit> onEnter;
   public final Function2<Long, FrameProvider, Unit> onLeave;
   public final Function2<Long, FrameData, Unit> onFrameLoaded;
   public volatile long activeId = -1L;
   public volatile boolean released;

   public RoomCoordinator(SessionCoordinator room, WeakCacheStore onEnter, StreamLeaveCallback onLeave, FrameLoadedCallback onFrameLoaded) {
      this.room = room;
      this.onEnter = onEnter;
      this.onLeave = onLeave;
      this.onFrameLoaded = onFrameLoaded;
   }

   @Override
   public SnapshotResult2 querySnapshot() {
      SessionCoordinator room = this.room;
      SnapshotResult2 result = (SnapshotResult2) room.queue.submitForResult(new SnapshotQuery(room));
      if (result == null) {
         RoomLogger.warn("coordinator", "querySnapshot returned null (no room / timeout / rejected output)");
      }
      return result;
   }

   @Override
   public void startStream(long streamId, long startOffset) {
      long prevId = activeId;
      // Restarting the active stream skips onLeave. With 5 active, starting 5 calls only onEnter,
      // while starting 7 calls onLeave(5) and then onEnter(7).
      if (prevId != -1L && prevId != streamId) {
         onLeave.invoke(prevId, this);
      }

      // Set before the switch task is queued, so fetchFrame accepts the new id at once.
      activeId = streamId;
      SessionCoordinator room = this.room;
      room.queue.submit(new StreamSwitchTask(room, streamId, startOffset));
      onEnter.invoke(streamId, this);
   }

   @Override
   public FrameData fetchFrame(long streamId) {
      // Any other id, or a released coordinator, gets null without using the queue. A null queue
      // result is not reported.
      if (!released && streamId == activeId) {
         SessionCoordinator room = this.room;
         FrameData result = (FrameData) room.queue.submitForResult(new CachedFrameLoader(room, streamId));
         if (result != null) {
            onFrameLoaded.invoke(streamId, result);
            return result;
         }
      }
      return null;
   }

   @Override
   public void onFrameEnd(int frameEndIdx, boolean lastSeq, boolean fromSelfCancel) {
      SessionCoordinator room = this.room;
      room.queue.submit(new FrameEndTask(room, frameEndIdx, lastSeq, fromSelfCancel));
   }

   @Override
   public void stopStream() {
      long streamId = activeId;
      if (streamId == -1L) {
         return;
      }

      try {
         SessionCoordinator room = this.room;
         room.queue.submit(new StreamStopTask(room, streamId));
         // activeId still equals streamId here, so the stopped stream's frame is fetched after the
         // stop task.
         fetchFrame(streamId);
      } finally {
         // Runs even if submitting or fetching throws, so listeners always see the leave and
         // activeId returns to -1.
         onLeave.invoke(streamId, this);
         activeId = -1L;
      }
   }

   @Override
   public void release() {
      if (released) {
         return;
      }
      // stopStream runs before released is set, so its final fetchFrame still goes through. The
      // dispose task is queued before the queue shuts down.
      stopStream();
      released = true;
      SessionCoordinator room = this.room;
      RoomLogger.info("coordinator", "dispose: room teardown, unregister collect/score scene + shutdown queue");
      room.queue.submit(new DisposeTask(room));
      room.queue.shutdown();
   }
}
