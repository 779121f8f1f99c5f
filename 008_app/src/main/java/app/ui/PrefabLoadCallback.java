/*
 * Turns a prefab load callback into a coroutine result. Success resumes the continuation with the
 * Effect and updates the view model's replaced flag; failure resumes it with a ResultFailure
 * wrapping the code and message.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class PrefabLoadCallback implements LoadCallback<Effect> {
    public final CancellableContinuation<Effect> continuation;
    public final PrefabViewModel viewModel;

    public PrefabLoadCallback(CancellableContinuationBase cancellableContinuation, PrefabViewModel prefabViewModel) {
        this.continuation = (CancellableContinuation) cancellableContinuation;
        this.viewModel = prefabViewModel;
    }

    public void onSuccess(Effect effect, boolean fromCache) {
        boolean hadPending;
        // Read before resumeWith, so the check uses pendingEffect as it was when the load
        // finished.
        hadPending = this.viewModel.pendingEffect != null;
        Continuation cancellableContinuation = this.continuation;
        Result.constructor_impl(effect);
        cancellableContinuation.resumeWith(effect);
        // replace_prefab is reported only when a pending effect existed and an earlier success
        // already set replaced; the first success only sets the flag.
        if (hadPending && this.viewModel.replaced) {
            ChangeStyleReporter.report("replace_prefab");
        }
        this.viewModel.replaced = true;
    }

    public void onFailure(Integer num, String str) {
        Continuation cancellableContinuation = this.continuation;
        ResultFailure failure = new ResultFailure(new ErrorInfo(num, str));
        Result.constructor_impl(failure);
        cancellableContinuation.resumeWith(failure);
    }
}
