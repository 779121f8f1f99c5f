/*
 * Runnable that reports a failed ID update to the badge service by calling
 * safeUpdateIdListeners(false, null) between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.profilebadge.ProfileBadgeServiceImpl;

public final class ProfileBadgeErrorRunnable implements Runnable {
   public final ProfileBadgeServiceImpl service;

   @Override
   public final void run() {
      TraceLogger.begin("ProfileBadgeServiceImpl@6c54.onIdUpdateError$1");

      try {
         this.service.safeUpdateIdListeners(false, null);
      } catch (Throwable e) {
         // Throwables the filter accepts are swallowed so the run ends normally; any other is
         // rethrown.
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("ProfileBadgeServiceImpl@6c54.onIdUpdateError$1");
   }

   public ProfileBadgeErrorRunnable(ProfileBadgeServiceImpl service) {
      this.service = service;
   }
}
