/*
 * Collects the platformIds of the comparator's platforms whose personalizeSortStrategy equals 1,
 * keeping their list order. It works in two passes. The first copies matching platforms into a
 * temporary list. The second maps them to ids in a list whose capacity comes from that filtered
 * list.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.SharePlatform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PlatformIdsStrategy1 extends LambdaBase implements Function0 {
   public final ShareChannelComparator panel;

   public PlatformIdsStrategy1(ShareChannelComparator panel) {
      super(0);
      this.panel = panel;
   }

   @Override
   public Object invoke() {
      List platforms = this.panel.getPlatforms();
      Collection filtered = new ArrayList();

      Iterator platformIterator = platforms.iterator();

      while(platformIterator.hasNext()) {
         Object element = platformIterator.next();
         SharePlatform it = (SharePlatform)element;
         // For example, strategies 1, 2, 1 for ids a, b, c give [a, c].
         if (it.personalizeSortStrategy == 1) {
            filtered.add(element);
         }
      }

      Collection matching = filtered;
      Collection platformIds = new ArrayList(CollectionUtils.sizeOrDefault(filtered, 10));
      Iterator matchingIterator = ((List)matching).iterator();

      while(matchingIterator.hasNext()) {
         SharePlatform it = (SharePlatform)matchingIterator.next();
         String platformId = it.platformId;
         platformIds.add(platformId);
      }

      return (List)platformIds;
   }
}
