/*
 * Token callback that keeps the event and the caller's callback given at construction, and on each
 * result hands all three to a static IapServiceProvider routine.
 */
package app.ui;

import com.bytedance.globalpayment.iap.service.provider.IapServiceProvider;

public final class GetExternalLinkTokenCallback implements TokenCallback {
   public final GetExternalLinkTokenEvent event;
   public final TokenCallback callback;

   public GetExternalLinkTokenCallback(GetExternalLinkTokenEvent event, TokenCallback callback) {
      this.event = event;
      this.callback = callback;
   }

   @Override
   public final void onResult(IapResult result) {
      // All handling of the result happens in the provider; this object only carries its two
      // arguments.
      IapServiceProvider._lambda$getExternalLinkToken$2(this.event, this.callback, result);
   }
}
