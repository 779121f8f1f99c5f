/*
 * Consumer whose accept only opens and closes a trace section with a fixed label and ignores its
 * argument; one shared INSTANCE is exposed.
 */
package app.ui;

public final class RecommendCacheReporter<T> implements Consumer2 {
    public static final RecommendCacheReporter INSTANCE = new RecommendCacheReporter();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("MultiCoHostUpgradeListPresenter@7661.maybeReportRecommendCacheImpressions$1$disposable$1");
        TraceLogger.end("MultiCoHostUpgradeListPresenter@7661.maybeReportRecommendCacheImpressions$1$disposable$1");
    }
}
