/*
 * Pairs the add-yours id from the host's InvitePanelParams with the current user id from the
 * account service into SelectInviteeParams. It returns null when the panel params are absent.
 */
package com.ss.android.ugc.tiktok.addyours.mob.invite;

import app.ui.AbilityHost;
import app.ui.EventParam2;
import app.ui.InvitePanelParams;
import app.ui.SelectInviteeParams;
import app.ui.ServiceLocator3;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

public final class SelectAddYoursInviteeProvider implements IAddYoursInviteEventProtocol {
   public final AbilityHost paramBundle;

   @Override
   public final EventParam2 getParam() {
      SelectInviteeParams params = null;
      SourceHolder holder = SourceRegistry.find(this.paramBundle, "source_default_key", InvitePanelParams.class, null);
      if (holder != null) {
         InvitePanelParams panelParams = (InvitePanelParams) holder.getSource();
         if (panelParams != null) {
            // The account service is consulted only once panel params exist, so no lookup happens
            // when the method returns null.
            params = new SelectInviteeParams(panelParams.addYoursId, ServiceLocator3.getAccountService().getCurUserId());
         }
      }

      return params;
   }

   public SelectAddYoursInviteeProvider(AbilityHost host) {
      this.paramBundle = host;
   }
}
