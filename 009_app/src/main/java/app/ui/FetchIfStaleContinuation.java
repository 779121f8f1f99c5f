/*
 * Keeps the suspended state of the wallpaper repository's stale check. invokeSuspend saves the
 * resumed value in result and sets the top bit of resultState. It then re-enters fetchIfStale with
 * this object and returns that call's result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.repo.OfficialWallpaperRepository", f = "OfficialWallpaperRepository.kt", l = {92}, m = "fetchIfStale")
public final class FetchIfStaleContinuation extends ContinuationImpl {
    public int resultState;
    public final OfficialWallpaperRepository owner;

    public FetchIfStaleContinuation(OfficialWallpaperRepository officialWallpaperRepository, Continuation<? super FetchIfStaleContinuation> continuation) {
        super(continuation);
        owner = officialWallpaperRepository;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OfficialWallpaperRepository@489a.fetchIfStale$1");
        this.result = result;
        this.resultState |= 0x80000000;
        // On re-entry the long argument is 0 and the second argument is null.
        Object returnValue = owner.fetchIfStale(0L, null, this);
        TraceLogger.end("OfficialWallpaperRepository@489a.fetchIfStale$1");
        return returnValue;
    }
}
