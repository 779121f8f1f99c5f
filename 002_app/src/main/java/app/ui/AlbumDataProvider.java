/*
 * Loads album videos and images into AutoPickAsset lists and enriches them in place. Each public
 * load method and loadMediaFromHelper builds a suspend-lambda object and passes it to
 * CoroutineLauncher.withContext with Dispatchers2.io. LoadAssetsByIdsContinuation then calls back
 * into getContext for queries and into classifyAssetSources for tagging. classifyAssetSources
 * reads one FilterConfig from ScanListsProvider per call and gives each asset a SourceType.
 * loadDescriptions and resolveAlbumNames write other fields on the same asset objects.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.b0;

/**
 * Auto-pick component that loads album videos and images and turns them
 * into auto-pick assets.
 */
public final class AlbumDataProvider extends BaseComponent implements AlbumDataProviderApi, DiContainerOwner {

    public static final EmptyCompanion Companion = new EmptyCompanion();
    public final DiContainer diContainer;

    public static final int MAX_BATCH_SIZE = 8;

    @Override
    public ApiComponent getApiComponent() {
        // self() returns this, so the API view is this same component cast to
        // AlbumDataProviderApi.
        return (AlbumDataProviderApi) self();
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so the base setup is done first; the package name comes from
        // the same application context that every query uses.
        Logger11.log(
                EditorAgentLogger.instance, "AutoPick-AlbumDataProvider",
                "[Context] AlbumDataProvider uses application context, package=" + getContext().getPackageName());
    }

    public final Context getContext() {
        // Calling getClass on INSTANCE does not affect the result; the context comes from the
        // static getAppContext, so each call returns whatever the holder has at that moment.
        AppContextHolder.INSTANCE.getClass();
        return AppContextHolder.getAppContext();
    }

    public AlbumDataProvider(DiContainer diContainer) {
        this.diContainer = diContainer;
    }

    public final void resolveAlbumNames(List<AutoPickAsset> list) {
        for (AutoPickAsset autoPickAsset : list) {
            // Overwrites albumType with the normalized albumClass; classifyAssetSources normalizes
            // albumType again before matching, so it does not depend on this having run first.
            autoPickAsset.albumType = AssetMapper.normalize(autoPickAsset.mediaModel.albumClass);
        }
    }

