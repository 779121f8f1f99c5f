/*
 * Activity host for the remix container that wraps its lifecycle callbacks in trace calls and
 * refreshes resources once the base context is attached. On stop it forces a pre-draw dispatch on
 * the decor view. In setTheme it layers overlay styles on the requested theme: status and
 * navigation bar styles chosen from theme attributes, then a style picked by the theme version.
 */
package com.ss.android.ugc.airemix.impl.fragment;

import X.AttrResolver;
import X.ListUtils;
import X.ThemeConfig;
import X.ThemeManager;
import X.ThemeVersion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;
import com.ss.android.ugc.aweme.host.TikTokHostActivity;

public final class AIRemixContainerActivity extends TikTokHostActivity {
  public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQlOyo+IT1iICIjJGsqHELIOSOy40JSAiPWESARcpJCYrCyoiPS46JiA+CCwnITMlPTY=";

  @Override
  public final void attachBaseContext(Context base) {
    super.attachBaseContext(base);

    // Any failure in the resource refresh is swallowed, so attaching the context never fails
    // because of it.
    try {
      HonorActivityResourcesLancet.refreshResources(this);
    } catch (Throwable e) {
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The trace call passes true before the super call and false after it, which brackets the
    // lifecycle step.
    ActivityAgent.onTrace("com.ss.android.ugc.airemix.impl.fragment.AIRemixContainerActivity", "onCreate", true);
    super.onCreate(savedInstanceState);
    ActivityAgent.onTrace("com.ss.android.ugc.airemix.impl.fragment.AIRemixContainerActivity", "onCreate", false);
  }

  @Override
  public final void onResume() {
    ActivityAgent.onTrace("com.ss.android.ugc.airemix.impl.fragment.AIRemixContainerActivity", "onResume", true);
    super.onResume();
    ActivityAgent.onTrace("com.ss.android.ugc.airemix.impl.fragment.AIRemixContainerActivity", "onResume", false);
  }

  @Override
  public final void onStart() {
    ActivityAgent.onTrace("com.ss.android.ugc.airemix.impl.fragment.AIRemixContainerActivity", "onStart", true);
    super.onStart();
    ActivityAgent.onTrace("com.ss.android.ugc.airemix.impl.fragment.AIRemixContainerActivity", "onStart", false);
  }

  @Override
  public final void onStop() {
    super.onStop();
    // This dispatch runs only when the optimizer has a context, but the one below always runs, so
    // with a context set pre-draw is dispatched twice. Any exception is ignored.
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        Activity activity = (Activity) this;
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable t) {
        // Ignored
      }
    }

    try {
      Activity activity = (Activity) this;
      activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
    } catch (Throwable t) {
      // Ignored
    }
  }

  @Override
  public final void onWindowFocusChanged(boolean z) {
    // Only the opening trace call, with true, is made for focus changes.
    ActivityAgent.onTrace("com.ss.android.ugc.airemix.impl.fragment.AIRemixContainerActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(z);
  }

  @Override
  public final void setTheme(int themeId) {
    super.setTheme(themeId);

    if (ThemeConfig.getMode() != 0) {
      // These ids are the four styles applied in this branch. When setTheme receives one of them,
      // the bar overlays are not layered again.
      if (!ListUtils.listOf(new Integer[] {2131887397, 2131887398, 2131887399, 2131887396}).contains(themeId)) {
        Integer statusBarType = AttrResolver.resolve(2131108980, this);
        // Only a resolved value of -1 counts as light; null or any other value picks the other
        // status bar style.
        boolean isLight = statusBarType != null && statusBarType == -1;

        Integer navigationBarType = AttrResolver.resolve(2131108981, this);
        // Only a resolved 0 selects the second navigation bar style; null or any non-zero value
        // counts as dark.
        boolean isNavBarDark = navigationBarType == null || navigationBarType != 0;

        if (isLight) {
          getTheme().applyStyle(2131887398, true);
        } else {
          getTheme().applyStyle(2131887397, true);
        }

        if (isNavBarDark) {
          getTheme().applyStyle(2131887399, true);
        } else {
          getTheme().applyStyle(2131887396, true);
        }
      }
    }

    // The version style is applied last with force set to true, so its attributes override those
    // of the bar overlays. Versions other than V1 and V2 get no extra style.
    ThemeVersion version = ThemeManager.getVersion();

    if (version == ThemeVersion.V1) {
      getTheme().applyStyle(2131887401, true);
      return;
    } else {
      if (version == ThemeVersion.V2) {
        getTheme().applyStyle(2131887402, true);
        return;
      }
    }

  }
}
