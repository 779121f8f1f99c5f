/*
 * Two-argument error callback for an image fetch. It reports the failure for the captured image
 * URI through ResourceTaskRegistry.reportFailure with ImageKind.IMAGE and code -51.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Image fetch error callback lambda with roomId, groupId, boardId, imageUri capture
 */
public final class ImageFetchErrorFunction extends Lambda implements Function2 {
   public final long roomId;
   public final long groupId;
   public final long boardId;
   public final String imageUri;

   public ImageFetchErrorFunction(long roomId, long groupId, long boardId, String imageUri) {
      super(2);
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
      this.imageUri = imageUri;
   }

   @Override
   public final Object invoke(Object codeObject, Object messageObject) {
      ((Number)codeObject).longValue();
      String message = (String)messageObject;
      // The detail text is the message appended to "image_fetch_fail:", so a message "timeout"
      // gives "image_fetch_fail:timeout"; a null message appends "null".
      ResourceTaskRegistry.reportFailure(this.roomId, this.groupId, this.boardId, ImageKind.IMAGE, -51,
            StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("image_fetch_fail:").append(message)),
            this.imageUri);
      return Unit.INSTANCE;
   }
}
