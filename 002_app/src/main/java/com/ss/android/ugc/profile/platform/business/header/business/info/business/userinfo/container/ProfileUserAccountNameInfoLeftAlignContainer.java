/*
 * Left-aligned account-name container whose only child is the base account-name item, registered
 * under the same key the centered containers use.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container;

import common.ClassReferences;

import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.ProfileUserAccountNameInfoBaseComponent;

public final class ProfileUserAccountNameInfoLeftAlignContainer extends ProfileUserAccountNameInfoLeftAlignBaseContainer {
   @Override
   public final void registerChildComponents() {
      this.addChildComponent("user_account_name_info_base_item", ClassReferences.toKClass(ProfileUserAccountNameInfoBaseComponent.class), null, -1, false);
   }
}
