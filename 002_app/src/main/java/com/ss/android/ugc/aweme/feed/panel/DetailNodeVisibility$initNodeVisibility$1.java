/*
 * Lifecycle observer bound to a fragment and a NodeVisibilityState. When the observed lifecycle
 * reaches ON_CREATE, it stores the fragment through BundleUtils under key 3 and sets the state's
 * page name to page_feed.
 */
package com.ss.android.ugc.aweme.feed.panel;

import common.BundleUtils;
import common.NodeVisibilityState;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class DetailNodeVisibility$initNodeVisibility$1 implements GenericLifecycleObserver {
    public DetailNodeVisibility$initNodeVisibility$1(Fragment fragment, NodeVisibilityState state) {
        super();
        this.fragment = fragment;
        this.state = state;
    }

    public final Fragment fragment;
    public final NodeVisibilityState state;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        BundleUtils.putFragment(3, fragment);
        state.pageName = "page_feed";
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other lifecycle event is ignored, so the work runs only on ON_CREATE.
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate();
        }
    }

}
