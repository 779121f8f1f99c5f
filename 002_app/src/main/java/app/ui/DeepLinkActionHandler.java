/*
 * Passes an image card's action link to the deep link feature's handler for the message scene, or
 * to its fallback opener when no handler exists.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.deeplink.DeepLinkFeature;

public final class DeepLinkActionHandler implements ImageCardRenderer {
   @Override
   public final void bindImageCard(View view, ChatMessage2 message, ImageCardTemplate data) {
      DeepLinkFeatureHolder holder = DeepLinkFeature.Companion;
      DeepLinkFeature feature = holder.getFeature();
      if (feature != null) {
         ActionLinkHandler handler = feature.getActionHandler(message.getScene());
         if (handler != null) {
            // The handler's boolean result is ignored; reaching this call always ends the method.
            handler.handle(view, data.actionLinkComponent);
            return;
         }
      }

      // No scene-specific handler: fall back to the generic deep link.
      DeepLinkFeature fallbackFeature = holder.getFeature();
      // With no feature at all, nothing happens.
      if (fallbackFeature != null) {
         fallbackFeature.openFallback(view.getContext(), data.actionLinkComponent);
      }
   }
}
