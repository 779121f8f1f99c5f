/*
 * Suspend lambda that reports the inverse of a supplied download check, wrapped in trace begin and
 * end markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CameoDownloadStateLambda extends SuspendLambda implements Function2 {
   public final Function0<Boolean> downloadCheck;

   /**
    * Arity 2 matches Function2, and the completion continuation is handed to SuspendLambda.
    */
   public CameoDownloadStateLambda(Function0<Boolean> downloadCheck, Continuation<? super CameoDownloadStateLambda> completion) {
      super(2, (Continuation) completion);
      this.downloadCheck = downloadCheck;
   }

   @Override
   public final Continuation<Unit> create(Object it, Continuation<?> completion) {
      return new CameoDownloadStateLambda(this.downloadCheck, (Continuation<? super CameoDownloadStateLambda>) completion);
   }

   @Override
   public final Object invoke(Object it, Object completion) {
      // Each call runs on a fresh copy made by create, so this instance's fields are not reused
      // between runs.
      return ((CameoDownloadStateLambda) this.create(it, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceContext.begin("CloudDraftCameoPreviewScene@eb1f.createPost$downloadState$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // Yields true when the check returns false, so a check of false gives true and a check of
      // true gives false.
      Boolean value = !this.downloadCheck.invoke();
      TraceContext.end("CloudDraftCameoPreviewScene@eb1f.createPost$downloadState$1");
      return value;
   }
}
