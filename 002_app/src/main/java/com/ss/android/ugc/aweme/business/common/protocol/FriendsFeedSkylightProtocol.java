/*
 * Decides how the friends feed attaches its skylight to a host, choosing a toolbar, setup or feed
 * action from the compliance gate and the tab flags. createOrder builds a two-step ordering config
 * whose fallback depends on the same compliance gate. bindTabLayout finds a tab container once per
 * instance and hands it to a fragment callback. isEnabled gates that work, using cached settings
 * or a lazy experiment value depending on the flag captured at construction.
 */
package com.ss.android.ugc.aweme.business.common.protocol;

import app.ui.AbilityLookup;
import app.ui.AppHolder2;
import app.ui.ArrayUtils;
import app.ui.AssemHost;
import app.ui.ComplianceGate;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ExperimentInitializer;
import app.ui.FeatureFlags52;
import app.ui.FragmentUtils2;
import app.ui.FragmentUtils3;
import app.ui.FriendsFeedAction;
import app.ui.FriendsTabFeedAction;
import app.ui.FriendsTabSetupAction;
import app.ui.FriendsTabToolbarAction;
import app.ui.HostActivity;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LifecycleBinder;
import app.ui.MainTabState;
import app.ui.ObjectRef;
import app.ui.SkylightDefaultFallback;
import app.ui.SkylightExperimentFallback;
import app.ui.SkylightOrder;
import app.ui.SkylightOrderBuilder;
import app.ui.SkylightOrderRule;
import app.ui.SkylightStep;
import app.ui.SkylightStepFirst;
import app.ui.SkylightStepSecond;
import app.ui.SkylightTracer;
import app.ui.StringBuilderUtils;
import app.ui.TabFeatureGate;
import app.ui.TabLayoutCallback;
import app.ui.TabLayoutOwner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabTopExperiment;
import com.ss.android.ugc.aweme.friendstab.interfaces.IFriendsTabLayoutAbility;
import com.ss.android.ugc.aweme.protocol.IFriendsFeedSkylightProtocol;

import online.lihon.tiktok.R;

public final class FriendsFeedSkylightProtocol implements IFriendsFeedSkylightProtocol {
    /**
     * Read once per instance: a negative value selects the lazy experiment path in isEnabled, and
     * zero or more selects the settings path.
     */
    public final int experimentFlag = FeatureFlags52.value;
    /**
     * Null whenever experimentFlag is non-negative; isEnabled only reads it when the flag is
     * negative, so it is never dereferenced while null.
     */
    public final LazyValue experimentLazy;

    /**
     * Set once bindTabLayout gets past its early returns, so later calls on this instance do
     * nothing.
     */
    public boolean tabLayoutBound;

    /**
     * Filled by the first isEnabled call on the settings path and reused after that.
     */
    public Boolean cachedEnabled;

    public FriendsFeedSkylightProtocol() {
        this.experimentLazy = (experimentFlag < 0) ? LazyFactory.lazy(new ExperimentInitializer()) : null;
    }

    public static SkylightOrder createOrder() {
        // Both branches start at index 0 without auto-show and share the same two steps and rule.
        // The compliance branch also sets a theme attribute, turns overlay off and fixes the
        // height at 127dp, converted and rounded to pixels. It uses the experiment fallback
        // instead of the default one.
        if (ComplianceGate.isActive()) {
            SkylightOrderBuilder orderRule = new SkylightOrderBuilder();
            orderRule.order.startIndex = 0;
            orderRule.order.autoShow = false;
            Integer themeAttr = R.attr.v1;
            orderRule.order.themeAttr = themeAttr;
            orderRule.order.overlay = false;
            orderRule.order.heightPx = DimenUtils.round(DpConverter.dpToPx(127));
            SkylightStep[] stepArray = new SkylightStep[]{new SkylightStepFirst(), new SkylightStepSecond()};
            orderRule.order.steps = ArrayUtils.toList(stepArray);
            orderRule.setRule(new SkylightOrderRule());
            orderRule.order.fallback = new SkylightExperimentFallback();
            return orderRule.order;
        } else {
            SkylightOrderBuilder orderRule = new SkylightOrderBuilder();
            orderRule.order.startIndex = 0;
            orderRule.order.autoShow = false;
            SkylightStep[] stepArray = new SkylightStep[]{new SkylightStepFirst(), new SkylightStepSecond()};
            orderRule.order.steps = ArrayUtils.toList(stepArray);
            orderRule.setRule(new SkylightOrderRule());
            orderRule.order.fallback = new SkylightDefaultFallback();
            return orderRule.order;
        }
    }

