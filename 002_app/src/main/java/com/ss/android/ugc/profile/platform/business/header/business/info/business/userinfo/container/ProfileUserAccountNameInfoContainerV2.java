/*
 * Flat variant of the account-name container. It builds one wrap-content horizontal LinearLayout
 * whose children are placed at the start and centered vertically, with no separate name and edit
 * layouts. Views come in through the shared addChildView helper. While the fragment lives, the
 * container is offered to other components as IAccountNameUserInfoAbility. attachToParent gives
 * the layout to the IHeaderAccountInfoAbility found in scope, and only the base name item is
 * registered as a child.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container;

import common.AbilityLocator;
import common.ClassReferences;
import app.ui.ComponentState;
import app.ui.ConfigBinder;
import common.FragmentFinder;
import common.FragmentUtils;
import common.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IAccountNameUserInfoAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IHeaderAccountInfoAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.ProfileUserAccountNameInfoBaseComponent;

import java.util.List;

public final class ProfileUserAccountNameInfoContainerV2 extends HeaderBaseContainerComponent implements IAccountNameUserInfoAbility {
   /**
    * Uses the profile-component list from the component state, or sets the child list to null when
    * the state or its components are absent.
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
    * Both values of toEnd take the same path here: the shared helper places the view using the tag
    * and depth. Callers written for the centered container therefore add into one row.
    */
   @Override
   public final void addAccountNameView(int depth, View view, String debugTag, boolean toEnd) {
      HeaderBaseContainerComponent.addChildView(this, debugTag, depth, view, null, null, false, 56);
   }

   /**
    * Has no effect before createContainerView sets isRefine, or when no account-info ability is
    * found. A null tag is sent as an empty string.
    */
   @Override
   public final void attachToParent() {
      ViewGroup container = this.isRefine;
      if (container != null) {
         IHeaderAccountInfoAbility accountInfoAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderAccountInfoAbility.class, null);
         if (accountInfoAbility != null) {
            String debugTag;
            if (this.assemTagInternal != null) {
               debugTag = this.assemTagInternal;
            } else {
               debugTag = "";
            }

            accountInfoAbility.addAccountInfoView(this.debugScoreView, container, debugTag);
         }
      }

   }

   @Override
   public final void createContainerView(ProfileComponentUIConfig config) {
      Context context = this.getContext_2();
      if (context != null) {
         LinearLayout linearLayout = new LinearLayout(context);
         LinearLayout.LayoutParams layoutParams = 
            new LinearLayout.LayoutParams(-2, -2);
         ViewUtils.setLayoutParams(linearLayout, layoutParams);
         // Gravity 8388627 is Android's START combined with CENTER_VERTICAL. Children line up at
         // the start edge and are centered vertically.
         linearLayout.setGravity(8388627);
         linearLayout.setOrientation(0);
         // Without a context this line is skipped and isRefine stays as it was, so attachToParent
         // may still see null.
         this.isRefine = linearLayout;
         ConfigBinder.bind(linearLayout, config);
      }

   }

   /**
    * The ability is registered only when an owning fragment is found. onDestroy unregisters the
    * same interface from the same scope.
    */
   @Override
   public final void onCreate() {
      super.onCreate();
      Fragment fragment = FragmentFinder.findFragment(this);
      if (fragment != null) {
         AbilityLocator.register(FragmentUtils.getAbilityScope(fragment, null), this, IAccountNameUserInfoAbility.class, null, null);
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      Fragment fragment = FragmentFinder.findFragment(this);
      if (fragment != null) {
         AbilityLocator.unregister(FragmentUtils.getAbilityScope(fragment, null), IAccountNameUserInfoAbility.class, null);
      }

   }

   @Override
   public final void registerChildComponents() {
      this.addChildComponent("user_account_name_info_base_item", ClassReferences.toKClass(ProfileUserAccountNameInfoBaseComponent.class), null, -1, false);
   }
}
