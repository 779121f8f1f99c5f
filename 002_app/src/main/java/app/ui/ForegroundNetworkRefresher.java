/*
 * When the app returns to the foreground, reads the active network from the connectivity service
 * again. It stores the result in the shared NetworkStateCache and then tells the cache about the
 * change. Any Exception along the way is dropped, so a failed lookup leaves the cache as it was.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ForegroundNetworkRefresher implements Runnable {
   public final BackgroundTimeWatcher watcher;

   public ForegroundNetworkRefresher(BackgroundTimeWatcher watcher) {
      this.watcher = watcher;
   }

   @Override
   public final void run() {
      TraceLogger.beginSection("BackGroundTimeWatcher@1563.onAppEnterForeground$1");
      try {
         try {
            NetworkInfo info = ViewUtils.getActiveNetworkInfo((ConnectivityManager) ViewUtils.getSystemService(AppContextHolder3.getContext(), "connectivity"));
            NetworkStateCache cache = NetworkStateHolder.cache;
            // Other code that locks the same class sees the field update and the change callback
            // as a single step.
            synchronized (NetworkStateCache.class) {
               cache.networkInfo = info;
               cache.onNetworkInfoChanged(info);
            }
         } catch (Exception e) {
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }
      TraceLogger.endSection("BackGroundTimeWatcher@1563.onAppEnterForeground$1");
   }
}
