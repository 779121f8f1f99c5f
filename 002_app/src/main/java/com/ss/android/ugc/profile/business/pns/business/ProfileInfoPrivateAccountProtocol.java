/*
 * Drives the private-account icon in the profile user-info area and a one-time tooltip pointing at
 * it. On each ON_RESUME it shows the icon only for a private current user, then decides about the
 * tooltip. It skips the tooltip if a persisted flag says it was shown. It defers it to an observer
 * in a shared registry while a background guide is still pending. Otherwise it posts it on the
 * icon view. The observer is removed from the registry on ON_DESTROY, and a tap is handed to the
 * nickname ability found in the enclosing container.
 */
package com.ss.android.ugc.profile.business.pns.business;

import common.AbilityLocator;
import app.ui.ComponentLayoutType;
import app.ui.ContainerUtils;
import app.ui.GuidePrefsHelper;
import common.KevaHolder;
import app.ui.LifecycleAwareHost;
import common.ObserverRegistry;
import app.ui.PopupContext;
import common.PrivateTooltipObserver;
import app.ui.SceneIdProvider;
import app.ui.ServiceLocator3;
import common.StringBuilderUtils;
import common.TooltipGate;
import common.TooltipKeys;
import common.TooltipListener;
import common.TooltipShowRunnable;
import app.ui.UserService2;
import common.ViewUtils;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.profile.business.ur.nickname.IProfileInfoNicknameAbility;
import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class ProfileInfoPrivateAccountProtocol
        extends ProfilePlatformProtocol<BizBaseData>
        implements LifecycleAwareHost, GenericLifecycleObserver {

    public final long delayMs = 5000L;
    public final ComponentLayoutType iconType = ComponentLayoutType.ICON;
    /**
     * Lets at most one observer be registered at a time and lets onDestroy unregister it; null
     * when none is registered.
     */
    public PrivateTooltipObserver tooltipObserver;

    @Override
    public String getName() {
        return "user_info_private_account";
    }

    @Override
    public boolean canShowPopup() {
        return true;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Lifecycle events reach the protocol through this method; only resume and destroy are
        // handled.
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    @Override
    public boolean isActive() {
        // True from CREATED through RESUMED; false before creation and after destruction.
        return this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        PrivateTooltipObserver observer = this.tooltipObserver;
        if (observer != null) {
            ((ArrayList) ObserverRegistry.observers).remove(observer);
        }
        // Clearing the field lets a later resume register a fresh observer.
        this.tooltipObserver = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        boolean showPrivateIcon = ((UserService2) ServiceLocator3.get()).getCurUser().isAccuratePrivateAccount();
        // For a user who is not private, the icon is hidden and no tooltip logic runs.
        if (!showPrivateIcon) {
            View view = apiComponent;
            if (view != null) {
                ViewUtils.setVisibility(View.GONE, view);
            }
            return;
        }
        View view = apiComponent;
        if (view != null) {
            ViewUtils.setVisibility(View.VISIBLE, view);
        }
        Keva keva = (Keva) KevaHolder.kevaLazy.getValue();
        String key = TooltipKeys.keyOf("key_has_shown_private_account_tooltips");
        // The default is false, so a missing key means the tooltip has not been shown yet.
        if (keva.getBoolean(key, false)) {
            return;
        }
        // The background-guide check runs only when the gate passes; otherwise the tooltip is
        // posted directly below.
        if (TooltipGate.isEnabled(true)) {
            GuidePrefsHelper guidePrefs = new GuidePrefsHelper();
            // The pref key is "background_guide_show" followed by the helper's suffix, read with a
            // default of false.
            boolean hasShown = guidePrefs.prefs.getBoolean(StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("background_guide_show")
                            .append(guidePrefs.suffix)), false);
            if (!hasShown) {
                // Defer the tooltip to a registered observer
                if (tooltipObserver == null) {
                    PrivateTooltipObserver obs = new PrivateTooltipObserver(this);
                    tooltipObserver = obs;
                    ArrayList<TooltipListener> observers = (ArrayList) ObserverRegistry.observers;
                    if (!observers.contains(obs)) {
                        observers.add(obs);
                    }
                }
                // Returning here leaves the tooltip to the registered observer instead of the
                // delayed post below.
                return;
            }
        }
        View loopView = apiComponent;
        if (loopView != null) {
            // The tooltip runnable is posted on the icon's own view with a 1000 ms delay, so it
            // only runs if a view was attached at resume time.
            HandlerHook.viewPostDelay(loopView, new TooltipShowRunnable(loopView, this), 1000L);
        }
    }

    @Override
    public String getSceneId() {
        return SceneIdProvider.provide(this);
    }

    @Override
    public PopupContext createPopupContext() {
        Context context = getContext();
        if (context != null) {
            // A popup context needs an Android context, so null is returned when none is attached.
            return new PopupContext(context, this, null);
        }
        return null;
    }

    @Override
    public boolean onComponentClick(View view) {
        // The ability is looked up in this protocol's container on every tap; if none is found,
        // the tap does nothing but is still reported as handled.
        IProfileInfoNicknameAbility ability = AbilityLocator.locate(
                ContainerUtils.findContainer(this),
                IProfileInfoNicknameAbility.class,
                null
        );
        if (ability != null) {
            ability.onPrivateAccountClick();
        }
        return true;
    }

    @Override
    public LifecycleObserver getLifecycleObserver() {
        return this;
    }

    @Override
    public Integer getIconRes() {
        return R.raw.icon_lock_large_fill;
    }

    @Override
    public ComponentLayoutType getLayoutType() {
        return this.iconType;
    }
}
