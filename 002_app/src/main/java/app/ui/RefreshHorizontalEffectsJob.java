/*
 * Replaces the data of a captured Resource3 with a new HorizontalEffectsModel and publishes that
 * Resource3 again on the panel's horizontal live data, as a two-argument suspend lambda. invoke
 * copies the job through create and runs invokeSuspend once, and the setValue there must happen on
 * the main thread.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;

import sticker.panel.EffectPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(
   c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$refreshHorizontalEffectsWhenFilterChange$1$1",
   f = "DefaultStickerSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RefreshHorizontalEffectsJob extends _03X7 implements Function2 {
   public final HorizontalEffectsModel $model;
   public final Resource3<HorizontalEffectsModel> $result;
   public final EffectPanelViewModel $source;

   public RefreshHorizontalEffectsJob(Resource3<HorizontalEffectsModel> result, HorizontalEffectsModel model,
      EffectPanelViewModel source, _03X3 continuation) {
      super(2, continuation);
      this.$result = result;
      this.$model = model;
      this.$source = source;
   }

   @Override
   public final Object invokeSuspend(Object raw) {
      TraceLogger.begin("DefaultStickerSource@cf79.refreshHorizontalEffectsWhenFilterChange$1$1");
      _03Y4.LJFF();
      ResultUtils.checkResult(raw);
      // The Resource3 is changed in place, so every other holder of the same object sees the new
      // model too. Each rerun or copy writes into that one object.
      this.$result.data = this.$model;
      // horizontalLiveData.getValue() must be a MutableLiveData, or the cast below throws
      // ClassCastException.
      LiveData liveData = (LiveData)this.$source.horizontalLiveData.getValue();

      Resource3<HorizontalEffectsModel> result = this.$result;
      ((MutableLiveData)liveData).setValue(result);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("DefaultStickerSource@cf79.refreshHorizontalEffectsWhenFilterChange$1$1");

      return unit;
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
      return (_03X3<Unit>) (_03X3) (
         new RefreshHorizontalEffectsJob(this.$result, this.$model, this.$source, continuation));
   }

   @Override
   public final Object invoke(Object first, Object sec) {
      return ((a) (Object) create(first, (_03X3)sec)).invokeSuspend(Unit.INSTANCE);
   }
}
