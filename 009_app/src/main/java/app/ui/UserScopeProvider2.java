/*
 * Looks up the user scope object in the avatar service's scope cache on each call, casting both
 * the cache and the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class UserScopeProvider2 extends Lambda implements Function0<UserScope> {

   public UserScopeProvider2() {
      super(0);
   }

   @Override
   public final UserScope invoke() {
      return (UserScope) ((UserScopedCache) IMSocialAvatarServiceImpl.instance.getScopeCache()).getUserScopeObject();
   }
}
