/*
 * Suspend lambda that sends an empty media list to the listener through
 * TwoTierFetchJob.deliverOnce, together with the fetch task. It then passes that same empty list
 * and the fetched album map to updateAlbums and refreshes the UI state. Albums are therefore
 * rebuilt from the map before any media is available. Like its sibling steps, invoke creates a
 * fresh copy bound to the continuation and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM$launchTwoTierFetch$job$1$1", f = "AlbumVM.kt", l = {}, m = "invokeSuspend")
public final class AlbumTwoTierFetchStep1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AlbumVM albumVm;
    public final Map<String, AlbumInfo> results;
    public final FetchTask fetchTask;
    public final Function1<List<? extends MediaModel>, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumVM@ee4a.launchTwoTierFetch$job$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        FetchTask task = this.fetchTask;
        Function1<List<? extends MediaModel>, Unit> listener = this.callback;
        // EmptyList.INSTANCE is a shared singleton, so one object serves both as the delivered
        // list and as the list given to updateAlbums.
        EmptyList emptyList = EmptyList.INSTANCE;
        // The listener gets the list through deliverOnce, which is keyed on this task, instead of
        // a direct invoke as in AlbumLegacyFetchJob.
        TwoTierFetchJob.deliverOnce(task, listener, emptyList);
        // Albums are updated from the results map even though the media list here is empty.
        this.albumVm.updateAlbums(emptyList, this.results);
        this.albumVm.updateUiState();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AlbumVM@ee4a.launchTwoTierFetch$job$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((coroutines.BaseContinuationImpl) ((coroutines.BaseContinuationImpl) this).create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AlbumTwoTierFetchStep1(AlbumVM albumVM, Map<String, AlbumInfo> map, FetchTask task, Function1<? super List<? extends MediaModel>, Unit> function1, Continuation<? super AlbumTwoTierFetchStep1> continuation) {
        super(2, (Continuation) continuation);
        this.albumVm = albumVM;
        this.results = map;
        this.fetchTask = task;
        this.callback = (Function1<List<? extends MediaModel>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AlbumTwoTierFetchStep1(this.albumVm, this.results, this.fetchTask, this.callback, (Continuation<? super AlbumTwoTierFetchStep1>) continuation);
    }
}
