/*
 * Wraps SearchPovCardAssem.enableSourceClick as a no-argument function whose result is whatever
 * the bound assem returns on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

import kotlin.jvm.functions.Function0;

public final class SearchPovEnableSourceClickRef extends FunctionReferenceBase implements Function0<Boolean> {
   public SearchPovEnableSourceClickRef(Object assem) {
      super(0, assem, SearchPovCardAssem.class, "enableSourceClick", "enableSourceClick()Z", 0);
   }

   @Override
   public final Object invoke() {
      return ((SearchPovCardAssem)this.receiver).enableSourceClick();
   }
}
