/*
 * Configures a bottom-sheet helper for the suggestion list. It installs a recommend-card key
 * provider and an impression callback, picks the cell style from an experiment flag, and passes a
 * visibility check bound to the given view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoSugAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmartSearchSugImpressionSetup extends LambdaBase implements Function1<BottomSheetHelper, Unit> {
   public final SmartSearchTakoSugAssem assem;
   public final View view;

   public SmartSearchSugImpressionSetup(View view, SmartSearchTakoSugAssem assem) {
      super(1);
      this.assem = assem;
      this.view = view;
   }

   @Override
   public final Object invoke(Object arg) {
      BottomSheetHelper helper = (BottomSheetHelper) arg;
      // The key provider and impression callback both wrap the same assem, so keys and impressions
      // refer to the same card data.
      helper.keyProvider = new RecommendCardKeyProvider(this.assem);
      helper.setOnImpression(new SmartSearchSugRefresh(this.assem));
      CellStyle style;
      // CUSTOMIZE is used only while the experiment flag is on; otherwise the style is NORMAL.
      if (ExperimentFlag43.isEnabled()) {
         style = CellStyle.CUSTOMIZE;
      } else {
         style = CellStyle.NORMAL;
      }

      // The remaining arguments, including the final 66, are passed through as given.
      BottomSheetHelper.configure(helper, true, false, 0.2F, 200, style, new ViewVisibilityCheck(this.view), null, 66);
      return Unit.INSTANCE;
   }
}
