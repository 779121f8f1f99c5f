/*
 * Process-wide cache around FeedContentLayoutBuilder and the photo layout provider. Text layout
 * results live in LayoutCacheStore.layoutInfoCache under buildKey(item id, edit-state suffix,
 * tag). Photo layout results live in a separate map under "id_aspect_suffix" strings.
 * getLayoutInfo and measurePhotoLayout compute and store on a miss, the get methods only read, and
 * the compute and update methods let a caller replace a cached entry through a transform. All
 * members are static and share one store from getCacheStore.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public final class LayoutInfoCache {
    public static final LayoutInfoCache INSTANCE;
    public static final FeedContentLayoutBuilder builder;
    public static final LayoutInfoProvider provider;
    public static final LazyValue cacheStore;

    static {
        INSTANCE = new LayoutInfoCache();
        builder = new FeedContentLayoutBuilder();

        LayoutInfoProvider infoProvider;
        DefaultLayoutCalculator calculator;
        if (ColorConstants.isEnabled()) {
            calculator = new PhotoModeLayoutCalculator();
            infoProvider = calculator;
        } else {
            calculator = new DefaultLayoutCalculator();
            infoProvider = calculator;
        }

        LayoutSettingsProvider.INSTANCE.getClass();
        provider = LayoutSettingsProvider.getSettings().getRequiresLayoutInfrastructure()
                ? new InfrastructureLayoutCalculator(calculator)
                : infoProvider;

        cacheStore = LazyFactory.create(new LayoutCacheStoreFactory());
    }

    public static LayoutCacheStore getCacheStore() {
        return (LayoutCacheStore) cacheStore.getValue();
    }

    // Suffix that separates layouts of items whose title or description was edited.
    public static String getStatusText(EditedDescription description, EditedTitle title) {
        // Either edit flag is enough. Unedited or null inputs give an empty suffix, so edited and
        // unedited layouts of one item use different key inputs.
        if (title != null && title.edited || description != null && description.edited) {
            return EditStateKeys.INSTANCE.getEditedKeySuffix();
        }
        return "";
    }

    /**
     * The cache argument is only touched by getClass. The status is always the empty suffix, so
     * only entries stored for unedited state are found. A null keyword or a miss returns null.
     */
    public static FeedContentLayoutInfo getCachedLayoutInfo(LayoutInfoCache cache, String keyword, String region) {
        if (keyword == null) {
            cache.getClass();
        } else {
            cache.getClass();
            String statusText = getStatusText(null, null);
            LayoutInfoEntry entry = getCacheStore().layoutInfoCache.get(LayoutCacheStore.buildKey(keyword, statusText, region));
            if (entry != null) {
                FeedContentLayoutInfo cachedInfo = entry.layoutInfo;
                if (cachedInfo != null) {
                    return cachedInfo;
                }
            }
        }
        return null;
    }

    public static PhotoLayoutResult getCachedPhotoLayout(float aspect, String keyword, String region) {
        LayoutCacheStore store = getCacheStore();
        LinkedHashMap itemMap;
        // The lazy map is used when initMode is negative. Otherwise photoLayoutCache is used,
        // created on demand as an LruMap of 30 and kept in the store for later calls. The same
        // choice is repeated wherever this map is written.
        if (store.initMode < 0) {
            itemMap = (LinkedHashMap) store.lazyPhotoLayoutCache.getValue();
        } else {
            itemMap = store.photoLayoutCache;
            if (itemMap == null) {
                LruMap newMap = new LruMap<>(30);
                itemMap = newMap;
                store.photoLayoutCache = newMap;
            }
        }

        // The key joins keyword, aspect and region with underscores. For example, item 42, aspect
        // 0.75f and region "feed" give "42_0.75_feed", and a null region appends "null".
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(keyword);
        sb.append('_');
        sb.append(aspect);
        sb.append('_');
        sb.append(region);
        String compositeKey = StringBuilderUtils.finish(sb);

        return (PhotoLayoutResult) itemMap.get(compositeKey);
    }

    /**
     * Returns null for a null keyword or a miss. With a transform, a non-null result overwrites
     * the cached value under the same key and is returned. A null result leaves the cache as it
     * was and returns the original.
     */
    public static PhotoLayoutResult computeCachedPhotoLayout(String keyword, String region, float aspect, Function1 transform) {
        if (keyword == null) {
            return null;
        }

        PhotoLayoutResult photoItem = getCachedPhotoLayout(aspect, keyword, region);
        if (photoItem == null) {
            return null;
        }

        if (transform != null) {
            PhotoLayoutResult transformed = (PhotoLayoutResult) transform.invoke(photoItem);
            if (transformed != null) {
                LayoutCacheStore store = getCacheStore();
                HashMap itemMap;
                if (store.initMode < 0) {
                    itemMap = (HashMap) store.lazyPhotoLayoutCache.getValue();
                } else {
                    itemMap = store.photoLayoutCache;
                    if (itemMap == null) {
                        LruMap newMap = new LruMap<>(30);
                        itemMap = newMap;
                        store.photoLayoutCache = newMap;
                    }
                }
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append(keyword);
                sb.append('_');
                sb.append(aspect);
                sb.append('_');
                sb.append(region);
                itemMap.put(StringBuilderUtils.finish(sb), transformed);
                return transformed;
            }
        }

        return photoItem;
    }

    /**
     * Works like computeCachedPhotoLayout but on text layout info. It is keyed with the suffix for
     * the given edits, so it only reaches entries stored under the same edit state. The
     * replacement is wrapped in a new LayoutInfoEntry.
     */
    public static FeedContentLayoutInfo updateCachedLayoutInfo(String keyword, String tag, EditedTitle editedTitle, EditedDescription editedDescription, Function1 transform) {
        if (keyword == null) {
            return null;
        }

        String stateText = getStatusText(editedDescription, editedTitle);
        LayoutInfoEntry entry = getCacheStore().layoutInfoCache.get(LayoutCacheStore.buildKey(keyword, stateText, tag));

        if (entry != null) {
            FeedContentLayoutInfo storedInfo = entry.layoutInfo;
            if (storedInfo != null) {
                if (transform != null) {
                    FeedContentLayoutInfo updatedInfo = (FeedContentLayoutInfo) transform.invoke(storedInfo);
                    if (updatedInfo != null) {
                        LayoutCacheStore store = getCacheStore();
                        LayoutInfoEntry updatedEntry = new LayoutInfoEntry(updatedInfo);
                        store.layoutInfoCache.put(LayoutCacheStore.buildKey(keyword, stateText, tag), updatedEntry);
                        return updatedInfo;
                    }
                }
                return storedInfo;
            }
        }

        return null;
    }

    public static PhotoLayoutResult measurePhotoLayout(FeedContentLayoutInfo cachedInfo, int leftInset, int rightInset, int topInset, int bottomInset, int width, int height, PhotoLayoutParams params) {
        float aspectRatio = 0.0f;

        // The cache is checked only when params exist and layout infrastructure is not required. A
        // missing image or ratio looks up under aspect 0.0.
        if (params != null && !params.layoutSettings.getRequiresLayoutInfrastructure()) {
            String cacheKey = params.itemId;
            PhotoModeImage image = params.image;
            Float photoAspectRatio;
            float lookupRatio;
            if (image != null && (photoAspectRatio = image.aspectRatio) != null) {
                lookupRatio = photoAspectRatio;
            } else {
                lookupRatio = 0.0f;
            }
            PhotoLayoutResult cachedResult = getCachedPhotoLayout(lookupRatio, cacheKey, params.cacheSuffix);
            if (cachedResult != null) {
                return cachedResult;
            }
        }

        // On a miss the result comes from provider; useLiveAnimation is false when params is null.
        PhotoLayoutResult result = provider.createPhotoLayout(cachedInfo, leftInset, rightInset, topInset, bottomInset, width, height, params != null ? params.useLiveAnimation : false, params);

        // Only results with a positive contentHeight are stored, so zero-height results are
        // computed again next time. The key uses the same id, ratio (0.0 if absent) and suffix as
        // the lookup above.
        if (params != null && !params.layoutSettings.getRequiresLayoutInfrastructure() && result.contentHeight > 0.0f) {
            LayoutCacheStore store = getCacheStore();
            String cacheKey = params.itemId;
            PhotoModeImage image = params.image;
            if (image != null) {
                Float ratioCheck = image.aspectRatio;
                if (ratioCheck != null) {
                    aspectRatio = ratioCheck;
                }
            }
            String cachePhase = params.cacheSuffix;
            HashMap itemMap;
            if (store.initMode < 0) {
                itemMap = (HashMap) store.lazyPhotoLayoutCache.getValue();
            } else {
                itemMap = store.photoLayoutCache;
                if (itemMap == null) {
                    LruMap newMap = new LruMap<>(30);
                    itemMap = newMap;
                    store.photoLayoutCache = newMap;
                }
            }
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append(cacheKey);
            sb.append('_');
            sb.append(aspectRatio);
            sb.append('_');
            sb.append(cachePhase);
            itemMap.put(StringBuilderUtils.finish(sb), result);
        }

        return result;
    }

    public static FeedContentLayoutInfo getLayoutInfo(Context ctx, FeedContentInfoParams params, EditedTitle editedTitle, EditedDescription editedDescription, int limit, FeedInteractionAreaInfo info, boolean prefersHighPriority, boolean bypassCache, InteractAreaCommonAbility renderer, BottomBarPriorityAbility accessoryRenderer) {
        // Null params or bypassCache skip the cache and return a fresh all-zero layout info.
        if (params != null && !bypassCache) {
            boolean hasLayoutKey = params.hasLayoutKey;
            String keyToUse = "";
            String state;
            // Items that carry their own layout key use no edit suffix; the others are keyed by
            // edit state.
            if (hasLayoutKey) {
                state = "";
            } else {
                state = getStatusText(editedDescription, editedTitle);
            }
            LayoutCacheStore store = getCacheStore();
            String itemId = params.itemId;
            String cacheTag = params.hasLayoutKey ? params.layoutKey : keyToUse;
            LayoutInfoEntry entry = store.layoutInfoCache.get(LayoutCacheStore.buildKey(itemId, state, cacheTag));

            // On a miss the shared builder builds the layout and its elapsed time is reported with
            // the item id. The entry is then stored, and a LayoutInfoReadyEvent for the item is
            // handed to EventBus. A hit skips all of this.
            if (entry == null) {
                long startTime = SystemClock.elapsedRealtime();
                FeedContentLayoutInfo buildResult = builder.buildLayoutInfo(ctx, params, editedTitle, editedDescription, limit, info, prefersHighPriority, new LayoutAbilities(renderer, accessoryRenderer));
                LayoutTimeReporter timingSink = LayoutMonitors.layoutTimeReporter;
                String keywordVal = params.itemId;
                timingSink.report(SystemClock.elapsedRealtime() - startTime, keywordVal, null);
                entry = new LayoutInfoEntry(buildResult);

                LayoutCacheStore storeRef = getCacheStore();
                String storeKey = params.itemId;
                String storeTag = params.layoutKey;
                storeRef.layoutInfoCache.put(LayoutCacheStore.buildKey(storeKey, state, storeTag), entry);
                EventBus.LIZLLL().LJIILL(new LayoutInfoReadyEvent(params.itemId));
            }

            return entry.layoutInfo;
        }
        return new FeedContentLayoutInfo(0, 0, 0, 0, 0, 0, 0, 0, 0, 4095);
    }
}
