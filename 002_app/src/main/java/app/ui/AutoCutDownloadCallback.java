/*
 * Bridges an NLE resource download for a draft restore into a suspended coroutine. When the
 * download succeeds, the continuation passed at construction is resumed with Unit. Failures are
 * only logged and reported, and onSuccess is the only callback that resumes the continuation.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceDownloadCallback;
import com.bytedance.ies.nle.editor_jni.VecString;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import X._02rB;

/**
 * 草稿重建，下载 autocut 资源
 */
public final class AutoCutDownloadCallback extends NLEResourceDownloadCallback {
    /**
     * This continuation is resumed from onSuccess, and kotlinx.coroutines does not allow a
     * continuation to be resumed twice, so onSuccess must fire at most once for each download.
     */
    public final CancellableContinuation<Unit> continuation;

    public AutoCutDownloadCallback(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onFailure(String errParams, int status, String failureInfo) {
        AutoCutLogger2.log(LogLevel.LEVEL_INFO, "draft restore AutoCutRes onFailure");
        // The failure is reported under the "source_draft" source with the error parameters,
        // status and info the callback received, and the two trailing extra fields are left null.
        AutoCutLogger2.reportFailure("source_draft", errParams, status, failureInfo, null, null);
    }

    @Override
    public void onNeedFetch(VecString fileNames) {
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onSuccess(NLEModel nleModel) {
        AutoCutLogger2.log(LogLevel.LEVEL_INFO, "draft restore AutoCutRes success");
        Continuation continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        _02rB.constructor_impl(unit);
        // Kotlin's Result is an inline class, so passing the raw Unit here counts as a successful
        // result and the waiting coroutine continues normally.
        continuation.resumeWith(unit);
    }
}
