/*
 * Shared singleton consumer that disregards its argument and records only a begin/end trace pair
 * each time it runs.
 */
package app.ui;

public final class LinkReportConsumer<T> implements Consumer2 {
    public static final LinkReportConsumer INSTANCE = new LinkReportConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LinkReportActiveMonitor@b072.startReportAudienceLinkMicActive$2");
        TraceLogger.end("LinkReportActiveMonitor@b072.startReportAudienceLinkMicActive$2");
    }
}
