/*
 * Tells whether the online card has data to show: it reads the PowerListView stored in the assem's
 * isFirstShow field and answers true once the list state holds an AiCardSummaryItem. A missing
 * view or state gives false.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online.VisualSearchOnlineCardAssem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class OnlineCardDataReadyRef extends FunctionReferenceBase implements Function0<Boolean> {
   public OnlineCardDataReadyRef(ReusedUIAssem assem) {
      super(0, assem, VisualSearchOnlineCardAssem.class, "isCardDataReady", "isCardDataReady()Z", 0);
   }

   @Override
   public final Object invoke() {
      PowerListView listView = ((VisualSearchOnlineCardAssem)this.receiver).isFirstShow;
      if (listView != null) {
         PowerListState state = listView.getState();
         if (state != null) {
            // Ready once the list holds a summary item
            Iterator iterator = ((ArrayList)state.getItems()).iterator();
            // The scan stops at the first summary item; an empty list, or one with only other item
            // types, ends as false.
            while (iterator.hasNext()) {
               if (iterator.next() instanceof AiCardSummaryItem) {
                  return true;
               }
            }

            return false;
         }
      }

      return false;
   }
}
