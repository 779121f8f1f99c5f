/*
 * Suspend lambda that loads assets for a list of ids. It queries videos and images restricted to
 * those ids and concatenates them, videos first. It then maps them to AutoPickAsset, classifies
 * their sources through the provider and logs requested against found counts. An empty id list
 * returns EmptyList without running any query.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.autopick.component.data.AlbumDataProviderComponent$loadAssetsByIds$2", fileName = "AlbumDataProviderComponent.kt", lines = {}, methodName = "invokeSuspend")
public final class LoadAssetsByIdsContinuation extends SuspendLambda implements Function2 {
    public final List<String> ids;
    public final AlbumDataProvider provider;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AlbumDataProviderComponent@ba4b.loadAssetsByIds$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        if (this.ids.isEmpty()) {
            EmptyList emptyList = EmptyList.INSTANCE;
            TraceLogger.exit("AlbumDataProviderComponent@ba4b.loadAssetsByIds$2");
            return emptyList;
        }
        // Mask 253 sets bits 1, 4, 8, 16, 32, 64 and 128. So keyword is null, start and end become
        // -1, sort is DESC, bucket and columns are null, and includeVideos is false. Bit 2 is
        // clear, so the ids are kept, and includeImages and includeHidden stay true.
        MediaQuery2 query = new MediaQuery2(null, this.ids, 0L, 0L, null, null, null, false, true, true, 253);
        // Each type is asked for page 0 with a page size equal to the id count, so the found count
        // logged below can differ from the number requested.
        List concat = ListUtils3.concat(MediaQuery.queryVideos(this.provider.getContext(), this.ids.size(), 0, query, false, -1), MediaQuery.queryImages(this.provider.getContext(), true, this.ids.size(), 0, query, true, true, false, -1));
        List assets = AssetMapper.toAssets(concat);
        this.provider.classifyAssetSources(assets);
        Logger11.log(
                EditorAgentLogger.instance, "AutoPick-AlbumDataProvider",
                "[loadAssetsByIds] Requested " + this.ids.size() + " IDs, found " + ((ArrayList) assets).size() + " assets");
        TraceLogger.exit("AlbumDataProviderComponent@ba4b.loadAssetsByIds$2");
        return assets;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh copy through create and runs it at once, with Unit as the resume
        // value.
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadAssetsByIdsContinuation(List<String> list, AlbumDataProvider albumDataProvider, Continuation<? super LoadAssetsByIdsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.ids = list;
        this.provider = albumDataProvider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy shares the same ids list and provider; the given continuation becomes its
        // parent.
        return (Continuation<Unit>) (Continuation) new LoadAssetsByIdsContinuation(this.ids, this.provider, (Continuation) continuation);
    }
}
