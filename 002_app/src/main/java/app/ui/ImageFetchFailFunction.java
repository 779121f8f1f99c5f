/*
 * Callback that takes a success flag for an image fetch. On false it reports the captured image
 * URI as a failed ImageKind.IMAGE resource to the session for the room and group; on true it does
 * nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Image fetch fail lambda with roomId, groupId, boardId capture
 */
public final class ImageFetchFailFunction extends Lambda implements Function1 {
   public final long roomId;
   public final long groupId;
   public final long boardId;
   public final String imageUri;

   public ImageFetchFailFunction(long roomId, long groupId, long boardId, String imageUri) {
      super(1);
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
      this.imageUri = imageUri;
   }

   @Override
   public final Object invoke(Object successObject) {
      // A null flag throws NullPointerException on unboxing before any report is tried.
      if (!(Boolean)successObject) {
         long roomId = this.roomId;
         long groupId = this.groupId;
         long boardId = this.boardId;
         ImageKind kind = ImageKind.IMAGE;
         String imageUri = this.imageUri;

         try {
            ActiveDecorationSession session = ResourceTaskRegistry.getSession(roomId, groupId);
            // A missing session skips the report, and any exception from the lookup or the report
            // is swallowed.
            if (session != null) {
               session.onResourceFailed(boardId, kind, imageUri);
            }
         } catch (Throwable e) {
         }
      }

      return Unit.INSTANCE;
   }
}
