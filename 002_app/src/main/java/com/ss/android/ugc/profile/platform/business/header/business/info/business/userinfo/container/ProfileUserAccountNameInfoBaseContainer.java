/*
 * Builds the centered account-name row of the profile header. createContainerView makes an outer
 * layout that holds two children: an AccountNameLayout centered inside it, and a horizontal edit
 * container placed at its end. The outer layout is then stored in isRefine. attachToParent hands
 * isRefine to the IHeaderAccountInfoAbility found in this component's scope. Other components
 * insert views through addAccountNameView, which is reachable because onCreate registers this
 * object as IAccountNameUserInfoAbility and onDestroy removes it. When the screen adapter is
 * enabled, configuration changes re-adapt both layouts to the new width.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container;

import common.AbilityLocator;
import common.AccountNameLayout;
import common.ActivityResolver;
import app.ui.ActivityTracker3;
import common.AppContext;
import app.ui.CellLifecycleCallback;
import app.ui.ComponentState;
import app.ui.ConfigBinder;
import common.DensityUtils;
import common.DimensionUtils;
import common.FragmentFinder;
import common.FragmentUtils;
import common.ProfileFeatures;
import common.ProfileSpacing;
import common.SceneUtils;
import app.ui.StatusBarUtils2;
import common.TransitionHelper;
import common.ViewUtils;
import common.ViewUtils2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IAccountNameUserInfoAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IHeaderAccountInfoAbility;

import java.util.List;

public class ProfileUserAccountNameInfoBaseContainer extends HeaderBaseContainerComponent implements IAccountNameUserInfoAbility, CellLifecycleCallback {
   /**
    * Set only by createContainerView and null before it runs. While it is null, addAccountNameView
    * with toEnd true does nothing.
    */
   public AccountNameLayout accountNameLayout;
   /**
    * Horizontal row placed after the name layout. It receives the views added with toEnd false,
    * and it is also null until createContainerView runs.
    */
   public ViewGroup editContainer;

   /**
    * Uses the profile-component list from the component state. When the state or its profile
    * components are missing, the child list is set to null.
    */
   @Override
   public final void initChildComponents() {
      ComponentState componentState = this.getComponentState();
      List cpts;
      if (componentState != null) {
         ProfileComponents profileComponents = componentState.profileComponents;
         if (profileComponents != null) {
            cpts = profileComponents.components;
            this.setChildComponents(cpts);
            return;
         }
      }

      cpts = null;
      this.setChildComponents(cpts);
   }

   /**
    * A view that already has a parent cannot be added to another group, so it is detached first.
    * The toEnd flag selects the target: true targets the name layout and false targets the edit
    * container.
    */
   @Override
   public final void addAccountNameView(int depth, View view, String debugTag, boolean toEnd) {
      ViewGroup viewGroup = toEnd ? this.accountNameLayout : this.editContainer;
      if (viewGroup != null) {
         ViewParent parent = view.getParent();
         if (parent instanceof ViewGroup) {
            ViewGroup temp = parent instanceof ViewGroup ? (ViewGroup)parent : null;
            if (temp != null) {
               ViewUtils.removeFromParent(view, temp);
            }
         }

         // Positions in the edit container are counted after the name layout's children.
         int index = 0;
         if (!toEnd) {
            ViewGroup viewLayout = this.accountNameLayout;
            if (viewLayout != null) {
               index = viewLayout.getChildCount();
            }

            // Example: the name layout holds 2 children and depth is 3, so the view goes to index
            // 1 of the edit container. With depth 1 the result is -1, which falls through to the
            // append branch.
            depth -= index;
         }

         // Any negative index or one past the child count is not passed to addView; the view is
         // appended instead. Example: depth 5 into a group with 2 children lands at index 2.
         if (depth >= 0 && depth <= viewGroup.getChildCount()) {
            viewGroup.addView(view, depth);
         } else {
            viewGroup.addView(view, viewGroup.getChildCount());
         }
      }

   }

   /**
    * Does nothing until createContainerView has set isRefine, or when no account-info ability is
    * registered in scope. A null tag is sent as an empty string.
    */
   @Override
   public final void attachToParent() {
      ViewGroup hiddenLayout = this.isRefine;
      if (hiddenLayout != null) {
         IHeaderAccountInfoAbility accountInfoAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderAccountInfoAbility.class, null);
         if (accountInfoAbility != null) {
            String debugTag = this.assemTagInternal != null ? this.assemTagInternal : "";
            accountInfoAbility.addAccountInfoView(this.debugScoreView, hiddenLayout, debugTag);
         }
      }

   }

   @Override
   public final void createContainerView(ProfileComponentUIConfig config) {
      Context context = this.getContext_2();
      if (context != null) {
         TransitionHelper transitionLayout = new TransitionHelper(context);
         ViewGroup.MarginLayoutParams nameLayoutParams = 
            new LinearLayout.LayoutParams(-1, -2);
         boolean isCompact = StatusBarUtils2.isCompactScreen(context);
         // Start and end margins use the same value: 12 dp on compact screens and 30 dp otherwise,
         // resolved and then converted to pixels. The end margin is read again below when capping
         // the name width.
         nameLayoutParams.setMarginStart(DensityUtils.dpToPx(DimensionUtils.resolve(isCompact ? Integer.valueOf(12) : Integer.valueOf(30))));
         nameLayoutParams.setMarginEnd(DensityUtils.dpToPx(DimensionUtils.resolve(isCompact ? Integer.valueOf(12) : Integer.valueOf(30))));
         ViewUtils2.initView(transitionLayout);
         transitionLayout.setLayoutParams(nameLayoutParams);
         ConfigBinder.bind(transitionLayout, config);
         AppContext appContext = AppContext.INSTANCE;
         appContext.getServices().getScreenAdapter().adaptView(transitionLayout, context, null, null);
         AccountNameLayout aasdLayout = new AccountNameLayout(context);
         aasdLayout.setId(online.lihon.tiktok.R.id.profile_account_name_layout);
         RelativeLayout.LayoutParams aasdLayoutParams = 
            new RelativeLayout.LayoutParams(-2, -2);
         // Orientation 0 is LinearLayout HORIZONTAL. addRule(13) is RelativeLayout
         // CENTER_IN_PARENT, which centers the name layout in its parent.
         aasdLayout.setOrientation(0);
         aasdLayoutParams.addRule(13);
         if (this.debugMatchByView && ProfileFeatures.isUserInfoManageEnabled()) {
            // Reserves equal room on both sides of the centered name so it does not run under the
            // manage view. Example: screen 1080, manage start margin 20, manage width 150 and end
            // margin 80 give 1080 − (20+150+80)×2 = 580.
            aasdLayout.setMaxWidth(SceneUtils.getScreenWidth(context) - (ProfileSpacing.getManageMarginStart() + ProfileSpacing.getManageWidth() + nameLayoutParams.getMarginEnd()) * 2);
         }

         ViewUtils2.initView(aasdLayout);
         aasdLayout.setLayoutParams(aasdLayoutParams);
         appContext.getServices().getScreenAdapter().adaptView(aasdLayout, context, null, null);
         this.accountNameLayout = aasdLayout;
         transitionLayout.addView(aasdLayout);
         LinearLayout editContainer = new LinearLayout(context);
         editContainer.setId(online.lihon.tiktok.R.id.profile_account_name_edit_container);
         editContainer.setTag("edit_container");
         RelativeLayout.LayoutParams editLayoutParams = 
            new RelativeLayout.LayoutParams(-2, -2);
         // Rule 15 centers the container vertically. Rule 17 places it at the end of the view
         // carrying the name layout's id, so both views must be added to the same parent.
         editLayoutParams.addRule(15);
         editLayoutParams.addRule(17, online.lihon.tiktok.R.id.profile_account_name_layout);
         ViewUtils.setLayoutParams(editContainer, editLayoutParams);
         editContainer.setOrientation(0);
         this.editContainer = editContainer;
         transitionLayout.addView(editContainer);
         // isRefine is assigned last, so attachToParent only ever sees the fully built layout.
         // With no context it keeps its earlier value.
         this.isRefine = transitionLayout;
      }

   }

   /**
    * Re-adapts the name layout and the outer layout using the new screen width in dp. It is
    * reached through the activity callback that onCreate registers.
    */
   @Override
   public final void onConfigurationChanged(Activity activity, Configuration newConfig) {
      Context context = this.getContext_2();
      if (context != null) {
         AppContext appContext = AppContext.INSTANCE;
         appContext.getServices().getScreenAdapter().adaptView(this.accountNameLayout, context, newConfig.screenWidthDp, null);
         appContext.getServices().getScreenAdapter().adaptView(this.isRefine, context, newConfig.screenWidthDp, null);
      }

   }

   /**
    * Registering in the fragment's ability scope is what lets sibling components find
    * addAccountNameView. The manage container's attachToParent is one such caller.
    */
   @Override
   public final void onCreate() {
      super.onCreate();
      Fragment fragment = FragmentFinder.findFragment(this);
      if (fragment != null) {
         AbilityLocator.register(FragmentUtils.getAbilityScope(fragment, null), this, IAccountNameUserInfoAbility.class, null, null);
      }

      AppContext appContext = AppContext.INSTANCE;
      // The activity callback is added only when the screen adapter is enabled, and it is keyed by
      // the activity's hash code. onDestroy removes it under the same condition.
      if (appContext.getServices().getScreenAdapter().isEnabled() && appContext.getServices().getScreenAdapter().isEnabled()) {
         Context context = this.getContext_2();
         if (context != null) {
            Activity activity = ActivityResolver.getActivity(context);
            if (activity != null) {
               ActivityTracker3.addCallback(activity.hashCode(), this);
            }
         }
      }

   }

   /**
    * Mirrors onCreate: it unregisters the ability from the fragment scope and drops the
    * configuration callback.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      Fragment fragment = FragmentFinder.findFragment(this);
      if (fragment != null) {
         AbilityLocator.unregister(FragmentUtils.getAbilityScope(fragment, null), IAccountNameUserInfoAbility.class, null);
      }

      AppContext appContext = AppContext.INSTANCE;
      if (appContext.getServices().getScreenAdapter().isEnabled()) {
         ActivityTracker3.removeCallback(this);
      }

   }
}
