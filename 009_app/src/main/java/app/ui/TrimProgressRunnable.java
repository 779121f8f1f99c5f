/*
 * Polls playback every 30 ms and moves the trim timeline's indicator to match. Each run reposts
 * itself on the scene's main handler, so one posting keeps the loop going. Errors go through
 * ExceptionFilter.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;

public final class TrimProgressRunnable implements Runnable {
   public final VideoTrimRootScene scene;

   public TrimProgressRunnable(VideoTrimRootScene scene) {
      this.scene = scene;
   }

   @Override public final void run() {
      TraceLogger.beginSection("VideoTrimRootScene@5c5f.progressRunnable$1");

      try {
         EditPreviewApi2 preview = this.scene.editPreview;
         if (preview != null) {
            LiveData data = preview.getProgressData();
            if (data != null) {
               CaptionRequestHolder value = (CaptionRequestHolder)data.getValue();
               if (value != null) {
                  long position = value.getCurrentPosition();
                  // A position of 0 leaves the indicator where it is, but the loop still reposts.
                  if (position > 0L) {
                     TrimTimelineView timeline = this.scene.trimTimeline;
                     if (timeline != null) {
                        // The x position is the selection start plus the time converted to pixels,
                        // minus the scroll. For example, startX 100, position 3000 and
                        // timePerPixel 10 with scrollOffset 50 gives 350.
                        timeline.scrollIndicatorTo(timeline.selectionFrame.getStartX() + position / timeline.timelineConfig.timePerPixel - timeline.scrollOffset, false);
                     }
                  }
               }
            }
         }

         // poll the playback position again in 30 ms
         ViewUtils.postDelayed(30L, this.scene.mainHandler, this);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSwallow(e)) {
            throw e;
         }
      }

      TraceLogger.endSection("VideoTrimRootScene@5c5f.progressRunnable$1");
   }
}
