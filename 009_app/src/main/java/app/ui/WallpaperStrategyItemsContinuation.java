/*
 * Holds the suspended state of the strategy resolver's fetchSettableDisplayItems call. On resume
 * it records the delivered value, flags the label and re-enters fetchSettableDisplayItems with
 * itself, so the call continues from its suspension point inside a trace section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.repo.WallpaperStrategyResolver", f = "WallpaperStrategyResolver.kt", l = 52, m = "fetchSettableDisplayItems")
public final class WallpaperStrategyItemsContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The resolver reads this to find which step to continue from.
     */
    public int label;
    public final StrategyResolver resolver;

    public WallpaperStrategyItemsContinuation(StrategyResolver strategyResolver, Continuation<? super WallpaperStrategyItemsContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.resolver = strategyResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("WallpaperStrategyResolver@dc02.fetchSettableDisplayItems$1");
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.resolver.fetchSettableDisplayItems(null, this);
        TraceLogger.endSection("WallpaperStrategyResolver@dc02.fetchSettableDisplayItems$1");
        return outcome;
    }
}
