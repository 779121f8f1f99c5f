/*
 * Coroutine body for ScreenshotFilter that keeps only the assets ScreenshotDetector does not flag.
 * For each asset it passes the duration, file name, path, album type, MIME type and bucket name.
 * create makes a new job over the same list, and invoke runs it with Unit. invokeSuspend does the
 * whole pass at once and ends with a count log between the trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.autopick.component.filter.impl.ScreenshotFilter$filter$2",
        f = "ScreenshotFilter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ScreenshotFilterJob extends SuspendLambda implements Function2 {
    public final List<AutoPickAsset> assets;

    public ScreenshotFilterJob(List<AutoPickAsset> assets, Continuation<? super ScreenshotFilterJob> continuation) {
        super(2, (Continuation) continuation);
        this.assets = assets;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ScreenshotFilterJob) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ScreenshotFilter@a7eb.filter$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        List<AutoPickAsset> assets = this.assets;
        ArrayList kept = new ArrayList();
        for (AutoPickAsset it : assets) {
            String fileName = it.mediaModel.fileName;
            // File name and MIME type are replaced with empty strings when null. Path, album type
            // and bucket name are passed through as they are.
            if (fileName == null) {
                fileName = "";
            }

            String filePath = it.getFilePath();
            String albumType = it.albumType;
            MediaModel mediaModel = it.mediaModel;
            String mimeType = mediaModel.mimeType;

            if (mimeType == null) {
                mimeType = "";
            }

            // The bucket name comes from the asset itself, not from its media model as the file
            // name and MIME type do.
            String bucketName = it.bucketName;

            if (!ScreenshotDetector.isScreenshot(mediaModel.duration, fileName, filePath, albumType, mimeType, bucketName)) {
                kept.add(it);
            }
        }
        // For 12 assets of which 4 are flagged, the log reads Filter: 12 → 8 (filtered 4).
        LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-ScreenshotFilter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Filter: ").append(this.assets.size()).append(" → ").append(kept.size()).append(" (filtered ").append(this.assets.size() - kept.size()).append(')')));
        TraceLogger.end("ScreenshotFilter@a7eb.filter$2");

        return kept;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ScreenshotFilterJob(this.assets, (Continuation) completion));
    }
}
