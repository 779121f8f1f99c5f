/*
 * Builds the avatar slot of a profile header as a container component. While alive, it registers
 * an IHeaderAvatarAbility in its fragment's ability scope so other header parts can reach it.
 * createLayout makes the FrameLayout container, refreshComponents feeds the header state's
 * component list to child binding, and bindInfo places views handed in by others. When the profile
 * layout helper is enabled, it also registers with the activity tracker and re-adjusts the cached
 * avatar row on configuration changes. Subclasses only supply setupCard.
 */
package com.ss.android.ugc.profile.platform.business.header.business.avatar.assemble;

import app.ui.AbilityLocator;
import app.ui.ActivityResolver;
import app.ui.ActivityTracker3;
import app.ui.AppContext;
import app.ui.CellLifecycleCallback;
import app.ui.ComponentState;
import app.ui.ConstraintLayoutParams;
import app.ui.FeatureFlags25;
import app.ui.FragmentFinder;
import app.ui.FragmentUtils;
import app.ui.ProfileLayoutHelper;
import app.ui.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent;
import com.ss.android.ugc.profile.platform.business.header.business.avatar.base.IHeaderAvatarAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.ability.IHeaderUserBasicInfoAbility;

import java.util.List;

/**
 * Subclasses decide which child goes into the avatar slot; every other override here is final.
 */
public abstract class ProfileHeaderAvatarBaseComponent extends HeaderBaseContainerComponent implements IHeaderAvatarAbility, CellLifecycleCallback {
    /**
     * Cached on the first helper-enabled bindInfo by looking up qp6 in the content view; stays
     * null while there is no content view, so the lookup is retried on the next call.
     */
    public LinearLayout infoLayout;
    /**
     * Cached the same way from k0z and shared by bindInfo and onConfigurationChanged.
     */
    public LinearLayout avatarLayout;

    @Override
    public final void refreshComponents() {
        ComponentState state = getHeaderState();
        ProfileComponents components;
        List list;
        // A missing state and a missing component set both reach bindChildComponents as null
        // rather than returning early.
        if (state != null && (components = state.profileComponents) != null) {
            list = components.components;
        } else {
            list = null;
        }
        bindChildComponents(list);
    }

    @Override
    public final void bindBasicInfo() {
        // With the compact header, basic info is bound straight into this container instead of
        // through the parent class. Nothing is bound if createLayout has not set containerView or
        // no basic-info ability is found in scope.
        if (FeatureFlags25.isCompactHeaderEnabled()) {
            ViewGroup viewGroup = containerView;
            if (viewGroup != null) {
                IHeaderUserBasicInfoAbility iHeaderUserBasicInfoAbility = AbilityLocator.findAbility(AbilityLocator.scopeOf(this), IHeaderUserBasicInfoAbility.class, null);
                if (iHeaderUserBasicInfoAbility != null) {
                    String str = this.assemTagInternal;
                    if (str == null) {
                        str = "";
                    }
                    ComponentState state = getHeaderState();
                    // The header index falls back to -1 when there is no header state.
                    iHeaderUserBasicInfoAbility.bindInfo(state != null ? state.headerIndex : -1, viewGroup, str);
                }
            }
            // Returning here keeps super.bindBasicInfo from also running in the compact case.
            return;
        }
        super.bindBasicInfo();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registration needs a hosting fragment; without one the ability cannot be found by other
        // components.
        Fragment fragment = FragmentFinder.findFragment(this);
        if (fragment != null) {
            AbilityLocator.registerAbility(FragmentUtils.abilityScope(fragment, null), this, IHeaderAvatarAbility.class, null, null);
        }
        if (AppContext.INSTANCE.getProfileService().getLayoutHelper().isEnabled()) {
            Context context = getContext();
            if (context != null) {
                Activity activity = ActivityResolver.findActivity(context);
                if (activity != null) {
                    // Keyed by the activity's hashCode; this registration is what delivers
                    // onConfigurationChanged for that activity.
                    ActivityTracker3.register(activity.hashCode(), this);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Fragment fragment = FragmentFinder.findFragment(this);
        if (fragment != null) {
            AbilityLocator.unregisterAbility(FragmentUtils.abilityScope(fragment, null), IHeaderAvatarAbility.class, null);
        }
        if (AppContext.INSTANCE.getProfileService().getLayoutHelper().isEnabled()) {
            ActivityTracker3.unregister(this);
        }
    }

    @Override
    public final void createLayout(ProfileComponentUIConfig config) {
        Context context = getContext();
        if (context != null) {
            FrameLayout frameLayout = new FrameLayout(context);
            // The compact header sits in a constraint layout, so the container gets a fixed id and
            // is pinned by its start and top. Otherwise it is centred in a linear row, since
            // gravity 17 is center.
            if (FeatureFlags25.isCompactHeaderEnabled()) {
                frameLayout.setId(online.lihon.tiktok.R.id.t1j);
                // -2 is WRAP_CONTENT for both width and height.
                ConstraintLayoutParams constraintLayoutParams = new ConstraintLayoutParams(-2, -2);
                constraintLayoutParams.startToStart = 0;
                constraintLayoutParams.topToTop = 0;
                ViewUtils.addView(frameLayout, constraintLayoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.gravity = 17;
                ViewUtils.addView(frameLayout, layoutParams);
            }
            // Stays null when there is no context, which makes bindBasicInfo skip binding.
            containerView = frameLayout;
        }
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        ProfileLayoutHelper layoutHelper = AppContext.INSTANCE.getProfileService().getLayoutHelper();
        // Reuses the cached avatar row and looks it up by id only once. If no content view exists
        // yet, adjustLayout receives null.
        View view = this.avatarLayout;
        if (view == null) {
            View contentView = getContentView();
            if (contentView != null) {
                view = contentView.findViewById(online.lihon.tiktok.R.id.k0z);
            } else {
                view = null;
            }
            this.avatarLayout = (LinearLayout) view;
        }
        // Passes the new screen width in dp and the orientation so the helper can lay the row out
        // again.
        layoutHelper.adjustLayout((LinearLayout) view, configuration.screenWidthDp, configuration.orientation);
    }

    @Override
    public final void bindInfo(int cellType, View view, String str) {
        AppContext appContext = AppContext.INSTANCE;
        // With the layout helper on, incoming views go into the info row rather than the default
        // container. The avatar row is then adjusted without width or orientation.
        if (appContext.getProfileService().getLayoutHelper().isEnabled()) {
            View view2 = this.infoLayout;
            if (view2 == null) {
                View contentView = getContentView();
                if (contentView != null) {
                    view2 = contentView.findViewById(online.lihon.tiktok.R.id.qp6);
                } else {
                    view2 = null;
                }
                this.infoLayout = (LinearLayout) view2;
            }
            HeaderBaseContainerComponent.addToContainer(this, str, cellType, view, (ViewGroup) view2, null, false, 48);
            ProfileLayoutHelper layoutHelper = appContext.getProfileService().getLayoutHelper();
            View view3 = this.avatarLayout;
            if (view3 == null) {
                View contentView2 = getContentView();
                if (contentView2 != null) {
                    view3 = contentView2.findViewById(online.lihon.tiktok.R.id.k0z);
                } else {
                    view3 = null;
                }
                this.avatarLayout = (LinearLayout) view3;
            }
            layoutHelper.adjustLayout((LinearLayout) view3, null, null);
            return;
        }
        // Default path: no explicit target group, and a different trailing argument than the
        // helper path.
        HeaderBaseContainerComponent.addToContainer(this, str, cellType, view, null, null, false, 56);
    }
}
