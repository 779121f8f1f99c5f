/*
 * Holds the resume state for DomainStateImpl.doRefresh. invokeSuspend stores the resumed value,
 * flags label and re-enters doRefresh with this frame, returning its result between trace markers.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.smbstate.DomainStateImpl",
   f = "DomainStateImpl.kt",
   l = {122, 100},
   m = "doRefresh$livepcs_impl_release"
)
public final class DomainRefreshContinuation extends SuspendFrame {
   public final DomainStateImpl domainState;
   // The spill fields and mutex are public and are never read or written by this class itself.
   public Object spilledObject;
   public Object result;
   public Mutex2 mutex;
   public long spilledLong;
   public int label;

   public DomainRefreshContinuation(DomainStateImpl domainState, SuspendContinuation completion) {
      super(completion);
      this.domainState = domainState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
    TraceLogger.begin("DomainStateImpl@2502.doRefresh$1");
      this.result = result;
      // sets the sign bit of the state label before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      // The parameter is reused to carry doRefresh's return value out of the trace markers.
      result = this.domainState.doRefresh(this);
    TraceLogger.end("DomainStateImpl@2502.doRefresh$1");
      return result;
   }
}
