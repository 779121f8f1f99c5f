/*
 * Publishes one CategoryEffectModel to the category live data picked by an operate source's
 * keyword, as a two-argument suspend lambda. The constructor captures the operate source, the
 * EffectPanelViewModel and the model. invoke builds a fresh copy through create and runs
 * invokeSuspend once. invokeSuspend looks up the live data for getKeyword(), wraps the model with
 * Resource3.of and sets it. MutableLiveData.setValue must be called on the main thread, so the job
 * has to run there.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;

import sticker.panel.EffectPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(
   c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$dealCategoryEffectsOperate$1$1$1$1$3",
   f = "DefaultStickerSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CategoryEffectsUpdateJob extends _03X7 implements Function2 {
   public final CategoryEffectModel $categoryEffectModel;
   public final CategoryOperateSource $operateSource;
   public final EffectPanelViewModel $source;

   public CategoryEffectsUpdateJob(CategoryOperateSource operateSource, EffectPanelViewModel source,
      CategoryEffectModel category, _03X3 continuation) {
      super(2, continuation);
      this.$source = source;
      this.$operateSource = operateSource;
      this.$categoryEffectModel = category;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      TraceLogger.begin("DefaultStickerSource@cf79.dealCategoryEffectsOperate$1$1$1$1$3");
      _03Y4.LJFF();
      ResultUtils.checkResult(o);
      // The live data returned for the keyword must be a MutableLiveData, or the cast below throws
      // ClassCastException.
      LiveData liveData = this.$source.getCategoryEffectLiveData(this.$operateSource.getKeyword());

      Resource3 resource = Resource3.of(this.$categoryEffectModel);
      ((MutableLiveData)liveData).setValue(resource);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("DefaultStickerSource@cf79.dealCategoryEffectsOperate$1$1$1$1$3");

      return unit;
   }

   @Override
   public final _03X3<Unit> create(Object obj, _03X3<?> completion) {
      // The new job shares the same three captured references but is bound to the given
      // completion; the first argument is ignored.
      return (_03X3<Unit>) (_03X3) (new CategoryEffectsUpdateJob(this.$operateSource, this.$source, this.$categoryEffectModel,
         completion));
   }

   @Override
   public final Object invoke(Object first, Object sec) {
      return ((a) (Object) create(first, (_03X3)sec)).invokeSuspend(Unit.INSTANCE);
   }
}
