/*
 * Error consumer for a scenery board's background image load. accept reports the failure through
 * ResourceTaskRegistry.reportFailure with ImageKind.IMAGE and code -51. It then hands the error,
 * the time spent since startElapsed and the source to the board's onBackgroundImageResult.
 */
package app.ui;

import android.os.SystemClock;

/**
 * SceneryBoard loadBackgroundImage error handler
 */
public final class SceneryBackgroundErrorHandler<T> implements Consumer2 {
   public final SceneryBoard board;
   public final long roomId;
   public final long groupId;
   public final long boardId;
   public final String imageUri;
   public final long startElapsed;
   public final String source;

   public SceneryBackgroundErrorHandler(long roomId, long groupId, long boardId, String imageUri, SceneryBoard board, String source, long startElapsed) {
      this.roomId = roomId;
      this.groupId = groupId;
      this.boardId = boardId;
      this.imageUri = imageUri;
      this.board = board;
      this.source = source;
      this.startElapsed = startElapsed;
   }

   @Override
   public final void accept(Object errorObject) {
      TraceLogger.begin("SceneryBoard@d523.loadBackgroundImage$3");
      Throwable error = (Throwable)errorObject;
      long roomId = this.roomId;
      long groupId = this.groupId;
      long boardId = this.boardId;
      ImageKind kind = ImageKind.IMAGE;
      StringBuilder builder = StringBuilderUtils.acquire().append("image_fetch_fail:");
      String message;
      // A null error or a null message gives "image_fetch_fail:unknown".
      if (error == null || (message = error.getMessage()) == null) {
         message = "unknown";
      }

      ResourceTaskRegistry.reportFailure(roomId, groupId, boardId, kind, -51, StringBuilderUtils.toStringAndRelease(builder.append(message)), this.imageUri);
      SceneryBoard board = this.board;
      String source = this.source;
      // startElapsed must come from SystemClock.elapsedRealtime; for example, a start of 10000 and
      // a current value of 10350 pass 350 ms.
      board.onBackgroundImageResult(error, SystemClock.elapsedRealtime() - this.startElapsed, source);
      TraceLogger.end("SceneryBoard@d523.loadBackgroundImage$3");
   }
}
