/*
 * Completes one share attempt. Both onSuccess and onError record the elapsed time on the shared
 * EventTimestampRecorder and finish the recording. Each then hands the item, passed through
 * ShareItem.withSpec with FillMaxSizeSpec, to the callback, and finally clears the inProgress
 * flag. launchShare starts a ShareSuspendTask on the stored scope with the share context.
 */
package app.ui;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareCallback8 implements ShareLaunchable {
    public final EventTimestampRecorder recorder;
    public final long startTime;
    public final Function1<ShareItem, Unit> callback;
    public final ShareItem item;
    public final AtomicBoolean inProgress;
    public final LaunchScope scope;
    public final ShareContext params;

    /**
     * startTime must come from SystemClock.elapsedRealtime, because both outcome methods subtract
     * it from that clock.
     */
    public ShareCallback8(long l, ShareContext context, ShareItem item, EventTimestampRecorder recorder, AtomicBoolean atomicBoolean, Function1 function, LaunchScope scope) {
        this.recorder = recorder;
        this.startTime = l;
        this.callback = function;
        this.item = item;
        this.inProgress = atomicBoolean;
        this.scope = scope;
        this.params = context;
    }

    public final void onSuccess() {
        // Elapsed milliseconds since startTime; for example, a start of 10,000 read at 10,750
        // stores 750.
        recorder.lastTimestamp = SystemClock.elapsedRealtime() - startTime;
        RecordStateFinisher.finishRecording(recorder, true, null, null, 12);
        callback.invoke(ShareItem.withSpec(item, FillMaxSizeSpec.INSTANCE));
        // The flag is cleared only after the callback returns, so it stays set for the whole
        // callback.
        inProgress.set(false);
    }

    public final void onError(int i, Throwable th) {
        AiChatLogger logger = AiChatLogger.INSTANCE;
        String message = StringBuilderUtils.toStringValue(StringBuilderUtils.create().append("share panel error: code=").append(i));
        logger.getClass();
        AiChatLogger.logError("ShareMenuActionFactory", message, th);
        recorder.lastTimestamp = SystemClock.elapsedRealtime() - startTime;
        // Failures finish the recording with success false and a ShareErrorInfo wrapping the
        // throwable and the error code.
        RecordStateFinisher.finishRecording(recorder, false, null, new ShareErrorInfo(th, i), 4);
        callback.invoke(ShareItem.withSpec(item, FillMaxSizeSpec.INSTANCE));
        inProgress.set(false);
    }

    @Override
    public final void launchShare() {
        // The task receives only the share context; any result reaches this object through
        // onSuccess or onError.
        CoroutineLauncher.launch(this.scope, null, null, new ShareSuspendTask(this.params, null), 3);
    }
}
