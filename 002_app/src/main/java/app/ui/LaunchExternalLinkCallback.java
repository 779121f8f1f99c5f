/*
 * Launch callback that keeps the launch event and the caller's callback, and on each result hands
 * both, with the result, to a static IapServiceProvider routine.
 */
package app.ui;

import com.bytedance.globalpayment.iap.service.provider.IapServiceProvider;

public final class LaunchExternalLinkCallback implements IapLaunchCallback {
   public final LaunchExternalLinkEvent event;
   public final IapLaunchCallback callback;

   public LaunchExternalLinkCallback(LaunchExternalLinkEvent event, IapLaunchCallback callback) {
      this.event = event;
      this.callback = callback;
   }

   @Override
   public final void onResult(IapResult result) {
      // The provider does all the work with the result; this object holds no other state.
      IapServiceProvider._lambda$launchExternalLink$3(this.event, this.callback, result);
   }
}
