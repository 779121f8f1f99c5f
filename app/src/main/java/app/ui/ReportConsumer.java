/*
 * Records report bookkeeping in the store's preferences when a valid location arrives, and only
 * logs an error when the location is invalid.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;

public final class ReportConsumer<T> implements LocationConsumer {
   public final LocationStore store;
   public final LongRef firstReportTs;
   public final IntRef reportCount;
   public final boolean reset;
   public final long reportTime;

   @Override
   public final void accept(Object item) {
      LocationData data = (LocationData) item;
      if (data.isValid()) {
         long firstReport = this.firstReportTs.element;
         int count = this.reportCount.element;
         // The earlier first-report time is kept unless none was stored (0) or reset is set, and
         // the count restarts at 1 on reset. Example: stored 5000 and 3 with reportTime 9000 and
         // no reset give 5000 and 4; with reset they give 9000 and 1.
         long firstReportTime = firstReport == 0L || this.reset ? this.reportTime : firstReport;
         int newCount = (this.reset ? 0 : count) + 1;
         // Each value is written in its own edit and apply, so the four writes are not one atomic
         // commit.
         this.store.cacheManager().getPrefs().edit().putLong("last_report_time", this.reportTime).apply();
         this.store.cacheManager().getPrefs().edit().putLong("info_report", this.reportTime).apply();
         this.store.cacheManager().getPrefs().edit().putLong("first_report_time", firstReportTime).apply();
         this.store.cacheManager().getPrefs().edit().putInt("report_count", newCount).apply();
         return;
      }

      Logger7.error("AppStatus", "get an invalid location due to:  err_code:" + data.errCode + " err_msg:" + data.errMsg, null);
   }

   public ReportConsumer(LocationStore store, LongRef firstReportTs, IntRef reportCount, boolean reset, long reportTime) {
      this.store = store;
      this.firstReportTs = firstReportTs;
      this.reportCount = reportCount;
      this.reset = reset;
      this.reportTime = reportTime;
   }
}
