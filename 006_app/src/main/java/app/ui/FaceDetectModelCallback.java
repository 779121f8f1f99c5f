package app.ui;

/**
 * 人脸检测模型下载回调实现
 * 
 * <p>回调行为：
 * - onSuccess() → 以 true 恢复协程
 * - onFail() → 记录日志并以 false 恢复协程（下载失败不抛异常）
 */
public final class FaceDetectModelCallback implements DownloadCallback<Long> {
    
    /** 协程续体：用于在异步回调完成时恢复协程执行 */
    public final Continuation2<Boolean> continuation;
    
    /**
     * 构造函数
     * 
     * @param continuation 协程的 Continuation 对象，用于在异步回调完成时返回 Boolean 结果
     */
    public FaceDetectModelCallback(SuspendContinuation continuation) {
        // onSuccess and onFail both resume this continuation. A failed download arrives as false
        // rather than as an exception, so callers must check the Boolean.
        this.continuation = (Continuation2) continuation;
    }

    /**
     * 下载前处理（空实现）
     */
    @Override
    public void preProcess(Long result) {

    }


    /**
     * 下载成功回调：恢复协程，返回 true
     */
    @Override
    public void onSuccess(Long progress) {
        // 恢复协程，返回 True 表示下载成功
        ContinuationResumer.resume(Boolean.TRUE, continuation);
    }

    /**
     * 下载失败回调：记录日志，恢复协程，返回 false
     * 
     * @param progress 当前进度
     * @param e 错误信息
     */
    @Override
    public void onFail(Long progress, DownloadError e) {
        // 输出错误日志
        Logger11.warn("AceFaceDetect", StringBuilderUtils.build(
            StringBuilderUtils.create()
                .append("model download failed: ")
                .append(e.message)
        ));
        
        // 恢复协程，返回 False 表示下载失败
        ContinuationResumer.resume(Boolean.FALSE, continuation);
    }
}
