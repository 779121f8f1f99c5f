/*
 * Adapts a BD video uploader's listener callbacks for a workflow node that uploads a summary
 * video. Reasons 0 and 8 mean the upload finished: a non-blank video id dispatches a result
 * carrying that id, while a missing or blank id dispatches an error result with code 91003. Reason
 * 1 forwards progress to the workflow node, and reason 9 dispatches an error with the uploader's
 * code and message. Each result goes to SummaryUploadDispatcher together with the page, uploader
 * and continuation. Other reasons and the log and stage callbacks are ignored.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.contentunderstanding.SummaryVideoUploadConfig;
import com.ss.bduploader.BDVideoInfo;
import com.ss.bduploader.BDVideoUploader;
import com.ss.bduploader.BDVideoUploaderListener;

import kotlin.text.b0;

/**
 * 视频上传监听器
 *
 * <p>Wraps BDVideoUploaderListener to funnel status events into the
 * coroutine continuation: network state, progress, completion (with vid),
 * or upload failure.
 *
 * @see com.ss.bduploader.BDVideoUploaderListener
 */
public final class SummaryVideoUploadListener implements BDVideoUploaderListener {
    public final WorkflowNodeRuntime<SummaryVideoUploadConfig> configCallback;
    public final GanImagePage page;
    public final BDVideoUploader uploader;
    public final CancellableContinuation2<SummaryUploadResult> continuation;

    public SummaryVideoUploadListener(WorkflowNodeRuntime<SummaryVideoUploadConfig> configCallback, GanImagePage page, BDVideoUploader uploader, CancellableContinuationBase continuation) {
        this.configCallback = configCallback;
        this.page = page;
        this.uploader = uploader;
        this.continuation = (CancellableContinuation2) continuation;
    }

    @Override
    public void onLog(int code, int code2, String message) {
    }

    @Override
    public void onNotify(int reason, long progress, BDVideoInfo videoInfo) {
        int i;
        switch (reason) {
            case 0:
            case 8:
                // A completion without a usable video id is treated as failure, so the caller
                // never receives a blank id as success.
                if (videoInfo == null || videoInfo.mVideoId == null || b0.LJJJJIZL(videoInfo.mVideoId)) {
                    SummaryUploadDispatcher.dispatch(this.page,this.uploader, this.continuation,
                            new SummaryUploadResult(null, 91003L, StringBuilderUtils.build(
                                    StringBuilderUtils.create().append("upload complete but tosKey empty, info=").append(videoInfo)
                            ))
                    );
                } else {
                    SummaryUploadDispatcher.dispatch(this.page,this.uploader, this.continuation,
                            new SummaryUploadResult(videoInfo.mVideoId, 6)
                    );
                }
                return;
            case 1:
                if (videoInfo != null) {
                    i = (int) videoInfo.mProgress;
                } else {
                    // Without video info, the raw progress is clamped to 0..100; for example, 130
                    // becomes 100 and -5 becomes 0. The info's own progress is cast to int without
                    // clamping.
                    i = MathUtils2.coerceIn((int) progress, 0, 100);
                }
                this.configCallback.reportProgress(i, -1L, null);
                return;
            case 9:
                // When info is null the error code falls back to 91003, the same code used for an
                // empty video id, and the message reads "upload fail msg=null, info=null".
                SummaryUploadDispatcher.dispatch(this.page,
                        this.uploader, 
                        this.continuation,
                        new SummaryUploadResult(
                                null,
                                (videoInfo != null ? (Number) Long.valueOf(videoInfo.mErrorCode) : Integer.valueOf(91003)).longValue(),
                                StringBuilderUtils.build(
                                        StringBuilderUtils.create()
                                                .append("upload fail msg=")
                                                .append(videoInfo != null ? videoInfo.mErrorMsg : null)
                                                .append(", info=")
                                                .append(videoInfo))
                        ));
                return;
            // Other notification reasons neither report progress nor dispatch a result.
            default:
                return;
        }
    }

    @Override
    public String getStringFromExtern(int externFlag) {
        return null;
    }

    @Override
    public void onUploadVideoStage(int videoStage, long startTime) {
    }

    @Override
    public int videoUploadCheckNetState(int netState, int retryCount) {
        // The uploader asks whether the network is usable; both arguments are ignored, and the
        // answer is 1 when connected and 0 otherwise.
        return NetworkChecker5.isConnected(ServiceLocator5.INSTANCE) ? 1 : 0;
    }
}
