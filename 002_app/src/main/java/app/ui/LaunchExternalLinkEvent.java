/*
 * Tracking event that carries the url to launch and a launch callback, and always reports the
 * fixed name livesdk_iap_external_link_launch from getEventName.
 */
package app.ui;

public final class LaunchExternalLinkEvent extends SkuQueryTracker {
   public final String eventName;
   public final String url;
   public final LaunchCallback callback;

   public LaunchExternalLinkEvent(String url, LaunchCallback callback) {
      super();
      this.url = url;
      this.callback = callback;
      this.eventName = "livesdk_iap_external_link_launch";
   }

   @Override
   public final String getEventName() {
      return this.eventName;
   }
}
