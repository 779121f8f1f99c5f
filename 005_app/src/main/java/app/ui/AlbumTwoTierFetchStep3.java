/*
 * Suspend lambda that delivers a media list to the listener through TwoTierFetchJob.deliverOnce
 * and then refreshes AlbumVM's UI state. It holds no album map and never calls updateAlbums, so
 * only the listener and the UI state are affected. As in the other steps, invoke runs a fresh copy
 * made by create, and any failure in the resume result is thrown before anything is delivered.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM$launchTwoTierFetch$job$1$3", f = "AlbumVM.kt", l = {}, m = "invokeSuspend")
public final class AlbumTwoTierFetchStep3 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<MediaModel> mediaList;
    public final AlbumVM albumVm;
    public final FetchTask fetchTask;
    public final Function1<List<? extends MediaModel>, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumVM@ee4a.launchTwoTierFetch$job$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // No emptiness check here: the list goes to deliverOnce whatever its size, including zero.
        TwoTierFetchJob.deliverOnce(this.fetchTask, this.callback, this.mediaList);
        // The refresh comes after delivery, so both happen in that order within the same run.
        this.albumVm.updateUiState();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AlbumVM@ee4a.launchTwoTierFetch$job$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((coroutines.BaseContinuationImpl) ((coroutines.BaseContinuationImpl) this).create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AlbumTwoTierFetchStep3(List<? extends MediaModel> list, AlbumVM albumVM, FetchTask task, Function1<? super List<? extends MediaModel>, Unit> function1, Continuation<? super AlbumTwoTierFetchStep3> continuation) {
        super(2, (Continuation) continuation);
        this.mediaList = (List<MediaModel>) list;
        this.albumVm = albumVM;
        this.fetchTask = task;
        this.callback = (Function1<List<? extends MediaModel>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AlbumTwoTierFetchStep3(this.mediaList, this.albumVm, this.fetchTask, this.callback, (Continuation<? super AlbumTwoTierFetchStep3>) continuation);
    }
}
