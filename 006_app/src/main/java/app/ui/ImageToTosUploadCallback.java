package app.ui;

import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader;

import kotlin.text.b0;

/**
 * 图片上传到TOS回调实现类
 * 
 * <p>成功处理：
 * 1. 释放上传器资源
 * 2. 以 mImageToskey 恢复协程（为空时返回 null）
 * 
 * <p>失败处理：
 * 1. 释放上传器资源
 * 2. 以 null 恢复协程（不抛异常）
 */
public final class ImageToTosUploadCallback implements UploadState5 {
    
    /** 图片上传器 */
    public final ImageUploader uploader;
    
    /** 协程Continuation (用于suspend函数) */
    public final Continuation2<String> continuation;
    
    /**
     * 构造函数
     * 
     * @param uploader 图片上传器
     * @param continuation 协程Continuation
     */
    public ImageToTosUploadCallback(ImageUploader uploader, SuspendContinuation continuation) {
        this.uploader = uploader;
        this.continuation = (Continuation2) continuation;
    }
    
    /**
     * 上传结果回调
     * 
     * @param code 上传结果代码 (6=成功, 7=失败)
     * @param progress 上传进度
     * @param info 上传信息 (包含mImageToskey和错误信息)
     */
    @Override
    public void onUploadResult(int code, long progress, AbstractImageUploader.ImageUploadInfo info) {
        // 空引用检查
        uploader.getClass();

        // Only codes 6 and 7 release the uploader and resume the continuation. Any other code
        // leaves both as they are.
        if (code == 6) {
            // ==================== 成功 ====================
            String imageUrl = info != null ? info.mImageToskey : null;
            
            // 释放上传器资源
            uploader.release();
            
            // 继续执行协程 (不抛异常)
            String result = imageUrl != null && !b0.LJJJJIZL(imageUrl) ? imageUrl : null;
            // A null key, a missing info and a key rejected by b0.LJJJJIZL all resume with null,
            // so the caller cannot tell them apart from a failed upload.
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
            
        } else {
            // 空引用检查
            uploader.getClass();

            // A failure also resumes normally with null instead of an exception.
            if (code == 7) {
                // ==================== 失败 ====================
                
                // 拼接错误信息
                StringBuilderUtils.build(
                    StringBuilderUtils.create()
                        .append("uploadImageToTos fail: ")
                        .append(info != null ? info.mErrorCode : null)
                        .append(':')
                        .append(info != null ? info.mErrorMsg : null)
                );
                
                // 释放上传器资源
                uploader.release();
                
                // 继续执行协程 (返回null,不抛异常)
                Result2.constructor_impl(null);
                continuation.resumeWith(null);
            }
            // 其他状态码不处理
        }
    }
    
    /**
     * 日志回调，不使用
     */
    @Override
    public void onLog(int level, int category, String message) {
    }
}
