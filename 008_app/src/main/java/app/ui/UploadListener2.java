/*
 * Maps image uploader notifications onto the upload state. Event 3 completes it with a
 * cancellation failure, event 6 with media built from the storage key, and events 2 and 7 with an
 * upload exception carrying the error code and message. All other events are ignored.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia;
import com.ss.bduploader.BDImageXInfo;
import com.ss.bduploader.BDImageXUploaderListener;

/**
 * BDImageXUploaderListener that forwards upload callbacks to an upload result.
 */
public final class UploadListener2 implements BDImageXUploaderListener {
    public final ImageUploadState resultEmitter;

    public UploadListener2(ImageUploadState resultEmitter) {
        this.resultEmitter = resultEmitter;
    }

    @Override
    public final int imageXUploadCheckNetState(int netState, int var2) {
        // Returns a fixed value whatever the network state.
        return 1;
    }

    @Override
    public final void onLog(int var1, int var2, String var3) {
    }

    @Override
    public final void onNotify(int notifyEvent, long var2, BDImageXInfo imageInfo) {
        if (notifyEvent != 2) {
            if (notifyEvent == 3) {
                this.resultEmitter.complete(new ResultFailure(Cancelled.INSTANCE));
                return;
            }
            if (notifyEvent == 6) {
                String key;
                // Missing info or a missing key is treated as an empty key.
                if (imageInfo == null || (key = imageInfo.mImageTosKey) == null) {
                    key = "";
                }
                // An empty key fails the upload instead of producing media with no key.
                if (key.length() == 0) {
                    this.resultEmitter.complete(new ResultFailure(EmptyStoreIdException.INSTANCE));
                    return;
                }
                // The media carries the storage key and the image type's wire value; its other two
                // fields stay null.
                AigeMedia media = new AigeMedia(key, MediaType10.IMAGE.getWireValue(), null, null);
                this.resultEmitter.complete(media);
                return;
            }
            // Any other event returns without completing, so the state waits for a later
            // notification.
            if (notifyEvent != 7) {
                return;
            }
        }
        // Events 2 and 7 report an upload error
        long ecode;
        String emsg;
        if (imageInfo != null) {
            ecode = imageInfo.mErrorCode;
            emsg = imageInfo.mErrorMsg;
        } else {
            ecode = 0L;
            emsg = null;
        }
        ImageUploadException e = new ImageUploadException(null, ecode, emsg);
        this.resultEmitter.complete(new ResultFailure(e));
    }
}
