/*
 * Watches a lifecycle owner and dismisses a popup through the held BannerBuilder whenever the
 * owner pauses. The create, start, resume, stop and destroy callbacks each pass this observer and
 * the owner on to LifecycleDispatcher, while the generic onStateChanged callback does nothing.
 * None of this runs until the observer is added to the owner's lifecycle.
 */
package com.ss.android.ugc.aweme.inbox.storyreveal;

import app.ui.BannerBuilder;
import app.ui.LifecycleDispatcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class StoryRevealInboxFloatingNoticePopupTask$showPopup$3$pauseDismissObserver$1 implements DefaultLifecycleObserver, GenericLifecycleObserver {
    /**
     * Set once in the constructor; onPause calls dismiss on it on every pause, so a second pause
     * calls dismiss again.
     */
    public final BannerBuilder dismissCallback;

    public StoryRevealInboxFloatingNoticePopupTask$showPopup$3$pauseDismissObserver$1(BannerBuilder dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchCreate(this, lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchDestroy(this, lifecycleOwner);
    }

    /**
     * The body is empty, so no lifecycle event reaching this callback has any effect here.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchResume(this, lifecycleOwner);
    }

    // Dismiss the popup as soon as the owner is paused
    @Override
    public final void onPause(LifecycleOwner owner) {
        this.dismissCallback.dismiss();
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchStart(this, lifecycleOwner);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchStop(this, lifecycleOwner);
    }
}
