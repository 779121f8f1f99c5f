/*
 * Holds the resume state for MultiTopLiveDataManager.fetchPlayFeed. invokeSuspend stores the
 * resumed value, flags label and re-enters fetchPlayFeed with this frame, returning its result
 * between trace markers.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.hangout.container.model.MultiTopLiveDataManagerV2",
   f = "MultiTopLiveDataManagerV2.kt",
   l = {807, 164, 817, 817, 817, 184},
   m = "fetchPlayFeed"
)
public final class PlayFeedContinuation extends SuspendFrame {
   public final MultiTopLiveDataManager manager;
   // These spill slots, longs, flag and mutex are public and are untouched by this class.
   public Object spilledObject0;
   public Object spilledObject1;
   public Object result;
   public Object spilledObject2;
   public Object spilledObject3;
   public Mutex2 mutex;
   public long spilledLong0;
   public long spilledLong1;
   public boolean spilledFlag;
   public int label;

   public PlayFeedContinuation(MultiTopLiveDataManager manager, SuspendContinuation<? super PlayFeedContinuation> completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
    TraceLogger.begin("MultiTopLiveDataManagerV2@5859.fetchPlayFeed$1");
      this.result = result;
      // sets the sign bit of the state label before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
    // This frame goes in as the third argument; the other arguments are placeholder values (0L,
    // null, null, false).
    Object returnValue = this.manager.fetchPlayFeed(0L, null, this, null, false);
    TraceLogger.end("MultiTopLiveDataManagerV2@5859.fetchPlayFeed$1");
      return returnValue;
   }
}
