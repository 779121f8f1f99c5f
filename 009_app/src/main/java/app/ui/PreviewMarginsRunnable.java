/*
 * Once the given view is laid out, copies its width and height into the static CropLayoutMetrics
 * fields. It then asks the scene's edit preview to refresh its layout, so later metric getters use
 * the real size. Errors are filtered through ExceptionFilter.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;

public final class PreviewMarginsRunnable implements Runnable {
   public final View view;
   public final VideoTrimRootScene scene;

   public PreviewMarginsRunnable(View view, VideoTrimRootScene scene) {
      this.view = view;
      this.scene = scene;
   }

   @Override public final void run() {
      TraceLogger.beginSection("VideoTrimRootScene@5c5f.setupPreviewMargins$1");

      try {
         // A detached view is skipped, leaving the previous metrics in place.
         if (this.view.getParent() != null) {
            int width = this.view.getWidth();
            int height = this.view.getHeight();
            CropLayoutMetrics.viewHeight = height;
            CropLayoutMetrics.viewWidth = width;
            VideoTrimRootScene trimScene = this.scene;
            CropRootCallback callback = trimScene.editPreview;
            if (callback != null) {
               // Refresh runs after both fields are written, so it reads the new size.
               callback.refreshLayout();
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSwallow(e)) {
            throw e;
         }
      }

      TraceLogger.endSection("VideoTrimRootScene@5c5f.setupPreviewMargins$1");
   }
}
