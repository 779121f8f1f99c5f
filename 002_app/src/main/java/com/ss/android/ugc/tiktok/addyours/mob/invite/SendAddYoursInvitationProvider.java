/*
 * Copies id, title, enterFrom and enterMethod from the host's InvitePanelParams into
 * SendInvitationParams, with a fixed 4 as the last argument. It returns null when the panel params
 * are missing.
 */
package com.ss.android.ugc.tiktok.addyours.mob.invite;

import app.ui.AbilityHost;
import app.ui.EventParam2;
import app.ui.InvitePanelParams;
import app.ui.SendInvitationParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

public final class SendAddYoursInvitationProvider implements IAddYoursInviteEventProtocol {
   public final AbilityHost paramBundle;

   @Override
   public final EventParam2 getParam() {
      SendInvitationParams params = null;
      SourceHolder holder = SourceRegistry.find(this.paramBundle, "source_default_key", InvitePanelParams.class, null);
      if (holder != null) {
         InvitePanelParams panelParams = (InvitePanelParams) holder.getSource();
         if (panelParams != null) {
            // Invitee count, uids and follow statuses are not filled here;
            // SendAddYoursInvitationInviteeProvider builds those from InviteeListParams.
            params = new SendInvitationParams(panelParams.addYoursId, panelParams.addYoursTitle, panelParams.enterFrom, panelParams.enterMethod, 4);
         }
      }

      return params;
   }

   public SendAddYoursInvitationProvider(AbilityHost host) {
      this.paramBundle = host;
   }
}
