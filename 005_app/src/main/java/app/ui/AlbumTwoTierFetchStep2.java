/*
 * Suspend lambda that passes a fetched media list to the listener and to AlbumVM's albums. It
 * delivers through TwoTierFetchJob.deliverOnce only when the list is non-empty, then always calls
 * updateAlbums with the list and the album map. It never calls updateUiState, so refreshing the UI
 * is left to whichever step runs after it.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM$launchTwoTierFetch$job$1$2", f = "AlbumVM.kt", l = {}, m = "invokeSuspend")
public final class AlbumTwoTierFetchStep2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Media found by the fetch. It may be empty, and its size alone decides whether delivery
    // happens.
    public final List<MediaModel> mediaList;
    public final AlbumVM albumVm;
    public final Map<String, AlbumInfo> results;
    public final FetchTask fetchTask;
    public final Function1<List<? extends MediaModel>, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumVM@ee4a.launchTwoTierFetch$job$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // With zero items the listener is not called from here, but updateAlbums still runs below
        // with the empty list. With, for example, three items, deliverOnce gets all three first.
        if (!this.mediaList.isEmpty()) {
            TwoTierFetchJob.deliverOnce(this.fetchTask, this.callback, this.mediaList);
        }
        // Runs whether or not delivery happened, so the album map is applied even when there is no
        // media.
        this.albumVm.updateAlbums(this.mediaList, this.results);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AlbumVM@ee4a.launchTwoTierFetch$job$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((coroutines.BaseContinuationImpl) ((coroutines.BaseContinuationImpl) this).create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AlbumTwoTierFetchStep2(List<? extends MediaModel> list, AlbumVM albumVM, Map<String, AlbumInfo> map, FetchTask task, Function1<? super List<? extends MediaModel>, Unit> function1, Continuation<? super AlbumTwoTierFetchStep2> continuation) {
        super(2, (Continuation) continuation);
        this.mediaList = (List<MediaModel>) list;
        this.albumVm = albumVM;
        this.results = map;
        this.fetchTask = task;
        this.callback = (Function1<List<? extends MediaModel>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AlbumTwoTierFetchStep2(this.mediaList, this.albumVm, this.results, this.fetchTask, this.callback, (Continuation<? super AlbumTwoTierFetchStep2>) continuation);
    }
}
