/*
 * Coroutine body started when the gift grid's scroll state changes, recording which pages are
 * visible for exposure statistics.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;

import java.util.LinkedList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(
   c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafV2$initViews$11$onScrollStateChanged$1",
   f = "GiftPanelLeafV2.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GiftPanelLeafScrollLambda extends CoroutineLambda implements Function2 {
   public final GiftPanelLeaf panel;
   public final RecyclerView recyclerView;
   public final GridLayoutManager layoutManager;

   @Override
   public final Object invokeSuspend(Object $result) {
      // begin and end bracket the whole body with the same tag so the trace spans pair up.
      TraceLogger.begin("GiftPanelLeafV2@f893.initViews$11$onScrollStateChanged$1");
      CoroutineIntrinsics.coroutineSuspended();
      // Rethrows any failure passed in as $result before doing work.
      ResultChecks.throwOnFailure($result);
      // With no view model nothing is recorded, but Unit is still returned and the trace is still
      // closed.
      GiftPanelLeafViewModel viewModel = this.panel.getGiftPanelViewModel();
      if (viewModel != null) {
         RecyclerView view = this.recyclerView;
         GridLayoutManager manager = this.layoutManager;
         GiftPanelLeafViewModel currentViewModel = this.panel.getGiftPanelViewModel();
         LiveData itemsLiveData;
         LinkedList items;
         // The item list is read from the view model's LiveData at the moment of the scroll; if
         // there is no view model or no LiveData, null is passed on to computeVisiblePages.
         if (currentViewModel != null && (itemsLiveData = currentViewModel.itemsLiveData) != null) {
            items = (LinkedList) itemsLiveData.getValue();
         } else {
            items = null;
         }
         // Returns a first and last visible page as a pair of boxed numbers, which are unboxed
         // below.
         Pair<Integer, Integer> range = viewModel.computeVisiblePages(view, manager, items);
         ExposureStats stats = ExposureStatsHolder.stats;
         int firstVisible = ((Number) range.getFirst()).intValue();
         int lastVisible = ((Number) range.getSecond()).intValue();
         // only the first reported range is recorded
         if (stats.lastVisible == -1) {
            stats.firstVisible = firstVisible;
            stats.lastVisible = lastVisible;
            stats.recordTime = Clock.now();
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("GiftPanelLeafV2@f893.initViews$11$onScrollStateChanged$1");
      return unit;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Each call builds a fresh copy bound to the given completion and runs its body with Unit,
      // so the captured panel, view and manager are reused without shared mutable state.
      return ((ContinuationBase) (Object) this.create(value, (SuspendContinuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public GiftPanelLeafScrollLambda(GiftPanelLeaf panel, RecyclerView recyclerView, GridLayoutManager layoutManager, SuspendContinuation<? super GiftPanelLeafScrollLambda> completion) {
      super(2, (SuspendContinuation) completion);
      this.panel = panel;
      this.recyclerView = recyclerView;
      this.layoutManager = layoutManager;
   }

   @Override
   public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> completion) {
      // Copies the three captured references into the new instance; the value argument is not
      // carried over.
      return (SuspendContinuation<Unit>) (SuspendContinuation) new GiftPanelLeafScrollLambda(this.panel, this.recyclerView, this.layoutManager, (SuspendContinuation) completion);
   }
}
