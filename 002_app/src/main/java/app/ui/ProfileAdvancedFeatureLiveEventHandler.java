/*
 * Schema task bound to one live-event protocol; handle ignores the view it is given, and an
 * inactive protocol leaves it nothing to do.
 */
package app.ui;

import com.ss.android.ugc.profile.business.live.ProfileAdvancedFeatureLiveEventProtocol;

/**
 * Calls refreshLiveEntry() on the protocol while it is active.
 */
public final class ProfileAdvancedFeatureLiveEventHandler extends BaseSchemaTask {
   public final ProfileAdvancedFeatureLiveEventProtocol protocol;

   public ProfileAdvancedFeatureLiveEventHandler(ProfileAdvancedFeatureLiveEventProtocol protocol) {
      super();
      this.protocol = protocol;
   }

   @Override
   public final void handle(KitView view) {
      ProfileAdvancedFeatureLiveEventProtocol target = this.protocol;
      // The active flag is read when the task is handled, so a protocol that became inactive after
      // construction is skipped.
      if(target.active) {
         target.refreshLiveEntry();
      }

   }
}
