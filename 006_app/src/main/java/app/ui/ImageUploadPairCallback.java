/*
 * Bridges an image uploader's result callback to a suspended coroutine that expects a Pair of TOS
 * key and error text. Code 6 resumes with (key, empty string), using an empty key when the info or
 * its key is null. Code 7 resumes with (null, "upload failed: code:message"). Both branches
 * release the uploader before resuming; any other code returns without resuming.
 */
package app.ui;

import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader;

import kotlin.Pair;

/**
 * 图片上传回调实现类
 * 
 * <p>回调机制：
 * - Status 6 (成功): 返回 Pair(tosKey, "")
 * - Status 7 (失败): 返回 Pair(null, errorMessage)
 */
public final class ImageUploadPairCallback implements UploadState5 {
    public final ImagePairUploader uploader;
    public final Continuation2<Pair<String, String>> continuation;

    public ImageUploadPairCallback(ImagePairUploader uploader, SuspendContinuation continuation) {
        this.uploader = uploader;
        this.continuation = (Continuation2) continuation;
    }

    @Override
    public void onUploadResult(int code, long progress, AbstractImageUploader.ImageUploadInfo info) {
        // Dereferencing the uploader makes a null uploader fail at once with a
        // NullPointerException.
        this.uploader.getClass();
        if (code == 6) {
            // 上传成功
            String imageToskey = info != null && info.mImageToskey != null ? info.mImageToskey : "";
            this.uploader.release();
            Continuation2<Pair<String, String>> cont = this.continuation;
            Pair<String, String> result = new Pair<>(imageToskey, "");
            Result2.constructor_impl(result);
            cont.resumeWith(result);
        } else {
            this.uploader.getClass();
            // Codes other than 6 and 7 fall through without releasing the uploader or resuming the
            // continuation.
            if (code == 7) {
                // 上传失败，返回错误信息
                String errorMsg = StringBuilderUtils.build(StringBuilderUtils.create()
                        .append("upload failed: ")
                        .append(info != null ? Long.valueOf(info.mErrorCode) : null)
                        .append(':')
                        .append(info != null ? info.mErrorMsg : null));
                this.uploader.release();
                Continuation2<Pair<String, String>> cont2 = this.continuation;
                // A null first element marks failure for the caller. For example, info with error
                // code 500 and message "x" yields (null, "upload failed: 500:x"), and null info
                // yields (null, "upload failed: null:null").
                Pair<String, String> result2 = new Pair<>(null, errorMsg);
                Result2.constructor_impl(result2);
                cont2.resumeWith(result2);
            }
        }
    }

    @Override
    public void onLog(int code, int progress, String message) {
    }
}
