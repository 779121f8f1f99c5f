/*
 * Adapts an IPerformanceService to the PerformanceMonitor interface for the live_preview_card
 * scene. Stats, trace and summary objects are created by the service with the same fixed 15000L
 * argument. getReport returns null, and onStart, onStop and message do nothing, so the service is
 * the adapter's only state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;

public final class LivePerformanceMonitorAdapter implements PerformanceMonitor {

    public final IPerformanceService service;

    public LivePerformanceMonitorAdapter(IPerformanceService svc) {
        this.service = svc;
    }

    @Override
    public final FrameMonitor getFrameMonitor() {
        IPerformanceService iPerformanceService = this.service;
        LivePreviewCardDegrader.INSTANCE.getClass();

        // TextChecks.isBlank(null) picks the argument: if it treats null as blank the frame
        // monitor gets null, otherwise it gets the MainActivity class name.
        return iPerformanceService.createFrameMonitor(!TextChecks.isBlank(null) ? "com.ss.android.ugc.aweme.main.MainActivity" : null);
    }

    @Override
    public final PerfReport getReport(LiveRoomSession session) {
        // Every session gets null here, so callers get no report from this adapter.
        return null;
    }

    @Override
    public final PerfStats getStats() {
        return this.service.createStats(15000L);
    }

    @Override
    public final PerfTrace getTrace() {
        return this.service.createTrace(15000L);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final PerfSummary getSummary() { return this.service.createSummary(15000L); }

    @Override
    public final String scene() { return "live_preview_card"; }

    @Override
    public final void message() { }
}
