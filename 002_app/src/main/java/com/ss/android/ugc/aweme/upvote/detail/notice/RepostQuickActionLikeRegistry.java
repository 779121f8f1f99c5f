/*
 * Process-wide singleton that caches like state (liked flag plus count) per repost id and fans
 * changes out. updateState writes the cache, calls in-process listeners and then forwards a
 * RepostStateUpdate to every other registered IRepostInteractionSyncProtocol. Incoming
 * onRepostStateSynced calls only write the cache and call listeners, so a change is not echoed
 * back. addListener and updateState run ensureRegistered lazily, and it registers the instance
 * only once. The cache and the listener set are guarded by the instance monitor, while listeners
 * run outside it on a copied list.
 */
package com.ss.android.ugc.aweme.upvote.detail.notice;

import app.ui.CollectionUtils;
import app.ui.ListUtils;
import app.ui.ProtocolRegistry;
import app.ui.RepostRegistrySetup;
import app.ui.RepostStateSnapshot;
import app.ui.RepostStateUpdate;
import app.ui.RepostUpdateInfo;
import app.ui.RepostReplyHolder;
import app.ui.ServiceLocator;

import android.util.LruCache;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.upvote.callback.IRepostInteractionSyncProtocol;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RepostQuickActionLikeRegistry implements IRepostInteractionSyncProtocol {

    /**
     * Read and written only inside synchronized ensureRegistered. It is set before registering and
     * nothing shown resets it, so later calls return early.
     */
    public static volatile boolean registered;

    /**
     * updateState compares registered protocols against this instance to skip calling itself.
     */
    public static final RepostQuickActionLikeRegistry INSTANCE = new RepostQuickActionLikeRegistry();

    /**
     * Holds at most 200 ids; least recently used entries are evicted, after which getState returns
     * null for them.
     */
    public static final LruCache<String, RepostStateSnapshot> cache = new LruCache<>(200);
    /**
     * Insertion order fixes the order of listener calls; adding the same listener object twice
     * keeps one entry.
     */
    public static final Set<Function2<String, RepostStateSnapshot, Unit>> listeners =
            new LinkedHashSet<>();

    /**
     * Registration happens first so listeners can also receive state that arrives from other
     * protocols. The unchecked cast is harmless here because listeners are only ever invoked with
     * a String and a RepostStateSnapshot.
     */
    @SuppressWarnings("unchecked")
    public synchronized void addListener(Function2<? super String, ? super RepostStateSnapshot, Unit> listener) {
        ensureRegistered();
        listeners.add((Function2<String, RepostStateSnapshot, Unit>) listener);
    }

    public synchronized void ensureRegistered() {
        if (registered) return;
        registered = true;
        GScope scope = GScope.INSTANCE;
        LifecycleOwner owner = ProcessLifecycleOwner.Companion.get();
        // Registers this instance as the single element of the protocol list for the GScope.
        ProtocolRegistry.register(
            scope,
            IRepostInteractionSyncProtocol.class,
            ListUtils.listOf(new IRepostInteractionSyncProtocol[]{this})
        );
        // Unregister the protocol when the owner's lifecycle is destroyed
        if (owner != null) {
            // Ties the registration to the process lifecycle owner; the observer unregisters on
            // ON_DESTROY.
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(
                        new RepostQuickActionLikeRegistry$ensureRegistered$$inlined$registerProtocol$1(scope, this));
            }
        }
        // The locator is initialized before RepostRegistrySetup is registered with it.
        ServiceLocator.ensureInitialized();
        ServiceLocator.INSTANCE.register(RepostRegistrySetup.INSTANCE);
    }

    public RepostStateSnapshot getState(String repostId) {
        // A null or empty id returns null without touching the cache; a hit also marks the entry
        // as recently used.
        if (repostId == null || repostId.length() == 0) return null;

        RepostStateSnapshot snapshot;
        synchronized (this) {
            snapshot = cache.get(repostId);
        }
        return snapshot;
    }

    public void updateState(int likeCount, String repostId, boolean isLiked) {
        if (repostId == null || repostId.length() == 0) return;

        ensureRegistered();
        // Negative counts are clamped, so -3 is stored as 0.
        int safeCount = likeCount < 0 ? 0 : likeCount;
        RepostStateSnapshot next = new RepostStateSnapshot(isLiked, safeCount);

        boolean changed;
        // Reading the previous value and writing the new one under one lock keeps the change check
        // consistent with concurrent writers.
        synchronized (this) {
            RepostStateSnapshot prev = cache.get(repostId);
            cache.put(repostId, next);
            // Example: cached (true, 5) and new (true, 5) gives false, so nobody is notified; new
            // (false, 4) gives true.
            changed = prev == null || prev.liked != isLiked || prev.count != safeCount;
        }
        // Notification runs outside the lock, so listeners and protocols execute without holding
        // the monitor.
        if (changed) {
            notifyListeners(repostId, next);
            List<IRepostInteractionSyncProtocol> protocols =
                    ProtocolRegistry.getProtocols(GScope.INSTANCE, IRepostInteractionSyncProtocol.class, false);
            if (protocols != null) {
                for (IRepostInteractionSyncProtocol protocol : protocols) {
                    // Skipping itself keeps the instance's own onRepostStateSynced from rewriting
                    // the entry it just stored.
                    if (protocol != INSTANCE) {
                        protocol.onRepostStateSynced(
                                new RepostStateUpdate(next.count, "", repostId, isLiked));
                    }
                }
            }
        }
    }

    /**
     * Listeners are copied under the lock and invoked afterwards, so a listener may add or remove
     * listeners during the loop.
     */
    public void notifyListeners(String repostId, RepostStateSnapshot snapshot) {
        List<Function2<String, RepostStateSnapshot, Unit>> snapshot_listeners;
        synchronized (this) {
            snapshot_listeners = CollectionUtils.toList(listeners);
        }
        for (Function2<String, RepostStateSnapshot, Unit> listener : snapshot_listeners) {
            listener.invoke(repostId, snapshot);
        }
    }

    public synchronized void removeListener(Function2<? super String, ? super RepostStateSnapshot, Unit> listener) {
        // Removal goes by equality, so the same function object passed to addListener must be
        // used.
        listeners.remove(listener);
    }

    /**
     * Like and favorite callbacks are ignored; only full state snapshots update the cache.
     */
    @Override
    public void onLikeSynced(RepostUpdateInfo taskInfo) { }

    @Override
    public void onFavoriteSynced(RepostReplyHolder content) { }

    @Override
    public void onRepostStateSynced(RepostStateUpdate snapshot) {
        String repostId = snapshot.id;
        if (repostId != null && repostId.length() != 0) {
            boolean isLiked = snapshot.liked;
            int safeCount = snapshot.count < 0 ? 0 : snapshot.count;
            RepostStateSnapshot next = new RepostStateSnapshot(isLiked, safeCount);

            boolean changed;
            synchronized (this) {
                RepostStateSnapshot prev = cache.get(repostId);
                cache.put(repostId, next);
                changed = prev == null || prev.liked != isLiked || prev.count != safeCount;
            }
            if (changed) {
                notifyListeners(repostId, next);
            }
        }
    }
}
