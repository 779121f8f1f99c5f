/*
 * Handles a successful strategy check response. It reads StrategyCheckData from the response body
 * and treats the check as passed only when decision equals 1 and a card is present. A passed check
 * hands the card to onSuccess and reports success with code 0. Any other outcome passes a message
 * naming the decision to onFailure and reports failure with code 401.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.room.EncourageGoLiveCard;
import webcast.api.room.StrategyCheckData;

public final class CardStrategyCheckCallback<T> implements Consumer2 {
    public final EncourageGoLiveCard card;
    public final Function1<EncourageGoLiveCard, Unit> onSuccess;
    public final Function1<String, Unit> onFailure;

    public CardStrategyCheckCallback(EncourageGoLiveCard card,
                                     CardCallback2 onSuccess,
                                     ErrorCallback onFailure) {
        this.card = card;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("LiveExtraCardFrequencyManager@260.checkExtraCardStrategy$6");
        BaseResponse resp = (BaseResponse) o;
        Logger13.logInfo("LiveExtraCardFrequencyManager", "check api success, resp: " + resp);
        // A null response gives null data, which sends control to the failure branch instead of
        // throwing.
        StrategyCheckData data = resp != null ? (StrategyCheckData) resp.data : null;
        // A null card also fails the check, even when decision is 1; the failure report then
        // receives that null card.
        if (data != null && data.decision == 1L && card != null) {
            onSuccess.invoke(card);
            LiveExtraCardFrequencyManager.reportCardResult(
                    card, 4, true, 0, "success",
                    LiveExtraCardFrequencyManager.getReportContext(LiveExtraCardFrequencyManager.INSTANCE)
            );
        } else {
            // Reads the decision again for the message, with no separator: decision 0 gives "check
            // api failed, decision0", and missing data gives "check api failed, decisionnull".
            onFailure.invoke("check api failed, decision" + (resp != null && (data = (StrategyCheckData) resp.data) != null ? data.decision : null));
            LiveExtraCardFrequencyManager.reportCardResult(
                    card, 4, false, 401,
                    "check api failed, decision" + (resp != null && (data = (StrategyCheckData) resp.data) != null ? data.decision : null),
                    LiveExtraCardFrequencyManager.getReportContext(LiveExtraCardFrequencyManager.INSTANCE)
            );

        }
        TraceLogger.endSection("LiveExtraCardFrequencyManager@260.checkExtraCardStrategy$6");
    }
}
