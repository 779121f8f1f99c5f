/*
 * Suspend lambda that clears AlbumVM's loading flag and job reference, but only when the job it
 * was built with is still the view model's loadJob, and then refreshes the UI state. Each invoke
 * builds a fresh copy through create and runs that copy's invokeSuspend, so each call works on its
 * own instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM$launchTwoTierFetch$job$1$5", f = "AlbumVM.kt", l = {}, m = "invokeSuspend")
public final class AlbumFetchJobCleanup extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AlbumVM albumVm;
    public final Job job;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumVM@ee4a.launchTwoTierFetch$job$1$5");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Throws here if the incoming result holds a failure, so the reset below runs only on a
        // normal resume.
        ResultUtils.throwOnFailure(obj);
        AlbumVM albumVM = this.albumVm;
        // Reset the loading state only if this job is still the current one
        if (albumVM.loadJob == this.job) {
            albumVM.isLoading = false;
            albumVM.loadJob = null;
            albumVM.updateUiState();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AlbumVM@ee4a.launchTwoTierFetch$job$1$5");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is passed to create, but create ignores it and copies only the stored
        // view model and job.
        return ((coroutines.BaseContinuationImpl) ((coroutines.BaseContinuationImpl) this).create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AlbumFetchJobCleanup(AlbumVM albumVM, Job job, Continuation<? super AlbumFetchJobCleanup> continuation) {
        super(2, (Continuation) continuation);
        this.albumVm = albumVM;
        this.job = job;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AlbumFetchJobCleanup(this.albumVm, this.job, (Continuation<? super AlbumFetchJobCleanup>) continuation);
    }
}
