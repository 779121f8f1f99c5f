/*
 * Prunes the assistant context's results to items whose source image id is in the given set. It
 * reports how many items it dropped through the shared IntRef.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.photoassistant.PhotoAssistantContext;
import com.ss.android.ugc.aweme.creative.model.edit.photoassistant.PhotoAssistantResultItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public final class FilterResultsAction extends Lambda implements Function0<Unit> {
   public final IntRef resultCount;
   public final PhotoAssistantContext context;
   public final Set<String> sourceIds;

   public FilterResultsAction(IntRef resultCount, PhotoAssistantContext context, Set<String> sourceIds) {
      super(0);
      this.resultCount = resultCount;
      this.context = context;
      this.sourceIds = sourceIds;
   }

   @Override
   public final Unit invoke() {
      IntRef count = this.resultCount;
      PhotoAssistantContext assistantContext = this.context;
      Set<String> ids = this.sourceIds;
      int removed = 0;
      if (!assistantContext.getResults().isEmpty()) {
         List<PhotoAssistantResultItem> results = assistantContext.getResults();
         ArrayList<PhotoAssistantResultItem> kept = new ArrayList<>();

         for (PhotoAssistantResultItem item : results) {
            String sourceImageId = item.getSourceImageId();
            // An item survives only if its id is non-null, b0.LJJJJIZL returns false for it, and
            // the id is in ids; an item with a null id is always dropped.
            if (sourceImageId != null && !b0.LJJJJIZL(sourceImageId) && ids.contains(sourceImageId)) {
               kept.add(item);
            }
         }

         // Example: 5 results with 3 kept gives removed = 2. The list is replaced only when
         // something was dropped, so an unchanged list stays the same object.
         removed = assistantContext.getResults().size() - kept.size();
         if (removed > 0) {
            assistantContext.setResults(kept);
         }
      }

      // An empty result list leaves removed at 0, so the caller always gets this run's count.
      count.element = removed;
      return Unit.INSTANCE;
   }
}
