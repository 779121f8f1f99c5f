/*
 * Activity extending AppLinkHandlerV2 that adds lifecycle tracing, resource and theme adjustments,
 * and a forced pre-draw dispatch on stop. onCreate, onStart and onResume wrap each super call in
 * ActivityAgent.onTrace begin and end markers, and onWindowFocusChanged sends only the begin
 * marker. setTheme layers extra styles over the requested theme. The pre-draw dispatches and the
 * resource refresh swallow any Throwable, so they cannot break the lifecycle call.
 */
package com.ss.android.ugc.aweme.deeplink;

import app.ui.AttrResolver;
import app.ui.ListFactory;
import app.ui.ThemeFlags;
import app.ui.ThemeVersion;
import app.ui.ThemeVersionProvider;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;

import online.lihon.tiktok.R;

public final class AppLinkHandlerTransfer extends AppLinkHandlerV2 {

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiEpLDHELIOS8/ISsnZw4jOAklJyQbKSsoJSohHDctJzw1LTc=";

    @Override
    public void onStop() {
        // super.onStop runs first, so the forced pre-draw dispatches happen after the base class
        // has stopped.
        super.onStop();

        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused2) {
            }
        }

        // Runs whether or not the optimizer context is set; any Throwable is ignored.
        try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable unused) {
        }
    }

    @Override
    public void attachBaseContext(Context iBaseContext) {
        // Resources are refreshed only after super has attached the base context.
        super.attachBaseContext(iBaseContext);
        try {
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void setTheme(int i) {
        super.setTheme(i);
        // Style overlays apply only when ThemeFlags.flags() is nonzero and the requested style is
        // not one of these four overlay styles, so setting one of the four directly leaves it as
        // given.
        if (ThemeFlags.flags() != 0) {
            if (!ListFactory.listOf(new Integer[]{R.style.theme_primary_default, R.style.theme_primary_alternate, R.style.theme_secondary_enabled, R.style.theme_secondary_disabled}).contains(i)) {
                Integer attributeToResourceId = AttrResolver.resolve(R.attr.theme_primary_mode, this);

                // Example: a primary mode that resolves to -1 selects the alternate primary style;
                // null or any other value selects the default style.
                boolean z = attributeToResourceId != null && attributeToResourceId.intValue() == -1;
                Integer attributeToResourceId2 = AttrResolver.resolve(R.attr.theme_secondary_mode, this);
                // The secondary style is enabled unless the attribute resolves to exactly 0, so a
                // missing attribute counts as enabled. Example: secondary 0 with primary -1 gives
                // the alternate primary style plus the disabled secondary style.
                boolean z2 = attributeToResourceId2 == null || attributeToResourceId2.intValue() != 0;
                if (z) {
                    getTheme().applyStyle(R.style.theme_primary_alternate, true);
                } else {
                    getTheme().applyStyle(R.style.theme_primary_default, true);
                }
                if (z2) {
                    getTheme().applyStyle(R.style.theme_secondary_enabled, true);
                } else {
                    getTheme().applyStyle(R.style.theme_secondary_disabled, true);
                }
            }
        }
        // The version overlay runs on every call, outside the flags check; a version other than V1
        // or V2 adds no style.
        ThemeVersion version = ThemeVersionProvider.current();
        if (version == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.theme_version_v1, true);
        } else if (version == ThemeVersion.V2) {
            getTheme().applyStyle(R.style.theme_version_v2, true);

        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        // The true/false pair brackets super.onCreate so the trace covers only the base class
        // work; onStart and onResume follow the same pattern.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.deeplink.AppLinkHandlerTransfer", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.deeplink.AppLinkHandlerTransfer", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.deeplink.AppLinkHandlerTransfer", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.deeplink.AppLinkHandlerTransfer", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.deeplink.AppLinkHandlerTransfer", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.deeplink.AppLinkHandlerTransfer", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.deeplink.AppLinkHandlerTransfer", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
