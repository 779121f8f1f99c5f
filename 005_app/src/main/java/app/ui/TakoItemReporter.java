/*
 * Deferred action that reports a card_info event for a smart search card through TakoMobReporter.
 * invoke gathers the encoded panel payload, the current time, the feed item's aweme id, the
 * element's current value and the card's related items. It adjusts the same-tag flag by two global
 * flags, then picks either carry-in text or a source code according to skipCarryIn. The other
 * fields are fixed at construction, so repeated calls differ only in the time and in what the
 * element reference holds at that moment.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TakoItemReporter extends LambdaBase implements Function0<Unit> {
    public final SearchPanelInfo request;
    public final VisualSearchFeedItem feedItem;
    public final ElementRef<String> element;
    public final boolean sameTagFlag;
    public final boolean skipCarryIn;
    public final Context context;
    public final String query;
    public final String sessionId;
    public final SmartSearchItem smartSearchItem;
    public final SevenScreenListeners reporter;

    public TakoItemReporter(SearchPanelInfo request, VisualSearchFeedItem feedItem, ElementRef<String> element, boolean sameTagFlag, boolean skipCarryIn, Context context, String query, String sessionId, SmartSearchItem smartSearchItem, SevenScreenListeners reporter) {
        super(0);
        this.request = request;
        this.feedItem = feedItem;
        this.element = element;
        this.sameTagFlag = sameTagFlag;
        this.skipCarryIn = skipCarryIn;
        this.context = context;
        this.query = query;
        this.sessionId = sessionId;
        this.smartSearchItem = smartSearchItem;
        this.reporter = reporter;
    }

    @Override
    public final Object invoke() {
        TakoMobReporter takoMobReporter = TakoMobReporter.INSTANCE;
        String panelData = ChatManagerHolder.shared.encode(this.request.payload);
        long now = System.currentTimeMillis();
        Aweme aweme = ((FeedItem4) this.feedItem).getAweme();
        // The aweme id falls back to "" when the feed item has no aweme or the aweme has no id.
        String aid = aweme != null ? aweme.getAid() : null;
        if (aid == null) {
            aid = "";
        }
        String elementValue = (String) this.element.element;
        TakoSmartSearchCardData takoSmartSearchCardData = this.feedItem.getVisualSearchTakoItem();
        // Related items are null when the feed item carries no tako card data.
        List list = takoSmartSearchCardData != null ? takoSmartSearchCardData.relatedItems : null;
        boolean sameTag = this.sameTagFlag;
        boolean autoPlayEnabled = (Boolean) AutoPlayFlag.flag.getValue();
        boolean skip = this.skipCarryIn;
        boolean excludeEnabled = (Boolean) ExcludeFlag.flag.getValue();
        // With the auto-play flag on, sameTag stays true only if skipCarryIn is set and the
        // exclude flag is off, e.g. sameTagFlag true with skipCarryIn false gives false; with the
        // flag off it passes through unchanged.
        if (autoPlayEnabled) {
            sameTag = sameTag && skip && !excludeEnabled;
        }
        // skipCarryIn selects exactly one of the two: true gives null text and source 51, false
        // gives built carry-in text and a null source.
        String carryInText = this.skipCarryIn ? null : this.feedItem.makeTakoCarryInAnswerText();
        Integer source = this.skipCarryIn ? Integer.valueOf(51) : null;
        TakoMobReporter.report(takoMobReporter, this.context, panelData, this.query, now, aid, this.sessionId, this.smartSearchItem, "card_info", elementValue, carryInText,
                null, null, this.reporter, list, sameTag, source, 3072);
        return Unit.INSTANCE;
    }
}
