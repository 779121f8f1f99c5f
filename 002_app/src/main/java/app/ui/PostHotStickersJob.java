/*
 * Publishes a captured Resource3 of FetchHotEffectResponse to the panel's hot-effect live data, as
 * a two-argument suspend lambda. invoke copies the job through create. invokeSuspend then reads
 * hotEffectLiveData through getValue and sets the captured result on it as is. The setValue call
 * requires the main thread, so the job must run there.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse;

import sticker.panel.EffectPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(
   c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postHotStickers$1$1",
   f = "DefaultStickerSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PostHotStickersJob extends _03X7 implements Function2 {
   public final Resource3<FetchHotEffectResponse> $result;
   public final EffectPanelViewModel $source;

   public PostHotStickersJob(EffectPanelViewModel source, Resource3<FetchHotEffectResponse> result, _03X3 continuation) {
      super(2, continuation);
      this.$source = source;
      this.$result = result;
   }

   @Override
   public final Object invokeSuspend(Object raw) {
      TraceLogger.begin("DefaultStickerSource@cf79.postHotStickers$1$1");
      _03Y4.LJFF();
      ResultUtils.checkResult(raw);
      // The value must be a MutableLiveData, or the cast below fails with ClassCastException.
      LiveData liveData = (LiveData)this.$source.hotEffectLiveData.getValue();

      Resource3 result = this.$result;
      ((MutableLiveData)liveData).setValue(result);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("DefaultStickerSource@cf79.postHotStickers$1$1");

      return unit;
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
      // The copy is bound to the given completion and shares the same result object; the first
      // argument is ignored.
      return (_03X3<Unit>) (_03X3) (
         new PostHotStickersJob(this.$source, this.$result, continuation));
   }

   @Override
   public final Object invoke(Object first, Object sec) {
      return ((a) (Object) create(first, (_03X3)sec)).invokeSuspend(Unit.INSTANCE);
   }
}
