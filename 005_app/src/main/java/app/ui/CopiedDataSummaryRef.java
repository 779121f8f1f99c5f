/*
 * Builds the text copied from an online card: it reads the render data held by the assem's item,
 * takes the fusion block list of its Top1 summary, and joins the summary strings of blocks typed
 * 1, 2 or 3. With no summary or no block list the result is an empty string.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online.VisualSearchOnlineCardAssem;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CopiedDataSummaryRef extends FunctionReferenceBase implements Function0<String> {
   public CopiedDataSummaryRef(Object assem) {
      super(0, assem, VisualSearchOnlineCardAssem.class, "copiedDataGetter", "copiedDataGetter()Ljava/lang/String;", 0);
   }

   @Override
   public final Object invoke() {
      ReusedAssem assem = (ReusedAssem)this.receiver;
      AssemItem item = assem.item;
      List blocks = null;
      Top1Summary summary = ((RenderData)(item != null ? ((AssemItemModel)(Object)item).data : null)).getTop1Summary();
      if (summary != null) {
         blocks = summary.getFusionBlockList();
      }

      // Joins the summaries of blocks of type 1, 2 or 3, one per line
      StringBuilder builder = new StringBuilder();
      if (blocks != null) {
         for (FusionBlock block : (List<FusionBlock>)blocks) {
            Integer type = block.getType();
            // Blocks with a null type or any other type value are skipped whole, along with all
            // their summaries.
            if (type != null && (type.intValue() == 1 || type.intValue() == 2 || type.intValue() == 3)) {
               List summaries = block.getSummaries();
               if (summaries != null) {
                  for (String text : (List<String>)summaries) {
                     // The separator goes in only between entries, so summaries "a" and "b" give
                     // "a\nb" with no leading or trailing newline.
                     if (builder.length() > 0) {
                        builder.append("\n");
                     }

                     builder.append(text);
                  }
               }
            }
         }
      }

      return builder.toString();
   }
}
