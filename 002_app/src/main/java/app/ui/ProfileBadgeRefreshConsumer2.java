/*
 * Consumer for a UserGetResponse that, when the response holds a user, passes that user's profile
 * badge to the service's listeners and then updates the service's push settings from the same
 * user.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.profilebadge.ProfileBadgeServiceImpl;
import com.ss.android.ugc.aweme.account.profilebadge.UserGetResponse;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ProfileBadgeRefreshConsumer2<T> implements Consumer2 {
   public final ProfileBadgeServiceImpl service;

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("ProfileBadgeServiceImpl@6c54.refresh$1");
      User user = ((UserGetResponse)value).user;
      // A null user leaves the service untouched; a value of another type fails the cast.
      if (user != null) {
         ProfileBadgeServiceImpl impl = this.service;
         impl.updateListeners(user.getProfileBadge());
         impl.updatePushSettings(user);
      }

      TraceLogger.end("ProfileBadgeServiceImpl@6c54.refresh$1");
   }

   public ProfileBadgeRefreshConsumer2(ProfileBadgeServiceImpl service) {
      this.service = service;
   }
}
