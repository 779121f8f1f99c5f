/*
 * Receives upload callbacks for a group shot and turns them into follow-up jobs. The face result
 * arrives through onFaceProcessed and is kept in a shared holder. onUploadSuccess dispatches a
 * GroupShotSendJob only when that face result, the upload's uri and its secret key are all
 * present. An upload error dispatches a GroupShotPublishFailJob, and the media info, token and
 * progress callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContent;
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DMPublishCallback implements PublishCallback {
  public final Function1<String, String> encryptor;

  public final GroupShotInfo groupShot;

  /**
   * Shared holder written by onFaceProcessed and read by onUploadSuccess; it stays null until a
   * face result arrives.
   */
  public final ObjectRef<FaceProcessResult> faceResult;

  public final ShotSource shotSource;

  public final List<String> uris;

  public DMPublishCallback(ObjectRef faceResult, ShotSource shotSource, List uris, StringTransformer encryptor,
      GroupShotInfo groupShot) {
    this.faceResult = faceResult;
    this.shotSource = shotSource;
    this.uris = uris;
    this.encryptor = encryptor;
    this.groupShot = groupShot;
  }

  @Override
  public final void onFaceProcessed(FaceProcessResult result) {
    DMPublisher.instance.getClass();
    DMPublisher.log("DMPublishManager onFaceProcessed");
    this.faceResult.element = result;
  }

  @Override
  public final void onMediaInfo(MediaInfo2 mediaInfo) {
  }

  @Override
  public final void onTokenReady(String token) {
  }

  @Override
  public final void onUploadError(UploadError error) {
    this.onPublishFailed(error.message);
  }

  @Override
  public final void onUploadSuccess(UploadImageResult uploadResult) {
    // The cast throws ClassCastException for any other result type.
    DMUploadImageResult result = (DMUploadImageResult) uploadResult;
    DMPublisher.instance.getClass();
    DMPublisher.log("DMPublishManager onSuccess");
    DMEncryptedImageContent decryptData = result.decryptData;
    if (decryptData != null) {
      String uri = decryptData.getUri();
      if (uri != null) {
        DMEncryptedImageContent keyData = result.decryptData;
        if (keyData != null) {
          String secretKey = keyData.getSecretKey();
          if (secretKey != null) {
            // If onFaceProcessed has not run before this point, face is null and no job is
            // dispatched, so the upload result is dropped.
            FaceProcessResult face = this.faceResult.element;
            if (face != null) {
              Dispatcher.dispatch(new GroupShotSendJob(this.shotSource, this.uris, uri, secretKey, face,
                  this.encryptor, this.groupShot, null));
            }
          }
        }
      }
    }
  }

  @Override
  public final void onProgress(int progress) {
  }

  public final void onPublishFailed(String message) {
    // Logs fixed text only; the failure is passed on as a GroupShotPublishFailJob with the source,
    // uris and group shot.
    Logger13.warn("AIGroupShotSender", "join: publish fail");
    DMPublisher.instance.getClass();
    DMPublisher.log("DMPublishManager onFailed");
    Dispatcher.dispatch(new GroupShotPublishFailJob(this.shotSource, this.uris, this.groupShot,
        null));
  }
}
