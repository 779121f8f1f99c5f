/*
 * Handles an image load result given as a from-cache flag and a download time. A cached image is
 * reported straight to the decoration session as a loaded ImageKind.IMAGE resource. Otherwise the
 * image size is fetched first, and ImageFetchRetryFunction then reports the load with that size
 * and the download time.
 */
package app.ui;

import com.bytedance.android.livesdk.model.ImageContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Image load result lambda: reports cached images directly, otherwise fetches the size first
 */
public final class ImageLoadResultFunction extends Lambda implements Function2 {
   public final long roomId;
   public final long groupId;
   public final long boardId;
   public final String imageUri;
   public final ImageContent imageContent;

   public ImageLoadResultFunction(long roomId, long groupId, long boardId, String imageUri, ImageContent imageContent) {
      super(2);
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
      this.imageUri = imageUri;
      this.imageContent = imageContent;
   }

   @Override
   public final Object invoke(Object fromCacheObject, Object downloadTimeObject) {
      boolean fromCache = (Boolean)fromCacheObject;
      // The download time is read on both paths, but only the non-cached path passes it on.
      long downloadTime = ((Number)downloadTimeObject).longValue();
      if (fromCache) {
         long roomId = this.roomId;
         long groupId = this.groupId;
         long boardId = this.boardId;
         ImageKind kind = ImageKind.IMAGE;
         String imageUri = this.imageUri;

         try {
            // A missing session or a failing report is ignored, so a reporting error never escapes
            // the callback.
            ActiveDecorationSession session = ResourceTaskRegistry.getSession(roomId, groupId);
            if (session != null) {
               session.onResourceLoaded(boardId, kind, imageUri);
            }
         } catch (Throwable e) {
         }
      } else {
         ImageLoader8.fetchImageSize(this.imageContent.image, new ImageFetchRetryFunction(this.roomId, this.groupId, this.boardId, downloadTime, this.imageUri));
      }

      return Unit.INSTANCE;
   }
}
