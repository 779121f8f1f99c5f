/*
 * Runnable that jumps to a mini app by id and start page, with game flag, entry source and extras,
 * through the service's resolved implementation. The call is wrapped in a trace section. Nothing
 * happens when peekService returns null. Exceptions that ExceptionFilter accepts as ignorable are
 * swallowed; others propagate.
 */
package app.ui;

import android.content.Context;

public final class MiniAppJumpTask implements Runnable {
   public final Context context;
   public final String appId;
   public final String startPage;
   public final boolean isGame;
   public final String enterFrom;
   public final String extras;
   public final MiniAppService service;

   /**
    * All jump arguments are stored at construction, so the call uses exactly the values given here
    * when run.
    */
   public MiniAppJumpTask(MiniAppService service, Context context, String appId, String startPage, boolean isGame, String enterFrom, String extras) {
      this.service = service;
      this.context = context;
      this.appId = appId;
      this.startPage = startPage;
      this.isGame = isGame;
      this.enterFrom = enterFrom;
      this.extras = extras;
   }

   @Override
   public final void run() {
      String traceName = "MiniAppServiceProxy@cf.jumpToMiniApp$1";
      TraceLogger.beginSection(traceName);

      try {
         // Skip when the resolved service is the proxy itself
         if(this.service.peekService() != null && !(this.service.getService() instanceof MiniAppService)) {
            this.service.getService().jumpToMiniApp(this.context, this.appId, this.startPage, this.isGame, this.enterFrom, this.extras);
         }
      } catch (Throwable e) {
         // A swallowed exception still lets the trace section below be closed.
         boolean ignorable = ExceptionFilter.isIgnorable(e);
         if(!ignorable) {
            throw e;
         }
      }

      TraceLogger.endSection(traceName);
   }
}
