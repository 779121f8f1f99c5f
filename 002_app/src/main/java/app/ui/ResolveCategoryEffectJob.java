/*
 * Applies a resolved panel to an EffectPanelViewModel, as a two-argument suspend lambda.
 * invokeSuspend takes the category key from the panel's CategoryEffectModel, stores it as
 * lastSearchKeyword and publishes the category list. When the key is not empty, it also records
 * the position in a per-key count live data held in countLiveDataByKey. invoke copies the job
 * through create and runs it, and the setValue calls need the main thread.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import sticker.panel.EffectPanelViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(
   c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postPanelInfoDataUpdate$4$resolveCategoryEffect$1$1",
   f = "DefaultStickerSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ResolveCategoryEffectJob extends _03X7 implements Function2 {
   public final List<EffectCategoryModel> $categories;
   public final PanelInfoModel $panelInfo;
   public final int $position;
   public final EffectPanelViewModel $source;

   public ResolveCategoryEffectJob(EffectPanelViewModel panelViewModel, PanelInfoModel panel,
      List<EffectCategoryModel> categories, int index, _03X3 continuation) {
      super(2, continuation);
      this.$source = panelViewModel;
      this.$panelInfo = panel;
      this.$categories = categories;
      this.$position = index;
   }

   @Override
   public final Object invokeSuspend(Object raw) {
      TraceLogger.begin("DefaultStickerSource@cf79.postPanelInfoDataUpdate$4$resolveCategoryEffect$1$1");
      _03Y4.LJFF();
      ResultUtils.checkResult(raw);

      EffectPanelViewModel source = this.$source;
      CategoryEffectModel categoryEffectModel = this.$panelInfo.getCategoryEffectModel();
      String categoryKey;
      // A missing model and a null key both end as an empty key, so lastSearchKeyword is never set
      // to null here.
      if (categoryEffectModel == null) {
         categoryKey = "";
      } else {
         categoryKey = categoryEffectModel.getCategoryKey();
         if (categoryKey == null) {
            categoryKey = "";
         }
      }

      // lastSearchKeyword is written before the categories are posted, so observers of the
      // category list already see the new keyword.
      source.lastSearchKeyword = categoryKey;
      LiveData categoryLive = (LiveData)this.$source.categoryLiveData.getValue();
      List<EffectCategoryModel> categories = this.$categories;
      ((MutableLiveData)categoryLive).setValue(categories);

      // An empty key skips the count update altogether; with key "hats" and position 3,
      // countLiveDataByKey["hats"] ends up holding 3.
      if (this.$source.lastSearchKeyword.length() > 0) {
         EffectPanelViewModel panelSource = this.$source;
         Map<String, MutableLiveData<Integer>> countMap = panelSource.countLiveDataByKey;
         String key = panelSource.lastSearchKeyword;
         // The map must be a LinkedHashMap, or this cast throws ClassCastException; a new key is
         // added at the end of its insertion order.
         LinkedHashMap linkedMap = (LinkedHashMap)countMap;
         // Create the per-key live data on first use
         Object countLive = linkedMap.get(key);
         if (countLive == null) {
            countLive = new MutableLiveData();
            linkedMap.put(key, countLive);
         }

         // The position overwrites any earlier value stored for this key.
         Integer position = IntBoxer.box(this.$position);
         ((MutableLiveData)countLive).setValue(position);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("DefaultStickerSource@cf79.postPanelInfoDataUpdate$4$resolveCategoryEffect$1$1");

      return unit;
   }

   @Override
   public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
      return (_03X3<Unit>) (_03X3) (
         new ResolveCategoryEffectJob(this.$source, this.$panelInfo, this.$categories, this.$position, continuation));
   }

   @Override
   public final Object invoke(Object first, Object sec) {
      return ((a) (Object) create(first, (_03X3)sec)).invokeSuspend(Unit.INSTANCE);
   }
}
