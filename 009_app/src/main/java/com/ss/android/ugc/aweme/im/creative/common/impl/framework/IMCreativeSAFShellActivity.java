/*
 * Hosts the IM creative flow as an Assem activity whose root fragment is IMCreativeRootFragment,
 * reading its IMCreativeModel from navigation arguments. Before the base onCreate it picks a theme
 * and, when the record model carries a quick-live react model, a custom transition. Its setTheme
 * override then layers extra styles chosen from theme attributes and the global theme version.
 * Lifecycle callbacks are bracketed with ActivityAgent trace markers, and the resource refresh and
 * pre-draw dispatch swallow their throwables.
 */
package com.ss.android.ugc.aweme.im.creative.common.impl.framework;

import app.ui.ActivityHelper2;
import app.ui.AssemActivityBase;
import helpers.AttrResolver;
import helpers.LazyValue;
import app.ui.ListUtils;
import app.ui.SafFragment;
import helpers.ShellNavArgs;
import app.ui.ThemeConfig;
import app.ui.ThemeManager;
import helpers.ThemeVersion;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.router.arg.RouteArgExtension;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;

import java.util.List;

public final class IMCreativeSAFShellActivity extends AssemActivityBase {
    @Override
    public final void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);

        try {
            // Runs right after the base context is attached; any throwable is ignored, so a failed
            // refresh does not stop activity creation.
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable e) {

        }
    }

    public final boolean enableNavigation = true;
    public final LazyValue creativeModel;

    public IMCreativeSAFShellActivity() {
        // Bound in the constructor but read only later, through getValue in onCreate.
        creativeModel = RouteArgExtension.INSTANCE.navArg(this, new ShellNavArgs());
    }

    public final boolean getEnableNavigation() {
        return enableNavigation;
    }

    public final Class<? extends SafFragment> getRootFragmentClz() {
        return (Class<? extends SafFragment>) (Class) IMCreativeRootFragment.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeSAFShellActivity",
                "onCreate", true);
        IMCreativeModel model = (IMCreativeModel) creativeModel.getValue();
        IMCreativeRecordModel recordModel = model.recordModel;
        // A null record model and a record model with no quick-live react model both count as
        // absent.
        boolean hasQuickLive = (recordModel != null ? recordModel.quickLiveReactModel : null) != null;

        int exitAnim = 0;
        int enterAnim = 0;

        // The transition and theme are set before super.onCreate because Android applies a theme
        // only if it is set before views are created. When isFullUpDimension is true, both
        // animation ids stay 0, and overridePendingTransition then plays no animation.
        if (hasQuickLive) {
            try {
                boolean isFullUpDimension = ActivityHelper2.isFullUpDimension(this);
                if (!isFullUpDimension) {
                    enterAnim = 2130837628;
                    exitAnim = 2130837629;
                }
            } catch (Throwable e) {
                enterAnim = 2130837628;
                exitAnim = 2130837629;
            }

            overridePendingTransition(enterAnim, exitAnim);
            setTheme(2131887431);
        } else {
            // Without a quick-live model a different theme is set and no transition is overridden.
            setTheme(2131886962);
        }
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeSAFShellActivity",
                "onCreate", false);
    }

    @Override
    public final void setTheme(int themeResId) {
        // Runs for every theme set on the activity, including the two set in onCreate, so the
        // overlays below follow whichever base theme was chosen.
        super.setTheme(themeResId);

        int merged = ThemeConfig.getMergedValue();
        if (merged != 0) {
            // Overlay styles applied below; skipped when one of them is being set
            List<Integer> themeIds = ListUtils.toList(new Integer[]{
                    2131887397,
                    2131887398,
                    2131887399,
                    2131887396
            });
            // When the theme being set is one of the four listed styles, the attribute-based
            // overlays are skipped.
            boolean needsApply = !themeIds.contains(themeResId);

            if (needsApply) {
                // The first overlay depends on this attribute resolving to exactly -1; null or any
                // other value selects the other style.
                Integer fullscreenAttr = AttrResolver.resolveInt(2131108980, this);
                int fullscreenValue = -1;
                boolean useFullscreenWithTransparent = (fullscreenAttr != null && fullscreenAttr == fullscreenValue);

                Integer statusAutoAttr = AttrResolver.resolveInt(2131108981, this);
                int statusAuto = 0;
                // A null result counts as not 0, so with both attributes unresolved the styles
                // applied are 2131887397 and 2131887399.
                boolean useAutoStatusWithTransparent = !(statusAutoAttr != null && statusAutoAttr == statusAuto);

                if (useFullscreenWithTransparent) {
                    getTheme().applyStyle(2131887398, true);
                } else {
                    getTheme().applyStyle(2131887397, true);
                }

                if (useAutoStatusWithTransparent) {
                    getTheme().applyStyle(2131887399, true);
                } else {
                    getTheme().applyStyle(2131887396, true);
                }
            }
        }

        // The version overlay is applied whether or not the merged value is set; versions other
        // than V1 and V2 leave overlay at 0 and add nothing.
        ThemeVersion version = ThemeManager.getVersion();
        int overlay = 0;

        if (version == ThemeVersion.V1) {
            overlay = 2131887401;
        } else if (version == ThemeVersion.V2) {
            overlay = 2131887402;
        }

        if (overlay != 0) {
            getTheme().applyStyle(overlay, true);
        }
    }

    @Override
    public final void onStart() {
        // onTrace is called with true before the base call and with false after it, marking the
        // start and end of the callback.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeSAFShellActivity",
                "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeSAFShellActivity",
                "onStart", false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // When the optimizer has a context, pre-draw listeners are dispatched once here and then
        // again below; the second dispatch runs in every case, and each one ignores throwables.
        boolean hasOptimization = EnterTransitionCrashOptimizer.getContext() != null;

        if (hasOptimization) {
            try {
                ViewTreeObserver obs1 = getWindow().getDecorView().getViewTreeObserver();
                obs1.dispatchOnPreDraw();
            } catch (Throwable t) {

            }
        }

        try {
            ViewTreeObserver obs2 = getWindow().getDecorView().getViewTreeObserver();
            obs2.dispatchOnPreDraw();
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is recorded for focus changes; no end trace follows the base call.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeSAFShellActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeSAFShellActivity",
                "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeSAFShellActivity",
                "onResume", false);
    }

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZywhLSQ4IDk2ZiYjJCI8JmHELIOSslJD8/ZiM+KCI2Pyo+ImEaBQY+LC4nITMpGg4VGy0pJSMSKzElPyYnMQ==";
}
