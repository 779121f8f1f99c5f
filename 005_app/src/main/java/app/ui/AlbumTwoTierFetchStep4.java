/*
 * Suspend lambda that applies every update for a media list in one run. It delivers the list to
 * the listener through TwoTierFetchJob.deliverOnce with no emptiness check, applies the list and
 * the album map to AlbumVM with updateAlbums, and then refreshes the UI state. It therefore does
 * both the album update of AlbumTwoTierFetchStep2 and the delivery and refresh of
 * AlbumTwoTierFetchStep3, without the non-empty guard of AlbumTwoTierFetchStep2.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM$launchTwoTierFetch$job$1$4", f = "AlbumVM.kt", l = {}, m = "invokeSuspend")
public final class AlbumTwoTierFetchStep4 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<MediaModel> mediaList;
    public final AlbumVM albumVm;
    public final Map<String, AlbumInfo> results;
    public final FetchTask fetchTask;
    public final Function1<List<? extends MediaModel>, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumVM@ee4a.launchTwoTierFetch$job$1$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The list is delivered even when it is empty, unlike AlbumTwoTierFetchStep2, which skips
        // delivery for an empty list.
        TwoTierFetchJob.deliverOnce(this.fetchTask, this.callback, this.mediaList);
        // Albums are rebuilt from this list and the results map after the listener has been given
        // the list.
        this.albumVm.updateAlbums(this.mediaList, this.results);
        // updateUiState is last, so it runs after both the delivery and the album update.
        this.albumVm.updateUiState();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AlbumVM@ee4a.launchTwoTierFetch$job$1$4");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((coroutines.BaseContinuationImpl) ((coroutines.BaseContinuationImpl) this).create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AlbumTwoTierFetchStep4(List<? extends MediaModel> list, AlbumVM albumVM, Map<String, AlbumInfo> map, FetchTask task, Function1<? super List<? extends MediaModel>, Unit> function1, Continuation<? super AlbumTwoTierFetchStep4> continuation) {
        super(2, (Continuation) continuation);
        this.mediaList = (List<MediaModel>) list;
        this.albumVm = albumVM;
        this.results = map;
        this.fetchTask = task;
        this.callback = (Function1<List<? extends MediaModel>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AlbumTwoTierFetchStep4(this.mediaList, this.albumVm, this.results, this.fetchTask, this.callback, (Continuation<? super AlbumTwoTierFetchStep4>) continuation);
    }
}
