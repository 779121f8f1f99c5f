/*
 * Serves as an impression callback that ignores the view and key it is given. It tells the
 * suggestion assem that an impression happened.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoSugAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmartSearchSugRefresh extends LambdaBase implements Function2<View, String, Unit> {
   public final SmartSearchTakoSugAssem assem;

   public SmartSearchSugRefresh(SmartSearchTakoSugAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object view, Object key) {
      // Every call triggers onSugImpression, including repeated calls for the same key.
      this.assem.onSugImpression();
      return Unit.INSTANCE;
   }
}
