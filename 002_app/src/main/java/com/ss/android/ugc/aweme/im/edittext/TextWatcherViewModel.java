/*
 * Tracks the TextWatcher instances attached to a text input and launches a coroutine action for
 * each change in the view-model scope. Two channels, one for additions and one for removals, each
 * back a read-only flow field, while the watchers set holds the current members. addWatcher and
 * removeWatcher change the set first and then launch AddWatcherAction or RemoveWatcherAction with
 * this view model and the watcher.
 */
package com.ss.android.ugc.aweme.im.edittext;

import X.CoroutineLauncher;
import X.ChannelFactory2;
import X.EventChannel;
import X.FlowKt2;
import X.ViewState;
import X.EventFlow;
import X.AddWatcherAction;
import X.RemoveWatcherAction;
import X.TypedWrapper;

import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.concurrent.CopyOnWriteArraySet;

public final class TextWatcherViewModel extends AssemViewModel<ViewState> {

  public final EventChannel watcherAddFlow = ChannelFactory2.create(0, 3, null, 5);
  public final EventFlow watcherAddState = FlowKt2.asReadOnly(watcherAddFlow);
  public final EventChannel watcherRemoveFlow = ChannelFactory2.create(0, 3, null, 5);
  public final EventFlow watcherRemoveState = FlowKt2.asReadOnly(watcherRemoveFlow);

  /**
   * A CopyOnWriteArraySet lets iteration run over a snapshot while watchers are added or removed,
   * with no ConcurrentModificationException.
   */
  public final CopyOnWriteArraySet<TextWatcher> watchers = new CopyOnWriteArraySet<>();

  @Override
  public final ViewState defaultState() {
    return new TypedWrapper(5);
  }

  public final void addWatcher(TextWatcher watcher) {
    // Set.add returns false for a watcher already present, so a duplicate add launches no action.
    if (!watchers.add(watcher)) {
      return;
    }
    CoroutineLauncher.launch(
            ViewModelKt.getViewModelScope(this),
            null,
            null,
            new AddWatcherAction(this, watcher, null),
            3);
  }

  public final void removeWatcher(TextWatcher watcher) {
    // Unlike addWatcher, the action is launched even when the watcher was not in the set.
    watchers.remove(watcher);
    CoroutineLauncher.launch(
            ViewModelKt.getViewModelScope(this),
            null,
            null,
            new RemoveWatcherAction(this, watcher, null),
            3);
  }
}
