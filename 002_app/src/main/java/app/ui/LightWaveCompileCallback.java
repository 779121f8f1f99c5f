/*
 * Receives the outcome of a DLWCallback compile run for a LightWaveCompileTask and forwards it to
 * three Kotlin callbacks. Progress values pass straight through. Success and error are logged and
 * forwarded, and then the task's compiler instance is destroyed.
 */
package app.ui;

import Y.AObjectS290S0200000_39_I1;

import com.bytedance.ies.nle.editor_jni.DLWCallback;
import com.bytedance.ies.nle.editor_jni.DynamicLightWaveUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LightWaveCompileCallback extends DLWCallback {
    public final LightWaveCompileTask task;
    public final Function2<Integer, String, Unit> onError;
    public final Function1<Float, Unit> onProgressCallback;
    public final Function0<Unit> onDone;

    @Override
    public final void compileDone() {
        StringBuilder builder = StringBuilderUtils.create();
        LogHelper.log(StringBuilderUtils.build(builder.append("compile success ,path = ").append(task.inputPath)));
        // The done callback runs first and the compiler is destroyed afterwards, so the caller is
        // told of success before the instance is released.
        onDone.invoke();
        ((DynamicLightWaveUtil) task.compiler.getValue()).destroy();
    }

    @Override
    public final void compileError(int errorCode) {
        StringBuilder builder = StringBuilderUtils.create();
        LogHelper.log(StringBuilderUtils.build(builder.append("compile Error , errorCode = ").append(errorCode)));
        // The error code is passed on unchanged with the fixed message compileError, and the
        // compiler is then destroyed just as on success.
        onError.invoke(errorCode, "compileError");
        ((DynamicLightWaveUtil) task.compiler.getValue()).destroy();
    }

    @Override
    public final void onProgress(float progress) {
        StringBuilder builder = StringBuilderUtils.create();
        LogHelper.logDebug("DynamicLightWaveHandler",StringBuilderUtils.build(builder.append("onProgress progress = ").append(progress)));
        // The raw float from the compiler reaches the callback without clamping or scaling.
        onProgressCallback.invoke(progress);
    }

    /**
     * Both terminal callbacks read task.compiler, so the task passed here must be fully built
     * before any compile callback arrives.
     */
    public LightWaveCompileCallback(AObjectS290S0200000_39_I1 onProgressCallback, LightWaveCompileTask task, OnDoneCallback onDone, OnErrorCallback onError) {
        super();
        this.onProgressCallback = onProgressCallback;
        this.task = task;
        this.onDone = onDone;
        this.onError = onError;
    }

}
