/*
 * Coroutine body that recomputes search-list autoplay by calling calculateAutoplay(false,
 * AutoplayTrigger.DEFAULT) on the helper. invoke builds a fresh task through create, bound to the
 * given continuation, and runs it with Unit. invokeSuspend rethrows a failed resume result first
 * and returns Unit afterwards. Unlike the Runnable variants, it does not filter exceptions.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.search.pages.result.autoplay.core.model.dataproviders.neo.SearchListAutoplayHelper$SearchListAutoplay$initDataSourceChangeObserverV2$1$onChildViewAttachedToWindow$1$1",
   f = "SearchListAutoplayHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchAutoplayInitTask extends SuspendTask implements Function2 {
   public final SearchAutoplayHelper helper;

   public SearchAutoplayInitTask(SearchAutoplayHelper helper, SuspendContinuation<? super SearchAutoplayInitTask> continuation) {
      // The 2 matches the two parameters of Function2.invoke.
      super(2, continuation);
      this.helper = helper;
   }

   @Override
   public final SuspendContinuation<Unit> create(Object scope, SuspendContinuation<?> continuation) {
      // The scope is dropped; the copy keeps the same helper.
      return (SuspendContinuation<Unit>) (SuspendContinuation) new SearchAutoplayInitTask(this.helper, (SuspendContinuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SuspendBlock) (Object) this.create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
    TraceLogger.begin("SearchListAutoplayHelper$SearchListAutoplay@5fc1.initDataSourceChangeObserverV2$1$onChildViewAttachedToWindow$1$1");
      SuspendMarkers.coroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // Exceptions from calculateAutoplay propagate and skip the end trace marker.
      this.helper.calculateAutoplay(false, AutoplayTrigger.DEFAULT);
      Unit unit = Unit.INSTANCE;
    TraceLogger.end("SearchListAutoplayHelper$SearchListAutoplay@5fc1.initDataSourceChangeObserverV2$1$onChildViewAttachedToWindow$1$1");
      return unit;
   }
}
