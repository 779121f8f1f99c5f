/*
 * Builds the identity key for a recommend card. It joins the root view model's panel key and the
 * item's card id with underscores, then adds a "_recommend_card" suffix. Either part becomes an
 * empty string when it or anything on the path to it is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoSugAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM;

import kotlin.jvm.functions.Function0;

public final class RecommendCardKeyProvider extends LambdaBase implements Function0<String> {
   public final SmartSearchTakoSugAssem assem;

   public RecommendCardKeyProvider(SmartSearchTakoSugAssem assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public final Object invoke() {
      SmartSearchTakoSugAssem assem = this.assem;
      SmartSearchCardData data = (SmartSearchCardData) ItemParamsHolder2.getItem(assem);
      StringBuilder builder = StringBuilderUtils.obtain();
      SmartSearchRootVM rootVM = assem.getRootVM();
      // Stays null when the root view model or its panel info is missing, and is then appended as
      // "".
      String panelKey = null;
      if (rootVM != null) {
         SearchPanelInfo panelInfo = rootVM.panelInfo;
         if (panelInfo != null) {
            panelKey = panelInfo.key;
         }
      }

      String cardId = "";
      // The underscore is appended even when the panel key is empty, so the key's shape stays
      // fixed.
      builder = builder.append(panelKey == null ? "" : panelKey).append('_');
      if (data != null) {
         String dataCardId = data.cardId;
         if (dataCardId != null) {
            cardId = dataCardId;
         }
      }

      // For panel key "p1" and no card data, the result is "p1__recommend_card". With no root view
      // model and card id "c9", it is "_c9_recommend_card".
      return StringBuilderUtils.release(builder.append(cardId).append("_recommend_card"));
   }
}
