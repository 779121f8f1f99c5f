/*
 * Returns the InvitePanelParams registered on the host under the default source key directly as
 * the event parameter, or null when no holder is found. Unlike the other providers, it builds no
 * new object.
 */
package com.ss.android.ugc.tiktok.addyours.mob.invite;

import app.ui.AbilityHost;
import app.ui.EventParam2;
import app.ui.InvitePanelParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

public final class EnterAddYoursInvitePanelProvider implements IAddYoursInviteEventProtocol {
   public final AbilityHost paramBundle;

   @Override
   public final EventParam2 getParam() {
      SourceHolder holder = SourceRegistry.find(this.paramBundle, "source_default_key", InvitePanelParams.class, null);
      return holder != null ? (InvitePanelParams) holder.getSource() : null;
   }

   public EnterAddYoursInvitePanelProvider(AbilityHost host) {
      this.paramBundle = host;
   }
}
