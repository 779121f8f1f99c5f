/*
 * Adapts a success and failure callback for an Effect into a coroutine continuation, resuming it
 * with a pair of a Boolean and the effect.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;

public final class EffectResultCallback4 implements Callback13<Effect> {
    public final Continuation<Pair<Boolean, ? extends Effect>> continuation;

    public EffectResultCallback4(CancellableCall call) {
        // The call object is stored as the continuation, so it must also implement Continuation or
        // this cast fails.
        this.continuation = (Continuation) call;
    }

    @Override
    public final void onSuccess(Object effect, boolean fromCache) {
        Continuation continuation = this.continuation;
        Boolean bool = Boolean.TRUE;
        Pair pair = new Pair(bool, effect);
        Result.constructor_impl(pair);
        continuation.resumeWith(pair);
    }

    @Override
    public final void onFailure(Integer code, String msg) {
        Continuation continuation = this.continuation;
        Boolean bool = Boolean.FALSE;
        // Failure discards the code and message and resumes with false and a null effect, so the
        // waiting coroutine receives a pair rather than an exception.
        Pair pair = new Pair(bool, null);
        Result.constructor_impl(pair);
        continuation.resumeWith(pair);
    }
}
