/*
 * Listens to an image upload for video sticker creation. On success it turns the uploaded image's
 * URI and size into a creation job, launched in the background within the view model's scope. The
 * success and error paths both first hand this callback and the publish id to the publish manager.
 * They then turn the view model's stored upload time into an elapsed duration. Failures go to the
 * optional listener with the upload-image-fail status. Start, progress, cancel and retry events do
 * nothing.
 */
package app.ui;

import android.os.SystemClock;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContent;
import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContentExtra;
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.stickercreation.viewmodel.VideoStickerCreationViewModel;

public final class ImageUploadCallback implements MediaStateListener<DMUploadImageResult> {
    public final IMediaPublishManager mediaPublishManager;
    public final String publishId;
    public final VideoStickerCreationViewModel viewModel;
    public final StickerCreationCallback failureListener;
    /**
     * Picks which URI slot gets the uploaded image: 3 fills the first, 4 the second, and any other
     * value leaves both null.
     */
    public final int imageType;
    /**
     * Fallback sizes, used when the upload result has no positive width or height.
     */
    public final int defaultWidth;
    public final int defaultHeight;
    public final boolean flagEnabled;
    public final long startTime;
    public final String sceneId;

    public ImageUploadCallback(IMediaPublishManager mediaPublishManager, String publishId, VideoStickerCreationViewModel viewModel, CreationStatusListener creationListener, int imageType, int defaultWidth, int defaultHeight, boolean flagEnabled, long startTime, String sceneId) {
        this.mediaPublishManager = mediaPublishManager;
        this.publishId = publishId;
        this.viewModel = viewModel;
        this.failureListener = creationListener;
        this.imageType = imageType;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.flagEnabled = flagEnabled;
        this.startTime = startTime;
        this.sceneId = sceneId;
    }

    @Override
    public void onStart(FaceProcessResult faceProcessResult) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(UploadImageResult uploadImageResult) {
        DMUploadImageResult result = (DMUploadImageResult) uploadImageResult;
        this.mediaPublishManager.attachPublishListener(this, this.publishId);
        // Replaces the stored value with now minus itself, so a value of 5000 ms read at 8200 ms
        // becomes 3200 ms.
        this.viewModel.uploadImageTime = SystemClock.elapsedRealtime() - this.viewModel.uploadImageTime;
        DMEncryptedImageContent decryptData = result.decryptData;
        // Without decrypted content no job starts; the listener, if there is one, gets a failure
        // with the message Empty Image data.
        if (decryptData == null) {
            StickerCreationCallback callback = this.failureListener;
            if (callback != null) {
                Throwable e = new Throwable("Empty Image data");
                callback.onFailure(PublishErrorCode.UPLOAD_IMAGE_FAIL.getStatus(), e);
                return;
            }
            return;
        }
        String str = null;
        String str2 = null;
        if (this.imageType == 3) {
            str = decryptData.getUri();
        } else if (this.imageType == 4) {
            str2 = decryptData.getUri();
        }
        DMEncryptedImageContentExtra extra = decryptData.getExtra();
        int width;
        // Each dimension falls back on its own. An extra with width 720 and height 0 gives 720 by
        // defaultHeight.
        if (extra != null && extra.width.intValue() > 0) {
            width = extra.width.intValue();
        } else {
            width = this.defaultWidth;
        }
        int height;
        DMEncryptedImageContentExtra extra2 = decryptData.getExtra();
        if (extra2 != null && extra2.height.intValue() > 0) {
            height = extra2.height.intValue();
        } else {
            height = this.defaultHeight;
        }
        VideoStickerCreationViewModel model = this.viewModel;
        Long widthValue = Long.valueOf((long) width);
        Long heightValue = Long.valueOf((long) height);
        StickerCreationCallback listener = this.failureListener;
        if (widthValue != null && heightValue != null) {
            model.createStartTime = SystemClock.elapsedRealtime();
            // Runs on the background dispatcher inside viewModelScope, so the job is cancelled
            // when the view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), Dispatchers2.BACKGROUND, null,
                    new VideoStickerCreateJob(this.flagEnabled, model, this.startTime, this.sceneId, this.imageType, str, str2, widthValue, heightValue, listener, null), 2);
            return;
        }
        if (listener != null) {
            Throwable e = new Throwable("Image width or height should not be null");
            listener.onFailure(PublishErrorCode.UPLOAD_IMAGE_FAIL.getStatus(), e);
        }
    }

    /**
     * Only the error's message is forwarded, and the listener receives it wrapped in a new
     * Throwable.
     */
    @Override
    public void onError(UploadError uploadError) {
        onUploadError(uploadError.message);
    }

    @Override
    public void onCancel(String message) {

    }

    @Override
    public void onRetry(MediaInfo2 mediaInfo2) {

    }

    /**
     * Error path shared with onError. It calls the publish manager and updates the upload time in
     * the same way as onSuccess, then reports upload-image-fail with the message to the listener
     * if one is set.
     */
    public final void onUploadError(String message) {
        this.mediaPublishManager.attachPublishListener(this, this.publishId);
        this.viewModel.uploadImageTime = SystemClock.elapsedRealtime() - this.viewModel.uploadImageTime;
        StickerCreationCallback callback = this.failureListener;
        if (callback != null) {
            Throwable e = new Throwable(message);
            callback.onFailure(PublishErrorCode.UPLOAD_IMAGE_FAIL.getStatus(), e);
        }
    }
}
