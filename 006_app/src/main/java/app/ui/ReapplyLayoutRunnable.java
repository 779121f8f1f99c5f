/*
 * A deferred task that, while its StageCarouselView is attached to a window, refreshes the
 * controller's dimensions, marks the layout as reapplied and reapplies it. All of this runs in a
 * traced section whose errors go to ErrorGuard.
 */
package app.ui;

public final class ReapplyLayoutRunnable implements Runnable {
   public final StageCarouselView view;

   @Override
   public final void run() {
      SectionTracer.begin("StageCarouselView@fb6.reapplyLayoutRunnable$1");
      try {
         // A view that is detached by the time the task runs is left untouched, and
         // layoutReapplied stays as it was.
         if (view.isAttachedToWindow()) {
            // Dimensions are refreshed first so reapplyLayout works from current measurements. The
            // flag is set before that call.
            view.controller.refreshDimensions();
            StageCarouselView target = view;
            target.layoutReapplied = true;
            target.reapplyLayout();
         }
      } catch (Throwable e) {
         if (!ErrorGuard.shouldSwallow(e)) {
            throw e;
         }
      }
      SectionTracer.end("StageCarouselView@fb6.reapplyLayoutRunnable$1");
   }

   public ReapplyLayoutRunnable(StageCarouselView view) {
      this.view = view;
   }
}
