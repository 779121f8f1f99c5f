/*
 * Receives an image size, which may be null, and reports the image as loaded through
 * ResourceTaskRegistry.reportLoaded with the captured download time and URI under ImageKind.IMAGE.
 * ImageLoadResultFunction creates it when the image did not come from cache.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reports the fetched image size together with the download time
 */
public final class ImageFetchRetryFunction extends Lambda implements Function1 {
   public final long roomId;
   public final long groupId;
   public final long boardId;
   public final long downloadTime;
   public final String imageUri;

   public ImageFetchRetryFunction(long roomId, long groupId, long boardId, long downloadTime, String imageUri) {
      super(1);
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
      this.downloadTime = downloadTime;
      this.imageUri = imageUri;
   }

   @Override
   public final Object invoke(Object sizeObject) {
      // A non-Integer argument fails with ClassCastException; a null size is passed on to
      // reportLoaded as it is.
      Integer size = (Integer)sizeObject;
      ResourceTaskRegistry.reportLoaded(this.roomId, this.groupId, this.boardId, ImageKind.IMAGE, this.downloadTime, size, this.imageUri);
      return Unit.INSTANCE;
   }
}
