/*
 * A two-argument suspend lambda that checks one contact's status. invoke makes a fresh instance
 * through create, binding the contact as argument and keeping config, then runs invokeSuspend.
 * That method builds a ContactStatusLoader from config and returns its checker's Boolean for the
 * contact. The body has no suspension point, so the Boolean is returned straight from invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import coroutine.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.SortWeightRelationModel$followingLoader$2",
   f = "SortWeightRelationModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FollowingLoaderContinuation extends SuspendLambdaBase implements Function2 {
   public Object argument;
   public final SharePanelConfig config;

   public FollowingLoaderContinuation(SharePanelConfig config, SuspendContinuation<? super FollowingLoaderContinuation> completion) {
      super(2, (SuspendContinuation) completion);
      this.config = config;
   }

   @Override
   public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> completion) {
      FollowingLoaderContinuation continuation = new FollowingLoaderContinuation(this.config, (SuspendContinuation) completion);
      continuation.argument = value;
      return (SuspendContinuation<Unit>) (SuspendContinuation) continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The new frame is resumed with Unit; the incoming value reaches the body only through
      // argument.
      return ((BaseContinuation) (Object) this.create(value, (SuspendContinuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("SortWeightRelationModel@c642.followingLoader$2");
      CoroutineIntrinsics.getSuspendedMarker();
      // A failed result is rethrown here, before the contact is read.
      ResultUtils.throwOnFailure(result);
      IMContact contact = (IMContact) this.argument;
      SharePanelConfig panelConfig = this.config;
      // A new loader, and with it a new checker, is built for every contact checked.
      Boolean status = new ContactStatusLoader(panelConfig).checker.check(contact);
      TraceLogger.endSection("SortWeightRelationModel@c642.followingLoader$2");
      return status;
   }
}
