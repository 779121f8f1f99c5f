/*
 * Runs the crop scene's snapCropIntoBounds inside a trace section. A thrown error is dropped when
 * ExceptionFilter.shouldSwallow approves it and rethrown otherwise.
 */
package app.ui;

public final class CropSceneInitRunnable implements Runnable {
   public final CropRatioScene scene;

   public CropSceneInitRunnable(CropRatioScene scene) {
      this.scene = scene;
   }

   @Override public final void run() {
      TraceLogger.beginSection("VideoCropScene@b2be.initObserver$4$1");

      try {
         this.scene.snapCropIntoBounds();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSwallow(e)) {
            throw e;
         }
      }

      TraceLogger.endSection("VideoCropScene@b2be.initObserver$4$1");
   }
}
