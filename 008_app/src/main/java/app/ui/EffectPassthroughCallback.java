/*
 * Resumes a suspended coroutine with the fetched effect on success and with null on failure. The
 * cache flag, error code and message are ignored, so the awaiting code must treat null as a failed
 * fetch.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._02rB;
import X._03X3;
import X._03d6;
import X._03d8;

public final class EffectPassthroughCallback implements Callback13<Effect> {
    public final _03d6<Effect> $continuation;

    public EffectPassthroughCallback(_03d8 cancellableContinuation) {
        this.$continuation = (_03d6) cancellableContinuation;
    }

    public void onSuccess(Effect effect, boolean z) {
        _03X3 cancellableContinuation = this.$continuation;
        _02rB.constructor_impl(effect);
        cancellableContinuation.resumeWith(effect);
    }

    public void onFailure(Integer num, String str) {
        _03X3 cancellableContinuation = this.$continuation;
        _02rB.constructor_impl(null);
        cancellableContinuation.resumeWith(null);
    }
}
