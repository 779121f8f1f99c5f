/*
 * Coroutine body that starts a model download and reports back through a success callback and an
 * error callback, returning Unit. When the scanner is set, a listener wrapping both callbacks is
 * added to the registry while holding the registry's lock, the scanner is asked to download
 * models, and the success callback then runs at once. Otherwise a fixed list of model names is
 * handed to ModelFileUtils.download with the same two callbacks.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ITMScan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.ilasdk.material.internal.ILAMaterialSDKImpl$downloadModels$1", f="ILAMaterialSDKImpl.kt", l={}, m="invokeSuspend")
public final class DownloadModelsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> onSuccess;
    public final Function1<Exception, Unit> onError;

    public DownloadModelsTask(Continuation x, Function0 function, Function1 function1) {
        super(2, x);
        this.onSuccess = function;
        this.onError = function1;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((DownloadModelsTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ILAMaterialSDKImpl@a5d8.downloadModels$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        if (SoChecker.scanner != null) {
            Function0 function = this.onSuccess;
            ModelDownloadListener listener = new ModelDownloadListener(function, this.onError);
            ModelDownloadRegistry downloadState = SoChecker.soErrorListener;
            if (downloadState != null) {
                // Locks the registry object itself while adding, so this addition is serialized
                // with any other code that synchronizes on the same object.
                synchronized (downloadState) {
                    downloadState.listeners.add(listener);
                }
            }
            // The scanner field is read again rather than reusing the earlier check, and the call
            // is skipped if it is now null.
            ITMScan iTMScan = SoChecker.scanner;
            if (iTMScan != null) {
                iTMScan.DownloadModels();
            }
            // Success is reported right after DownloadModels returns, not from the listener; a
            // null callback is skipped.
            if (function != null) {
                function.invoke();
            }
        } else {
            // Fallback when no scanner is present: sixteen models are requested by name.
            String[] modelNames = new String[]{"tt_porn_classifier", "tt_face", "tt_faceverify", "tt_face_attribute_exp", "tt_face_attribute_extra", "tt_face_extra", "tt_face_attribute_age", "tt_leader_db", "nodehub_clip_d128_ilasdk", "nodehub_c3_300_ilasdk", "nodehub_c1500", "tt_after_effect", "tt_sim", "tt_c1_small", "lens_vida_aes", "vlm_edge_with_script"};
            ModelFileUtils.download(modelNames, this.onSuccess, this.onError);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ILAMaterialSDKImpl@a5d8.downloadModels$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new DownloadModelsTask(completion, this.onSuccess, this.onError);
    }
}
