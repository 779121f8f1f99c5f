/*
 * Fragment lifecycle observer created in the area monitor's onViewCreated: on each ON_RESUME it
 * runs the assem's state dispatch with the LIFECYCLE_CHANGE reason, letting item animations finish
 * first, and then records that reason in the area monitor view model.
 */
package com.ss.android.ugc.aweme.nows.feed.ui;

import app.ui.PostCellState;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class NowAreaMonitorAssem$onViewCreated$2 implements GenericLifecycleObserver {
    public final NowAreaMonitorAssem assem;

    public NowAreaMonitorAssem$onViewCreated$2(NowAreaMonitorAssem nowAreaMonitorAssem) {
        this.assem = nowAreaMonitorAssem;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        NowAreaMonitorAssem nowAreaMonitorAssem = this.assem;
        PostCellState postCellState = PostCellState.LIFECYCLE_CHANGE;
        nowAreaMonitorAssem.dispatchState(postCellState, false);
        this.assem.postCellState(postCellState);
    }

    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only resume events reach onResume; every other event is dropped here.
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        }
    }
}
