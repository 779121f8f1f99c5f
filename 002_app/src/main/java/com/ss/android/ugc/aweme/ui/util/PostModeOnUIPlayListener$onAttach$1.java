/*
 * A lifecycle observer that ties a PostModeOnUIPlayListener to its fragment. Resume and pause are
 * forwarded to the listener, and on destroy the listener is detached and then loses its fragment
 * reference. onStateChanged does the routing and ignores every other event.
 */
package com.ss.android.ugc.aweme.ui.util;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class PostModeOnUIPlayListener$onAttach$1 implements GenericLifecycleObserver {
  public final PostModeOnUIPlayListener listener;
  
  public PostModeOnUIPlayListener$onAttach$1(PostModeOnUIPlayListener listener) {
    this.listener = listener;
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    this.listener.onDetach();
    // This is cleared only after onDetach has run, so afterwards the listener keeps no reference
    // to the destroyed fragment.
    this.listener.fragment = null;
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onPause() {
    this.listener.onPause();
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {
    this.listener.onResume();
  }
  
  @Override
  public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_RESUME) {
      onResume();
    } else if (event == Lifecycle.Event.ON_PAUSE) {
      onPause();
    } else if (event == Lifecycle.Event.ON_DESTROY) {
      onDestroy();
    } 
  }
}
