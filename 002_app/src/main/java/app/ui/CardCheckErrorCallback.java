/*
 * Handles a failed extra-card strategy check request. It turns the thrown error into an error-code
 * string and passes a "check api error" message to the caller's error callback. It then reports
 * the card result as a failure with code 402.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.room.EncourageGoLiveCard;

public final class CardCheckErrorCallback<T> implements Consumer2 {
    public final Function1<String, Unit> onError;
    public final EncourageGoLiveCard card;

    public CardCheckErrorCallback(ErrorCallback onError, EncourageGoLiveCard card) {
        this.onError = onError;
        this.card = card;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("LiveExtraCardFrequencyManager@260.checkExtraCardStrategy$7");
        // The consumer receives the error as a plain Object, so it is cast here; any value that is
        // not a Throwable throws ClassCastException.
        Throwable error = (Throwable) o;
        String errMsg = ErrorMessageFormatter.errorCodeOf(error);
        onError.invoke("check api error, errorCode: " + errMsg);

        // Builds the same message text again, so the caller's callback and the report carry
        // identical wording.
        LiveExtraCardFrequencyManager.reportCardResult(
                card, 4, false, 402, "check api error, errorCode: " + errMsg,
                LiveExtraCardFrequencyManager.getReportContext(LiveExtraCardFrequencyManager.INSTANCE)
        );
        TraceLogger.endSection("LiveExtraCardFrequencyManager@260.checkExtraCardStrategy$7");
    }
}
