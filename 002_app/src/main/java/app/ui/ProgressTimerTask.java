/*
 * Timer task that advances the service's shared progressCount on each run and reports it to a
 * FetchListener as a percentage starting at 30. Once the count reaches 100, it pins the count at
 * 99 and cancels and clears the service's timer. run wraps the update in trace calls and rethrows
 * any error the filter does not suppress.
 */
package app.ui;

import java.util.Timer;

public final class ProgressTimerTask extends TracedTimerTask {
    public final TemplateSourceService service;
    public final FetchListener listener;

    public ProgressTimerTask(TemplateSourceService service1, FetchListener listener1) {
        this.service = service1;
        this.listener = listener1;
    }

    public final void updateProgress() {
        // The count is incremented before the check, so the tick that reaches 100 is pinned back
        // to 99. That gives 99*0.7+30 = 99.3, reported as 99, and the first tick from 0 reports
        // 30.
        if (++this.service.progressCount >= 100) {
            this.service.progressCount = 99;
            Timer timer = this.service.progressTimer;
            if (timer != null) {
                timer.cancel();
            }
            this.service.progressTimer = null;
        }
        // Scales the counter into the 30..99 range.
        int percent = (int) (this.service.progressCount * 0.7 + 30.0);
        StringBuilder append = StringBuilderUtils.create();
        LogHelper.logDebug("TemplateSourceService",StringBuilderUtils.build(append.append("progress: ").append(percent)));
        this.listener.onProgress(percent);
    }

    @Override
    public final void run() {
        TraceLogger.begin("TemplateSourceServiceImpl@4504.startTimer$1$1");
        boolean traced = BpeaTraceHelper.enter(bpeaTraceContext);
        try {
            try {
                updateProgress();
            } catch (Throwable e) {
                if (!ThrowableFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
        } finally {
            if (traced) {
                BpeaTraceHelper.exit();
            }
        }
        TraceLogger.end("TemplateSourceServiceImpl@4504.startTimer$1$1");
    }
}
