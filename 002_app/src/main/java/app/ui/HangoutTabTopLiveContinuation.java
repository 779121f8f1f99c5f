/*
 * Holds the resume state for MultiTopLiveDataManager.fetchHangoutTabTopLive. invokeSuspend records
 * the resumed value, flags label and calls the method again with this frame, passing null for its
 * first argument and returning whatever the method yields.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.hangout.container.model.MultiTopLiveDataManagerV2",
   f = "MultiTopLiveDataManagerV2.kt",
   l = {807, 295, 817, 817, 817, 310},
   m = "fetchHangoutTabTopLive"
)
public final class HangoutTabTopLiveContinuation extends SuspendFrame {
   public final MultiTopLiveDataManager manager;
   public Object result;
   // These spill slots, the mutex and the long are public and are neither read nor written by this
   // class.
   public Object spilledObject0;
   public Object spilledObject1;
   public Mutex2 mutex;
   public long spilledLong;
   public int label;

   public HangoutTabTopLiveContinuation(MultiTopLiveDataManager manager, SuspendContinuation<? super HangoutTabTopLiveContinuation> completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
    TraceLogger.begin("MultiTopLiveDataManagerV2@5859.fetchHangoutTabTopLive$1");
      this.result = result;
      // sets the sign bit of the state label before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      // The parameter is reused to carry the method's return value past the end trace marker.
      result = this.manager.fetchHangoutTabTopLive(null, this);
    TraceLogger.end("MultiTopLiveDataManagerV2@5859.fetchHangoutTabTopLive$1");
      return result;
   }
}
