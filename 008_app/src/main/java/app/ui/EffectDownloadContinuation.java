/*
 * Bridges a callback-based effect download into a suspended coroutine. Each outcome first records
 * its status on the shared clock source: the code, the elapsed time since startTimeMillis and, on
 * success, the cached flag. It then resumes the stored continuation with either the downloaded
 * result or a ResultFailure wrapping a DownloadError. Success also drives the view model's replace
 * reporting.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Download callback that records the result on the clock source and resumes the suspended
 * coroutine with the result or a failure.
 */
public final class EffectDownloadContinuation implements DownloadCallback<Effect> {
    public final ClockSource clock;
    public final long startTimeMillis;
    public final GanViewModel viewModel;
    public final CancellableResumeImpl<Effect> continuation;

    public EffectDownloadContinuation(
            ClockSource clock,
            long startTimeMillis,
            GanViewModel viewModel,
            CancellableResume continuation) {
        this.clock = clock;
        this.startTimeMillis = startTimeMillis;
        this.viewModel = viewModel;
        this.continuation = (CancellableResumeImpl<Effect>) continuation;
    }

    public final void onSuccess(Object result, boolean cached) {
        this.clock.state.code = 1;
        this.clock.setCached(cached);
        this.clock.setElapsed(System.currentTimeMillis() - this.startTimeMillis);
        // Read before the continuation is resumed, so it reflects whether an effect was already
        // set when the download finished.
        int replaceEffect = this.viewModel.previousEffect != null ? 1 : 0;
        ResultValues.constructor_impl(result);
        this.continuation.resumeWith(result);
        // Reports only when a previous effect existed and an earlier success had already set
        // replaced. For example, the first success never reports, and a second success with a
        // previous effect does.
        if (replaceEffect != 0 && this.viewModel.replaced) {
            ChangeStyleReporter.report("replace_prefab");
        }
        this.viewModel.replaced = true;
    }

    public final void onFailure(Integer result, String extra) {
        // A null code is recorded as 0.
        this.clock.state.code = result != null ? result.intValue() : 0;
        this.clock.setElapsed(System.currentTimeMillis() - this.startTimeMillis);
        this.clock.stop();
        this.clock.finish();
        DownloadError error = new DownloadError(result, extra);
        ResultFailure failure = new ResultFailure(error);
        ResultValues.constructor_impl(failure);
        this.continuation.resumeWith(failure);
    }
}
