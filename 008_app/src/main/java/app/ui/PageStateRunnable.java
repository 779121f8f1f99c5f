/*
 * Runnable that shows the stored text through the shared effect messenger, between trace markers.
 */
package app.ui;

public final class PageStateRunnable implements Runnable {
   public final String text;

   public PageStateRunnable(String text) {
      this.text = text;
   }

   @Override
   public final void run() {
      TraceLogger.begin("TTNewCreatorFragment@9077.observePageState$2$1");

      try {
         EffectMessenger messenger = EffectManagerHolder.getMessenger();
         // With no messenger available nothing is shown; otherwise the message carries the text,
         // an empty second string and 6000L.
         if (messenger != null) {
            messenger.show(new DelayedMessage(this.text, "", 6000L));
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("TTNewCreatorFragment@9077.observePageState$2$1");
   }
}
