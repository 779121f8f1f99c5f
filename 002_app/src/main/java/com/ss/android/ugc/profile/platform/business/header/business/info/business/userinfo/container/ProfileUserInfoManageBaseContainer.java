/*
 * Container for the user-info manage area, offered to other components as IUserInfoManageAbility
 * while its fragment lives. Its shape depends on the constraint-layout flag. With the flag off, it
 * is a vertically centered horizontal row with a start margin, and attachToParent inserts it into
 * the account-name container's edit area. With the flag on, it takes the manage width, is pinned
 * to the user-info anchor, and is handed to the basic-info ability together with this component's
 * position. Children arrive through addUserInfoManageView.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container;

import common.AbilityLocator;
import app.ui.ComponentState;
import common.ConstraintLayoutParams;
import common.DrawableUtils;
import app.ui.FeatureFlags25;
import common.FragmentFinder;
import common.FragmentUtils;
import common.ProfileSpacing;
import common.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.ability.IHeaderUserBasicInfoAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IAccountNameUserInfoAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IUserInfoManageAbility;

import java.util.List;

public class ProfileUserInfoManageBaseContainer extends HeaderBaseContainerComponent implements IUserInfoManageAbility {
   /**
    * Uses the profile-component list from the component state, or sets the child list to null when
    * the state or its components are missing.
    */
   @Override
   public final void initChildComponents() {
      ComponentState componentState = this.getComponentState();
      List components;
      if (componentState != null) {
         ProfileComponents profileComponents = componentState.profileComponents;
         if (profileComponents != null) {
            components = profileComponents.components;
            this.setChildComponents(components);
            return;
         }
      }

      components = null;
      this.setChildComponents(components);
   }

   /**
    * Delegates to the shared helper, which places the view by depth and tag.
    */
   @Override
   public final void addUserInfoManageView(int depth, View view, String debugTag) {
      HeaderBaseContainerComponent.addChildView(this, debugTag, depth, view, null, null, false, 56);
   }

   @Override
   public final void attachToParent() {
      String debugTag;
      IHeaderUserBasicInfoAbility basicInfoAbility;
      // The flag must give the same answer here as in createContainerView. The layout params built
      // there suit only one of the two parents.
      if (!FeatureFlags25.useConstraintLayout()) {
         ViewGroup container = this.isRefine;
         if (container != null) {
            IAccountNameUserInfoAbility accountNameAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IAccountNameUserInfoAbility.class, null);
            if (accountNameAbility != null) {
               if (this.assemTagInternal != null) {
                  debugTag = this.assemTagInternal;
               } else {
                  debugTag = "";
               }

               // Passing toEnd false routes this container into the edit container after the name
               // layout. debugScoreView is passed as the depth, which the receiver first reduces
               // by the name layout's child count.
               accountNameAbility.addAccountNameView(this.debugScoreView, container, debugTag, false);
            }
         }
      } else {
         ViewGroup viewGroup = this.isRefine;
         if (viewGroup != null) {
            basicInfoAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderUserBasicInfoAbility.class, null);
            if (basicInfoAbility != null) {
               if (this.assemTagInternal != null) {
                  debugTag = this.assemTagInternal;
               } else {
                  debugTag = "";
               }

               ComponentState componentState = this.getComponentState();
               // A missing component state sends -1 as the position.
               int index = componentState != null ? componentState.position : -1;
               basicInfoAbility.bindInfo(index, viewGroup, debugTag);
            }

            // Constraints are applied only when debugMatchByView is set, and only if a basic-info
            // ability is again found in scope.
            if (this.debugMatchByView) {
               basicInfoAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderUserBasicInfoAbility.class, null);
               if (basicInfoAbility != null) {
                  basicInfoAbility.applyConstraints();
               }
            }
         }
      }

   }

   @Override
   public final void createContainerView(ProfileComponentUIConfig config) {
      Context context = this.getContext_2();
      LinearLayout linearLayout = null;
      if (context != null) {
         LinearLayout linearLayout2 = new LinearLayout(context);
         linearLayout2.setTag("profile_user_info_manager_base_container");
         linearLayout2.setId(online.lihon.tiktok.R.id.profile_user_info_manage_container);
         if (FeatureFlags25.useConstraintLayout()) {
            // The width matches the manage width that the centered account-name container reserves
            // when capping its name layout. The height wraps content.
            ConstraintLayoutParams constraintParams = 
               new ConstraintLayoutParams(ProfileSpacing.getManageWidth(), -2);
            constraintParams.topToTop = online.lihon.tiktok.R.id.profile_user_info_anchor;
            // Tying both top and bottom to the anchor id centers this container vertically on the
            // anchor.
            constraintParams.bottomToBottom = online.lihon.tiktok.R.id.profile_user_info_anchor;
            constraintParams.endToEnd = 0;
            ViewUtils.setLayoutParams(linearLayout2, constraintParams);
         } else {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);
            linearLayout2.setOrientation(0);
            // Gravity 16 is CENTER_VERTICAL. The start margin comes from the manage margin, and
            // the other margins are 0.
            linearParams.gravity = 16;
            DrawableUtils.applyMargins(linearParams, linearLayout2.getContext(), ProfileSpacing.getManageMarginStart(), 0, 0, 0, true);
            ViewUtils.setLayoutParams(linearLayout2, linearParams);
         }

         linearLayout = linearLayout2;
      }

      // Set to null when there is no context, which clears any earlier container and makes
      // attachToParent do nothing.
      this.isRefine = linearLayout;
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      Fragment fragment = FragmentFinder.findFragment(this);
      if (fragment != null) {
         // The ability is registered only when an owning fragment is found. onDestroy unregisters
         // the same interface.
         AbilityLocator.register(FragmentUtils.getAbilityScope(fragment, null), this, IUserInfoManageAbility.class, null, null);
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      Fragment fragment = FragmentFinder.findFragment(this);
      if (fragment != null) {
         AbilityLocator.unregister(FragmentUtils.getAbilityScope(fragment, null), IUserInfoManageAbility.class, null);
      }

   }
}
