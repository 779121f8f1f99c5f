/*
 * Holds the suspended state of the album permission checker's checkAlbumPermission call. Each
 * resume stores the delivered value, flags the label and calls checkAlbumPermission again with
 * this continuation, so it can continue from the step it reached. Two public slots let that method
 * keep values across the suspension, and a trace section wraps the re-entry.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.repo.WallpaperAlbumPermissionRepository", f = "WallpaperAlbumPermissionRepository.kt", l = 23, m = "checkAlbumPermission")
public final class WallpaperAlbumPermissionContinuation extends ContinuationImpl {
    /**
     * This slot and the next outlive each suspension, unlike the method's own locals.
     */
    public Object savedLocal0;
    public Object savedLocal1;
    public int label;
    public final AlbumPermissionChecker checker;
    public Object result;

    public WallpaperAlbumPermissionContinuation(AlbumPermissionChecker albumPermissionChecker, Continuation<? super WallpaperAlbumPermissionContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.checker = albumPermissionChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("WallpaperAlbumPermissionRepository@430c.checkAlbumPermission$1");
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.checker.checkAlbumPermission(null, this);
        TraceLogger.endSection("WallpaperAlbumPermissionRepository@430c.checkAlbumPermission$1");
        return outcome;
    }
}
