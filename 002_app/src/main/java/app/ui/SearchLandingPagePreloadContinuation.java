/*
 * Holds the suspend state for SearchLandingPagePreloadHelper.preload, with one object local kept
 * across the single pause point. Each resume stores the delivered value, flags label, calls
 * preload with 0L, null and this continuation, and returns its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.performance.core.utils.SearchLandingPagePreloadHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of SearchLandingPagePreloadHelper.preload.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.search.performance.core.utils.SearchLandingPagePreloadHelper",
   f = "SearchLandingPagePreloadHelper.kt",
   l = {50},
   m = "preload"
)
public final class SearchLandingPagePreloadContinuation extends ContinuationImpl {
   // L$0 is the object local that preload uses after it resumes.
   public Object L$0;
   public Object result;
   public int label;
   public final SearchLandingPagePreloadHelper this$0;

   public SearchLandingPagePreloadContinuation(SearchLandingPagePreloadHelper helper, Continuation<? super SearchLandingPagePreloadContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = helper;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("SearchLandingPagePreloadHelper@c853.preload$1");
      this.result = $result;
      // The sign bit marks the continuation, and the low bits still give the step.
      this.label |= Integer.MIN_VALUE;
      // The result may be the COROUTINE_SUSPENDED marker if preload pauses again.
      $result = this.this$0.preload(0L, null, this);
      TraceLogger.end("SearchLandingPagePreloadHelper@c853.preload$1");
      return $result;
   }
}
