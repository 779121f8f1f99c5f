/*
 * Runnable that clears the image pipeline's disk cache through the shared DraweeControllerFactory
 * instance, with the call bracketed by trace markers.
 */
package app.ui;

public final class FrescoDiskCacheClearer implements Runnable {

   public FrescoDiskCacheClearer() {
   }

   @Override
   public final void run() {
      TraceLogger.begin("FrescoCache@d725.clearDiskCache$1L");
      DraweeControllerFactory.getInstance().clearDiskCache();
      TraceLogger.end("FrescoCache@d725.clearDiskCache$1L");
   }
}
