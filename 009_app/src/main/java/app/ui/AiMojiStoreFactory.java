/*
 * Builds a new AiMojiStore on each invocation, backed by the shared IMSocialAvatarServiceImpl
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AiMojiStoreFactory extends Lambda implements Function0<AiMojiStore> {

   public AiMojiStoreFactory() {
      super(0);
   }

   @Override
   public final AiMojiStore invoke() {
      return new AiMojiStore(IMSocialAvatarServiceImpl.instance);
   }
}
