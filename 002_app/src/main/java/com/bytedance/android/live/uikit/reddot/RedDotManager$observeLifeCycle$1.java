/*
 * Ties red-dot observation to one lifecycle owner. On ON_CREATE it marks DataChannelHolder as
 * created and subscribes to the RedDotRepository instance, wrapping the owner as both key and
 * value, and keeps the returned Disposable3. On ON_DESTROY it disposes that subscription and
 * removes the key captured at construction from DataChannelHolder.entries. onStateChanged routes
 * those two events to the matching methods and ignores all others.
 */
package com.bytedance.android.live.uikit.reddot;

import app.ui.Disposable3;
import app.ui.DataChannelHolder;
import app.ui.Emitter3;
import app.ui.ListUtils4;
import app.ui.OwnerKeyWrapper;
import app.ui.OwnerValueWrapper;
import app.ui.RedDotKey;
import app.ui.RedDotRepository;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.LinkedList;

import kotlin.Unit;

public final class RedDotManager$observeLifeCycle$1 implements GenericLifecycleObserver {
    public Disposable3 disposable;
    public final LifecycleOwner lifecycleOwner;
    public final RedDotKey key;

    public RedDotManager$observeLifeCycle$1(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // The key is read once here, so later changes to defaultKey do not change which entry is
        // removed on destroy.
        this.key = DataChannelHolder.defaultKey;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        DataChannelHolder.created = true;
        LinkedList<Emitter3<Unit>> emitters = RedDotRepository.emitters;
        // Overwrites any earlier subscription held in this field, so only the latest one is
        // disposed on destroy.
        this.disposable = (Disposable3) RedDotRepository.getInstance().observe(new OwnerKeyWrapper<>(this.lifecycleOwner), new OwnerValueWrapper<>(this.lifecycleOwner));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestory() {
        Disposable3 disposable3 = this.disposable;
        // The null check covers a destroy that arrives before any create has stored a
        // subscription.
        if (disposable3 != null) {
            disposable3.dispose();
        }
        ListUtils4.asMutable(DataChannelHolder.entries).remove(this.key);
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestory();
        }
    }
}
