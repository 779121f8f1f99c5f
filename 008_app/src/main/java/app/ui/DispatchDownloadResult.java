/*
 * Turns a finished model download into one callback report. For each requested model name, it
 * looks up the downloaded ModelInfo and adds a Model to a ModelVector only when both the file path
 * and the md5 are non-empty. If fewer models pass than were requested, it reports a download
 * failure; otherwise it reports success. The collected vector and the force-download flag go to
 * the callback in both cases, and a null callback means nothing is reported.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ILASDKError;
import com.bytedance.ilasdk.jni.Model;
import com.bytedance.ilasdk.jni.ModelDownloadCallback;
import com.bytedance.ilasdk.jni.ModelType;
import com.bytedance.ilasdk.jni.ModelVector;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.ilasdk.material.internal.ModelManager$DownloadModels$3$1", f = "ModelManager.kt", l = {}, m = "invokeSuspend")
public final class DispatchDownloadResult extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Keyed by model name; only the ModelType in each pair's second slot is used.
    public final Map<String, Pair<String, ModelType>> $modelTypes;
    public final ModelDownloadCallback $callback;
    public final boolean $forceDownload;
    // Looked up with the same keys as the requested-types map; names with no entry here are
    // skipped.
    public final Map<String, ModelInfo> $models;

    public DispatchDownloadResult(Map<String, Pair<String, ModelType>> map, ModelDownloadCallback modelDownloadCallback, boolean z, Map<String, ModelInfo> map2, Continuation<? super DispatchDownloadResult> continuation) {
        super(2, (Continuation) continuation);
        this.$modelTypes = map;
        this.$callback = modelDownloadCallback;
        this.$forceDownload = z;
        this.$models = map2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DispatchDownloadResult) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new DispatchDownloadResult(this.$modelTypes, this.$callback, this.$forceDownload, this.$models, (Continuation<? super DispatchDownloadResult>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ModelManager@75cd.DownloadModels$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ModelVector modelVector = new ModelVector();
        Iterable<Map.Entry<String, Pair<String, ModelType>>> entries = this.$modelTypes.entrySet();
        Map<String, ModelInfo> map = this.$models;
        for (Map.Entry<String, Pair<String, ModelType>> entry : entries) {
            // A requested name with no downloaded info adds nothing and so counts as missing in
            // the size check below.
            ModelInfo modelInfo = map.get(entry.getKey());
            if (modelInfo != null) {
                String key = entry.getKey();
                ModelType second = entry.getValue().getSecond();
                String str = modelInfo.filePath;
                String md5 = modelInfo.getMd5();
                // A null md5 becomes empty, so the length check rejects it just as it rejects an
                // empty one.
                if (md5 == null) {
                    md5 = "";
                }
                // Only models with both a file path and an md5 are reported
                if (str != null && str.length() != 0) {
                    if (md5.length() > 0) {
                        Model model = new Model();
                        model.setModel_name_(key);
                        model.setModel_type_(second);
                        model.setModel_file_path_(str);
                        model.setMd5_(md5);
                        modelVector.add(model);
                    }
                }
            }
        }
        // The vector gains at most one model per requested entry, so the else branch means every
        // request passed. For example, 3 requested with 2 complete reports a failure carrying
        // those 2 models. An empty request map gives 0 < 0, so success is reported with an empty
        // vector.
        if (modelVector.size() < this.$modelTypes.size()) {
            ModelDownloadCallback modelDownloadCallback = this.$callback;
            if (modelDownloadCallback != null) {
                modelDownloadCallback.Callback(ILASDKError.kILAModelDownloadFailure.swigValue(), modelVector, this.$forceDownload);
            }
        } else {
            ModelDownloadCallback modelDownloadCallback2 = this.$callback;
            if (modelDownloadCallback2 != null) {
                modelDownloadCallback2.Callback(ILASDKError.kILASucc.swigValue(), modelVector, this.$forceDownload);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ModelManager@75cd.DownloadModels$3$1");
        return unit;
    }
}
