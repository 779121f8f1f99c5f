/*
 * Hosts the time-unlock screen: the activity inflates its layout, puts a TimeUnlockFragment that
 * carries the launch intent's extras into the container view, and hands that fragment to any
 * listener UnlockManager currently holds. The digital-wellbeing service is suspended from onCreate
 * until onDestroy, and back presses go through only while an unlock listener exists. setTheme adds
 * extra styles on top of the requested theme, chosen by the theme mode flag, two resolved
 * attributes and the current theme version. Several lifecycle callbacks emit trace markers around
 * their superclass call.
 */
package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity;

import shared.AttrResolver;
import shared.BaseActivity;
import shared.ColorResolver;
import shared.FragmentTransactionBuilder;
import shared.ListFactory;
import shared.ThemeFlags;
import shared.ThemeVersion;
import shared.ThemeVersionProvider;
import shared.UnlockListener;
import shared.UnlockManager;

import lambdas.ActivityConfigLambda;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.fragment.TimeUnlockFragment;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService;

import online.lihon.tiktok.R;

public class TimeUnlockActivity extends BaseActivity {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9ODcjPSowPCHELIOSwjJ2EnISgpJSAwI2s5IGEyKzElPyYnMWsYICI2HSsgJiw4CSY4IDk6PDw=";

    @Override
    public final int getLayoutResId() {
        return R.layout.bdf;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Resources are refreshed only after super.attachBaseContext has set the base context, and
        // any Throwable is swallowed so a failed refresh never stops the activity from starting.
        super.attachBaseContext(context);
        try {
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void init() {
        // The container j03 takes its background from attribute bx resolved against the view's own
        // context, so the color follows the theme that setTheme built.
        View findViewById = findViewById(R.id.j03);
        findViewById.setBackgroundColor(ColorResolver.resolveColor(R.attr.bx, findViewById.getContext()));
        TimeUnlockFragment timeUnlockFragment = new TimeUnlockFragment();
        // The fragment is stored in featureEnabledCache so that the listener binding and the
        // transaction below work on the same instance.
        this.featureEnabledCache = timeUnlockFragment;
        Intent intent = getIntent();
        Bundle bundle = null;
        // If reading the extras throws, the fragment gets null arguments instead of init failing.
        try {
            bundle = intent.getExtras();
        } catch (Exception unused) {
        }
        timeUnlockFragment.setArguments(bundle);
        // When UnlockManager holds no listener, the fragment is still shown, just not bound to
        // anything.
        UnlockListener<Boolean> listener = UnlockManager.getListener();
        if (listener != null) {
            listener.bindFragment(this.featureEnabledCache);
        }
        TimeUnlockFragment timeUnlockFragment2 = this.featureEnabledCache;
        // First fragment is added plainly; later ones replace it with an animation and a back stack entry
        if (getSupportFragmentManager().getPrimaryNavigationFragment() == null) {
            FragmentTransactionBuilder beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.j03, timeUnlockFragment2);
            beginTransaction.commit();
            return;
        }
        FragmentTransactionBuilder beginTransaction2 = getSupportFragmentManager().beginTransaction();
        // The four animations are, in order, enter, exit, pop-enter and pop-exit; the back-stack
        // entry lets back return to the fragment being replaced.
        beginTransaction2.setCustomAnimations(R.anim.fv, R.anim.g0, R.anim.ft, R.anim.g2);
        beginTransaction2.replace(R.id.j03, timeUnlockFragment2, null);
        beginTransaction2.addToBackStack(null);
        beginTransaction2.commit();
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed whenever UnlockManager has no listener, so in that state the screen
        // cannot be left with the back button; with a listener the default handling runs, popping
        // the back stack or finishing.
        if (UnlockManager.getListener() != null) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity", "onCreate", true);
        // Configuration is applied and the wellbeing service suspended before super.onCreate runs.
        activityConfiguration(new ActivityConfigLambda(11));
        PnSDigitalWellbeingSDKService pnSDigitalWellbeingSDKService = PluggableExtentionKt.pluggableSpi(PnSDigitalWellbeingSDKService.class);
        if (pnSDigitalWellbeingSDKService != null) {
            // This is paired with setSuspended(false) in onDestroy; if the service cannot be
            // found, neither call happens.
            pnSDigitalWellbeingSDKService.setSuspended(true);
        }
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity", "onCreate", false);
    }

    @Override
    public final void onDestroy() {
        PnSDigitalWellbeingSDKService pnSDigitalWellbeingSDKService = PluggableExtentionKt.pluggableSpi(PnSDigitalWellbeingSDKService.class);
        if (pnSDigitalWellbeingSDKService != null) {
            // Lifts the suspension set in onCreate before the base class tears down.
            pnSDigitalWellbeingSDKService.setSuspended(false);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity", "onResume", false);
    }

    @Override
    public final void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity", "onStart", false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A pre-draw pass is forced on the decor view after stopping: once here when
        // EnterTransitionCrashOptimizer holds a context, and once more below in every case, each
        // guarded so any Throwable is ignored.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
        try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable unused2) {
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public final void setTheme(int i) {
        super.setTheme(i);
        // Mode 0 skips the variant styles entirely; the version styles below still apply.
        if (ThemeFlags.getMode() != 0) {
            // Themes that already are one of the variant styles are left alone
            if (!ListFactory.listOf(Integer.valueOf((int) R.style.a_0), Integer.valueOf((int) R.style.a_1), Integer.valueOf((int) R.style.a_2), Integer.valueOf((int) R.style.a9z)).contains(i)) {
                boolean z = false;
                boolean z2 = false;
                // Worked case: g5f resolving to -1 and g5g to 0 gives a_1 then a9z; if both
                // attributes are missing (null), the result is a_0 then a_2, because a missing g5g
                // counts as non-zero.
                Integer resolveAttr = AttrResolver.resolveAttr(R.attr.g5f, this);
                if (resolveAttr != null && resolveAttr.intValue() == -1) {
                    z2 = true;
                }
                Integer resolveAttr2 = AttrResolver.resolveAttr(R.attr.g5g, this);
                if (resolveAttr2 == null || resolveAttr2.intValue() != 0) {
                    z = true;
                }
                if (z2) {
                    getTheme().applyStyle(R.style.a_1, true);
                } else {
                    getTheme().applyStyle(R.style.a_0, true);
                }
                if (z) {
                    getTheme().applyStyle(R.style.a_2, true);
                } else {
                    getTheme().applyStyle(R.style.a9z, true);
                }
            }
        }
        // Applied last with force set to true, so a_4 or a_5 overrides matching items from the
        // variant styles; any other version adds nothing.
        ThemeVersion version = ThemeVersionProvider.getCurrentVersion();
        if (version == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.a_4, true);
        } else if (version == ThemeVersion.V2) {
            getTheme().applyStyle(R.style.a_5, true);
        }
    }
}
