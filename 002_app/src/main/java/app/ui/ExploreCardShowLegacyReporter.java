/*
 * Runnable that gathers the data for one explore card impression and posts it on EventBus16 as an
 * ExploreCardShowEvent. The constructor fixes the aweme, text layout, position, log bean, two
 * flags and the card index. reportLegacy reads everything else live from the ExploreFeedCell,
 * including the card type and item flag from the cell's current item. run brackets reportLegacy
 * with trace begin and end calls.
 */
package app.ui;

import android.text.Layout;

import com.ss.android.ugc.aweme.explore.ability.MiddleBridgeCellAbility;
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.HashMap;
import java.util.Map;

public final class ExploreCardShowLegacyReporter implements Runnable {
    public final ExploreFeedCell exploreCell;
    public final Layout textLayout;
    public final String text;
    public final Aweme feedAweme;
    public final int position;
    public final LogPbBean logPb;
    public final boolean sourceFlag;
    public final boolean showFlag;
    public final int cardIndex;

    public ExploreCardShowLegacyReporter(ExploreFeedCell exploreCell, Layout textLayout, String text,
            Aweme feedAweme, int position, LogPbBean logPb, boolean sourceFlag, boolean showFlag, int cardIndex) {
        this.exploreCell = exploreCell;
        this.textLayout = textLayout;
        this.text = text;
        this.feedAweme = feedAweme;
        this.position = position;
        this.logPb = logPb;
        this.sourceFlag = sourceFlag;
        this.showFlag = showFlag;
        this.cardIndex = cardIndex;
    }

    /**
     * If feedAweme is null, every value derived from it falls back: aid, authorUid and trackParams
     * become null, awemeType, inspiration and photoText become 0, and commentNum stays null.
     */
    public final void reportLegacy() {
        String resolvedText = this.exploreCell.resolveText(this.textLayout, this.text);
        ExploreFeedCell exploreFeedCell = this.exploreCell;
        // The cell's trackMap is rebuilt and stored here, then read back a few lines below. This
        // call must therefore come before that read, or the event would carry a stale map.
        exploreFeedCell.trackMap = exploreFeedCell.buildTrackMap(this.feedAweme, this.textLayout);
        MiddleBridgeCellAbility ability = this.exploreCell.getAbility();
        String enterFrom;
        // The assignment inside the condition runs only when ability is non-null. A missing
        // ability and a null enter-from value both leave enterFrom as an empty string.
        if (ability == null || (enterFrom = ability.getEnterFrom()) == null) {
            enterFrom = "";
        }
        String fromPage = this.exploreCell.getFromPage();
        Aweme aweme = this.feedAweme;
        String aid = aweme != null ? aweme.getAid() : null;
        Aweme aweme2 = this.feedAweme;
        String authorUid = aweme2 != null ? AwemeExtKt.getAuthorUid(aweme2) : null;
        String source = this.exploreCell.getSource();
        Aweme aweme3 = this.feedAweme;
        int awemeType = aweme3 != null ? aweme3.getAwemeType() : 0;
        HashMap<String, String> trackMap = this.exploreCell.trackMap;
        Aweme aweme4 = this.feedAweme;
        int inspiration = aweme4 != null ? PhotoModeImageUtils.getInspirationAddedFlag(aweme4) : 0;
        Aweme aweme5 = this.feedAweme;
        int photoText = aweme5 != null ? PhotoModeImageUtils.getPhotoTextAddedFlag(aweme5) : 0;
        // The item flag and card type come from the cell's current item at run time, not from
        // feedAweme. With no item they default to false and FeedCardType.UNKNOWN.
        AwemeItem5 item = (AwemeItem5) this.exploreCell.getItem();
        boolean itemFlag = item != null ? item.flag : false;
        Aweme aweme6 = this.feedAweme;
        Map trackParams = aweme6 != null ? AwemeTrackParams.getTrackParams(aweme6) : null;
        AwemeItem5 item2 = (AwemeItem5) this.exploreCell.getItem();
        int feedCardType = item2 != null ? item2.cardType : FeedCardType.UNKNOWN.getValue();
        Long loadTime = this.exploreCell.getLoadTime();
        String tabName = this.exploreCell.getTabName();
        String tabKey = this.exploreCell.getTabKey();
        String commentNum = null;
        Aweme aweme7 = this.feedAweme;
        Integer showType = aweme7 != null ? aweme7.getExploreCommunityCommentShowType() : null;
        // A comment count is sent only for show type 1 with statistics present. For example, a
        // count of 42 becomes "42"; any other show type leaves commentNum null.
        if (showType != null && showType.intValue() == 1) {
            Aweme aweme8 = this.feedAweme;
            AwemeStatistics statistics = aweme8 != null ? aweme8.getStatistics() : null;
            if (statistics != null) {
                commentNum = String.valueOf(statistics.getCommentCount());
            }
        }
        int debugInfoState = this.exploreCell.isDebugInfoEnabled(this.feedAweme);
        Long stayTime = this.exploreCell.getStayTime();
        String sessionId = this.exploreCell.getSessionId();
        String requestId = this.exploreCell.getRequestId();
        String searchId = this.exploreCell.getSearchId();
        String entryId = this.exploreCell.getEntryId();
        String recommendReason = this.exploreCell.recommendReason;
        // When the experiment value is false, an empty map is sent instead of built extras.
        Map extrasMap = ((Boolean) ExperimentFlag36.valueLazy.getValue()).booleanValue() ? ExploreExtrasBuilder.buildExtras(this.feedAweme) : MapUtils2.emptyMap();
        Aweme aweme9 = this.feedAweme;
        String aid2 = aweme9 != null ? aweme9.getAid() : null;
        PreloadReporter.INSTANCE.getClass();
        boolean showPreload = PreloadReporter.shouldReport(1, aid2);
        // The arguments are positional: itemFlag sits where ExploreCardShowReporter passes its
        // first flag, and sourceFlag and showFlag follow it.
        ExploreCardShowEvent event = new ExploreCardShowEvent(enterFrom, fromPage, position, aid, authorUid, source, logPb, awemeType, resolvedText, text, trackMap, inspiration, photoText, itemFlag, sourceFlag, showFlag, cardIndex, trackParams, feedCardType, loadTime, tabName, tabKey, commentNum, debugInfoState, stayTime, sessionId, requestId, searchId, entryId, recommendReason, extrasMap, showPreload);
        EventBus16.post(event);
    }

    @Override
    public final void run() {
        TraceLogger.begin("ExploreFeedCell@544c.reportExploreCardShowLegacy$reportRunnable$1");
        try {
            reportLegacy();
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter marks ignorable are dropped and tracing still ends.
            // Any other throwable propagates and skips the closing trace call.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ExploreFeedCell@544c.reportExploreCardShowLegacy$reportRunnable$1");
    }
}
