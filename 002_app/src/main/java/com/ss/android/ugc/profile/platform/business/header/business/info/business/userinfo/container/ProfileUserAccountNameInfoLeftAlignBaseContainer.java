/*
 * Left-aligned base for account-name containers. It builds a wrap-content horizontal LinearLayout
 * with no gravity set, so children keep LinearLayout's default start and top placement. Between
 * onCreate and onDestroy it offers addAccountNameView through the fragment's ability scope.
 * attachToParent hands the layout to the IHeaderAccountInfoAbility. Subclasses pick the children
 * through registerChildComponents.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container;

import common.AbilityLocator;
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

import java.util.List;

public class ProfileUserAccountNameInfoLeftAlignBaseContainer extends HeaderBaseContainerComponent implements IAccountNameUserInfoAbility {
   /**
    * Takes the child list from the component state's profile components, or null when either is
    * missing.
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
    * Placement comes from the shared helper using depth and tag; toEnd does not change where the
    * view goes.
    */
   @Override
   public final void addAccountNameView(int depth, View view, String debugTag, boolean toEnd) {
      HeaderBaseContainerComponent.addChildView(this, debugTag, depth, view, null, null, false, 56);
   }

   /**
    * Needs createContainerView to have run first; until then isRefine is null and nothing is
    * attached. A null tag becomes an empty string.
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

   /**
    * With no context, isRefine is left unchanged and no layout is built.
    */
   @Override
   public final void createContainerView(ProfileComponentUIConfig config) {
      Context context = this.getContext_2();
      if (context != null) {
         LinearLayout linearLayout = new LinearLayout(context);
         LinearLayout.LayoutParams ck = 
            new LinearLayout.LayoutParams(-2, -2);
         ViewUtils.setLayoutParams(linearLayout, ck);
         linearLayout.setOrientation(0);
         this.isRefine = linearLayout;
         ConfigBinder.bind(linearLayout, config);
      }

   }

   /**
    * Registration happens only when a fragment is found, and onDestroy removes it from the same
    * scope.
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
}
