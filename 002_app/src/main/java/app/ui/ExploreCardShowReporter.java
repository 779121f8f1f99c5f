/*
 * Runnable that posts one ExploreCardShowEvent for an explore card. The caller fixes the aweme,
 * text layout, from-page, position, card index, card type and three flags. report reads the rest
 * from the ExploreFeedCell at run time, such as tab, session, request, search and entry ids and
 * load and stay times. run brackets report with trace calls.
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

public final class ExploreCardShowReporter implements Runnable {
    public final ExploreFeedCell exploreCell;
    public final Layout textLayout;
    public final String text;
    public final Aweme feedAweme;
    public final String fromPage;
    public final int position;
    public final LogPbBean logPb;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final int cardIndex;
    public final int cardType;

    public ExploreCardShowReporter(ExploreFeedCell exploreCell, Layout textLayout, String text, Aweme feedAweme,
            String fromPage, int position, LogPbBean logPb, boolean flagA, boolean flagB, boolean flagC, int cardIndex, int cardType) {
        this.exploreCell = exploreCell;
        this.textLayout = textLayout;
        this.text = text;
        this.feedAweme = feedAweme;
        this.fromPage = fromPage;
        this.position = position;
        this.logPb = logPb;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.cardIndex = cardIndex;
        this.cardType = cardType;
    }

    /**
     * If feedAweme is null, aid, authorUid and trackParams become null, awemeType, inspiration and
     * photoText become 0, and no comment count is sent.
     */
    public final void report() {
        String resolvedText = this.exploreCell.resolveText(this.textLayout, this.text);
        ExploreFeedCell exploreFeedCell = this.exploreCell;
        // The cell's trackMap is replaced here and read back below, so this call must stay ahead
        // of that read. Code that reads the cell's trackMap afterwards sees this map.
        exploreFeedCell.trackMap = exploreFeedCell.buildTrackMap(this.feedAweme, this.textLayout);
        MiddleBridgeCellAbility ability = this.exploreCell.getAbility();
        String enterFrom = ability != null ? ability.getEnterFrom() : null;
        // A null ability and a null enter-from value both end up as an empty string.
        if (enterFrom == null) {
            enterFrom = "";
        }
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
        Aweme aweme6 = this.feedAweme;
        Map trackParams = aweme6 != null ? AwemeTrackParams.getTrackParams(aweme6) : null;
        Long loadTime = this.exploreCell.getLoadTime();
        String tabName = this.exploreCell.getTabName();
        String tabKey = this.exploreCell.getTabKey();
        String commentNum = null;
        Aweme aweme7 = this.feedAweme;
        Integer showType = aweme7 != null ? aweme7.getExploreCommunityCommentShowType() : null;
        // Only show type 1 with statistics present yields a count; for example, 7 comments become
        // "7". Unlike the homepage action, no tag or CommentEnableFlag check applies here.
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
        // The arguments are positional. fromPage and cardType are the constructor values and are
        // not reread from the cell.
        ExploreCardShowEvent event = new ExploreCardShowEvent(enterFrom, fromPage, position, aid, authorUid, source, logPb, awemeType, resolvedText, text, trackMap, inspiration, photoText, flagA, flagB, flagC, cardIndex, trackParams, cardType, loadTime, tabName, tabKey, commentNum, debugInfoState, stayTime, sessionId, requestId, searchId, entryId, recommendReason, extrasMap, showPreload);
        EventBus16.post(event);
    }

    @Override
    public final void run() {
        TraceLogger.begin("ExploreFeedCell@544c.reportExploreCardShow$reportRunnable$1");
        try {
            report();
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter marks ignorable are dropped. Any other throwable
            // escapes run and skips the closing trace call.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ExploreFeedCell@544c.reportExploreCardShow$reportRunnable$1");
    }
}
