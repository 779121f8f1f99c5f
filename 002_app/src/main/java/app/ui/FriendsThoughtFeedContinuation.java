/*
 * Holds the resume state for ThoughtApiCaller.getFriendsThoughtFeed. When resumed, it stores the
 * incoming value, flags label and re-enters that method with itself as the continuation, returning
 * the method's result between trace markers.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.social.thought.api.ThoughtApiRouter", f = "ThoughtApiRouter.kt", l = {56, 71}, m = "getFriendsThoughtFeed")
public final class FriendsThoughtFeedContinuation extends SuspendFrame {
   public final ThoughtApiCaller router;
   public Object result;
   // OR-ed with Integer.MIN_VALUE in invokeSuspend, so the value is negative whenever the method
   // is re-entered from here.
   public int label;

   public FriendsThoughtFeedContinuation(ThoughtApiCaller router, SuspendContinuation<? super FriendsThoughtFeedContinuation> completion) {
      super(completion);
      this.router = router;
   }

   @Override
   public final Object invokeSuspend(Object result) {
    TraceLogger.begin("ThoughtApiRouter@9d71.getFriendsThoughtFeed$1");
      this.result = result;
      // sets the sign bit of the state label before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
    Object returnValue = this.router.getFriendsThoughtFeed(null, this);
    TraceLogger.end("ThoughtApiRouter@9d71.getFriendsThoughtFeed$1");
      return returnValue;
   }
}
