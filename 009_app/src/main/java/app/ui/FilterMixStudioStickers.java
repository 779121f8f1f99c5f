/*
 * Removes stickers created in Mix Studio from an available AI check result; any other kind of
 * result is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterMixStudioStickers extends Lambda implements Function1<AiCheckResult, AiCheckResult> {

   public FilterMixStudioStickers() {
      super(1);
   }

   @Override
   public final AiCheckResult invoke(AiCheckResult it) {
      AiCheckResult checkResult = it;
      if (checkResult instanceof AiAvailable) {
         AiAvailable available = (AiAvailable) checkResult;
         List items = available.items;
         ArrayList filtered = new ArrayList<>();
         for (Object element : items) {
            Integer createSource = ((StickerItem) element).createSource;
            int source = StickerSourceType.MIX_STUDIO.getSource();
            // An item with no create source is kept; for example sources [MIX_STUDIO, null,
            // another] keep only the last two, in their original order.
            if (createSource != null && createSource.intValue() == source) {
               continue;
            }
            filtered.add(element);
         }
         // The result is rebuilt through withItems instead of being edited in place.
         checkResult = AiAvailable.withItems(available, filtered);
      }
      return checkResult;
   }
}
