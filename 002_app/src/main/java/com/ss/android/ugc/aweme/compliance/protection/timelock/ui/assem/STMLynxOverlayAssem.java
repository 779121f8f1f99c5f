/*
 * Panel slot that shows a preloaded Lynx overlay during sleep hours and falls back when none is
 * usable. onViewCreated listens for the dismiss_fyp_lynx_overlay event and moves the view held in
 * LynxOverlayCache into its own container, marking the cache consumed so that only this component
 * owns the view. If no successful preload is cached, onOverlayFailed dismisses any overlay, clears
 * the cache's preload job and asks the SleepHourComponentAbility from the root panel scope to show
 * its fallback. onDestroy unregisters the listener and dismisses the owned view.
 */
package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem;

import shared.AbilityBinder;
import shared.AbilityContainer;
import shared.AbilityHost;
import shared.AbilityScopeHelper;
import shared.DismissListener;
import shared.EventCenter;
import shared.FallbackEvent;
import app.ui.KitHost;
import shared.LynxOverlayCache;
import shared.LynxOverlayCompanion;
import shared.OverlayStatus;
import shared.PropertyRef;
import shared.PropertyRefImpl;
import shared.TriggerKey;
import shared.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.compliance.api.services.digitalwellbeing.SleepHourComponentAbility;
import com.ss.android.ugc.feed.platform.panel.BasePanelUISlotComponent;
import com.ss.android.ugc.feed.platform.panel.RootPanelScope;

import java.util.ArrayList;
import java.util.List;

public final class STMLynxOverlayAssem extends BasePanelUISlotComponent implements AbilityBinder {
    /**
     * Reflection handle for the stmComponentAbility property, the single entry built in the static
     * block.
     */
    public static final PropertyRef<Object>[] $$delegatedProperties;
    public static final LynxOverlayCompanion companion;
    /**
     * The same key is returned by STMLynxOverlayTrigger.getKey, which ties that trigger to this
     * slot.
     */
    public static final TriggerKey key;
    /**
     * One instance is passed to both register and unregister, so EventCenter can match it on
     * removal.
     */
    public final DismissListener dismissListener = new DismissListener(this);
    public AbilityHost parentScope;
    /**
     * The view taken from the cache; null when nothing is shown, after onDestroy, or after a
     * failure.
     */
    public KitHost overlayView = null;
    public AbilityContainer componentHolder = null;
    /**
     * volatile so that the unlocked first read in onOverlayFailed sees a value another thread
     * wrote under the lock.
     */
    public volatile SleepHourComponentAbility cachedAbility = null;

    static {
        PropertyRef[] propertyRefs = new PropertyRef[1];
        propertyRefs[0] = new PropertyRefImpl(STMLynxOverlayAssem.class, "stmComponentAbility",
                "getStmComponentAbility()Lcom/ss/android/ugc/aweme/compliance/api/services/digitalwellbeing/SleepHourComponentAbility;",
                0);
        $$delegatedProperties = propertyRefs;
        companion = new LynxOverlayCompanion();
        key = TriggerKey.LYNX_OVERLAY;
    }

    @Override
    public final void onDestroy() {
        EventCenter.unregister("dismiss_fyp_lynx_overlay", this.dismissListener);
        KitHost kitHost = this.overlayView;
        if (kitHost != null) {
            kitHost.dismiss(true);
        }
        // Cleared so that a later onOverlayFailed finds nothing to dismiss again.
        this.overlayView = null;
        super.onDestroy();
    }

    @Override
    public final int getSlotLayoutId() {
        return online.lihon.tiktok.R.layout.bea;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        EventCenter.register("dismiss_fyp_lynx_overlay", this.dismissListener);
        ViewGroup viewGroup = (ViewGroup) view.findViewById(online.lihon.tiktok.R.id.xcd);
        // Without the container the preloaded view is neither consumed nor reported as a failure.
        if (viewGroup == null) {
            return;
        }
        // Take over the preloaded overlay view if it is ready
        if (LynxOverlayCache.status == OverlayStatus.SUCCESS) {
            KitHost preloadedView = LynxOverlayCache.preloadedView;
            if (preloadedView != null) {
                // A view cannot have two parents, so it is removed from the holder it was
                // preloaded into before addView below.
                ViewParent parent = preloadedView.getParent();
                ViewGroup viewGroup2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup2 != null) {
                    ViewUtils.detachFromParent(preloadedView, viewGroup2);
                }
                // Ownership passes here: the cache reference is cleared and the status becomes
                // CONSUMED, so STMLynxOverlayTrigger.isReady returns false from now on.
                LynxOverlayCache.preloadedView = null;
                LynxOverlayCache.updateStatus(OverlayStatus.CONSUMED, "consumed");
                LynxOverlayCache.consumedAt = System.currentTimeMillis();
                this.overlayView = preloadedView;
                // -1 is MATCH_PARENT in both directions, so the overlay fills the container.
                viewGroup.addView(preloadedView, new FrameLayout.LayoutParams(-1, -1));
                preloadedView.activate("activate_fyp_lynx_overlay", null);
                return;
            }
        }
        // Reached when the status is not SUCCESS or no view is cached.
        onOverlayFailed("lynx_preloaded_view_missing");
    }

    public final void onOverlayFailed(String str) {
        new FallbackEvent(str);
        KitHost kitHost = this.overlayView;
        if (kitHost != null) {
            kitHost.dismiss(true);
        }
        this.overlayView = null;
        // Clears the job whose presence STMLynxOverlayTrigger.isAvailable checks.
        LynxOverlayCache.setPreloadJob(null);
        SleepHourComponentAbility sleepHourComponentAbility = this.cachedAbility;
        // Ability is resolved lazily from the root panel scope and cached
        if (sleepHourComponentAbility == null) {
            synchronized (this) {
                sleepHourComponentAbility = this.cachedAbility;
                // The second read under the lock means only one thread resolves the ability; a
                // null result is not cached, so a later call tries again, while a found scope host
                // and container are reused.
                if (sleepHourComponentAbility == null) {
                    AbilityContainer abilityContainer = this.componentHolder;
                    if (abilityContainer == null) {
                        AbilityHost abilityHost = this.parentScope;
                        if (abilityHost == null) {
                            abilityHost = AbilityScopeHelper.getAbilityHost(this);
                            this.parentScope = abilityHost;
                        }
                        abilityContainer = AbilityScopeHelper.createHost(abilityHost, new Class[]{RootPanelScope.class});
                        this.componentHolder = abilityContainer;
                        sleepHourComponentAbility = abilityContainer != null ? (SleepHourComponentAbility) abilityContainer.getAbility(SleepHourComponentAbility.class) : null;
                    } else {
                        sleepHourComponentAbility = (SleepHourComponentAbility) abilityContainer.getAbility(SleepHourComponentAbility.class);
                    }
                    this.cachedAbility = sleepHourComponentAbility;
                }
            }
        }
        if (sleepHourComponentAbility == null) {
            return;
        }
        // The failure reason string is handed through unchanged to the fallback.
        sleepHourComponentAbility.showFallback(str);
    }

    @Override
    public final List getParentScopes() {
        // A new list on every call; keep it in step with the scope checked in checkParentScope.
        ArrayList arrayList = new ArrayList();
        arrayList.add(RootPanelScope.class);
        return arrayList;
    }

    @Override
    public final void checkParentScope() {
        AbilityScopeHelper.validateParentScope(this, new Class[]{RootPanelScope.class});
    }
}
