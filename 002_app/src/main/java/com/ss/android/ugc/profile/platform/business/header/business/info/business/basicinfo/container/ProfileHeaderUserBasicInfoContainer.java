/*
 * Base for basic-info header rows whose root is a ConstraintLayout. Subclasses only register
 * children. This class builds the root, keeps the child list in step with the component state, and
 * publishes itself as IHeaderUserBasicInfoAbility in the fragment's ability scope from onCreate to
 * onDestroy. createLayout must run first, since bindHeaderInfo and applyConstraints act on the
 * root it stores in isRefine and skip when it is null. applyConstraints rearranges child views by
 * id, and setTopMargin has no effect here.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.container;

import app.ui.ConstraintSetBuilder;
import app.ui.ViewUtils;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.FragmentUtils2;
import app.ui.AbilityLocator;
import app.ui.DimenUtils;
import app.ui.FragmentUtils3;
import app.ui.ScreenInfoProvider;
import app.ui.ComponentState;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent;
import com.ss.android.ugc.profile.platform.business.header.business.info.assemble.base.IHeaderInfoAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.ability.IHeaderUserBasicInfoAbility;

import java.util.List;

public abstract class ProfileHeaderUserBasicInfoContainer extends HeaderBaseContainerComponent
        implements IHeaderUserBasicInfoAbility {
    @Override
    public final void refreshComponents() {
        ComponentState state = getComponentState();
        ProfileComponents components;
        List componentList;
        // A missing state and a missing profileComponents both pass null to updateChildComponents.
        if (state != null && (components = state.profileComponents) != null) {
            componentList = components.components;
        } else {
            componentList = null;
        }
        updateChildComponents(componentList);
    }

    @Override
    public final void bindHeaderInfo() {
        // Skipped until createLayout has stored a root.
        ViewGroup group = isRefine;
        if (group != null) {
            IHeaderInfoAbility ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderInfoAbility.class, null);
            if (ability != null) {
                String assemTagInternal = this.assemTagInternal;
                // A null tag becomes the empty string and a missing state becomes position -1
                // before the IHeaderInfoAbility is called.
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
            // Undoes the onCreate registration so the scope no longer returns a destroyed
            // component.
            AbilityLocator.unregister(FragmentUtils2.abilityScope(fragment, null), IHeaderUserBasicInfoAbility.class, null);
        }
    }

    @Override
    public final void applyConstraints() {
        ViewGroup group = isRefine;
        // Only acts on the ConstraintLayout built by createLayout. A null root, for example after
        // a missing context, makes this a no-op.
        if (group instanceof ConstraintLayout) {
            ConstraintLayout layout = (ConstraintLayout) group;
            if (layout != null) {
                ConstraintSetBuilder builder = new ConstraintSetBuilder();
                // Starts from the layout's current constraints, so anchors not touched below are
                // kept.
                builder.clone(layout);
                // Old anchors on these sides are cleared first so they cannot compete with the new
                // connections.
                builder.clear(online.lihon.tiktok.R.id.t37, ConstraintSet.END);
                builder.clear(online.lihon.tiktok.R.id.t37, ConstraintSet.START);
                builder.clear(online.lihon.tiktok.R.id.t37, ConstraintSet.BOTTOM);
                builder.clear(online.lihon.tiktok.R.id.t6k, ConstraintSet.END);
                builder.clear(online.lihon.tiktok.R.id.t6k, ConstraintSet.TOP);
                builder.clear(online.lihon.tiktok.R.id.t6k, ConstraintSet.BOTTOM);

                // t37 follows t1j horizontally with their bottoms aligned, and its end is tied to
                // t6k's start, so t37 spans the gap between the two.
                builder.connect(
                        online.lihon.tiktok.R.id.t37, ConstraintSet.BOTTOM,
                        online.lihon.tiktok.R.id.t1j, ConstraintSet.BOTTOM);
                builder.connect(
                        online.lihon.tiktok.R.id.t37, ConstraintSet.START,
                        online.lihon.tiktok.R.id.t1j, ConstraintSet.END);
                builder.connect(
                        online.lihon.tiktok.R.id.t37, ConstraintSet.END,
                        online.lihon.tiktok.R.id.t6k, ConstraintSet.START);

                // t6k takes both t37's top and t37's bottom, so it lines up vertically with t37.
                // It is also pinned to the parent's end.
                builder.connect(
                        online.lihon.tiktok.R.id.t6k, ConstraintSet.TOP,
                        online.lihon.tiktok.R.id.t37, ConstraintSet.TOP);
                builder.connect(
                        online.lihon.tiktok.R.id.t6k, ConstraintSet.BOTTOM,
                        online.lihon.tiktok.R.id.t37, ConstraintSet.BOTTOM);
                builder.connect(
                        online.lihon.tiktok.R.id.t6k, ConstraintSet.END,
                        ConstraintSet.PARENT_ID, ConstraintSet.END);
                // Writes the edited set back and requests layout so the new positions are
                // measured.
                builder.applyTo(layout);
                layout.requestLayout();
            }
        }
    }

    @Override
    public final void createLayout(ProfileComponentUIConfig createConfig) {
        Context context = getComponentContext();
        ConstraintLayout layout;
        // Without a context no root is built and isRefine becomes null, which turns bindHeaderInfo
        // and applyConstraints into no-ops.
        if (context != null) {
            layout = new ConstraintLayout(context);
            layout.setId(online.lihon.tiktok.R.id.t2j);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Smaller end margin on screens with rating 1
            int endMargin = ScreenInfoProvider.get().screenRating == 1 ? DimenUtils.round(DpConverter.dp(Integer.valueOf(12)))
                    : DimenUtils.round(DpConverter.dp(Integer.valueOf(16)));
            // Only endMargin is passed as non-zero; the other three margins are 0.
            RtlUtils.setMargins(params, layout.getContext(), 0, 0, endMargin, 0, true);
            ViewUtils.applyLayoutParams(layout, params);
        } else {
            layout = null;
        }
        isRefine = layout;
    }

    @Override
    public final void bindInfo(int position, View parentView, String assemTag) {
        // Attaches this component under parentView with the caller's tag and position. It mirrors
        // bindHeaderInfo, which hands this root to the IHeaderInfoAbility as its parentView.
        HeaderBaseContainerComponent.bindChild(this, assemTag, position, parentView, null, null, false, 56);
    }

    @Override
    public final void setTopMargin(int topMargin) {}
}
