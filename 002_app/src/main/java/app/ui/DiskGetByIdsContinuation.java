/*
 * Suspension frame for RoomBotDiskStore.getByIds. It stores several locals of the batch lookup
 * between suspensions; on resume it records the incoming value, sets the resume flag and calls
 * getByIds again with this frame.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.RoomBotDiskStore",
    f = "RoomBotDiskStore.kt",
    l = {53},
    m = "getByIds"
)
public final class DiskGetByIdsContinuation extends ContinuationImpl {
   public Object savedValue;
   // A second RoomBotDiskStore reference, separate from the final diskStore field, which the
   // resumed call can read back.
   public RoomBotDiskStore cachedDiskStore;
   // savedKey and savedItem keep the current loop position, so iteration does not start over after
   // a resume.
   public Object savedKey;
   public Object savedItem;
   public Object result;
   public int label;
   public final RoomBotDiskStore diskStore;

   public DiskGetByIdsContinuation(RoomBotDiskStore diskStore, Continuation<? super DiskGetByIdsContinuation> completion) {
      super((Continuation)completion);
      this.diskStore = diskStore;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("RoomBotDiskStore@299d.getByIds$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.diskStore.getByIds(null, this);
      TraceLogger.end("RoomBotDiskStore@299d.getByIds$1");
      return value;
   }
}
