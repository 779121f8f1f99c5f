/*
 * Turns BD video uploader notifications into a single UploadResult for a suspended caller and
 * forwards progress to a callback. Reasons 0 and 8 mean the upload finished: a non-blank video id
 * yields a result carrying it, and a missing or blank id yields an error with code -3. Reason 1
 * passes integer progress to the progress callback, and reason 9 yields an error carrying the
 * uploader's code and message. Results go to UploadDispatcher with the page, uploader and
 * continuation. Other reasons and the log and stage callbacks do nothing.
 */
package app.ui;

import com.ss.bduploader.BDVideoInfo;
import com.ss.bduploader.BDVideoUploader;
import com.ss.bduploader.BDVideoUploaderListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

/**
 * 视频上传监听器
 * 
 * <p>业务逻辑：
 * - 检查网络状态：videoUploadCheckNetState() → 已连接返回 1，否则 0
 * - 更新进度：onNotify(1, progress) → 回调 progress（0-100）
 * - 上传完成：onNotify(0/8) → 获取 vid，分发 UploadResult
 * - 上传失败：onNotify(9) → 分发带错误码的 UploadResult
 * 
 * @see UploadResult
 */
public final class VideoUploadListener2 implements BDVideoUploaderListener {
    
    /** 进度回调：上传进度回调 (0-100) */
    public final Function1<Integer, Unit> progress;
    
    /** 继续回调：上传完成后返回 UploadResult */
    public final CancellableContinuation2<UploadResult> continuation;
    
    /**
     * Passed to the dispatcher along with each result.
     */
    public final GanImagePage page;
    
    /** 上传器：视频上传实例 */
    public final BDVideoUploader uploader;

    /**
     * 构造函数
     * 
     * @param progress 进度回调
     * @param page 分发结果时使用的页面对象
     * @param uploader 上传器
     * @param continuation 继续回调
     */
    public VideoUploadListener2(
            Function1<Integer, Unit> progress,
            GanImagePage page,
            BDVideoUploader uploader,
            CancellableContinuationBase continuation) {
        this.progress = progress;
        this.page = page;
        this.uploader = uploader;
        this.continuation = (CancellableContinuation2) continuation;
    }

    @Override
    public void onLog(int statusCode, int errorCode, String logMsg) {
        // 上传日志回调，忽略
    }

    @Override
    public void onNotify(int reason, long progressValue, BDVideoInfo videoInfo) {
        switch (reason) {
            case 0:
            case 8:
                // 上传完成：获取 vid
                if (videoInfo == null || videoInfo.mVideoId == null || b0.LJJJJIZL(videoInfo.mVideoId)) {
                    // vid 为空：上传失败
                    UploadDispatcher.dispatch(this.page,this.uploader, this.continuation, 
                        new UploadResult(null, -3L, StringBuilderUtils.build(
                            StringBuilderUtils.create().append("upload complete but vid empty, info=").append(videoInfo)
                        )));
                    // Returning here keeps the error dispatch from being followed by a success
                    // dispatch for the same notification.
                    return;
                }
                
                // vid 获取成功：返回成功结果
                UploadDispatcher.dispatch(this.page,this.uploader, this.continuation, 
                    new UploadResult(videoInfo.mVideoId, 6));
                break;
                
            // The info's own progress is preferred and cast to int without clamping; only the
            // fallback raw value is clamped to 0..100, so 150 becomes 100.
            case 1:
                // 上传进度更新：回调 progress
                int videoUploadProgress = videoInfo != null 
                    ? (int) videoInfo.mProgress 
                    : MathUtils2.coerceIn((int) progressValue, 0, 100);
                this.progress.invoke(videoUploadProgress);
                break;
                
            // If info is null the error code falls back to -3, the same code used for an empty
            // video id, and the message reads "upload fail msg=null, info=null".
            case 9:
                // 错误提示：上传失败
                UploadDispatcher.dispatch(this.page,this.uploader, this.continuation, 
                    new UploadResult(null, videoInfo != null ? videoInfo.mErrorCode : -3L, StringBuilderUtils.build(
                        StringBuilderUtils.create()
                            .append("upload fail msg=")
                            .append(videoInfo != null ? videoInfo.mErrorMsg : null)
                            .append(", info=")
                            .append(videoInfo)
                    )));
                break;
                
            // Notifications other than 0, 1, 8 and 9 neither resume the caller nor report
            // progress.
            default:
                // 其他状态：忽略
                break;
        }
    }

    @Override
    public String getStringFromExtern(int key) {
        return null;
    }

    /**
     * Both arguments are ignored; only the current connectivity decides the answer.
     */
    @Override
    public int videoUploadCheckNetState(int networkType, int networkQuality) {
        // 检查网络连接
        return NetworkChecker5.isConnected(ServiceLocator5.INSTANCE) ? 1 : 0;
    }

    @Override
    public void onUploadVideoStage(int stage, long sessionId) {
        // 上传阶段回调，忽略
    }
}
