/*
 * Lifecycle observer for a sheet that hides the status bar each time its owner resumes, but only
 * while FeatureCheck3 is enabled. The owner calls onStateChanged for every event, and only
 * ON_RESUME is forwarded to onResume. Because hiding is repeated on every resume, the status bar
 * stays hidden after the sheet returns from the background.
 */
package com.ss.android.ugc.gamora.editorpro.startup.logic;

import X.FeatureCheck3;
import X.ImmersionBarHelper;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.tux.sheet.BaseSheet;
import com.bytedance.tux.system.TuxImmersionBar;

public final class HideStatusBarObserver implements GenericLifecycleObserver {
    public final AppCompatDialogFragment sheet;

    public HideStatusBarObserver(BaseSheet baseSheet) {
        this.sheet = baseSheet;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // With the check off, resuming leaves the bars as they are.
        if (FeatureCheck3.isEnabled()) {
            TuxImmersionBar utils = ImmersionBarHelper.create(sheet, false);
            utils.configureBars(false, true);
            // Bar settings are configured before apply() so this call applies them.
            utils.barParams.hideStatusBar();
            utils.apply();
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        }
    }
}
