/*
 * Turns the outcome of an Effect load into a status on the ClockSource from ClockFactory and a
 * call to the held Function2. On success the cache flag is recorded, the status code is set to 1
 * and the callback gets true and the effect; on failure it gets false and null. If the holder
 * yields null, only the status is recorded.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectResultCallback implements ResultCallback<Effect> {
    public final CallbackHolder<Function2<Boolean, Effect, Unit>> callback;

    public EffectResultCallback(CallbackHolder<Function2<Boolean, Effect, Unit>> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Effect effect, boolean fromCache) {
        ClockSource clock = ClockFactory.clockSource();
        clock.setFromCache(fromCache);
        clock.record.statusCode = 1;
        Function2<Boolean, Effect, Unit> function2 = this.callback.get();
        if (function2 != null) {
            function2.invoke(true, effect);
        }
    }

    @Override
    public final void onFailure(Integer errorCode, String message) {
        ClockSource clock = ClockFactory.clockSource();
        // A null errorCode leaves statusCode as it was rather than writing a failure code.
        if (errorCode != null) {
            clock.record.statusCode = errorCode.intValue();
        }
        Function2<Boolean, Effect, Unit> function2 = this.callback.get();
        if (function2 != null) {
            function2.invoke(false, null);
        }
    }
}