    @Override
    public final void bindSkylight(AssemHost host) {
        // With the compliance gate on, only a lifecycle action is bound: the toolbar action when
        // the tab gate is on, otherwise the setup action after starting a homepage_friends trace.
        if (ComplianceGate.isActive()) {
            if (TabFeatureGate.isEnabled()) {
                LifecycleBinder.bindToHost(host, new FriendsTabToolbarAction(host));
            } else {
                SkylightTracer.beginTrace("homepage_friends");
                SkylightTracer.recordScene("homepage_friends");
                LifecycleBinder.bindToHost(host, new FriendsTabSetupAction(host, this));
            }
        } else {
            // When both the tab gate and the top-tab experiment are on, nothing is bound at all.
            if (TabFeatureGate.isEnabled() && FriendsTabTopExperiment.isEnabled()) {
                return;
            }
            // Both remaining paths bind the tab layout before the feed action; only the path
            // without the tab gate starts the homepage_friends trace.
            if (TabFeatureGate.isEnabled()) {
                HostActivity activity = FragmentUtils3.getActivity(host);
                bindTabLayout(FragmentUtils3.getFragment(host), activity);
                LifecycleBinder.bindToHost(host, new FriendsTabFeedAction(host, this));
            } else {
                SkylightTracer.beginTrace("homepage_friends");
                SkylightTracer.recordScene("homepage_friends");
                HostActivity activity = FragmentUtils3.getActivity(host);
                bindTabLayout(FragmentUtils3.getFragment(host), activity);
                LifecycleBinder.bindToHost(host, new FriendsFeedAction(host, this));
            }
        }
    }

    public final void bindTabLayout(Fragment fragment, HostActivity host) {
        // The ability lookup and scrollToTop still run when fragment is null. The bound flag is
        // not set in that case, so a later call that has a fragment can still bind.
        if (!isEnabled()) return;
        if (tabLayoutBound) return;
        IFriendsTabLayoutAbility ability = null;
        if (host != null) {
            ability = AbilityLookup.findTabLayoutAbility(FragmentUtils2.getAbilityScope(host, null));
        }
        if (ability != null) ability.scrollToTop();
        if (fragment == null) return;
        // Set before the container is found, so a null container still counts as bound and is not
        // retried.
        tabLayoutBound = true;
        ObjectRef tabContainerRef = new ObjectRef();

        View tabContainer = null;
        // Fall back to the tab layout of the current main tab fragment
        if (ability == null || (tabContainer = ability.getTabContainer()) == null) {
            if (host != null) {
                // The builder collects diagnostic text naming the current fragment and its layout,
                // then goes back to the pool. The container comes from a separate
                // getCurrentFragment lookup.
                StringBuilder builder = StringBuilderUtils.obtain().append("getTabLayoutByFragment: fragment = ")
                        .append(MainTabState.of(host).getCurrentFragment()).append(", view =  ");
                Fragment currentFragment = MainTabState.of(host).getCurrentFragment();
                ConstraintLayout layout = currentFragment instanceof TabLayoutOwner ? ((TabLayoutOwner) currentFragment).getTabLayout() : null;
                StringBuilderUtils.release(builder.append(layout));
                Fragment mtFragment = MainTabState.of(host).getCurrentFragment();
                tabContainer = (mtFragment instanceof TabLayoutOwner ? ((TabLayoutOwner) mtFragment).getTabLayout() : null);
            }
        }
        // The container, possibly null, reaches the callback through this holder.
        tabContainerRef.element = tabContainer;
        LifecycleBinder.bindToFragment(fragment, false, null, new TabLayoutCallback(fragment, tabContainerRef), 3);
    }

    public final boolean isEnabled() {
        // Example: with experimentFlag 0, the first call reads settings and later calls return the
        // cached value. With -1, every call reads the lazy value that ExperimentInitializer
        // supplies.
        if (experimentFlag >= 0) {
            if (cachedEnabled == null) {
                cachedEnabled = AppHolder2.instance.getSettings().getEnabled();
            }
            return cachedEnabled;
        }
        return (Boolean) experimentLazy.getValue();
    }
}
