/*
 * Builds a horizontal LinearLayout row holding the account-info and avatar child components, and
 * publishes itself as IHeaderUserBasicInfoAbility in its fragment's ability scope from onCreate to
 * onDestroy. createLayout must run first: it stores the root in isRefine, which bindHeaderInfo and
 * setTopMargin read, and both skip while it is null. When bound, the row hands this root, its
 * position and its tag to the IHeaderInfoAbility it finds. Its own bindInfo attaches it under a
 * parent view supplied by a caller. The child list is refreshed from the component state's profile
 * components.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.container;

import app.ui.ViewUtils;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ClassRefs;
import app.ui.FragmentUtils2;
import app.ui.AbilityLocator;
import app.ui.FragmentUtils3;
import app.ui.FeatureFlags25;
import app.ui.ComponentState;
import app.ui.ComponentArgsProvider;
import app.ui.ComponentArgs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent;
import com.ss.android.ugc.profile.platform.business.header.business.avatar.assemble.ProfileHeaderAvatarComponentV2;
import com.ss.android.ugc.profile.platform.business.header.business.info.assemble.base.IHeaderInfoAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.ability.IHeaderUserBasicInfoAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container.ProfileHeaderAccountInfoComponentV2;

import java.util.List;

public final class ProfileHeaderUserBasicInfoComponentV2 extends HeaderBaseContainerComponent
        implements IHeaderUserBasicInfoAbility {
    /**
     * Created on the first getValue call; createLayout reads it for the horizontal margin, so the
     * first layout build triggers creation.
     */
    public final LazyValue argsLazy = LazyFactory.lazy(new ComponentArgsProvider(this));

    @Override
    public final void refreshComponents() {
        ComponentState state = getComponentState();
        ProfileComponents components;
        List componentList;
        // A missing state and a missing profileComponents both yield null, which
        // updateChildComponents receives unchanged.
        if (state != null && (components = state.profileComponents) != null) {
            componentList = components.components;
        } else {
            componentList = null;
        }
        updateChildComponents(componentList);
    }

    @Override
    public final void bindHeaderInfo() {
        // The root only exists after createLayout; before that, no ability lookup happens.
        ViewGroup group = isRefine;
        if (group != null) {
            IHeaderInfoAbility ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderInfoAbility.class, null);
            if (ability != null) {
                String assemTagInternal = this.assemTagInternal;
                // A null tag becomes the empty string and a missing state becomes position -1, so
                // the ability never receives a null tag.
                String assemTag = assemTagInternal == null ? "" : assemTagInternal;
                ComponentState state = getComponentState();
                ability.bindInfo(state != null ? state.position : -1, group, assemTag);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Fragment fragment = FragmentUtils3.findFragment(this);
        if (fragment != null) {
            // Without a fragment nothing is registered, and onDestroy then has nothing to remove.
            AbilityLocator.register(FragmentUtils2.abilityScope(fragment, null), this, IHeaderUserBasicInfoAbility.class, null, null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Fragment fragment = FragmentUtils3.findFragment(this);
        if (fragment != null) {
            // Removes the registration made in onCreate so the scope stops returning this
            // component after it is destroyed.
            AbilityLocator.unregister(FragmentUtils2.abilityScope(fragment, null), IHeaderUserBasicInfoAbility.class, null);
        }
    }

    @Override
    public final void registerComponents() {
        // Account info is added before the avatar, the reverse of the order in
        // ProfileHeaderUserBasicInfoComponent.
        addChild("user_info", ClassRefs.of(ProfileHeaderAccountInfoComponentV2.class), null, -1, false);
        addChild("header_avatar", ClassRefs.of(ProfileHeaderAvatarComponentV2.class), null, -1, false);
    }

    @Override
    public final void setTopMargin(int topMargin) {
        View view = isRefine;
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Null or non-margin layout params leave the margin unchanged. An equal value also returns
        // early, which avoids a needless requestLayout.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params != null) {
                if (params.topMargin == topMargin) {
                    return;
                }
                params.topMargin = topMargin;
                view.requestLayout();
                return;
            }
        }
    }

    @Override
    public final void createLayout(ProfileComponentUIConfig createConfig) {
        LinearLayout layout = new LinearLayout(getComponentContext());
        layout.setId(online.lihon.tiktok.R.id.t2j);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The start offset is taken from the physical left side in both layout directions
        params.setMarginEnd(((ComponentArgs) argsLazy.getValue()).getHorizontalMargin()
                - (FeatureFlags25.isRtl() ? ComponentArgs.getStartOffset() : 0));
        // Example with a horizontal margin of 16 and a start offset of 4: left-to-right gives
        // start 12 and end 16, and right-to-left gives start 16 and end 12.
        params.setMarginStart(((ComponentArgs) argsLazy.getValue()).getHorizontalMargin()
                - (FeatureFlags25.isRtl() ? 0 : ComponentArgs.getStartOffset()));
        ViewUtils.setLayoutParams(layout, params);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Children may draw outside this row's bounds instead of being clipped.
        layout.setClipChildren(false);
        isRefine = layout;
    }

    @Override
    public final void bindInfo(int position, View parentView, String assemTag) {
        // Attaches this component under parentView with the caller's tag and position. This is the
        // counterpart of bindHeaderInfo, which passes this root as parentView to the
        // IHeaderInfoAbility.
        HeaderBaseContainerComponent.bindChild(this, assemTag, position, parentView, null, null, false, 56);
    }

    @Override
    public final void applyConstraints() {}
}
