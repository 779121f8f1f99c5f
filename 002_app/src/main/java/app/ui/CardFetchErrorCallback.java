/*
 * Handles a failed request to fetch a special card from the server. It turns the error into an
 * error-code string and passes a "fetchSpecialCard error" message to the caller's callback. It
 * reports the card as failed with code 407, then writes an error log line.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.room.EncourageGoLiveCard;

public final class CardFetchErrorCallback<T> implements Consumer2 {
    public final Function1<String, Unit> onError;
    public final EncourageGoLiveCard card;

    public CardFetchErrorCallback(ErrorCallback onError, EncourageGoLiveCard card) {
        this.onError = onError;
        this.card = card;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("LiveExtraCardFrequencyManager@260.fetchSpecialCardFromServer$2");
        // The consumer receives the error as a plain Object, so it is cast here; any value that is
        // not a Throwable throws ClassCastException.
        Throwable error = (Throwable) o;
        String errMsg = ErrorMessageFormatter.errorCodeOf(error);
        onError.invoke("fetchSpecialCard error: " + errMsg);
        LiveExtraCardFrequencyManager.reportCardResult(
                card, 4, false, 407, "fetchSpecialCard error: " + errMsg,
                LiveExtraCardFrequencyManager.getReportContext(LiveExtraCardFrequencyManager.INSTANCE)
        );
        // Only the log line adds error.getMessage(), so the raw exception text is kept out of the
        // callback and the report; a null message shows as "null".
        Logger13.logError("LiveExtraCardFrequencyManager",
                "fetchSpecialCard error: " + errMsg + ", " + error.getMessage());
        TraceLogger.endSection("LiveExtraCardFrequencyManager@260.fetchSpecialCardFromServer$2");
    }
}
