/*
 * Concrete centered account-name container that registers two children: the base name item and the
 * user-info manage container. The manage key joins the collected child keys only when
 * debugMatchByView is set and user-info management is enabled. This is the same condition under
 * which the base class caps the name width.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container;

import common.ClassReferences;
import common.ProfileFeatures;

import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.ProfileUserAccountNameInfoBaseComponent;

import java.util.ArrayList;

public final class ProfileUserAccountNameInfoContainer extends ProfileUserAccountNameInfoBaseContainer {
   @Override
   public final void collectExtraChildKeys() {
      if (this.debugMatchByView) {
         if (ProfileFeatures.isUserInfoManageEnabled()) {
            // apiComponent must be an ArrayList here; otherwise the cast throws.
            ArrayList childKeys = (ArrayList)this.apiComponent;
            childKeys.add("user_info_manage");
         }
      }

   }

   @Override
   public final void registerChildComponents() {
      this.addChildComponent("user_account_name_info_base_item", ClassReferences.toKClass(ProfileUserAccountNameInfoBaseComponent.class), null, -1, false);
      this.addChildComponent("user_info_manage", ClassReferences.toKClass(ProfileUserInfoManageComponent.class), null, -1, false);
   }
}
