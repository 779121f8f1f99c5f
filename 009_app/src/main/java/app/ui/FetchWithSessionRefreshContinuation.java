/*
 * Keeps the suspended state of the wallpaper repository's fetch that can refresh a session first.
 * invokeSuspend saves the resumed value in result and sets the top bit of resultState. It then
 * re-enters fetchWithSessionRefresh with this object and returns that call's result, which may be
 * a suspension marker.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.repo.OfficialWallpaperRepository", f = "OfficialWallpaperRepository.kt", l = {76, 80}, m = "fetchWithSessionRefresh")
public final class FetchWithSessionRefreshContinuation extends ContinuationImpl {
    public int resultState;
    public final OfficialWallpaperRepository owner;

    public FetchWithSessionRefreshContinuation(OfficialWallpaperRepository officialWallpaperRepository, Continuation<? super FetchWithSessionRefreshContinuation> continuation) {
        super(continuation);
        owner = officialWallpaperRepository;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OfficialWallpaperRepository@489a.fetchWithSessionRefresh$1");
        this.result = result;
        this.resultState |= 0x80000000;
        // The first argument is null on re-entry.
        Object returnValue = owner.fetchWithSessionRefresh(null, this);
        TraceLogger.end("OfficialWallpaperRepository@489a.fetchWithSessionRefresh$1");
        return returnValue;
    }
}
