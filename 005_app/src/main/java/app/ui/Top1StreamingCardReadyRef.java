/*
 * Readiness check for the Top1 streaming card; invoke casts the bound assem to SearchPovCardAssem
 * and returns its isCardDataReady result on each call.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.streaming.Top1OnlineStreamingCardAssem;

import kotlin.jvm.functions.Function0;

public final class Top1StreamingCardReadyRef extends FunctionReferenceBase implements Function0<Boolean> {
   public Top1StreamingCardReadyRef(ReusedUIAssem assem) {
      super(0, assem, Top1OnlineStreamingCardAssem.class, "isCardDataReady", "isCardDataReady()Z", 0);
   }

   @Override
   public final Object invoke() {
      return ((SearchPovCardAssem)this.receiver).isCardDataReady();
   }
}
