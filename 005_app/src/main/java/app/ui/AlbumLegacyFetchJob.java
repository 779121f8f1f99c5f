/*
 * Suspend lambda that publishes a legacy album fetch to AlbumVM. It replaces the view model's
 * album map with the fetched map, passes the media list to an optional callback, and posts the
 * same list to the media LiveData. It then clears the loading flag and refreshes the UI state.
 * Because it calls setValue on a MutableLiveData, it has to run on the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM$launchLegacyFetch$1$1", f = "AlbumVM.kt", l = {}, m = "invokeSuspend")
public final class AlbumLegacyFetchJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AlbumVM albumVm;
    // Album map built by the fetch and keyed by string. Its entries are copied into
    // albumVm.albumMap rather than replacing that map object.
    public final Map<String, AlbumInfo> results;
    public final Function1<List<? extends MediaModel>, Unit> callback;
    public final List<MediaModel> mediaList;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumVM@ee4a.launchLegacyFetch$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Replace the album map with the fetched results
        ((LinkedHashMap) this.albumVm.albumMap).clear();
        // Because the map is cleared first, albums missing from the new results do not linger.
        // putAll adds the entries in the iteration order of results.
        this.albumVm.albumMap.putAll(this.results);
        Function1<List<? extends MediaModel>, Unit> function1 = this.callback;
        // The callback is optional. When it is null, the list reaches only the LiveData below.
        if (function1 != null) {
            function1.invoke(this.mediaList);
        }
        ((MutableLiveData) this.albumVm.mediaLiveData).setValue(this.mediaList);
        AlbumVM vm = this.albumVm;
        // isLoading is cleared only after the map, the callback and the LiveData are updated, so
        // updateUiState sees the new media and the finished load together.
        vm.isLoading = false;
        vm.updateUiState();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AlbumVM@ee4a.launchLegacyFetch$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((coroutines.BaseContinuationImpl) ((coroutines.BaseContinuationImpl) this).create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AlbumLegacyFetchJob(AlbumVM albumVM, Map<String, AlbumInfo> map, Function1<? super List<? extends MediaModel>, Unit> function1, List<? extends MediaModel> list, Continuation<? super AlbumLegacyFetchJob> continuation) {
        super(2, (Continuation) continuation);
        this.albumVm = albumVM;
        this.results = map;
        this.callback = (Function1<List<? extends MediaModel>, Unit>) (Function1) function1;
        this.mediaList = (List<MediaModel>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AlbumLegacyFetchJob(this.albumVm, this.results, this.callback, this.mediaList, (Continuation<? super AlbumLegacyFetchJob>) continuation);
    }
}
