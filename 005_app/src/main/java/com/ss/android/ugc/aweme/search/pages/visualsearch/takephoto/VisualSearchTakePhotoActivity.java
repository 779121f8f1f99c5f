/*
 * Declares a single-fragment page activity. Its overrides tell the base activity which root
 * fragment to host (VisualSearchTakePhotoFragment) and which page code to report. They also enable
 * the navigation, dark-mode and immersive-bar options and the scene-based new-intent dispatch.
 * Lifecycle callbacks are wrapped in start and end trace calls. Resource and pre-draw helpers are
 * guarded so that their failures are swallowed. setTheme layers overlay styles on top of the
 * requested theme, depending on a flag, two resolved attributes and the current theme version.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto;

import app.ui.AssemActivityBase;
import ui.AttrResolver;
import ui.ListFactory;
import ui.PageConfig;
import ui.PageHost;
import app.ui.SafFragment;
import ui.ThemeFlags;
import ui.ThemeVersion;
import ui.ThemeVersionProvider;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;

import java.util.Map;

public final class VisualSearchTakePhotoActivity extends AssemActivityBase implements PageHost {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s6IDwmKSk/HELIOSLC4hKy1iPS44LTUkJjs8ZhMlOjoyJBYpKD0wIBEtIioDICo4Jg4wPCw6IDsq";
    /**
     * Page code returned by getBtmPageCode. The value is fixed per activity class.
     */
    public final String btmPageCode = "b9734";
    /**
     * Root fragment class handed to the base activity through getRootFragmentClz.
     */
    public final Class<? extends SafFragment> rootFragmentClz = VisualSearchTakePhotoFragment.class;
    public final boolean enableSAF = true;
    public final boolean enableNavigation = true;
    public final boolean dispatchOnNewIntentByScene = true;

    @Override
    public String getBtmPageCode() {
        return this.btmPageCode;
    }

    @Override
    public Map<String, String> getPageParams() {
        // No page parameters are supplied, so callers receive null rather than an empty map.
        return null;
    }

    @Override
    public String getInstanceId() {
        // Derived from the object's hashCode. For example, a hash of 12345 yields the string
        // "12345", so two live instances normally report different ids.
        return String.valueOf(hashCode());
    }

    @Override
    public boolean isDelegateFragmentManager() {
        return true;
    }

    @Override
    public Class<? extends SafFragment> getRootFragmentClz() {
        return this.rootFragmentClz;
    }

    @Override
    public boolean getEnableSAF() {
        return this.enableSAF;
    }

    @Override
    public boolean getEnableNavigation() {
        return this.enableNavigation;
    }

    @Override
    public boolean migrateDarkModeImplToFragment() {
        return true;
    }

    @Override
    public boolean migrateImmersiveBarImplToFragment() {
        return true;
    }

    @Override
    public boolean getDispatchOnNewIntentByScene() {
        return this.dispatchOnNewIntentByScene;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The base context is attached first so that the resource refresh below acts on the
        // activity's own resources. Any throwable from the refresh is ignored, so attaching never
        // fails because of it.
        super.attachBaseContext(context);
        try {
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The true/false pair of trace calls brackets super.onCreate, so the traced span covers
        // the base creation.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.VisualSearchTakePhotoActivity", "onCreate", true);
        // Page configuration is applied before super.onCreate runs.
        activityConfiguration(new PageConfig());
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.VisualSearchTakePhotoActivity", "onCreate", false);
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.VisualSearchTakePhotoActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.VisualSearchTakePhotoActivity", "onResume", false);
    }

    @Override
    public final void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.VisualSearchTakePhotoActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.VisualSearchTakePhotoActivity", "onStart", false);
    }

    @Override
    public final void onStop() {
        // The base stop runs first. Both pre-draw dispatches after it are wrapped in try/catch, so
        // a failure in a pre-draw listener cannot propagate out of onStop.
        super.onStop();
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
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.VisualSearchTakePhotoActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public final void setTheme(int i) {
        // The requested theme is set first, so every applyStyle call below overlays it with force
        // enabled.
        super.setTheme(i);
        // Overlays are added only when ThemeFlags reports a nonzero value.
        if (ThemeFlags.getValue() != 0) {
            // Overlay styles are only added when the requested theme is not one of them.
            if (!ListFactory.listOf((Object[]) new Integer[]{2131887397, 2131887398, 2131887399, 2131887396}).contains(Integer.valueOf(i))) {
                Integer primaryValue = AttrResolver.resolveAttr(2131108980, this);
                // The primary overlay is selected only when the attribute resolves to exactly -1.
                // A missing value counts as not enabled.
                boolean primaryEnabled = primaryValue != null && primaryValue.intValue() == -1;
                Integer secondaryValue = AttrResolver.resolveAttr(2131108981, this);
                // In contrast, a missing secondary attribute counts as enabled, and only an
                // explicit 0 disables it. For example, with primary -1 and secondary unresolved,
                // styles 2131887398 and 2131887399 are applied.
                boolean secondaryEnabled = secondaryValue == null || secondaryValue.intValue() != 0;
                if (primaryEnabled) {
                    getTheme().applyStyle(2131887398, true);
                } else {
                    getTheme().applyStyle(2131887397, true);
                }
                if (secondaryEnabled) {
                    getTheme().applyStyle(2131887399, true);
                } else {
                    getTheme().applyStyle(2131887396, true);
                }
            }
        }
        // This step runs whether or not overlays were applied. V1 and V2 each add one style, and
        // any other version adds none.
        ThemeVersion version = ThemeVersionProvider.getVersion();
        if (version == ThemeVersion.V1) {
            getTheme().applyStyle(2131887401, true);
        } else if (version == ThemeVersion.V2) {
            getTheme().applyStyle(2131887402, true);
        }
    }
}
