/*
 * Runs the scene's updateFooterState as a deferred task, bracketed by trace markers; errors that
 * ExceptionFilter does not swallow propagate and skip the end marker.
 */
package app.ui;

public final class FooterUpdateRunnable implements Runnable {
   public final AiRemixChatListScene scene;

   public FooterUpdateRunnable(AiRemixChatListScene scene) {
      this.scene = scene;
   }

   @Override
   public final void run() {
      TraceLogger.begin("AIRemixChatListPageScene@9ff5.updateFooterState$1");

      try {
         this.scene.updateFooterState();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSwallow(e)) {
            throw e;
         }
      }

      TraceLogger.end("AIRemixChatListPageScene@9ff5.updateFooterState$1");
   }
}
