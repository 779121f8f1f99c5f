/*
 * Keeps the latest status per user id in memory for one metadata category. updateStatus decides
 * whether an incoming status from disk, server or feed verification replaces the cached one. An
 * accepted status is stored, optionally persisted, and pushed either to that user's LiveData or,
 * for feed verification, through a pending queue on the main thread. A separate set tracks which
 * user ids hold a disk-loaded entry, so that a later server status can override them regardless of
 * version.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.profile.model.UserAllStoryMetadata;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * User social status store.
 */
public final class UserSocialStatusStore {
    public long lastRefreshTime;

    public final StatusPersister persister;
    public final LazyValue statusMap;
    public final LazyValue liveDataMapLazy;
    public final LazyValue dataLoader;
    public final LazyValue pendingQueueLazy;
    public final LazyValue diskCachedIdsLazy;

    /**
     * Holds the user ids whose stored entry was last written from disk cache; updateStatus adds
     * ids on disk loads and removes them on server or feed-verify updates.
     */
    public final Set<String> getDiskCachedIds() {
        return (Set<String>) diskCachedIdsLazy.getValue();
    }

    public UserSocialStatusStore(final MetadataType category) {
        super();
        // When the memory-leak-fix setting is on, a StatusStoreCleaner for this store is
        // registered with the activity task holder.
        if ((boolean) MemoryLeakFixSetting.memoryLeakFixFlag.getValue()) {
            ActivityTaskHolder.INSTANCE.addListener(new StatusStoreCleaner(this));
        }
        statusMap = LazyFactory.create(new ConcurrentMapProvider());
        liveDataMapLazy = LazyFactory.create(new LiveDataMapProvider());
        pendingQueueLazy = LazyFactory.create(new PendingQueueProvider(this));
        diskCachedIdsLazy = LazyFactory.create(new DiskCachedIdsProvider());
        persister = StatusPersisters.create(category);
        dataLoader = LazyFactory.create(new DataLoaderProvider());
    }

    public final ConcurrentHashMap<String, MutableLiveData<StoryMetaState>> getLiveDataMap() {
        return (ConcurrentHashMap<String, MutableLiveData<StoryMetaState>>) liveDataMapLazy.getValue();
    }

    public final ConcurrentHashMap<String, StoryMetaState> getStatusMap() {
        return (ConcurrentHashMap<String, StoryMetaState>) statusMap.getValue();
    }

    /**
     * Launches RefreshStatusTask on the IO dispatcher in a new scope built on the default
     * dispatcher, and returns without waiting for it.
     */
    public final void refreshStatus(String uid) {
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.DEFAULT), Dispatchers2.IO, null, new RefreshStatusTask(this, uid, null), 2);
    }

    public final StoryMetaState updateStatus(String uid, StoryMetaState socialStatus, StatusSource source) {
        boolean acceptServer = false;
        StoryMetaState state = getStatusMap().get(uid);
        // A disk load never replaces an entry already in memory, whatever its version.
        if (source == StatusSource.FROM_DISK_CACHE && state != null) {
            return state;
        }
        StoryMetaState newState = socialStatus.snapshot();
        UserAllStoryMetadata metadata = newState.metadata;
        StatusLogger.log("SocPubStatusCache", "updateUserSocialStatusV2 [" + source.print() + "']: \nuserSocialStatus: " + newState.sequence + " version" + (metadata != null ? Integer.valueOf(metadata.hashCode()) : null) + ": " + newState.getVersion() + ", \npreUserSocialStatus: " + (state != null ? Integer.valueOf(state.sequence) : null)
                + " version" + (state != null && state.metadata != null ? Integer.valueOf(state.metadata.hashCode()) : null) + ": " + (state != null ? Long.valueOf(state.getVersion()) : null) + " \n");
        long newVersion = newState.getVersion();
        Long cachedVersion = state != null ? Long.valueOf(state.getVersion()) : null;
        boolean fromServer = source == StatusSource.FROM_SERVER || source == StatusSource.FROM_FEED_VERIFY;
        String scene = "SocPubStatusCache";
        // A server or feed-verify status for a user whose entry came from disk is accepted even if
        // its version is not newer.
        if (fromServer && getDiskCachedIds().contains(uid)) {
            acceptServer = true;
            StatusLogger.log(scene, "accept server status over disk cache, serverVersion=" + newVersion + ", cacheVersion=" + cachedVersion);
        }
        // Feed verification may replace an entry of equal version when that version is not -1, the
        // new state lists at least one user id, and its sequence differs from the cached one.
        boolean feedVerifyChanged = source == StatusSource.FROM_FEED_VERIFY && cachedVersion != null && cachedVersion.longValue() == newVersion && newVersion != -1 && !newState.userIds.isEmpty() && (state == null || newState.sequence != state.sequence);
        // Keep the cached status unless the new one is newer or explicitly accepted.
        if (!acceptServer && !feedVerifyChanged && cachedVersion != null && newVersion <= cachedVersion.longValue() && newVersion != -1) {
            // Example: with a cached version of 5, an incoming 5 or 4 returns the cached state
            // here, while 6 continues, and -1 always continues because it bypasses this check.
            return state;
        }
        // With RemoveEmptyStatusSetting on, a sequence of 0 or less deletes the user's entry
        // instead of storing it, yet newState is still persisted, published and returned below.
        if ((boolean) RemoveEmptyStatusSetting.enabled.getValue()) {
            if (newState.sequence <= 0) {
                getStatusMap().remove(uid);
            } else {
                getStatusMap().put(uid, newState);
            }
        } else {
            getStatusMap().put(uid, newState);
        }
        switch (source) {
            case FROM_DISK_CACHE:
                // After a disk load, the id is tracked only if the entry survived the
                // empty-sequence removal above.
                if (getStatusMap().containsKey(uid)) {
                    getDiskCachedIds().add(uid);
                } else {
                    getDiskCachedIds().remove(uid);
                }
                break;
            case FROM_SERVER:
            case FROM_FEED_VERIFY:
                getDiskCachedIds().remove(uid);
                break;
            default:
                break;
        }
        // Saved only when StoryFeatureFlags allows it, and this includes states whose entry was
        // just removed.
        if (StoryFeatureFlags.isPersistEnabled()) {
            this.persister.save(newState, uid);
        }
        // Feed-verify results go to the pending queue through a main-thread post. Other sources
        // post directly to the user's LiveData, and only when one already exists in the map, so no
        // holder is created here.
        if (source == StatusSource.FROM_FEED_VERIFY) {
            PendingUpdateQueue pendingQueue = (PendingUpdateQueue) pendingQueueLazy.getValue();
            MainThreadExecutor.post(new PendingUpdateTask(pendingQueue, uid, newState));
        } else {
            MutableLiveData<StoryMetaState> liveData = getLiveDataMap().get(uid);
            if (liveData != null) {
                liveData.postValue(newState);
            }
        }
        return newState;
    }
}
