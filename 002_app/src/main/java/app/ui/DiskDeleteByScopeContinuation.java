/*
 * Suspension frame for RoomBotDiskStore.deleteByScene. When resumed it stores the incoming value,
 * marks itself as resumed and calls deleteByScene again with this frame, between matching
 * TraceLogger begin and end calls.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.RoomBotDiskStore",
    f = "RoomBotDiskStore.kt",
    l = {86},
    m = "deleteByScene"
)
public final class DiskDeleteByScopeContinuation extends ContinuationImpl {
   // The only saved local is an int, carried across the single suspension point of deleteByScene.
   public int savedCount;
   public Object result;
   public int label;
   public final RoomBotDiskStore diskStore;

   public DiskDeleteByScopeContinuation(RoomBotDiskStore diskStore, Continuation<? super DiskDeleteByScopeContinuation> completion) {
      super((Continuation)completion);
      this.diskStore = diskStore;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("RoomBotDiskStore@299d.deleteByScene$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.diskStore.deleteByScene(0, this);
      TraceLogger.end("RoomBotDiskStore@299d.deleteByScene$1");
      // Whatever deleteByScene returns, a result or another suspension, goes back to the caller
      // unchanged.
      return value;
   }
}
