/*
 * Loads the category list for an EffectPanelViewModel inside a two-argument suspend lambda and
 * returns that list as the lambda's result instead of Unit. invoke creates a copy through create
 * and runs invokeSuspend. invokeSuspend hands the captured view model to
 * CategoryEffectRepository.getCategories and passes the List straight back.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import sticker.panel.EffectPanelViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(
   c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$1$1$3$list$1",
   f = "DefaultStickerSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchCategoryListJob extends _03X7 implements Function2 {
   public final EffectPanelViewModel $source;

   public FetchCategoryListJob(EffectPanelViewModel panelViewModel, _03X3 continuation) {
      super(2, continuation);
      this.$source = panelViewModel;
   }

   @Override
   public final Object invokeSuspend(Object raw) {
      TraceLogger.begin("DefaultStickerSource@cf79.<init>$1$1$3$list$1");
      _03Y4.LJFF();
      ResultUtils.checkResult(raw);
      // No live data is touched here; the caller receives the list as the value of the call.
      List<EffectCategoryModel> list = CategoryEffectRepository.getCategories(this.$source);
      TraceLogger.end("DefaultStickerSource@cf79.<init>$1$1$3$list$1");

      return list;
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
      return (_03X3<Unit>) (_03X3) (
         new FetchCategoryListJob(this.$source, continuation));
   }

   @Override
   public final Object invoke(Object first, Object sec) {
      return ((a) (Object) create(first, (_03X3)sec)).invokeSuspend(Unit.INSTANCE);
   }
}
