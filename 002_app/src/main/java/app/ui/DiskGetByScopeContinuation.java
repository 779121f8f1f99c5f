/*
 * Suspension frame for RoomBotDiskStore.getByScene. When resumed it records the value, marks label
 * as resumed and re-enters getByScene with itself, wrapped in matching TraceLogger begin and end
 * calls.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.RoomBotDiskStore",
    f = "RoomBotDiskStore.kt",
    l = {30},
    m = "getByScene"
)
public final class DiskGetByScopeContinuation extends ContinuationImpl {
   // An int local that the scene query needs again after it resumes.
   public int savedCount;
   public Object result;
   // The sign bit set below separates a resumed call from a first call; the remaining bits select
   // the resume state.
   public int label;
   public final RoomBotDiskStore diskStore;

   public DiskGetByScopeContinuation(RoomBotDiskStore diskStore, Continuation<? super DiskGetByScopeContinuation> completion) {
      super((Continuation)completion);
      this.diskStore = diskStore;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("RoomBotDiskStore@299d.getByScene$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.diskStore.getByScene(0, this);
      TraceLogger.end("RoomBotDiskStore@299d.getByScene$1");
      return value;
   }
}
