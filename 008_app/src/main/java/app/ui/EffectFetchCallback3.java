/*
 * Completes a suspended effect fetch while recording statistics in a ClockSource. Success stores
 * status 1, the cache flag and the elapsed time, then resumes with the effect. Failure stores the
 * error code and elapsed time, finishes and reports the stats, then resumes with an _02rE wrapping
 * a new Exception.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._02rB;
import X._02rE;
import X._03X3;
import X._03d6;
import X._03d8;

public final class EffectFetchCallback3 implements Callback13<Effect> {
    public final _03d6<Effect> $continuation;
    public final ClockSource $fetchState;
    public final long $startTime;

    public EffectFetchCallback3(ClockSource clockSource, long j, _03d8 cancellableContinuation) {
        this.$fetchState = clockSource;
        this.$startTime = j;
        this.$continuation = (_03d6) cancellableContinuation;
    }

    public void onSuccess(Effect effect, boolean z) {
        ClockSource clockSource = this.$fetchState;
        clockSource.stats.status = 1;
        clockSource.setFromCache(z);
        // Elapsed time is measured in wall-clock milliseconds since $startTime, so the caller has
        // to take $startTime from System.currentTimeMillis too.
        this.$fetchState.setDuration(System.currentTimeMillis() - this.$startTime);
        _03X3 cancellableContinuation = this.$continuation;
        _02rB.constructor_impl(effect);
        cancellableContinuation.resumeWith(effect);
    }

    public void onFailure(Integer num, String str) {
        ClockSource clockSource = this.$fetchState;
        // A null error code is recorded as status 0.
        int status = num != null ? num.intValue() : 0;
        clockSource.stats.status = status;
        this.$fetchState.setDuration(System.currentTimeMillis() - this.$startTime);
        this.$fetchState.finish();
        this.$fetchState.report();
        _03X3 cancellableContinuation = this.$continuation;
        Exception exception = new Exception();
        _02rE failure = new _02rE(exception);
        _02rB.constructor_impl(failure);
        cancellableContinuation.resumeWith(failure);
    }
}
