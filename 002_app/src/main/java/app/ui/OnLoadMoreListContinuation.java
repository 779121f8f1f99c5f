/*
 * Resumption object for the suspending onLoadMore of the list view model. On resume it saves the
 * value in result, flags label and calls onLoadMore with itself, wrapped in trace markers,
 * returning its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.recommendfeature.list.vm.PoiRecommendFeatureListViewModel;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.poi.recommendfeature.list.vm.PoiRecommendFeatureListViewModel", f = "PoiRecommendFeatureListViewModel.kt", l = 114, m = "onLoadMore")
public final class OnLoadMoreListContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final PoiRecommendFeatureListViewModel viewModel;

   public OnLoadMoreListContinuation(PoiRecommendFeatureListViewModel viewModel, ContinuationCallback<? super OnLoadMoreListContinuation> completion) {
      super((ContinuationCallback) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object resumeResult) {
      TraceLogger.begin("PoiRecommendFeatureListViewModel@890f.onLoadMore$1");
      this.result = resumeResult;
      // OR-ing the sign bit (-2147483648) sets only the top bit, keeping the state bits below it
      // unchanged.
      this.label |= -2147483648;
      Object result = this.viewModel.onLoadMore(null, this);
      TraceLogger.end("PoiRecommendFeatureListViewModel@890f.onLoadMore$1");
      return result;
   }
}
