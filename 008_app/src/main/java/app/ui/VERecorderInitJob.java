/*
 * Sets up preview and, optionally, recording on a CameraConfig2 holder. Settings are built from
 * the holder's context, the recorder config and a RecorderCallback bound to the holder. A
 * PreviewConfig made from the same config is always stored on the holder. A VideoRecorder is
 * created from those settings, stored on the holder and initialised only when enableRecord is
 * true.
 */
package app.ui;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.editcore.ve.VERecordHelper$initVERecorder$3", f = "VERecordHelper.kt", l = {}, m = "invokeSuspend")
public final class VERecorderInitJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final CameraConfig2 generator;
    public final RecorderConfig config;
    // When false, the holder's recorder field is left as it was and the settings built here are
    // not used further.
    public final boolean enableRecord;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("VERecordHelper@7eb6.initVERecorder$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        CameraConfig2 target = generator;
        Context context = target.context;
        RecorderConfig recorderConfig = config;
        // The callback is bound to the same holder that will own the recorder.
        RecorderCallback recorderCallback = new RecorderCallback(target);
        RecorderSettings settings = new RecorderSettings(context, recorderConfig, recorderCallback);
        CameraConfig2 owner = generator;
        // Assigned before the recorder is created, so the preview config exists even when
        // recording is disabled.
        owner.previewConfig = new PreviewConfig(config);
        if (enableRecord) {
            owner.recorder = new VideoRecorder(settings);
            // Read back from the holder field. It is the recorder assigned just above, so init
            // runs on the new instance.
            VideoRecorder recorder = generator.recorder;
            if (recorder != null) {
                recorder.init();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VERecordHelper@7eb6.initVERecorder$3");
        return unit;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Copies generator, config and flag into a fresh instance through create and runs the body
        // at once.
        return ((VERecorderInitJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public VERecorderInitJob(CameraConfig2 generator, RecorderConfig config, boolean enableRecord, Continuation<? super VERecorderInitJob> completion) {
        super(2, (Continuation) completion);
        this.generator = generator;
        this.config = config;
        this.enableRecord = enableRecord;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new VERecorderInitJob(this.generator, this.config, this.enableRecord, (Continuation<? super VERecorderInitJob>) completion);
    }
}
