/*
 * Hosts a single-activity page whose content is the fragment class returned by getRootFragmentClz.
 * Fragment management, dark mode and immersive-bar handling are handed to fragments, since those
 * three overrides return true. The constructor fixes every configuration field, so each getter
 * returns a constant for the life of the instance. The lifecycle callbacks bracket the superclass
 * call with ActivityAgent trace markers, and onCreate installs a SingleActivityConfig first.
 * setTheme layers style overlays on top of whichever theme is set, chosen from resolved theme
 * attributes and the current ThemeVersion.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage;

import app.ui.AssemActivityBase;
import app.ui.AttrResolver;
import app.ui.ListFactory;
import app.ui.PageHost;
import app.ui.SafFragment;
import app.ui.SingleActivityConfig;
import app.ui.ThemeFlags;
import app.ui.ThemeVersion;
import app.ui.ThemeVersionProvider;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment;

import java.util.Map;

public final class VisualSearchDetailSingleActivity extends AssemActivityBase implements PageHost {
    public final boolean dispatchOnNewIntentByScene;
    public final boolean enableNavigation;
    public final boolean enableSAF;

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s6IDwmKSk/LC4hHELIOSKy1iJS49LCwiLj8yLyBiHyYgPSQgGioyOiYkDSonKSwgGiY9LykpCCwnITMlPTY=";
    public final String btmPageCode;
    public final Class<? extends SafFragment> rootFragmentClz;

    /**
     * All configuration is set here once; the fields are final, so nothing can change it later.
     */
    public VisualSearchDetailSingleActivity() {
        enableSAF = true;
        enableNavigation = true;
        rootFragmentClz = VisualSearchDetailRootFragment.class;
        dispatchOnNewIntentByScene = true;
        btmPageCode = "b2525";
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        try {
            // A throwable from the resource refresh is swallowed, so it cannot stop the activity
            // from attaching its base context.
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable th) {
        }
    }

    @Override
    public String getBtmPageCode() {
        return this.btmPageCode;
    }

    public final boolean getDispatchOnNewIntentByScene() {
        return this.dispatchOnNewIntentByScene;
    }

    public final boolean getEnableNavigation() {
        return this.enableNavigation;
    }

    public final boolean getEnableSAF() {
        return this.enableSAF;
    }

    @Override
    public final String getInstanceTag() {
        // The tag is the decimal text of this instance's hashCode, for example 12345 becomes
        // "12345".
        return String.valueOf(hashCode());
    }

    @Override
    public final Map<String, String> getExtraParams() {
        // Returns null rather than an empty map, so callers of getExtraParams must handle null.
        return null;
    }

    @Override
    public final Class<? extends SafFragment> getRootFragmentClz() {
        return this.rootFragmentClz;
    }

    @Override
    public final boolean isDelegateFragmentManager() {
        return true;
    }

    @Override
    public final boolean migrateDarkModeImplToFragment() {
        return true;
    }

    @Override
    public final boolean migrateImmersiveBarImplToFragment() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Paired onTrace calls mark the start (true) and end (false) of the superclass call so
        // that span is traced.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.VisualSearchDetailSingleActivity", "onCreate", true);
        // The config is installed before super.onCreate so it is already in place when the
        // superclass's creation logic runs.
        activityConfiguration(new SingleActivityConfig());
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.VisualSearchDetailSingleActivity", "onCreate", false);
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.VisualSearchDetailSingleActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.VisualSearchDetailSingleActivity", "onResume", false);
    }

    @Override
    public final void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.VisualSearchDetailSingleActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.VisualSearchDetailSingleActivity", "onStart", false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A pre-draw pass is dispatched only when EnterTransitionCrashOptimizer has a context, and
        // any throwable is ignored.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
            }
        }
        // This pre-draw dispatch runs whatever the optimizer state is, and its failures are also
        // swallowed so onStop always completes.
        try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th2) {
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.VisualSearchDetailSingleActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void setTheme(int i) {
        super.setTheme(i);
        // The attribute-driven overlays run only when ThemeFlags reports a nonzero flag.
        if (ThemeFlags.getThemeFlag() != 0) {
            // Overlays are applied only when the theme being set is not one of them
            if (!ListFactory.listOf(new Integer[]{2131887397, 2131887398, 2131887399, 2131887396}).contains(Integer.valueOf(i))) {
                // Only a resolved value of exactly -1 sets isBackgroundLight; an unresolved
                // attribute (null) or any other value leaves it false.
                Integer resolve = AttrResolver.resolveAttr(2131108980, this);
                boolean isBackgroundLight = resolve != null && resolve.intValue() == -1;
                Integer resolve2 = AttrResolver.resolveAttr(2131108981, this);
                // This flag defaults the other way: null or any nonzero value gives true, and only
                // an exact 0 gives false, so for example -1 gives true and 0 gives false.
                boolean isStatusLight = resolve2 == null || resolve2.intValue() != 0;
                // One overlay from each pair is applied, with force set to true so its values
                // replace ones already in the theme.
                if (isBackgroundLight) {
                    getTheme().applyStyle(2131887398, true);
                } else {
                    getTheme().applyStyle(2131887397, true);
                }
                if (isStatusLight) {
                    getTheme().applyStyle(2131887399, true);
                } else {
                    getTheme().applyStyle(2131887396, true);
                }
            }
        }
        // The version overlay comes after the flag-gated ones, so its values win where they
        // overlap; any version other than V1 or V2 adds nothing.
        ThemeVersion themeVersion = ThemeVersionProvider.getThemeVersion();
        if (themeVersion == ThemeVersion.V1) {
            getTheme().applyStyle(2131887401, true);
        } else if (themeVersion == ThemeVersion.V2) {
            getTheme().applyStyle(2131887402, true);
        }
    }
}
