/*
 * Deferred lookup that resolves the ICommercePhotoModeAbility for a photo-feed component, working
 * through that component's ability host.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoModeAbility;
import com.ss.android.ugc.aweme.livephoto.component.PhotoFeedLivePhotoComponent;

import kotlin.jvm.functions.Function0;

public final class PhotoModeAbilityGetter extends LambdaBase implements Function0 {
   public final PhotoFeedLivePhotoComponent component;

   public final Object invoke() {
      PhotoFeedLivePhotoComponent component = this.component;
      // The lookup runs on every invoke rather than once, so each call reflects what the host
      // offers at that moment.
      return AbilityLocator.locate(AbilityLocator.toAbilityHost(component), ICommercePhotoModeAbility.class, null);
   }

   public PhotoModeAbilityGetter(PhotoFeedLivePhotoComponent component) {
      super(0);
      this.component = component;
   }
}
