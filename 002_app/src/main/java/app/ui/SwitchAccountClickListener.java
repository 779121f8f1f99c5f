/*
 * On click, prepares an account switch, opens the account switcher through the nickname protocol
 * with a null argument, then reports a "switch_account" action.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;

public final class SwitchAccountClickListener implements View.OnClickListener {
   public final ProfileInfoNicknameProtocol protocol;

   public SwitchAccountClickListener(ProfileInfoNicknameProtocol protocol) {
      this.protocol = protocol;
   }

   @Override
   public final void onClick(View view) {
      // getClass() throws NullPointerException if protocol is null, before any switch is prepared.
      protocol.getClass();
      AccountSwitchHelper.prepareSwitch();
      protocol.openAccountSwitcher(null);
      protocol.reportAction("switch_account");
   }
}
