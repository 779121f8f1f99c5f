package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import coroutine.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.SortWeightRelationModel$sortWeightLoader$1",
   f = "SortWeightRelationModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SortWeightLoaderContinuation extends SuspendLambdaBase implements Function2 {
   public Object argument;
   public final SharePanelConfig config;

   public SortWeightLoaderContinuation(SharePanelConfig config, SuspendContinuation<? super SortWeightLoaderContinuation> completion) {
      super(2, (SuspendContinuation) completion);
      this.config = config;
   }

   @Override
   public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> completion) {
      // Each invoke runs on a fresh instance carrying its own argument, so this instance's
      // argument field is never overwritten by a call.
      SortWeightLoaderContinuation continuation = new SortWeightLoaderContinuation(this.config, (SuspendContinuation) completion);
      continuation.argument = value;
      return (SuspendContinuation<Unit>) (SuspendContinuation) continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((BaseContinuation) (Object) this.create(value, (SuspendContinuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("SortWeightRelationModel@c642.sortWeightLoader$1");
      CoroutineIntrinsics.getSuspendedMarker();
      // A failed result is rethrown before the contact is read.
      ResultUtils.throwOnFailure(result);
      IMContact contact = (IMContact) this.argument;
      SharePanelConfig panelConfig = this.config;
      // A new loader, and with it a new checker, is built for every contact checked.
      Boolean status = new ContactStatusLoader(panelConfig).checker.check(contact);
      TraceLogger.endSection("SortWeightRelationModel@c642.sortWeightLoader$1");
      return status;
   }
}
