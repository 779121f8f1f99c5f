/*
 * Lifecycle observer that links a sticker grid adapter to its owner. When the owner reaches
 * ON_DESTROY, it unregisters the adapter from ActivityTracker. It then removes itself from the
 * owner's lifecycle, but only if ViewCleaner allows release. All other lifecycle events are
 * ignored.
 */
package com.ss.android.ugc.aweme.emoji.common.emojipagev2;

import X.ActivityTracker;
import X.StickerGridAdapter;
import X.ViewCleaner;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class BaseEmojiGridAdapter$1 implements GenericLifecycleObserver {
    public final StickerGridAdapter<Object> adapter;
    public final LifecycleOwner owner;

    public BaseEmojiGridAdapter$1(StickerGridAdapter<Object> stickerGridAdapter, LifecycleOwner lifecycleOwner) {
        this.adapter = stickerGridAdapter;
        this.owner = lifecycleOwner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        ActivityTracker.unregister(this.adapter);
        // When canRelease is false, the adapter is still unregistered, but this observer stays
        // attached to the owner's lifecycle.
        if (ViewCleaner.canRelease()) {
            this.owner.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Events arrive through this generic callback, which passes only ON_DESTROY on to
        // onDestroy.
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }
}
