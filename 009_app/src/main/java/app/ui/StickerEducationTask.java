/*
 * Runnable that asks the sticker UGC service to show the education panel for the video sticker
 * edit page, passing the got-it action value. Trace markers wrap the request, and throwables go
 * through the shared error guard.
 */
package app.ui;

import android.content.Context;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

public final class StickerEducationTask implements Runnable {
   public final Video2StickerEditRootScene scene;

   public StickerEducationTask(Video2StickerEditRootScene scene) {
      this.scene = scene;
   }

   @Override
   public final void run() {
      TraceLogger.begin("Video2StickerEditRootScene@7b1b.showVideoStickerUserEducationPanel$1");
      try {
         Context sceneContext = ((Scene)this.scene).getSceneContext();
         // With no scene context nothing is shown, but the end trace marker is still reached.
         if (sceneContext != null) {
            IMStickerUgcServiceLocator.getService()
                  .showEducationPanel(sceneContext, 0, EducationAction.EDUCATION_SHEET_GOT_IT.getValue(), "edit_video_sticker_page", null);
         }
      } catch (Throwable e) {
         // Throwables the guard does not handle are rethrown, which skips the end trace marker.
         if (!ErrorGuard.isHandled(e)) {
            throw e;
         }
      }
      TraceLogger.end("Video2StickerEditRootScene@7b1b.showVideoStickerUserEducationPanel$1");
   }
}
