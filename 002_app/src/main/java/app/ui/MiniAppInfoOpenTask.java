/*
 * Runnable that opens a mini app described by a MicroAppInfo through the service's resolved
 * implementation, inside a trace section. Nothing is opened when peekService returns null.
 * Exceptions that ExceptionFilter marks as ignorable are swallowed; any other exception is
 * rethrown.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.miniapp_api.model.MicroAppInfo;

public final class MiniAppInfoOpenTask implements Runnable {
   public final Context context;
   public final MiniAppCallback callback;
   public final MiniAppService service;
   public final MicroAppInfo appInfo;

   /**
    * Captures everything the open call needs, so it can run whenever the Runnable is executed.
    */
   public MiniAppInfoOpenTask(MiniAppService service, Context context, MicroAppInfo appInfo, MiniAppCallback callback) {
      this.service = service;
      this.context = context;
      this.appInfo = appInfo;
      this.callback = callback;
   }

   @Override
   public final void run() {
      String traceName = "MiniAppServiceProxy@cf.openMiniApp$3";
      TraceLogger.beginSection(traceName);

      try {
         // Skip when the resolved service is the proxy itself
         if(this.service.peekService() != null && !(this.service.getService() instanceof MiniAppService)) {
            this.service.getService().openMiniApp(this.context, this.appInfo, this.callback);
         }
      } catch (Throwable e) {
         // After an ignorable exception is swallowed, execution continues and the trace section is
         // still closed below.
         boolean ignorable = ExceptionFilter.isIgnorable(e);
         if(!ignorable) {
            throw e;
         }
      }

      TraceLogger.endSection(traceName);
   }
}
