/*
 * Looks up the social avatar creation status service through ServiceManager on each invoke and
 * returns it without caching.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService;

import kotlin.jvm.functions.Function0;

public final class SocialAvatarServiceGetter extends LambdaBase implements Function0 {
   public SocialAvatarServiceGetter() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ServiceManager.get().getService(ISocialAvatarCreationStatusService.class);
   }
}
