/*
 * Kotlin one-argument function that takes the title's text Layout and posts a
 * HomepageExploreShowEvent for the cell's card. When ExploreFeedCell.isNewStyle() is true, the
 * card index, from-page and card type come from extraMap. Otherwise they come from the cell's
 * layout position, its from-page and its current item. Item-based values are reread from the
 * cell's current item on each invoke, with null-safe defaults, and invoke returns Unit.
 */
package app.ui;

import android.text.Layout;

import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExploreCardShowReportAction extends LambdaBase implements Function1 {
    public final ExploreFeedCell exploreCell;
    public final Long loadStart;
    public final Map<String, String> extraMap;
    public final boolean flagA;
    public final boolean flagB;
    public final String enterFrom;

    public ExploreCardShowReportAction(ExploreFeedCell exploreCell, Long loadStart, Map<String, String> extraMap,
            boolean flagA, boolean flagB, String enterFrom) {
        super(1);
        this.exploreCell = exploreCell;
        this.loadStart = loadStart;
        this.extraMap = extraMap;
        this.flagA = flagA;
        this.flagB = flagB;
        this.enterFrom = enterFrom;
    }

    @Override
    public final Object invoke(Object layout) {
        // The argument must be a Layout or the cast throws. resolveText derives the reported text
        // from this layout and the title view's current text.
        Layout textLayout = (Layout) layout;
        String originalText = this.exploreCell.getTitleView().getText().toString();
        String textString = this.exploreCell.resolveText(textLayout, originalText);
        Map<String, String> extraMap = this.extraMap;
        String fromPage = "";
        boolean useNewStyle = ExploreFeedCell.isNewStyle();
        int cardIndex;
        int cardType;
        if (useNewStyle) {
            // In new style with a null extraMap, cardIndex is -1 (later reported as 0) and the
            // card type is unknown. A model_source of "3" yields card type 3; a missing value, or
            // one whose parse returns null, falls back to FeedCardType.UNKNOWN.
            if (extraMap != null) {
                cardIndex = ExploreMapParser.parsePosition(extraMap);
                String fp = ExploreMapParser.parseFromPage(extraMap);
                if (fp != null) {
                    fromPage = fp;
                }
                String typeStr = extraMap.get("model_source");
                if (typeStr != null) {
                    Integer parsed = LongParser.parseInteger(typeStr);
                    cardType = parsed != null ? parsed.intValue() : FeedCardType.UNKNOWN.getValue();
                } else {
                    cardType = FeedCardType.UNKNOWN.getValue();
                }
            } else {
                cardIndex = -1;
                cardType = FeedCardType.UNKNOWN.getValue();
            }
        } else {
            int layoutPosition = this.exploreCell.getLayoutPosition();
            String fp2 = this.exploreCell.getFromPage();
            AwemeItem5 item = (AwemeItem5) this.exploreCell.getItem();
            int ct = item != null ? item.cardType : FeedCardType.UNKNOWN.getValue();
            cardIndex = layoutPosition;
            fromPage = fp2;
            cardType = ct;
        }
        // A -1 index from either branch is reported as 0.
        if (cardIndex == -1) {
            cardIndex = 0;
        }
        AwemeItem5 item2 = (AwemeItem5) this.exploreCell.getItem();
        String commentNum = null;
        String aid2 = null;
        Aweme aweme = item2 != null ? item2.aweme : null;
        if (aweme != null) {
            aid2 = aweme.getAid();
        }
        AwemeItem5 item3 = (AwemeItem5) this.exploreCell.getItem();
        Aweme aweme3 = item3 != null ? item3.aweme : null;
        String authorUid = aweme3 != null ? AwemeExtKt.getAuthorUid(aweme3) : null;
        AwemeItem5 item4 = (AwemeItem5) this.exploreCell.getItem();
        String itemText = item4 != null ? item4.text : null;
        AwemeItem5 item5 = (AwemeItem5) this.exploreCell.getItem();
        LogPbBean logPb = item5 != null ? item5.logPb : null;
        AwemeItem5 item6 = (AwemeItem5) this.exploreCell.getItem();
        Aweme aweme6 = item6 != null ? item6.aweme : null;
        int awemeType = aweme6 != null ? aweme6.getAwemeType() : 0;
        // timeSpend is the milliseconds elapsed since loadStart, e.g. 1200 when loading began 1.2
        // seconds earlier, or -1 when no start time was given.
        long timeSpend = this.loadStart != null ? System.currentTimeMillis() - this.loadStart.longValue() : -1L;
        // Unlike the Runnable reporters, this reads the cell's trackMap as it currently stands and
        // does not rebuild it.
        HashMap<String, String> trackMap = this.exploreCell.trackMap;
        AwemeItem5 item7 = (AwemeItem5) this.exploreCell.getItem();
        boolean towardsComment = item7 != null ? item7.flag : false;
        Long loadTime = this.exploreCell.getLoadTime();
        String tabName = this.exploreCell.getTabName();
        String tabKey = this.exploreCell.getTabKey();
        AwemeItem5 item8 = (AwemeItem5) this.exploreCell.getItem();
        Aweme aweme8 = item8 != null ? item8.aweme : null;
        if (aweme8 != null) {
            Integer showType = aweme8.getExploreCommunityCommentShowType();
            // A comment count needs all four of these: show type 1, a non-empty first element in
            // the tag pair, CommentEnableFlag on, and statistics present. Otherwise commentNum
            // stays null.
            if (showType != null && showType.intValue() == 1
                    && ((String) this.exploreCell.getTagPair(aweme8).getFirst()).length() > 0
                    && CommentEnableFlag.isEnabled()) {
                AwemeStatistics statistics = aweme8.getStatistics();
                if (statistics != null) {
                    commentNum = String.valueOf(statistics.getCommentCount());
                }
            }
        }
        // The event name is fixed as homepage_explore. enterFrom, flagA and flagB pass through
        // from the constructor unchanged.
        HomepageExploreShowEvent event = new HomepageExploreShowEvent("homepage_explore", enterFrom, fromPage, cardIndex, aid2, authorUid, itemText, logPb, flagA, flagB, awemeType, textString, originalText, timeSpend, trackMap, towardsComment, cardType, loadTime, tabName, tabKey, commentNum);
        EventBus16.post(event);
        return Unit.INSTANCE;
    }
}
