/*
 * Holds the resume state for MultiTopLiveDataManager.fetchHangoutTabTopLiveOnce. When resumed, it
 * stores the incoming value, flags label and re-enters that method with itself as the
 * continuation, returning the method's result inside trace markers.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.hangout.container.model.MultiTopLiveDataManagerV2",
   f = "MultiTopLiveDataManagerV2.kt",
   l = {318},
   m = "fetchHangoutTabTopLiveOnce"
)
public final class HangoutTabTopLiveOnceContinuation extends SuspendFrame {
   public final MultiTopLiveDataManager manager;
   // Public slots that this class itself never reads or writes.
   public Object spilledObject;
   public Object result;
   public long spilledLong;
   public int label;

   public HangoutTabTopLiveOnceContinuation(MultiTopLiveDataManager manager, SuspendContinuation<? super HangoutTabTopLiveOnceContinuation> completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
    TraceLogger.begin("MultiTopLiveDataManagerV2@5859.fetchHangoutTabTopLiveOnce$1");
      this.result = result;
      // sets the sign bit of the state label before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      // The first argument is passed as null; the result replaces the parameter before it is
      // returned.
      result = this.manager.fetchHangoutTabTopLiveOnce(null, this);
    TraceLogger.end("MultiTopLiveDataManagerV2@5859.fetchHangoutTabTopLiveOnce$1");
      return result;
   }
}
