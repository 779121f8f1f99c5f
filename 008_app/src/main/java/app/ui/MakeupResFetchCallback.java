/*
 * Resumes a suspended makeup-resource fetch. Success logs the fetched effect and resumes with it,
 * while failure resumes with null and drops the error code and message, so callers get null rather
 * than an exception.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._02rB;
import X._03X3;
import X._03d6;
import X._03d8;

public final class MakeupResFetchCallback implements Callback13<Effect> {
    public final _03d6<Effect> $continuation;

    public MakeupResFetchCallback(_03d8 cancellableContinuation) {
        this.$continuation = (_03d6) cancellableContinuation;
    }

    public void onSuccess(Effect effect, boolean z) {
        Logger.i("MakeupResFetcher", StringBuilderCache.release(StringBuilderCache.acquire().append("getAIMakeupRes effecttoolsecondobject ").append(effect)));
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
