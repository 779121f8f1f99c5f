/*
 * A ViewModel holding loading and idle state flags, an event channel and a pending id. refresh
 * starts the background RefreshTask only for load-more.
 */
package com.ss.android.ugc.airemix.impl.fragment;

import X.CoroutineLauncher;
import X.EventChannel;
import X.EventFlows;
import X.RefreshTask;
import X.StateFlows;
import X.StateHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class AIRemixViewModel extends ViewModel {
  public final StateHolder loadingState = StateFlows.create(false);

  public final StateHolder idleState = StateFlows.create(true);

  public final EventChannel eventChannel = EventFlows.create(0, 0, null, 7);

  public Long pendingId;

  public final void refresh(boolean isLoadMore) {
    // The loading flag is cleared first, even when no task is launched.
    loadingState.setValue(false);
    if (isLoadMore) {
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new RefreshTask(this, null), 3);
    }
  }
}
