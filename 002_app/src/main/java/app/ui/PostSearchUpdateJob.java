/*
 * Publishes a search result and its total count to an EffectPanelViewModel, as a two-argument
 * suspend lambda. invokeSuspend first sets totalCountLiveData to the boxed count, then sets
 * searchLiveData to a new Resource3 built from the response's data field. invoke copies the job
 * through create before running it, and both setValue calls need the main thread.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2;

import sticker.panel.EffectPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(
   c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postSearchUpdate$1$3",
   f = "DefaultStickerSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PostSearchUpdateJob extends _03X7 implements Function2 {
   public final Resource3<SearchEffectResponseV2> $response;
   public final EffectPanelViewModel $source;
   public final int $totalCount;

   public PostSearchUpdateJob(EffectPanelViewModel source, int totalCount, Resource3<SearchEffectResponseV2> response, _03X3 continuation) {
      super(2, continuation);
      this.$source = source;
      this.$totalCount = totalCount;
      this.$response = response;
   }

   @Override
   public final Object invokeSuspend(Object raw) {
      TraceLogger.begin("DefaultStickerSource@cf79.postSearchUpdate$1$3");
      _03Y4.LJFF();
      ResultUtils.checkResult(raw);
      // The count is posted before the search list, so an observer of the list can already read
      // the new count; with a totalCount of 12, the count live data holds 12 first.
      this.$source.totalCountLiveData.setValue(IntBoxer.box(this.$totalCount));
      LiveData liveData = (LiveData)this.$source.searchLiveData.getValue();

      // Only response.data is passed on, wrapped again by Resource3.of, rather than the captured
      // Resource3 itself.
      Resource3 resource = Resource3.of(this.$response.data);
      ((MutableLiveData)liveData).setValue(resource);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("DefaultStickerSource@cf79.postSearchUpdate$1$3");

      return unit;
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
      return (_03X3<Unit>) (_03X3) (
         new PostSearchUpdateJob(this.$source, this.$totalCount, this.$response, continuation));
   }

   @Override
   public final Object invoke(Object first, Object sec) {
      return ((a) (Object) create(first, (_03X3)sec)).invokeSuspend(Unit.INSTANCE);
   }
}
