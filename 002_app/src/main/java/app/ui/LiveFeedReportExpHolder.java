/*
 * Holds the enable_report_live_feed setting as a LazyValue built by LazyProvider from
 * LiveFeedReportExpProvider.
 */
package app.ui;

public final class LiveFeedReportExpHolder {
    public static final LiveFeedReportExpHolder INSTANCE = new LiveFeedReportExpHolder();
    public static final LazyValue expLazy = LazyProvider.create(new LiveFeedReportExpProvider());
}
