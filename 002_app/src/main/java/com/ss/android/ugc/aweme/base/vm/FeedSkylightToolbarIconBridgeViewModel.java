/*
 * View model that picks which toolbar icon variant to show and posts toolbar state updates. The
 * mode, read from a feature flag at construction, decides whether the two lazy values exist; when
 * mode is zero or above, both are null. createToolbarState depends on selectedIndex, which
 * updateState writes before it posts any state.
 */
package com.ss.android.ugc.aweme.base.vm;

import app.ui.AppHolder2;
import shared.AvatarConfig;
import shared.CompactToolbarIcon;
import shared.DefaultToolbarIcon;
import app.ui.ExperimentGate8;
import shared.FallbackInitializer;
import app.ui.FeatureFlags52;
import shared.IconInitializer;
import shared.InitialViewState;
import shared.LabelToolbarIcon;
import shared.LazyFactory;
import shared.LazyValue;
import shared.PlainToolbarIcon;
import app.ui.PoiIntegerSetting;
import shared.PullType;
import shared.ToolbarEntry;
import shared.ToolbarIcon;
import shared.ToolbarPolicy;
import shared.ToolbarStateUpdate;
import app.ui.ViewState;

import android.content.Context;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeedSkylightToolbarIconBridgeViewModel extends AssemViewModel {
    public final LazyValue fallbackLazy;
    public final LazyValue iconLazy;
    public final int mode = FeatureFlags52.value;
    /**
     * -1 means nothing has been chosen yet. createToolbarState treats only index 0 specially, so
     * -1 takes the avatar-type branch.
     */
    public int selectedIndex = -1;
    public ToolbarEntry toolbarEntry;
    public ToolbarIcon toolbarState;

    public FeedSkylightToolbarIconBridgeViewModel() {
        LazyValue lazyValue;
        LazyValue lazyValue2;
        if (this.mode < 0) {
            lazyValue = LazyFactory.create(new IconInitializer(this));
        } else {
            lazyValue = null;
        }
        this.iconLazy = lazyValue;
        if (this.mode < 0) {
            lazyValue2 = LazyFactory.create(new FallbackInitializer());
        } else {
            lazyValue2 = null;
        }
        this.fallbackLazy = lazyValue2;
    }

    public final ToolbarIcon createToolbarState() {
        // Index 0 with the provider enabled gives Compact or Default, depending on the experiment
        // gate. Otherwise avatar type 1 gives Plain and type 2 gives Compact. Any other type uses
        // the POI setting and the policy: a non-zero setting gives Label with the policy and
        // Default without it, and a zero setting gives Plain with the policy and Compact without
        // it.
        if (this.selectedIndex != 0 || !AppHolder2.provider.get().isEnabled()) {
            int i = AvatarConfig.get().avatarType;
            if (i != 1) {
                if (i != 2) {
                    boolean z = !(((Integer) PoiIntegerSetting.setting.getValue()).intValue() == 0);
                    boolean policyEnabled = ToolbarPolicy.isEnabled();
                    if (z) {
                        if (policyEnabled) {
                            return new LabelToolbarIcon();
                        }
                        return new DefaultToolbarIcon();
                    }
                    if (policyEnabled) {
                        return new PlainToolbarIcon();
                    }
                }
                return new CompactToolbarIcon();
            }
            return new PlainToolbarIcon();
        } else if (ExperimentGate8.isEnabled()) {
            return new CompactToolbarIcon();
        } else {
            return new DefaultToolbarIcon();
        }
    }

    public static List excludeItems(List list, List list2) {
        // A null exclusion list returns the input list itself, not a copy. Otherwise a new list
        // keeps order and duplicates, so [a, b, a, c] minus [a] gives [b, c], and [a, b, b] minus
        // [a] gives [b, b].
        if (list2 == null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!list2.contains(next)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public static void updateState(FeedSkylightToolbarIconBridgeViewModel feedSkylightToolbarIconBridgeViewModel, Context context, List list, int i, int i2) {
        PullType pullType = PullType.DEFAULT;
        // selectedIndex is stored even when context is null, but a state update is posted only
        // with a context. The pull type is always DEFAULT, and i2 goes before i in the update's
        // arguments.
        feedSkylightToolbarIconBridgeViewModel.selectedIndex = i;
        if (context != null) {
            feedSkylightToolbarIconBridgeViewModel.setState(new ToolbarStateUpdate(feedSkylightToolbarIconBridgeViewModel, context, list, pullType, i2, i));
        }
    }

    @Override
    public final ViewState defaultState() {
        return new InitialViewState(0);
    }
}
