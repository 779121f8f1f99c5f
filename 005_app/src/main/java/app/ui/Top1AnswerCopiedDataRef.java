/*
 * Produces the copied text for the expanded Top1 answer card: it reads the expand data from the
 * assem's view model state and hands its items to PovCopyHelper.buildCopiedText.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.expand.Top1AnswerExpandCardAssem;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class Top1AnswerCopiedDataRef extends FunctionReferenceBase implements Function0<String> {
   public Top1AnswerCopiedDataRef(Object assem) {
      super(0, assem, Top1AnswerExpandCardAssem.class, "copiedDataGetter", "copiedDataGetter()Ljava/lang/String;", 0);
   }

   @Override
   public final Object invoke() {
      SearchPovCardAssem assem = (SearchPovCardAssem)this.receiver;
      ExpandCardData expandData = ((PovCardState)((AssemViewModel)assem.getViewModel()).getState()).expandData;
      // A state without expand data passes null items to buildCopiedText instead of skipping the
      // call.
      List items = expandData != null ? expandData.items : null;
      return PovCopyHelper.buildCopiedText(items);
   }
}
