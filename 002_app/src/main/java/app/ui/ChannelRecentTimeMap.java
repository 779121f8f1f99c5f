/*
 * Builds a map from recent share records and the comparator's channel keys, logging each
 * synchronous fetch. The database comes either from the comparator's lazy value or from its cached
 * field, which is filled on first use. Any exception, a missing database or a missing DAO yields a
 * new empty LinkedHashMap instead.
 */
package app.ui;

import com.ss.android.ugc.trill.share.data.ShareDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ChannelRecentTimeMap extends LambdaBase implements Function0 {
   public final ShareChannelComparator panel;

   public ChannelRecentTimeMap(ShareChannelComparator panel) {
      super(0);
      this.panel = panel;
   }

   @Override
   public Object invoke() {
      Map result;
      try {
         ShareLogger.INSTANCE.log("[ChannelOrder] get channelRecentTimeMap SYNC");
         ShareChannelComparator panel = this.panel;
         ShareDatabase database;
         // A negative mode uses the lazily created database, otherwise the cached instance.
         if (panel.databaseMode < 0) {
            database = (ShareDatabase)panel.databaseLazy.getValue();
         } else {
            database = panel.database;
            if (database == null) {
               database = ShareDatabase.getInstance(ShareAppContext.get());
               panel.database = database;
            }
         }

         if (database != null) {
            ShareRecordDao dao = database.shareRecordDao();
            if (dao != null) {
               ShareChannelComparator current = this.panel;
               // Records are queried with the comparator's recentTimeLimit and combined with
               // getChannelKeys(), with 10 as the first argument. The built map is returned
               // directly, so the empty fallback is skipped.
               return ChannelRecentUtils.buildRecentTimeMap(10, dao.queryRecent(current.recentTimeLimit), current.getChannelKeys());
            }
         }

         result = new LinkedHashMap();
      } catch (Exception e) {
         result = new LinkedHashMap();
      }

      return result;
   }
}
