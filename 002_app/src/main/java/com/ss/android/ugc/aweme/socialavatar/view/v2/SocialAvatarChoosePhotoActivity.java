/*
 * Photo-picking activity that reuses the MV photo chooser but hosts SocialAvatarChoosePhotoScene
 * in its own container. It traces lifecycle callbacks with ActivityAgent and layers extra styles
 * over whatever theme is set. onCreate fills the Gson holder and then starts a coroutine on the
 * lifecycle scope. The attach and stop paths swallow any Throwable from their helpers, so neither
 * can break the lifecycle.
 */
package com.ss.android.ugc.aweme.socialavatar.view.v2;

import app.ui.ListUtils;
import app.ui.CoroutineLauncher;
import app.ui.AttrResolver;
import app.ui.ThemeConfig;
import app.ui.ThemeManager;
import app.ui.ThemeVersion;
import app.ui.SocialAvatarCreateLambda;
import app.ui.ActivityCallback;
import app.ui.ThemeProvider2;
import app.ui.SceneLauncher;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity;

import hoi.GsonHolder2;

import java.util.List;

import online.lihon.tiktok.R;

public final class SocialAvatarChoosePhotoActivity extends MvChoosePhotoActivity {
    @Override
    public final void launchScene() {
        // launch() reads the container, tag, cache flag and listener, so they are all assigned
        // before it is called.
        SceneLauncher launcher = new SceneLauncher(this, SocialAvatarChoosePhotoScene.class);
        launcher.container = R.id.ipl;
        launcher.tag = "SocialAvatarChoosePhotoActivity";
        launcher.cacheable = false;
        launcher.listener = new ActivityCallback(this);
        launcher.launch();
    }

    /**
     * Flushes pending pre-draw callbacks before the activity stops.
     */
    @Override
    public final void onStop() {
        super.onStop();
        // When the optimizer reports a context, the pre-draw dispatch runs here as well as below.
        // Each call is wrapped, so a failing listener cannot keep onStop from returning.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignore){

            }
        }
        try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable ignore){

        }

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // super runs first so the base context exists before the resources are refreshed. A failed
        // refresh is ignored and the attach still completes.
        super.attachBaseContext(newBase);
        try {
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable th) {}
    }

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYjKiYyJCQ6KDsyOms6HELIOSICokZjN+Zxw8KywtJQ4lKTEtOww7Jyo/LB87JzEjCCwnITMlPTY=";
    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // The Gson holder is filled before the coroutine below is launched, and both run between
        // the start and end traces.
        GsonHolder2.setGson(ThemeProvider2.get());
        // The coroutine runs in the activity's lifecycleScope, which cancels it when the activity
        // is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SocialAvatarCreateLambda(null), 3);
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity", "onCreate", false);
    }

    @Override
    public final void setTheme(int resid) {
        // Overlays go on after super.setTheme so that they override the base theme. They are
        // skipped when the flag is 0 or when resid is itself one of the four overlay styles.
        super.setTheme(resid);
        if (ThemeConfig.getThemeFlag() != 0) {
            List<Integer> themeList = ListUtils.listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z);
            if (!themeList.contains(resid)) {
                Integer dayAttr = AttrResolver.resolve(R.attr.g5f, this);
                // Only a resolved value of -1 picks a_1; a missing or other value picks a_0. The
                // second attribute gives a_2 unless it resolves to exactly 0. Example: g5f = 0 and
                // g5g missing apply a_0, then a_2.
                boolean isDay = dayAttr != null && dayAttr.intValue() == -1;
                Integer v2Attr = AttrResolver.resolve(R.attr.g5g, this);
                boolean v2Day = v2Attr == null || v2Attr.intValue() != 0;
                if (isDay) {
                    this.getTheme().applyStyle(R.style.a_1, true);
                } else {
                    this.getTheme().applyStyle(R.style.a_0, true);
                }
                if (v2Day) {
                    this.getTheme().applyStyle(R.style.a_2, true);
                } else {
                    this.getTheme().applyStyle(R.style.a9z, true);
                }
            }
        }
        // Applied whatever the theme flag is: V1 adds a_4, V2 adds a_5, and any other version adds
        // nothing.
        ThemeVersion v = ThemeManager.getVersion();
        if (v == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.a_4, true);
        } else if (v == ThemeVersion.V2) {
            getTheme().applyStyle(R.style.a_5, true);
        }
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity", "onResume", false);
    }

    @Override
    public final void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity", "onStart", false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
