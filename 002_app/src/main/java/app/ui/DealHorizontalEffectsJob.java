/*
 * Posts a ready-made Resource3 of HorizontalEffectsModel to the panel's horizontal live data, as a
 * two-argument suspend lambda. The constructor captures the EffectPanelViewModel and the result.
 * invoke makes a copy through create and calls invokeSuspend, which reads horizontalLiveData
 * through getValue and sets the captured result unchanged. MutableLiveData.setValue must run on
 * the main thread, so the job can only be run there.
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
   c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$dealHorizontalEffects$2$1$1",
   f = "DefaultStickerSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DealHorizontalEffectsJob extends _03X7 implements Function2 {
   public final Resource3<HorizontalEffectsModel> $result;
   public final EffectPanelViewModel $source;

   public DealHorizontalEffectsJob(EffectPanelViewModel source, Resource3<HorizontalEffectsModel> result, _03X3 continuation) {
      super(2, continuation);
      this.$source = source;
      this.$result = result;
   }

   @Override
   public final Object invokeSuspend(Object raw) {
      TraceLogger.begin("DefaultStickerSource@cf79.dealHorizontalEffects$2$1$1");
      _03Y4.LJFF();
      ResultUtils.checkResult(raw);
      // horizontalLiveData.getValue() must yield a MutableLiveData, or the cast below throws
      // ClassCastException.
      LiveData horizontalLive = (LiveData)this.$source.horizontalLiveData.getValue();

      Resource3<HorizontalEffectsModel> result = this.$result;
      ((MutableLiveData<Resource3<HorizontalEffectsModel>>)horizontalLive).setValue(result);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("DefaultStickerSource@cf79.dealHorizontalEffects$2$1$1");

      return unit;
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
      // The copy reuses the same source and result references, so every run posts the very same
      // Resource3 object.
      return (_03X3<Unit>) (_03X3) (
         new DealHorizontalEffectsJob(this.$source, this.$result, continuation));
   }

   @Override
   public final Object invoke(Object first, Object sec) {
      return ((a) (Object) create(first, (_03X3)sec)).invokeSuspend(Unit.INSTANCE);
   }
}
