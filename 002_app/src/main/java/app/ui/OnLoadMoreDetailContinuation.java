/*
 * Resumption object for the suspending onLoadMore of the detail shared view model. When resumed,
 * invokeSuspend stores the resume value in result, flags label and calls onLoadMore again with
 * itself as continuation, between begin and end trace markers. It then returns whatever onLoadMore
 * gives back.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.recommendfeature.detail.vm.PoiRecommendFeatureDetailSharedViewModel;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.poi.recommendfeature.detail.vm.PoiRecommendFeatureDetailSharedViewModel", f = "PoiRecommendFeatureDetailSharedViewModel.kt", l = 279, m = "onLoadMore")
public final class OnLoadMoreDetailContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final PoiRecommendFeatureDetailSharedViewModel viewModel;

   public OnLoadMoreDetailContinuation(PoiRecommendFeatureDetailSharedViewModel viewModel, ContinuationCallback<? super OnLoadMoreDetailContinuation> continuation) {
      super((ContinuationCallback) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object resumeResult) {
      TraceLogger.begin("PoiRecommendFeatureDetailSharedViewModel@4cfe.onLoadMore$1");
      this.result = resumeResult;
      // -2147483648 is the sign bit alone, so OR-ing it leaves the lower state bits of label
      // intact while marking this call as a resumption.
      this.label |= -2147483648;
      Object result = this.viewModel.onLoadMore(null, this);
      TraceLogger.end("PoiRecommendFeatureDetailSharedViewModel@4cfe.onLoadMore$1");
      return result;
   }
}
