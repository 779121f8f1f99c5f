/*
 * Sends a "special_shaped_card_insert_error" tracking event as a Callable, carrying card type,
 * request count, error type, business type and sample rate; call() returns Unit.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FreqCheckMobCallable<V> implements Callable {
    public final int cardType;
    public final int requestCount;
    public final int errorType;
    public final float sampleRate;

    /**
     * Arguments map in order to cardType, requestCount, errorType and sampleRate.
     */
    public FreqCheckMobCallable(int i, int i2, int i3, float f) {
        this.cardType = i;
        this.requestCount = i2;
        this.errorType = i3;
        this.sampleRate = f;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TraceLogger.begin("MutantCardMobHelper@6495.freqCheckMob$1$1");
        ParamBuilder paramBuilder = new ParamBuilder();
        // ParamBuilder's put methods take the value first and the key second.
        paramBuilder.putInt(this.cardType, "card_type");
        paramBuilder.putInt(this.requestCount, "request_count");
        paramBuilder.putInt(this.errorType, "error_type");
        String valueOf = String.valueOf(this.cardType);
        Integer num = 1;
        // business_type comes from the constant 1 and the card type as text, such as "7" for
        // cardType 7.
        paramBuilder.putEncoded("business_type", FeedbackReporter.buildBusinessType(num, valueOf));
        paramBuilder.putFloat(this.sampleRate, "sample_rate");
        EventTracker2.sendEvent("special_shaped_card_insert_error", paramBuilder.values);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MutantCardMobHelper@6495.freqCheckMob$1$1");
        return unit;
    }
}