    /**
     * Fills in each asset's [AutoPickAsset.description] by querying the
     * `description` column of its content URI. Errors are logged rather than
     * propagated.
     */
    public final void loadDescriptions(List<AutoPickAsset> list) {
        // An empty list returns before any content resolver work is done.
        if (list.isEmpty()) {
            return;
        }
        // One-column projection, shared by every asset's query in the loop.
        String[] strArr = {"description"};
        for (AutoPickAsset autoPickAsset : list) {
            try {
                // Each asset gets its own query on its own URI, so N assets cost N resolver round
                // trips; an exception for one asset is logged by the outer catch, and the loop
                // goes on to the next.
                Uri uri = UriProtector.parse(autoPickAsset.mediaModel.getUriString());
                Cursor cursor = ContentQueryHelper.query(
                        getContext().getContentResolver(),
                        uri,
                        strArr,
                        null,
                        null,
                        null,
                        new QueryToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu9d5De1TGwCv8sZ+xKZYTJ+Z/uTj2qpd6wKUXVOfj7UpzWC5YhiXQu+f8qB2KV2PtROttqJ5iA6dlUFRDcG+i2I8G0M0DSbbWXkLDSjdf4HQioFEbzSvzz",
                                null));
                // A null cursor leaves description unchanged and needs no close.
                if (cursor != null) {
                    Cursor cursor2 = cursor;
                    try {
                        // Only the first row is read; an empty cursor or an absent description
                        // column leaves the asset's previous description in place.
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor2.getColumnIndex("description");
                            if (columnIndex >= 0) {
                                autoPickAsset.description = cursor2.getString(columnIndex);
                            }
                        }
                    } catch (Throwable t) {
                        // Close with the pending failure, then rethrow it
                        CloseUtils.close(cursor, t);
                        // After the rethrow, an Exception reaches the outer catch and is logged,
                        // but an Error escapes the loop and later assets are skipped.
                        throw t;
                    }
                    // The normal path closes with no pending failure, so on both paths each cursor
                    // is closed exactly once.
                    CloseUtils.close(cursor, null);
                }
            } catch (Exception e) {
                // Only the exception message is logged, not the asset, so the warning alone does
                // not show which asset failed.
                Logger11.logWarning(
                        EditorAgentLogger.instance, "AutoPick-AlbumDataProvider",
                        "Failed to query metadata: " + e.getMessage());
            }
        }
    }

    /**
     * Apply a [SourceType] classification per asset using the FilterConfig
     * lists fed from Settings. Precedence:
     *   1. favorite flag - FAVORITE
     *   2. album type matches the scan album white-list - ALBUM_WHITELIST
     *   3. owner package matches the editing app package list - ALBUM_WHITELIST
     *   4. capture date set - CAMERA
     *   5. path matches one of [CameraPaths] - CAMERA, otherwise OTHER
     */
    public final void classifyAssetSources(List<AutoPickAsset> list) {
        // The config is loaded once per call, so every asset in the list is judged against the
        // same lists.
        FilterConfig loadConfig = ScanListsProvider.loadConfig();
        List<String> list2 = loadConfig.scanAlbumWhiteList;
        List<String> list3 = loadConfig.editingAppPackageKeywords;
        for (AutoPickAsset autoPickAsset : list) {
            SourceType sourceType;
            classify:
            {
                // The checks run in order and the first hit wins through break classify; for
                // example, a favorite with a positive dateTaken ends up FAVORITE, never CAMERA.
                if (autoPickAsset.mediaModel.isFavorite) {
                    sourceType = SourceType.FAVORITE;
                    break classify;
                }
                // If normalize returns null here, the white-list step is skipped and checking
                // falls through to the package step.
                String normalize = AssetMapper.normalize(autoPickAsset.albumType);
                if (normalize != null) {
                    // The normalized white-list is rebuilt for every asset; entries that normalize
                    // to null are dropped before comparison.
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (String normalize2 : list2) {
                        String normalize3 = AssetMapper.normalize(normalize2);
                        if (normalize3 != null) {
                            arrayList.add(normalize3);
                        }
                    }
                    Iterator<String> it = arrayList.iterator();
                    while (it.hasNext()) {
                        // All three list checks call b0.LJJIJIIJI with true as the third argument;
                        // the first entry for which it returns true decides the type.
                        if (b0.LJJIJIIJI(normalize, it.next(), true)) {
                            sourceType = SourceType.ALBUM_WHITELIST;
                            break classify;
                        }
                    }
                }
                // A package hit also yields ALBUM_WHITELIST rather than a separate type; an empty
                // keyword list or a null ownerPackageName goes straight on to the date and path
                // checks.
                if (!list3.isEmpty()) {
                    String str2 = autoPickAsset.mediaModel.ownerPackageName;
                    if (str2 != null) {
                        Iterator<String> it2 = list3.iterator();
                        while (it2.hasNext()) {
                            if (b0.LJJIJIIJI(str2, it2.next(), true)) {
                                sourceType = SourceType.ALBUM_WHITELIST;
                                break classify;
                            }
                        }
                    }
                }
                // Any positive dateTaken means CAMERA without looking at the path; only a
                // dateTaken of 0 or less reaches the path scan. For example, dateTaken 0 with no
                // CAMERA_PATHS entry accepted gives OTHER.
                if (autoPickAsset.mediaModel.dateTaken > 0) {
                    sourceType = SourceType.CAMERA;
                } else {
                    List<String> list4 = CameraPaths.CAMERA_PATHS;
                    Iterator<String> it3 = list4.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            sourceType = SourceType.OTHER;
                            break;
                        }
                        if (b0.LJJIJIIJI(autoPickAsset.getPath(), it3.next(), true)) {
                            sourceType = SourceType.CAMERA;
                            break;
                        }
                    }
                }
            }
            // Every path through the labeled block assigns an enum constant, so each asset leaves
            // with a non-null sourceType.
            autoPickAsset.sourceType = sourceType;
        }
        EditorAgentLogger editorAgentLogger = EditorAgentLogger.instance;
        StringBuilder sb = new StringBuilder("[classifyAssetSourceTags] Classified ");
        sb.append(list.size());
        sb.append(" assets: ");
        // Groups assets by sourceType in first-seen order, then counts each group, so four assets
        // log as, for example, {CAMERA=3, OTHER=1}.
        LinkedHashMap grouped = new LinkedHashMap();
        for (Object obj : list) {
            SourceType sourceType2 = ((AutoPickAsset) obj).sourceType;
            Object obj2 = grouped.get(sourceType2);
            if (obj2 == null) {
                obj2 = new ArrayList();
                grouped.put(sourceType2, obj2);
            }
            ((List) obj2).add(obj);
        }
        // The count map is presized with MapUtils.capacityFor, based on the number of distinct
        // source types.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.capacityFor(grouped.size()));
        for (Object obj3 : grouped.entrySet()) {
            linkedHashMap.put(((Map.Entry) obj3).getKey(), Integer.valueOf(((List) ((Map.Entry) obj3).getValue()).size()));
        }
        sb.append(linkedHashMap);
        Logger11.log(editorAgentLogger, "AutoPick-AlbumDataProvider", sb.toString());
    }

    /**
     * Format an epoch-millisecond timestamp as `yyyy-MM-dd` in the US locale.
     */
    public final String formatDate(long j) {
        // Builds a new formatter on each call and uses the default time zone, so 0 formats as
        // 1970-01-01 when that zone is UTC. The Long is accepted because DateFormat.format treats
        // a Number as epoch milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Long.valueOf(j));
    }

    @Override
    public Object loadAssetsByIds(List<String> list, Continuation<? super List<AutoPickAsset>> continuation) {
        // Each call builds a new LoadAssetsByIdsContinuation bound to this provider; it holds the
        // id list by reference.
        return CoroutineLauncher.withContext(continuation, Dispatchers2.io, new LoadAssetsByIdsContinuation(list, this, null));
    }

    @Override
    public Object loadAssetsPage(int i, Continuation<? super List<AutoPickAsset>> continuation) {
        return CoroutineLauncher.withContext(continuation, Dispatchers2.io, new LoadAlbumAssetsCoroutine(this, i, null));
    }

    @Override
    public Object loadAssetsInRange(
            long j, long j2,
            Continuation<? super List<AutoPickAsset>> continuation) {
        return CoroutineLauncher.withContext(continuation, Dispatchers2.io, new LoadAssetsByDateRangeCoroutine(this, j, j2, null));
    }

    /**
     * Pages through videos and images (page size [i], at most [i2] pages)
     * taken between [j] and [j2] on the IO dispatcher.
     */
    public final Object loadMediaFromHelper(int i, long j, long j2, int i2, Continuation<? super List<? extends MediaModel>> continuation) {
        // The constructor's parameter order is (start, end, page limit, provider, page size), so
        // i2 is stored as maxPages and i as pageSize.
        return CoroutineLauncher.withContext(continuation, Dispatchers2.io, new LoadMediaFromHelperContinuation(j, j2, i2, this, i, null));
    }

    public AlbumDataProviderApi self() {
        return this;
    }
}
