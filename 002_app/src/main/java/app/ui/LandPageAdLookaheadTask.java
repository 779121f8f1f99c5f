/*
 * Scans the feed list from a given index and sets the shared LandPagePreWarmHandler.hasUpcomingAd
 * flag. The constructor captures an index and list snapshot; run wraps the check in a trace
 * section and passes failures to ThrowableHandler, rethrowing only those it does not handle.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmV2Experiment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.List;

public final class LandPageAdLookaheadTask implements Runnable {
   public final int awemeIndex;
   public final List<Aweme> awemeList;

   // Records whether an ad follows the current aweme within the configured lookahead window.
   public final void checkUpcomingAd() {
      // When the handler is disabled or the lookahead count is zero or negative, the flag is left
      // unchanged.
      if (LandPagePreWarmHandler.isEnabled() && LandPageWarmV2Experiment.getConfig().minAwemeCountBeforeAd > 0) {
         List<Aweme> list = awemeList;
         Aweme aweme = (Aweme) CollectionUtils.getOrNull(awemeIndex, list);
         if (aweme != null && AwemeExtKt.isAdTraffic(aweme)) {
            // A current item that is itself ad traffic clears the flag without scanning ahead.
            LandPagePreWarmHandler.hasUpcomingAd = false;
            return;
         }
         int current = awemeIndex;
         int index = current + 1;
         // The window is clamped to the list end; for example, index 3 with count 2 scans 4 to 5
         // in a list of 10, but only 4 in a list of 5.
         int last = Math.min(current + LandPageWarmV2Experiment.getConfig().minAwemeCountBeforeAd, awemeList.size() - 1);
         if (index <= last) {
            while (true) {
               Aweme next = (Aweme) CollectionUtils.getOrNull(index, awemeList);
               if (next == null) {
                  break;
               }
               if (AwemeExtKt.isAdTraffic(next)) {
                  LandPagePreWarmHandler.hasUpcomingAd = true;
                  return;
               }
               if (index == last) {
                  break;
               }
               index++;
            }
         }
         // Reached when no ad appears in the window, when the window is empty, or when a null item
         // stops the scan.
         LandPagePreWarmHandler.hasUpcomingAd = false;
      }
   }

   @Override
   public final void run() {
      TraceHelper.beginSection("LandPagePreWarmHandler@d096.iadCommonModule$2$1$onAwemeListChange$1");
      try {
         checkUpcomingAd();
      } catch (Throwable e) {
         if (!ThrowableHandler.handle(e)) {
            throw e;
         }
      }
      TraceHelper.endSection("LandPagePreWarmHandler@d096.iadCommonModule$2$1$onAwemeListChange$1");
   }

   public LandPageAdLookaheadTask(LandPagePreWarmListener listener, int awemeIndex, List<? extends Aweme> awemeList) {
      this.awemeIndex = awemeIndex;
      this.awemeList = (List<Aweme>) awemeList;
   }
}
