/*
 * Turns an effect-fetch callback into a coroutine result. Success resumes the waiting continuation
 * with the effect, while failure resumes it with an _02rE wrapping a new Exception rather than
 * null.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._02rB;
import X._02rE;
import X._03X3;
import X._03d6;
import X._03d8;

public final class EffectResultCallback implements Callback13<Effect> {
    public final _03d6<Effect> $deferred;

    public EffectResultCallback(_03d8 cancellableContinuation) {
        this.$deferred = (_03d6) cancellableContinuation;
    }

    public void onSuccess(Effect effect, boolean z) {
        _03X3 cancellableContinuation = this.$deferred;
        _02rB.constructor_impl(effect);
        cancellableContinuation.resumeWith(effect);
    }

    /**
     * The error code and message are not carried into the Exception.
     */
    public void onFailure(Integer num, String str) {
        _03X3 cancellableContinuation = this.$deferred;
        Exception exception = new Exception();
        _02rE failure = new _02rE(exception);
        _02rB.constructor_impl(failure);
        cancellableContinuation.resumeWith(failure);
    }
}
