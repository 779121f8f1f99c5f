/*
 * Keeps the locals of a suspended checkUserInboxModeSyncSuccess run whose receiver is a
 * ProfileExperiments, and restarts that method from invokeSuspend after storing the resume value
 * and marking label. The method's own parameters are given null, null, 0 and null, so this object
 * is what carries the run forward.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of checkUserInboxModeSyncSuccess.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.inbox.professional.ProfessionalInboxManager",
   f = "ProfessionalInboxManager.kt",
   l = {288, 290, 297},
   m = "checkUserInboxModeSyncSuccess"
)
public final class CheckUserInboxModeSyncContinuation extends ContinuationImpl {
   public Object L$0;
   // L$1 keeps an InboxType, I$0 an int, and L$0 and L$2 other objects, across up to three pause
   // points.
   public InboxType L$1;
   public Object L$2;
   public int I$0;
   public Object result;
   public int label;
   public final ProfileExperiments this$0;

   public CheckUserInboxModeSyncContinuation(ProfileExperiments owner, Continuation<? super CheckUserInboxModeSyncContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ProfessionalInboxManager@ef99.checkUserInboxModeSyncSuccess$1");
      this.result = $result;
      // The sign bit is set, and the lower 31 bits still hold the step to resume at.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.checkUserInboxModeSyncSuccess(null, null, 0, null, this);
      TraceLogger.end("ProfessionalInboxManager@ef99.checkUserInboxModeSyncSuccess$1");
      return $result;
   }
}
