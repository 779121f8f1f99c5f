/*
 * Keeps only the assets whose media model the injected AlbumDependency accepts through
 * isMediaAllowed. It then logs either the removal count or a note that nothing was removed.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SelectableCheckerFilter implements FilterStage {
   /**
    * May be null, in which case filtering is skipped entirely.
    */
   public final AlbumDependency checker;

   public SelectableCheckerFilter(AlbumDependency checker) {
      this.checker = checker;
   }

   @Override
   public String getName() {
      return "SelectableCheckerFilter";
   }

   @Override
   public boolean isSuspending() {
      return false;
   }

   @Override
   public Object filter(List<AutoPickAsset> assets, FilterContext context, Continuation<? super List<AutoPickAsset>> continuation) {
      if (this.checker == null) {
         LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-SelectableChecker", "AlbumDependency not available, skip");
         // The same input list is returned, not a copy.
         return assets;
      } else {
         ArrayList filtered = new ArrayList();

         for (AutoPickAsset it : assets) {
            // The checker is called once per asset, in input order.
            if (this.checker.isMediaAllowed(it.mediaModel)) {
               filtered.add(it);
            }
         }

         // A positive count logs the before and after sizes. Zero logs the fixed message instead,
         // for example when 5 assets go in and 5 come out.
         int removedCount = assets.size() - filtered.size();
         if (removedCount > 0) {
            StringBuilder message = StringBuilderUtils.newBuilder().append("Filter: ").append(assets.size()).append(" → ").append(filtered.size()).append(" (filtered ").append(removedCount).append(')');
            LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-SelectableChecker", StringBuilderUtils.build(message));
         } else {
            LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-SelectableChecker", "No assets filtered (non-Layout mode or all pass)");
         }

         return filtered;
      }
   }
}
