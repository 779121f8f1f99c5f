/*
 * Starts a download for a vector of model names and wires its results into a shared DownloadState.
 * It first clears the state's finished flag, then copies each entry's model name into a list. The
 * success and failure callbacks it builds both hold the same state. It marks the state as
 * downloading and passes the names, the failure callback, and the success callback wrapped in a
 * ModelFetchErrorCallback to ModelFileUtils.downloadModels.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ModelNameInfo;
import com.bytedance.ilasdk.jni.ModelNameInfoVector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.ilasdk.material.internal.ModelManager$downloadModels$1", f = "ModelManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadModelsTask2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Shared with both callbacks; this body sets finished to false and downloading to true on it.
    public final DownloadState $downloadState;
    public final ModelNameInfoVector $models;
    public final String $tag;
    public final Function0<Unit> $onSuccess;
    public final Function0<Unit> $onFailure;

    public DownloadModelsTask2(DownloadState downloadState, ModelNameInfoVector modelNameInfoVector, String str, Function0<Unit> function0, Function0<Unit> function02, Continuation<? super DownloadModelsTask2> continuation) {
        super(2, (Continuation) continuation);
        this.$downloadState = downloadState;
        this.$models = modelNameInfoVector;
        this.$tag = str;
        this.$onSuccess = function0;
        this.$onFailure = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DownloadModelsTask2) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new DownloadModelsTask2(this.$downloadState, this.$models, this.$tag, this.$onSuccess, this.$onFailure, (Continuation<? super DownloadModelsTask2>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ModelManager@75cd.downloadModels$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Cleared before the download starts so the state does not read as finished during this
        // run.
        this.$downloadState.finished = false;
        ModelNameInfoVector models = this.$models;
        // The list is presized from the vector's size, with 10 as the default when no size is
        // known.
        Collection modelNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(models, 10));
        Iterator iterator = models.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ModelNameInfo modelNameInfo = (ModelNameInfo) item;
            // Only the model name is taken from each entry; other fields of ModelNameInfo are not
            // passed on.
            modelNames.add(modelNameInfo.getModel_name_());
        }
        List selectedModels = ListUtils3.toList(modelNames);
        DownloadSuccessCallback successCallback = new DownloadSuccessCallback(this.$downloadState, this.$onSuccess);
        DownloadFailureCallback failureCallback = new DownloadFailureCallback(this.$downloadState, this.$onFailure);
        // Set just before the download call, after both callbacks exist.
        this.$downloadState.downloading = true;
        // The names go in as an array in the vector's order. The success callback is not passed
        // directly: it is wrapped together with the state.
        ModelFileUtils.downloadModels((String[]) selectedModels.toArray(new String[0]), failureCallback, new ModelFetchErrorCallback(this.$downloadState, successCallback));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ModelManager@75cd.downloadModels$1");
        return unit;
    }
}
