/*
 * Holds one image URL and, by its dispatch index, runs one of three photo completion callbacks.
 * Each callback makes the same ImageLoader.loadImage(1, -1, url, null, null) call between
 * TraceLogger enter and exit markers. The branches differ only in their trace label. A recoverable
 * Throwable is swallowed, while any other one is rethrown before the exit marker is written.
 */
package Y;

import X.ExceptionFilter;
import X.ImageLoader;
import X.TraceLogger;

public class ImageUrlRunnable implements Runnable {

   /**
    * 0, 1 or 2 picks the callback; other values make run() do nothing.
    */
   public final int dispatchIndex;
   /**
    * Public and not final, and read only when the task runs, so a change made after construction
    * changes which URL is loaded.
    */
   public String imageUrl;

   public ImageUrlRunnable(String url, int index) {
      this.dispatchIndex = index;
      this.imageUrl = url;
   }

   public static final void runInnerPhotoComplete(ImageUrlRunnable mgr) {
      TraceLogger.enter("CommentInnerPhotoAssem@eb60.onBind$imageDisplayListener$2$1$onComplete$1");

      try {
         ImageLoader loader = ImageLoader.instance;
         String url = mgr.imageUrl;
         int status = -1;
         int kind = 1;
         loader.getClass();
         ImageLoader.loadImage(kind, status, url, null, null);
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("CommentInnerPhotoAssem@eb60.onBind$imageDisplayListener$2$1$onComplete$1");
   }

   /**
    * Same body as runInnerPhotoComplete, with only the trace label differing, so a change to the
    * load arguments has to be made in all three branches.
    */
   public static final void runLegacyPhotoComplete(ImageUrlRunnable mgr) {
      TraceLogger.enter("CommentImageComponent@3874.bindCommentPhotoLegacy$2$onComplete$1$1");

      try {
         ImageLoader loader = ImageLoader.instance;
         String url = mgr.imageUrl;
         int status = -1;
         int kind = 1;
         loader.getClass();
         ImageLoader.loadImage(kind, status, url, null, null);
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("CommentImageComponent@3874.bindCommentPhotoLegacy$2$onComplete$1$1");
   }

   public static final void runListPhotoComplete(ImageUrlRunnable mgr) {
      TraceLogger.enter("CommentImageComponent@3874.createListPhotoDisplayListener$1$onComplete$1$1");

      try {
         ImageLoader loader = ImageLoader.instance;
         String url = mgr.imageUrl;
         int status = -1;
         int kind = 1;
         loader.getClass();
         ImageLoader.loadImage(kind, status, url, null, null);
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("CommentImageComponent@3874.createListPhotoDisplayListener$1$onComplete$1$1");
   }

   @Override
   public String toString() {
      return dispatchIndex + "_" + super.toString();
   }

   @Override
   public final void run() {
      // There is no default case, so an index outside 0 to 2 neither loads nor traces anything.
      switch (dispatchIndex) {
         case 0:
            runInnerPhotoComplete(this);
            break;
         case 1:
            runLegacyPhotoComplete(this);
            break;
         case 2:
            runListPhotoComplete(this);
            break;
      }
   }
}
