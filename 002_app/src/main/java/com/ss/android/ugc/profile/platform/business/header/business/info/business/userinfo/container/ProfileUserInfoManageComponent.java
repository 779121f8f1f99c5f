/*
 * Concrete manage container that registers the base manage item as its child. When
 * debugMatchByView is set, it also adds the edit-profile key to the collected child keys.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container;

import common.ClassReferences;

import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.ProfileUserInfoManageBaseComponent;

import java.util.ArrayList;

public final class ProfileUserInfoManageComponent extends ProfileUserInfoManageBaseContainer {
   @Override
   public final void collectExtraChildKeys() {
      if (this.debugMatchByView) {
         // apiComponent must be an ArrayList here, or the cast throws.
         ArrayList childKeys = (ArrayList)this.apiComponent;
         childKeys.add("user_info_manage_edit_profile");
      }

   }

   @Override
   public final void registerChildComponents() {
      this.addChildComponent("user_info_manage_base_item", ClassReferences.toKClass(ProfileUserInfoManageBaseComponent.class), null, -1, false);
   }
}
