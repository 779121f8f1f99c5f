/*
 * Same continuation bridge as the plain prefab load callback, plus timing metrics. Both paths
 * store a result code and the milliseconds elapsed since startTime in clockSource. On failure the
 * metrics are marked failed and reported before the continuation resumes with a ResultFailure; on
 * success they are filled but not reported here.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class ReplacePrefabCallback implements LoadCallback<Effect> {
    public final ClockSource clockSource;
    public final long startTime;
    public final CancellableContinuation<Effect> continuation;
    public final PrefabViewModel viewModel;

    public ReplacePrefabCallback(ClockSource clockSource, long startTime, CancellableContinuationBase cancellableContinuation, PrefabViewModel prefabViewModel) {
        this.clockSource = clockSource;
        this.startTime = startTime;
        this.continuation = (CancellableContinuation) cancellableContinuation;
        this.viewModel = prefabViewModel;
    }

    public void onSuccess(Effect effect, boolean fromCache) {
        boolean hadPending;
        ClockSource source = this.clockSource;
        // Success is recorded as result code 1, together with whether the effect came from cache.
        source.metrics.resultCode = 1;
        source.setFromCache(fromCache);
        // startTime must come from System.currentTimeMillis for this difference to be a duration;
        // a start of 1000 and a current time of 1450 give 450.
        this.clockSource.setDuration(System.currentTimeMillis() - this.startTime);
        hadPending = this.viewModel.pendingEffect != null;
        Continuation cancellableContinuation = this.continuation;
        Result.constructor_impl(effect);
        cancellableContinuation.resumeWith(effect);
        if (hadPending && this.viewModel.replaced) {
            ChangeStyleReporter.report("replace_prefab");
        }
        this.viewModel.replaced = true;
    }

    public void onFailure(Integer num, String str) {
        ClockSource clockSource = this.clockSource;
        // A null error code is stored as 0.
        int intValue = num != null ? num.intValue() : 0;
        clockSource.metrics.resultCode = intValue;
        this.clockSource.setDuration(System.currentTimeMillis() - this.startTime);
        this.clockSource.markFailed();
        // The failure report is sent before the continuation resumes.
        this.clockSource.report();
        Continuation cancellableContinuation = this.continuation;
        ResultFailure failure = new ResultFailure(new ErrorInfo(num, str));
        Result.constructor_impl(failure);
        cancellableContinuation.resumeWith(failure);
    }
}
