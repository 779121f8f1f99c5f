/*
 * Records failures in one of three ways chosen by $id, all based on the single long field
 * startTime. Handlers 0 and 1 send MonitorReporter a failure report with the time elapsed since
 * startTime, for detail and list preloads respectively. Handler 2 uses startTime's decimal string
 * as the key of a cached session, then records on it an error code and message and a DETAIL_FAILED
 * stage.
 */
package Y;

import app.ui.ApiException;
import app.ui.ApiException2;
import app.ui.CollectionEntryCache;
import app.ui.Consumer2;
import app.ui.EnterMonitorStage;
import app.ui.MapUtils2;
import app.ui.MonitorReporter;
import app.ui.ShareAwemeSession;
import app.ui.TraceLogger;

import java.util.Map;

import kotlin.Pair;

public class ReportConsumer implements Consumer2 {
   public final int $id;
   /**
    * A time in milliseconds for handlers 0 and 1, which subtract it from currentTimeMillis, but
    * only a lookup key for handler 2.
    */
   public long startTime;
   public static final void onDetailPreloadFailed(ReportConsumer self, Object value) {
      TraceLogger.begin("MixBottomBarVM@eed6.preload$2$preloadResult$detailResp$1");
      MonitorReporter reporter = MonitorReporter.INSTANCE;
      // duration_ms is the elapsed time as a string, so startTime 1000 and now 1250 give "250".
      // The emitted value is ignored.
      Pair[] pairs = new Pair[]{new Pair("duration_ms", String.valueOf(System.currentTimeMillis() - self.startTime)), new Pair("reason", "failed"), new Pair("scene", "play_next")};
      Map params = MapUtils2.mapOfPairs(pairs);
      reporter.getClass();
      MonitorReporter.reportDetailFailure(params);
      TraceLogger.end("MixBottomBarVM@eed6.preload$2$preloadResult$detailResp$1");
   }

   /**
    * Builds the same three pairs as handler 0 and differs only in calling reportListFailure.
    */
   public static final void onListPreloadFailed(ReportConsumer self, Object value) {
      TraceLogger.begin("MixBottomBarVM@eed6.preload$2$preloadResult$listResp$1");
      MonitorReporter reporter = MonitorReporter.INSTANCE;
      Pair[] pairs = new Pair[]{new Pair("duration_ms", String.valueOf(System.currentTimeMillis() - self.startTime)), new Pair("reason", "failed"), new Pair("scene", "play_next")};
      Map params = MapUtils2.mapOfPairs(pairs);
      reporter.getClass();
      MonitorReporter.reportListFailure(params);
      TraceLogger.end("MixBottomBarVM@eed6.preload$2$preloadResult$listResp$1");
   }

   public static final void onCollectionDetailError(ReportConsumer self, Object value) {
      TraceLogger.begin("SeriesInnerFeedViewModel@ef4a.getCollectionDetail$2");
      Throwable exc = (Throwable)value;
      String code;
      String errorMsg;
      // An ApiException2 supplies its own code and message; any other Throwable gets code "-1" and
      // getMessage(), which may be null.
      if (exc instanceof ApiException2) {
         code = String.valueOf(((ApiException)exc).getErrorCode());
         errorMsg = ((ApiException2)exc).getErrorMsg();
      } else {
         code = "-1";
         errorMsg = exc.getMessage();
      }

      CollectionEntryCache cache = CollectionEntryCache.INSTANCE;
      // For example, startTime 42 looks up the session keyed "42".
      String it = String.valueOf(self.startTime);
      cache.getClass();
      ShareAwemeSession session = CollectionEntryCache.getSession(it);
      session.setError(code, errorMsg);
      session.markStage(EnterMonitorStage.DETAIL_FAILED);
      TraceLogger.end("SeriesInnerFeedViewModel@ef4a.getCollectionDetail$2");
   }

   public ReportConsumer(long startTime, int id) {
      this.$id = id;
      this.startTime = startTime;
   }

   @Override
   public final void accept(Object value) {
      // There is no default branch: ids outside 0–2 do nothing.
      switch (this.$id) {
         case 0:
            onDetailPreloadFailed(this, value);
            break;
         case 1:
            onListPreloadFailed(this, value);
            break;
         case 2:
            onCollectionDetailError(this, value);
      }

   }
}
