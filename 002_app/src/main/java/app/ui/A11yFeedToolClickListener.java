/*
 * Handles a click on the accessibility feed tool button that steps back in the feed. When the
 * panel platform ability is at index 0, the click refreshes the feed through the home view pager
 * ability and is tracked as refresh. Otherwise it moves the view pager back and is tracked as
 * previous. The abilities come from lazy values on the component. With ScopeAbilityConfig enabled,
 * the home view pager is resolved once and cached on the component, and events are sent only when
 * trackEnabled is set.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.feed.platform.panel.accessibility.A11yFeedToolComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class A11yFeedToolClickListener implements View.OnClickListener {
    public final A11yFeedToolComponent component;

    public A11yFeedToolClickListener(A11yFeedToolComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        IFeedPanelPlatformAbility panelAbility = (IFeedPanelPlatformAbility) this.component.panelPlatformLazy.getValue();
        // A null panel ability falls through to the previous branch below.
        if (panelAbility != null && panelAbility.getCurrentIndex() == 0) {
            HomeViewPagerAbility ability;
            A11yFeedToolComponent component = this.component;
            if (ScopeAbilityConfig.isEnabled()) {
                // Lazily resolve and cache the ability from the main activity scope
                ability = component.cachedHomeViewPager;
                // The unlocked read is the fast path. The second read under the component lock
                // keeps two threads that both saw null from resolving twice. Host, scope and
                // ability are each cached, so a later call reuses whichever step already
                // succeeded.
                if (ability == null) {
                    synchronized (component) {
                        ability = component.cachedHomeViewPager;
                        if (ability == null) {
                            AbilityHost2 cachedScope = component.cachedScope;
                            if (cachedScope == null) {
                                AbilityHost cachedHost = component.cachedHost;
                                if (cachedHost == null) {
                                    cachedHost = ScopeChecker.resolveHost(component);
                                    component.cachedHost = cachedHost;
                                }
                                cachedScope = ScopeChecker.findScopes(cachedHost, new Class[]{MainActivityScope.class});
                                component.cachedScope = cachedScope;
                                // If no MainActivityScope is found, the ability is null. Null is
                                // stored, so the lookup is tried again on the next click.
                                if (cachedScope == null) {
                                    ability = null;
                                } else {
                                    ability = (HomeViewPagerAbility) cachedScope.getAbility(HomeViewPagerAbility.class);
                                }
                            } else {
                                ability = (HomeViewPagerAbility) cachedScope.getAbility(HomeViewPagerAbility.class);
                            }
                            component.cachedHomeViewPager = ability;
                        }
                    }
                }
            } else {
                // Without the scope config, the ability comes from the component's
                // settingAbilityLazy.
                ability = (HomeViewPagerAbility) component.settingAbilityLazy.getValue();
            }
            if (ability != null) {
                // The same refreshFeed arguments are used as in the cell's accessibility previous
                // action at the first item.
                ability.refreshFeed(",", "click_button", false);
            }
            if (component.trackEnabled) {
                ParamBuilder map = new ParamBuilder();
                map.putEncoded("enter_from", component.getPanelContext().enterFrom);
                map.putEncoded("enter_method", "click_button");
                map.putEncoded("button_type", "refresh");
                EventTracker2.track("click_feed_tool_button", map.values);
            }
            // Returning here keeps a refresh click from also moving the pager back or logging a
            // previous event.
            return;
        }
        IViewPagerComponentAbility viewPagerAbility = (IViewPagerComponentAbility) this.component.viewPagerLazy.getValue();
        if (viewPagerAbility != null) {
            viewPagerAbility.goPrevious();
        }
        if (this.component.trackEnabled) {
            ParamBuilder map2 = new ParamBuilder();
            map2.putEncoded("enter_from", this.component.getPanelContext().enterFrom);
            map2.putEncoded("enter_method", "click_button");
            map2.putEncoded("button_type", "previous");
            EventTracker2.track("click_feed_tool_button", map2.values);
        }
    }
}
