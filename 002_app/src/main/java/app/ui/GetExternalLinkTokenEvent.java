/*
 * Tracking event built from a token that always reports the fixed name
 * livesdk_iap_external_link_get_token from getEventName.
 */
package app.ui;

public final class GetExternalLinkTokenEvent extends SkuQueryTracker {
   public final String eventName;
   public final String token;

   public GetExternalLinkTokenEvent(String token) {
      this.token = token;
      this.eventName = "livesdk_iap_external_link_get_token";
   }

   @Override
   public final String getEventName() {
      return this.eventName;
   }
}
