/*
 * Runnable that reads the preview layout's current width and height into the shared static crop
 * metrics, then notifies the bottom panel controller if there is one. Trace markers bracket the
 * work, and throwables go through the shared error guard.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

public final class InitViewTask implements Runnable {
   public final Video2StickerEditRootScene scene;

   public InitViewTask(Video2StickerEditRootScene scene) {
      this.scene = scene;
   }

   @Override
   public final void run() {
      TraceLogger.begin("Video2StickerEditRootScene@7b1b.initView$1");
      try {
         int width = ((View) this.scene.previewLayoutLazy.getValue()).getWidth();
         CropLayoutMetrics.viewHeight = ((View) this.scene.previewLayoutLazy.getValue()).getHeight();
         CropLayoutMetrics.viewWidth = width;
         // A null controller is skipped, but the metrics have already been stored.
         BottomPanelVisibilityControllerFactory10 controller = this.scene.bottomPanelController;
         if (controller != null) {
            controller.onViewMeasured();
         }
      } catch (Throwable e) {
         // Throwables the guard reports as handled are swallowed; any other is rethrown, and then
         // the end trace marker is not reached.
         if (!ErrorGuard.isHandled(e)) {
            throw e;
         }
      }
      TraceLogger.end("Video2StickerEditRootScene@7b1b.initView$1");
   }
}
