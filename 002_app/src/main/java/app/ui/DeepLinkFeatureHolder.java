/*
 * Exposes a shared DeepLinkFeature through featureLazy, keyed by a single property handle that
 * describes the inst getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.deeplink.DeepLinkFeature;

public final class DeepLinkFeatureHolder {
   /**
    * Holds one handle, set in the static block; getFeature reads index 0.
    */
   public static final PropertyHandle<Object>[] properties;
   public static final DeepLinkFeatureHolder SHARED = new DeepLinkFeatureHolder();
   public static final LazyValue5<DeepLinkFeature> featureLazy;

   static {
      // Describes the delegated "inst" property backed by featureLazy.
      PropertyHandle[] handles = new PropertyHandle[1];
      PropertyHandleImpl handle = new PropertyHandleImpl(DeepLinkFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/deeplink/DeepLinkFeature;", 0);
      handles[0] = handle;
      properties = handles;
      featureLazy = new LazyValue5<>(ClassReflection.getKotlinClass(DeepLinkFeature.class));
   }

   public final DeepLinkFeature getFeature() {
      // Both arguments go to LazyValue5.getValue, and its result is returned as is.
      return featureLazy.getValue(this, properties[0]);
   }
}
