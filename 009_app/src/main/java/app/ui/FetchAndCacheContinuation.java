/*
 * Keeps the suspended state of the wallpaper repository's fetch-and-cache call. The cache store
 * and a start time in milliseconds survive the suspension. invokeSuspend saves the resumed value,
 * sets the top bit of resultState and re-enters fetchAndCache with this object, returning its
 * result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.repo.OfficialWallpaperRepository", f = "OfficialWallpaperRepository.kt", l = {38}, m = "fetchAndCache")
public final class FetchAndCacheContinuation extends ContinuationImpl {
    public WallpaperCacheStore repository;
    public int resultState;
    public long startTimeMillis;
    public final OfficialWallpaperRepository owner;

    public FetchAndCacheContinuation(OfficialWallpaperRepository officialWallpaperRepository, Continuation<? super FetchAndCacheContinuation> continuation) {
        super(continuation);
        owner = officialWallpaperRepository;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OfficialWallpaperRepository@489a.fetchAndCache$1");
        this.result = result;
        this.resultState |= 0x80000000;
        // The first argument is null on re-entry; only the continuation is passed meaningfully.
        Object returnValue = owner.fetchAndCache(null, this);
        TraceLogger.end("OfficialWallpaperRepository@489a.fetchAndCache$1");
        return returnValue;
    }
}
