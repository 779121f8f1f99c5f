/*
 * Coroutine body for CameraAssetFilter that removes assets of source type OTHER whose file path
 * passes the Download-folder check. It logs each rejection and then a final count. create builds a
 * fresh copy bound to a completion, and invoke runs that copy's invokeSuspend with Unit.
 * invokeSuspend does the whole pass in one step, bracketed by trace begin and end calls.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.autopick.component.filter.impl.CameraAssetFilter$filter$2",
        f = "CameraAssetFilter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CameraAssetFilterJob extends SuspendLambda implements Function2 {
    public final List<AutoPickAsset> assets;
    public final CameraAssetFilter filter;

    public CameraAssetFilterJob(List<AutoPickAsset> assets, CameraAssetFilter filter, Continuation<? super CameraAssetFilterJob> continuation) {
        // The arity of 2 matches the two arguments taken by invoke.
        super(2, (Continuation) continuation);
        this.assets = assets;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CameraAssetFilterJob) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CameraAssetFilter@f334.filter$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // The incoming result is checked before any filtering starts.
        ResultUtils.throwOnFailure(result);
        List<AutoPickAsset> assets = this.assets;
        ArrayList kept = new ArrayList();
        for (AutoPickAsset it : assets) {
            // Downloaded files from non-camera sources are rejected
            if (it.sourceType == SourceType.OTHER && b0.LJJIJIIJI(it.getFilePath(), "/Download/", true)) {
                String fileName = it.mediaModel.fileName;
                // A null file name is logged as an empty string.
                if (fileName == null) {
                    fileName = "";
                }
                LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-CameraAssetFilter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Reject: ").append(fileName).append(", isDownloaded=true")));
                continue;
            }
            // Assets of any other source type reach this add, as do OTHER assets that fail the
            // path check.
            kept.add(it);
        }
        // The logged figure is the before size minus the after size: 10 assets with 3 rejects logs
        // 10 → 7 (filtered 3).
        LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-CameraAssetFilter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Filter: ").append(this.assets.size()).append(" → ").append(kept.size()).append(" (filtered ").append(this.assets.size() - kept.size()).append(')')));
        TraceLogger.end("CameraAssetFilter@f334.filter$2");

        return kept;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create call yields a new job that shares this job's assets and filter references.
        return (Continuation) (new CameraAssetFilterJob(this.assets, this.filter, (Continuation) completion));
    }
}
