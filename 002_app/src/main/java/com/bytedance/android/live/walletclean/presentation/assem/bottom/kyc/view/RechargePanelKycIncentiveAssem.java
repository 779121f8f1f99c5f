/*
 * Renders the KYC incentive row in the recharge panel's bottom fixed slot. bindViews finds the
 * title and two icons and picks the secondary icon's drawable by layout direction. bindState casts
 * the state to WalletEvent, chooses the primary icon by the event's group, sets the title and
 * attaches a click listener to the action view. Visibility changes go to the body dialog ability,
 * which is resolved lazily from the enclosing WalletRechargePanelScope and cached under
 * double-checked locking. Icon updates and that forwarding sit in try blocks, so exceptions become
 * failure results instead of propagating.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.kyc.view;

import helpers.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AssetData;
import helpers.DelegatedProperty;
import helpers.PropertyRef;
import app.ui.Result2;
import helpers.ResultFailure;
import helpers.ResourceUtils;
import app.ui.ScopeChecker;
import app.ui.SlotComponentType;
import helpers.StyledTextView;
import app.ui.UnknownStateException;
import helpers.ViewUtils;
import app.ui.WalletEvent;

import Y.ACListenerS103S0200000_22_I1;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope;
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility;
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.BaseWalletBottomFixedSlotAssem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class RechargePanelKycIncentiveAssem extends BaseWalletBottomFixedSlotAssem {
    /**
     * Property metadata for the bodyAbility delegate: its name plus its JVM getter signature, held
     * in a one-element array.
     */
    public static final DelegatedProperty<Object>[] $$delegatedProperties = new DelegatedProperty[]{new PropertyRef(RechargePanelKycIncentiveAssem.class, "bodyAbility", "getBodyAbility()Lcom/bytedance/android/live/walletclean/presentation/assem/body/view/RechargePanelBodyDialogAbility;", 0)};
    public StyledTextView titleView;
    public LiveIconView primaryIcon;
    public AbilityHost parentScope;
    /**
     * Volatile so the unlocked first read in getBodyAbility sees a value fully published by
     * another thread.
     */
    public volatile RechargePanelBodyDialogAbility bodyAbilityCache;
    /**
     * Once non-null, later lookups skip the host walk and ask this scope directly.
     */
    public AbilityHost2 scopeCache;

    public LiveIconView secondaryIcon;

    // Lazily resolves the body ability from the enclosing wallet recharge panel scope.
    public final RechargePanelBodyDialogAbility getBodyAbility() {
        // Fast path: no locking once a non-null ability is cached.
        RechargePanelBodyDialogAbility cached = bodyAbilityCache;
        if (cached == null) {
            synchronized (this) {
                // Read again under the lock, because another thread may have resolved the ability
                // between the first check and taking the lock.
                cached = bodyAbilityCache;
                if (cached == null) {
                    AbilityHost2 scope = scopeCache;
                    RechargePanelBodyDialogAbility resolved;
                    if (scope == null) {
                        AbilityHost host = parentScope;
                        if (host == null) {
                            // The host is fetched once and kept in parentScope, even when no
                            // matching scope is found below.
                            host = ScopeChecker.getHost(this);
                            parentScope = host;
                        }

                        // Searches from the host for WalletRechargePanelScope, the same class
                        // checkParentScope validates against.
                        scope = ScopeChecker.findScope(host, new Class[]{WalletRechargePanelScope.class});
                        scopeCache = scope;
                        if (scope == null) {
                            resolved = null;
                        } else {
                            resolved = (RechargePanelBodyDialogAbility) scope.getAbility(RechargePanelBodyDialogAbility.class);
                        }
                    } else {
                        resolved = (RechargePanelBodyDialogAbility) scope.getAbility(RechargePanelBodyDialogAbility.class);
                    }

                    // A null result leaves the cache empty, so the next call re-enters the lock
                    // and retries, reusing the cached scope or host.
                    bodyAbilityCache = resolved;
                    return resolved;
                }
            }
        }
        return cached;
    }

    @Override
    public void checkParentScope() {
        // Checks placement against WalletRechargePanelScope, the scope getBodyAbility later
        // searches for.
        ScopeChecker.checkScope(this, new Class[]{WalletRechargePanelScope.class});
    }

    @Override
    public List getParentScopes() {
        // Copies the inherited scopes into a new list before appending, so the superclass's list
        // is not changed.
        ArrayList scopes = new ArrayList<>(super.getParentScopes());
        scopes.add(WalletRechargePanelScope.class);
        return scopes;
    }

    @Override
    public SlotComponentType getSlotType() {
        return SlotComponentType.KYC_INCENTIVE;
    }

    @Override
    public void bindViews(View view) {
        this.titleView = view.findViewById(online.lihon.tiktok.R.id.ms1);
        this.primaryIcon = view.findViewById(online.lihon.tiktok.R.id.mrz);
        this.secondaryIcon = view.findViewById(online.lihon.tiktok.R.id.mry);
        // Right-to-left layouts get a different drawable from left-to-right ones; the choice is
        // applied to secondaryIcon below.
        int arrowRes = ResourceUtils.isRtl()
                ? online.lihon.tiktok.R.drawable.fkh
                : online.lihon.tiktok.R.drawable.fkg;

        // An exception from setIcon is captured as a ResultFailure instead of escaping bindViews;
        // a missing icon view just yields a null value.
        try {
            LiveIconView icon = this.secondaryIcon;
            Unit unit;
            if (icon != null) {
                icon.setIcon(arrowRes);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new ResultFailure(throwable));
        }
    }

    @Override
    public int getLayoutId() {
        return online.lihon.tiktok.R.layout.i6z;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        try {
            // When no scope or ability is found, nothing is forwarded and the call does nothing.
            RechargePanelBodyDialogAbility ability = getBodyAbility();
            Unit unit;
            if (ability != null) {
                // Tells the body dialog whether this KYC row is currently visible to the user.
                ability.setKycVisible(isVisibleToUser);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new ResultFailure(throwable));
        }
    }

    @Override
    public void bindState(AssetData intent) {
        WalletEvent event = (WalletEvent) intent;
        int iconRes;
        // Each of the three known groups maps to its own drawable; any other group throws
        // UnknownStateException before any view is touched.
        switch (event.group) {
            case GROUP_NEW:
                iconRes = online.lihon.tiktok.R.drawable.fki;
                break;
            case GROUP_STUBBORN:
                iconRes = online.lihon.tiktok.R.drawable.fkk;
                break;
            case GROUP_REVAMP:
                iconRes = online.lihon.tiktok.R.drawable.fkj;
                break;
            default:
                throw new UnknownStateException();
        }
        // As in bindViews, a failing setIcon is captured rather than thrown, so the title and
        // listener are still bound.
        try {
            LiveIconView icon = this.primaryIcon;
            Unit unit;
            if (icon != null) {
                icon.setIcon(iconRes);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new ResultFailure(throwable));
        }
        // The title is set only when bindViews found the view.
        StyledTextView view = this.titleView;
        if (view != null) {
            view.setText(event.text);
        }
        View container = this.actionView;
        if (container == null) {
            container = null;
        }
        // The listener captures this component and the event passed to this call, so each
        // bindState installs one tied to that event.
        ViewUtils.setClickListener(new ACListenerS103S0200000_22_I1(this, event, 103), container);
    }
}
