/*
 * Applies the outcome of an image upload for a user message in a session. On failure it marks the
 * view model's task FAILED unless it was already canceled, cancels pending tasks, notifies state
 * listeners and logs the error when debug logging is on. On success it launches a background copy
 * of the local image, keyed by the returned media uri, then sends the message with the uploaded
 * media and any extra media attached. The upload result is either a success value or a failure
 * wrapper and is unwrapped with the ResultBox helpers.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia;

import java.util.List;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$sendUserMessage$resolve$1", f = "AIGESessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class ImageUploadResultCoroutine extends SuspendBlock implements Function2<WorkScope, CoroutineContinuation<? super Unit>, Object> {
    public final AigeMedia $extraMedia;
    public final String $localPath;
    public final String $messageId;
    public final String $sessionId;
    // Holds either the uploaded AigeMedia or a failure wrapper.
    public final Object $uploadResult;
    public final AIGESessionViewModel this$0;

    @Override
    public final Object invoke(WorkScope workScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BaseContinuation) create(workScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return new ImageUploadResultCoroutine(this.$uploadResult, this.this$0, this.$localPath, this.$extraMedia, this.$sessionId, this.$messageId, (CoroutineContinuation<? super ImageUploadResultCoroutine>) continuation);
    }

    public ImageUploadResultCoroutine(Object obj, AIGESessionViewModel aIGESessionViewModel, String str, AigeMedia aigeMedia, String str2, String str3, CoroutineContinuation<? super ImageUploadResultCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$uploadResult = obj;
        this.this$0 = aIGESessionViewModel;
        this.$localPath = str;
        this.$extraMedia = aigeMedia;
        this.$sessionId = str2;
        this.$messageId = str3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGESessionViewModel@da8a.sendUserMessage$resolve$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        Object uploadResult = this.$uploadResult;
        String str = null;
        if (!ResultBox.isSuccess_impl(uploadResult)) {
            // A task that is already CANCELED keeps that status; any other state is switched to
            // FAILED and cleaned up.
            if (this.this$0.taskStatus.getValue() != TaskStatus.CANCELED) {
                this.this$0.taskStatus.setValue(TaskStatus.FAILED);
                // The status is set first, then pending work is canceled, then listeners are
                // notified, so the notification comes after the change to FAILED.
                this.this$0.cancelPendingTasks();
                this.this$0.notifyStateChanged();
                Throwable failure = ResultBox.exceptionOrNull_impl(uploadResult);
                if (failure != null) {
                    str = failure.getMessage();
                }
                if (DebugLogger.isEnabled()) {
                    StringBuilder builder = StringBuilderPool.acquire();
                    builder.append("path=");
                    builder.append(this.$localPath);
                    builder.append(" err=");
                    builder.append(str);
                    DebugLogger.log("imageUpload failed", StringBuilderPool.release(builder));
                }
            }
        } else {
            AigeMedia aigeMedia = (AigeMedia) (ResultBox.isFailure_impl(uploadResult) ? null : uploadResult);
            // A successful but null media value ends the block without sending anything.
            if (aigeMedia == null) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("AIGESessionViewModel@da8a.sendUserMessage$resolve$1");
                return unit;
            }
            String uri = aigeMedia.uri;
            if (uri != null && uri.length() > 0) {
                AIGESessionViewModel aIGESessionViewModel = this.this$0;
                // The copy runs in the view model scope and is not awaited, so sending goes ahead
                // while it runs; a null or empty uri skips the copy.
                CoroutineLauncher.launch(aIGESessionViewModel.scope, null, null, new CopyUserImageCoroutine(uri, this.$localPath, null), 3);
            }
            // The uploaded media comes first and the optional extra media second; with both
            // present the list holds two items.
            List mediaList = ListUtils.mutableListOf(new AigeMedia[]{aigeMedia});
            AigeMedia aigeMedia2 = this.$extraMedia;
            if (aigeMedia2 != null) {
                Boolean.valueOf(mediaList.add(aigeMedia2));
            }
            this.this$0.sendResolvedMessage(this.$sessionId, this.$messageId, this.$localPath, mediaList);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.sendUserMessage$resolve$1");
        return unit2;
    }
}
