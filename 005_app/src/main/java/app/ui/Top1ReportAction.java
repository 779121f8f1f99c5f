/*
 * Reports the landing click for the fragment's current state. It picks a tracker and sends it the
 * click timestamp, log params, page type, and the doc type and origin feed type of the payload's
 * feed. Fields that the payload or its feed cannot supply are sent as null.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase;
import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Top1ReportAction extends LambdaBase implements Function0<Unit> {
   public final Top1AIGCLandingPageFragment fragment;

   public Top1ReportAction(Top1AIGCLandingPageFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Top1AnswerAigcCardState state = (Top1AnswerAigcCardState) ((AssemViewModel) this.fragment.getViewModel()).getState();
      Top1AIGCLandingPageFragment fragment = this.fragment;
      EventTracker44 tracker;
      // A negative mode uses the shared tracker, otherwise the fragment keeps its own
      if (fragment.trackerMode < 0) {
         tracker = (EventTracker44) fragment.sharedTracker.getValue();
      } else {
         // The local tracker is created lazily on first use and cached on the fragment, so later
         // calls reuse the same instance.
         tracker = fragment.localTracker;
         if (tracker == null) {
            tracker = new EventTracker44();
            fragment.localTracker = tracker;
         }
      }

      long clickTimestamp = state.landingClickTimestamp;
      Map<String, String> params = this.fragment.getLogParams();
      PageType2 pageType = this.fragment.getPageType();
      AnswerPayload payload = state.searchMixFeedData;
      Integer originFeedType = null;
      SearchMixFeed feed;
      Integer docType;
      // Three cases are possible. With no payload, both the doc type and the origin feed type are
      // null. With a payload but no feed, both are still null via the later path. With a feed,
      // both come from it.
      if (payload != null && (feed = payload.feed) != null) {
         docType = ((SearchMixFeedBase) (Object) feed).docType;
      } else {
         docType = null;
         // With no payload, the report is sent at once with null type values.
         if (payload == null) {
            tracker.report(clickTimestamp, params, pageType, docType, originFeedType);
            return Unit.INSTANCE;
         }
      }

      // The feed is read again here, so a payload whose feed is null reaches the final report with
      // originFeedType still null.
      SearchMixFeed payloadFeed = payload.feed;
      if (payloadFeed != null) {
         originFeedType = payloadFeed.getOriginFeedType();
      }

      tracker.report(clickTimestamp, params, pageType, docType, originFeedType);
      return Unit.INSTANCE;
   }
}
