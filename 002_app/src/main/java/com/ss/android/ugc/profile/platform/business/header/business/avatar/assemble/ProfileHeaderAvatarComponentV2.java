/*
 * A standalone variant of the avatar slot that extends the header container directly instead of
 * the base avatar class. It registers IHeaderAvatarAbility in its fragment's scope for its
 * lifetime, builds a FrameLayout container without clipping, adds one HeaderAvatarMyComponent
 * child and binds basic info into that container. It does no layout-helper work: configuration
 * changes are ignored, and bindInfo always takes the default container path.
 */
package com.ss.android.ugc.profile.platform.business.header.business.avatar.assemble;

import app.ui.AbilityLocator;
import app.ui.CellLifecycleCallback;
import app.ui.ComponentState;
import app.ui.FeatureFlags25;
import app.ui.FragmentFinder;
import app.ui.FragmentUtils;
import app.ui.KotlinClassLookup;
import app.ui.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.business.avatar.HeaderAvatarMyComponent;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent;
import com.ss.android.ugc.profile.platform.business.header.business.avatar.base.IHeaderAvatarAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.ability.IHeaderUserBasicInfoAbility;

import java.util.List;

public final class ProfileHeaderAvatarComponentV2 extends HeaderBaseContainerComponent implements IHeaderAvatarAbility, CellLifecycleCallback {
    @Override
    public final void refreshComponents() {
        ComponentState state = getHeaderState();
        ProfileComponents components;
        List list;
        if (state != null && (components = state.profileComponents) != null) {
            list = components.components;
        } else {
            list = null;
        }
        bindChildComponents(list);
    }

    @Override
    public final void bindBasicInfo() {
        // The basic-info index is a fixed 0 or 1 chosen by a feature flag, not read from the
        // header state.
        int i;
        if (FeatureFlags25.isAvatarIndexShifted()) {
            i = 1;
        } else {
            i = 0;
        }
        ViewGroup viewGroup = containerView;
        // Nothing is bound until createLayout has set the container, or when no basic-info ability
        // is found in scope.
        if (viewGroup != null) {
            IHeaderUserBasicInfoAbility iHeaderUserBasicInfoAbility = AbilityLocator.findAbility(AbilityLocator.scopeOf(this), IHeaderUserBasicInfoAbility.class, null);
            if (iHeaderUserBasicInfoAbility != null) {
                String str = this.assemTagInternal;
                // A null assem tag is passed on as an empty string.
                iHeaderUserBasicInfoAbility.bindInfo(i, viewGroup, str != null ? str : "");
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Without a hosting fragment, the ability is neither registered here nor unregistered in
        // onDestroy.
        Fragment fragment = FragmentFinder.findFragment(this);
        if (fragment != null) {
            AbilityLocator.registerAbility(FragmentUtils.abilityScope(fragment, null), this, IHeaderAvatarAbility.class, null, null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Fragment fragment = FragmentFinder.findFragment(this);
        if (fragment != null) {
            AbilityLocator.unregisterAbility(FragmentUtils.abilityScope(fragment, null), IHeaderAvatarAbility.class, null);
        }
    }

    @Override
    public final void setupCard() {
        // Index -1 here, where the other variant passes 0.
        addChildComponent("avatar_normal", KotlinClassLookup.classOf(HeaderAvatarMyComponent.class), null, -1, false);
    }

    @Override
    public final void createLayout(ProfileComponentUIConfig config) {
        Context context = getContext();
        if (context != null) {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setId(online.lihon.tiktok.R.id.t1j);
            // Clipping is turned off so child views can draw outside the container's bounds.
            frameLayout.setClipChildren(false);
            // Wraps its content in both dimensions (-2).
            ViewUtils.addView(frameLayout, new LinearLayout.LayoutParams(-2, -2));
            containerView = frameLayout;
        }
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
    }

    @Override
    public final void bindInfo(int cellType, View view, String str) {
        HeaderBaseContainerComponent.addToContainer(this, str, cellType, view, null, null, false, 56);
    }
}
