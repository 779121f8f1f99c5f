/*
 * Applies the first trim selection, from 0 to selectionEnd, once per scene, then restarts
 * playback. The scene's initialSelectionApplied flag guards against a second application, and
 * errors pass through ExceptionFilter.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;

public final class InitialSelectionRunnable implements Runnable {
   public final VideoTrimRootScene scene;
   public final TrimPlayerHolder playerHolder;
   public final int selectionEnd;

   public InitialSelectionRunnable(VideoTrimRootScene scene, TrimPlayerHolder playerHolder, int selectionEnd) {
      this.scene = scene;
      this.playerHolder = playerHolder;
      this.selectionEnd = selectionEnd;
   }

   @Override public final void run() {
      TraceLogger.beginSection("VideoTrimRootScene@5c5f.applyInitialSelection$2");

      try {
         // The flag is set only when selectRange succeeds, so a failed attempt leaves it false and
         // a later run can try again.
         if (!this.scene.initialSelectionApplied && ((TrimTimelineView)this.playerHolder).selectRange(0, this.selectionEnd, true)) {
            VideoTrimRootScene trimScene = this.scene;
            trimScene.initialSelectionApplied = true;
            // Playback is stopped before it is started, so playing begins again after the new
            // selection is set.
            trimScene.stopPlayback();
            this.scene.startPlayback();
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSwallow(e)) {
            throw e;
         }
      }

      TraceLogger.endSection("VideoTrimRootScene@5c5f.applyInitialSelection$2");
   }
}
