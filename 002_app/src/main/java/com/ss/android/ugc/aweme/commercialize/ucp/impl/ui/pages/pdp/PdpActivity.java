/*
 * Hosts the product page as a fragment filling a full-screen container. onCreate reads the entry
 * context from the intent, sets system bar colours and icon brightness from the current dark mode,
 * builds the container, and on first creation adds the fragment under the tag "UcpPdpFragment"
 * with arguments copied from the intent extras. getAdData and getPdpPresenter find that fragment
 * by the same tag and return null when it is absent or of another type. Most lifecycle overrides
 * wrap their super call in ActivityAgent trace markers.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp;

import X._00GA;
import app.ViewUtils;
import app.StringBuilderUtils;
import app.AttrResolver;
import app.ui.DarkModeChecker;
import app.ui.AdCarrier;
import app.ui.UcpEntryContext;
import app.PdpFragmentFactory;
import app.ui.UcpSheetRegistry;
import app.ui.AbsCommerceActivity;
import app.ui.PageType6;
import app.ui.UcpTrackingLogger;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;

import java.io.Serializable;

import online.lihon.tiktok.R;

public final class PdpActivity extends AbsCommerceActivity implements AdCarrier {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6HELIOSMiBiPCwjZiwhOSN9PSxiOS40LTZiOSsjZhUoOQ4wPCw6IDsq";

    @Override
    public final int getPageType() {
        return PageType6.PDP.getValue();
    }

    @Override
    public final boolean isBusinessPage() {
        return true;
    }

    @Override
    public final void onStart() {
        // Begin and end trace markers bracket the super call, so the trace measures only the
        // framework's own onStart work.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity", "onStart", false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pre-draw listeners are dispatched after the activity stops; each dispatch is wrapped so
        // a failure there cannot escape onStop.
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
    public final CommonAdData getAdData() {
        CommonAdData commonAdData;
        // The tag must match the one used when the fragment is added in onCreate.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("UcpPdpFragment");
        if (fragment instanceof PdpFragment) {
            PdpFragment pdpFragment = (PdpFragment) fragment;
            commonAdData = pdpFragment != null ? pdpFragment.getCommonAdData() : null;
            if (commonAdData == null) {
                return null;
            }
            return commonAdData;
        }
        return null;
    }

    @Override
    public final UcpTrackingLogger getPdpPresenter() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("UcpPdpFragment");
        if (fragment instanceof PdpFragment) {
            PdpFragment pdpFragment = (PdpFragment) fragment;
            // Exposes the fragment's analytics object; this is null until the fragment has been
            // added.
            return pdpFragment != null ? pdpFragment.analytics : null;
        }
        return null;
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity", "onResume", false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        try {
            // Resources are refreshed right after the base context is attached; any failure is
            // swallowed so the activity still starts.
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity", "onCreate", true);
        super.onCreate(bundle);
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("entry context -> ");
        Intent intent = getIntent();
        Serializable entryContext;
        if (intent == null) {
            entryContext = null;
        } else if (Build.VERSION.SDK_INT >= 33) {
            entryContext = intent.getSerializableExtra("ucp_entry_context", UcpEntryContext.class);
        } else {
            Serializable extra = intent.getSerializableExtra("ucp_entry_context");
            entryContext = extra instanceof UcpEntryContext ? (UcpEntryContext) extra : null;
        }
        builder.append(entryContext);
        StringBuilderUtils.release(builder);
        boolean darkMode = DarkModeChecker.isDarkMode(this);
        ImmersionBar immersionBar = ImmersionBar.LJIIZILJ(this);
        TuxImmersionBar tuxImmersionBar = new TuxImmersionBar(this, immersionBar);
        // The same theme attribute colours both system bars and, below, the container background,
        // so the bars blend into the page.
        tuxImmersionBar.LJIIIIZZ(R.attr.a0b);
        tuxImmersionBar.LJ(R.attr.a0b);
        boolean lightMode = !darkMode;
        // Dark bar icons are requested only in light mode, so they stay readable on a light
        // background.
        immersionBar.LJIILIIL(lightMode);
        immersionBar.LJIIIIZZ(lightMode);
        tuxImmersionBar.LIZ(false);
        tuxImmersionBar.LIZLLL();
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.ucp_pdp_fragment_container);
        // 3 is LAYOUT_DIRECTION_LOCALE, so the container lays out right-to-left when the locale
        // does.
        frameLayout.setLayoutDirection(3);
        Integer backgroundColor = AttrResolver.resolveColor(R.attr.a0b, this);
        // If the attribute does not resolve, the background is 0, which is fully transparent.
        frameLayout.setBackgroundColor(backgroundColor != null ? backgroundColor.intValue() : 0);
        ViewUtils.applyFrameLayoutParams(frameLayout, new FrameLayout.LayoutParams(-1, -1));
        setContentView(frameLayout);
        // A saved state means the fragment manager restores the existing fragment itself, so
        // adding another here would stack a duplicate.
        if (bundle == null) {
            // Hand the launching intent's extras to the fragment; fall back to empty arguments
            Intent launchIntent = getIntent();
            Bundle extras = null;
            if (launchIntent != null) {
                // Reading extras can throw while they are unparcelled; the error is ignored and
                // the fragment then gets an empty bundle.
                try {
                    extras = launchIntent.getExtras();
                } catch (Exception ignored) {
                }
            }
            if (extras == null) {
                extras = new Bundle();
            }
            // Works on a copy, so changes made by prepareArguments do not alter the intent's own
            // extras.
            Bundle arguments = new Bundle(extras);
            UcpSheetRegistry.prepareArguments(arguments);
            _00GA transaction = getSupportFragmentManager().LJIIJ();
            int id = frameLayout.getId();
            String pageId = PdpFragment._pnsPageId;
            // The fragment goes into the container under the tag that getAdData and
            // getPdpPresenter search for.
            transaction.LJIJI(id, PdpFragmentFactory.create(arguments), "UcpPdpFragment");
            transaction.LJIIJ();
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity", "onCreate", false);
    }
}
