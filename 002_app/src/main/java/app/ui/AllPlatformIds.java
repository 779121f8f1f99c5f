/*
 * Returns the platformId of every SharePlatform from the comparator's getPlatforms(), in list
 * order, as a new ArrayList on each call. Duplicate and null ids are kept as they are, and an
 * empty platform list gives an empty result.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.SharePlatform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AllPlatformIds extends LambdaBase implements Function0 {
   public final ShareChannelComparator panel;

   public AllPlatformIds(ShareChannelComparator panel) {
      super(0);
      this.panel = panel;
   }

   @Override
   public Object invoke() {
      Collection platformIds = new ArrayList();
      // The comparator is read at invoke time, so later changes to its platforms show up in the
      // next result.
      Iterator platformIterator = ((List)this.panel.getPlatforms()).iterator();

      while(platformIterator.hasNext()) {
         SharePlatform platform = (SharePlatform)platformIterator.next();
         String platformId = platform.platformId;
         platformIds.add(platformId);
      }

      return (List)platformIds;
   }
}
