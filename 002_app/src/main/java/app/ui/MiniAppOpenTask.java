/*
 * Runnable that opens a mini app by URL through the service's resolved implementation, inside a
 * trace section. Ignorable exceptions are dropped and others rethrown.
 */
package app.ui;

import android.content.Context;

public final class MiniAppOpenTask implements Runnable {
   public final Context context;
   public final MiniAppCallback callback;
   public final MiniAppService service;
   public final String url;

   public MiniAppOpenTask(MiniAppService service, Context context, String url, MiniAppCallback callback) {
      this.service = service;
      this.context = context;
      this.url = url;
      this.callback = callback;
   }

   @Override
   public final void run() {
      String traceName = "MiniAppServiceProxy@cf.openMiniApp$2";
      TraceLogger.beginSection(traceName);

      try {
         // Here the only check is that peekService returns non-null; no type test is made on the
         // resolved service before calling it.
         if(this.service.peekService() != null) {
            this.service.getService().openMiniApp(this.context, this.url, this.callback);
         }
      } catch (Throwable e) {
         boolean ignorable = ExceptionFilter.isIgnorable(e);
         if(!ignorable) {
            throw e;
         }
      }

      TraceLogger.endSection(traceName);
   }
}
