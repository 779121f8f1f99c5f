/*
 * Runs one deferred drag frame for a StageCarouselController. It clears the controller's
 * dragFrameScheduled flag and then renders, inside a traced section whose errors are passed to
 * ErrorGuard.
 */
package app.ui;

public final class DragFrameRunnable implements Runnable {
   public final StageCarouselController controller;

   @Override
   public final void run() {
      SectionTracer.begin("StageCarouselController@99eb.dragFrameRunnable$1");
      try {
         StageCarouselController controller = this.controller;
         // The flag is cleared before render, so any check of it during or after the render sees
         // no frame pending and may schedule another.
         controller.dragFrameScheduled = false;
         controller.render();
      } catch (Throwable e) {
         // A throwable is rethrown only when ErrorGuard.shouldSwallow returns false; otherwise the
         // rest of this frame is abandoned.
         if (!ErrorGuard.shouldSwallow(e)) {
            throw e;
         }
      }
      SectionTracer.end("StageCarouselController@99eb.dragFrameRunnable$1");
   }

   public DragFrameRunnable(StageCarouselController controller) {
      this.controller = controller;
   }
}
