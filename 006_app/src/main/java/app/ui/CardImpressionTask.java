/*
 * Listener that, when its event fires, logs and reports a card impression with card type 113. It
 * uses the request count and show and result info captured at construction, then removes itself
 * from ComponentRegistry14.listeners.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;

public final class CardImpressionTask implements RegistryListener2 {

    public final AITheaterCardInsertExecutor owner;
    /**
     * Fixed at construction, so the reported count is the one held when the task was created, not
     * when the impression happens.
     */
    public final int requestCount;
    public final CardShowInfo showInfo;
    public final CardInsertResultInfo resultInfo;

    public CardImpressionTask(AITheaterCardInsertExecutor owner, int requestCount, CardShowInfo showInfo, CardInsertResultInfo resultInfo) {
        this.owner = owner;
        this.requestCount = requestCount;
        this.showInfo = showInfo;
        this.resultInfo = resultInfo;
    }

    @Override
    public final void onEvent() {
        AITheaterLogger.INSTANCE.log("AITheaterCardInsertExecutor", "onCardImpression updateFrequency, cardType=" + 113 + ", requestCount=" + requestCount);
        CardInsertReporter.INSTANCE.reportImpression(113, requestCount, showInfo, resultInfo);
        // Removal comes after the report, so if reportImpression throws, the listener stays
        // registered.
        ComponentRegistry14.listeners.remove(this);
    }
}
