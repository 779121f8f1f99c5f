/*
 * Suspension frame for RoomBotDiskStore.getById. It stores the resumed value in result, sets the
 * resume flag on label and re-enters getById with itself, so the lookup continues where it
 * stopped.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.RoomBotDiskStore",
    f = "RoomBotDiskStore.kt",
    l = {39},
    m = "getById"
)
public final class DiskGetByIdContinuation extends ContinuationImpl {
   // Holds one object across the suspension so it is still there after the resume.
   public Object savedValue;
   public Object result;
   public int label;
   public final RoomBotDiskStore diskStore;

   public DiskGetByIdContinuation(RoomBotDiskStore diskStore, Continuation<? super DiskGetByIdContinuation> completion) {
      super((Continuation)completion);
      this.diskStore = diskStore;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("RoomBotDiskStore@299d.getById$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      // The trace tag given to TraceLogger.end matches the one given to begin, so each re-entry is
      // bracketed as one span.
      value = this.diskStore.getById(null, this);
      TraceLogger.end("RoomBotDiskStore@299d.getById$1");
      return value;
   }
}
