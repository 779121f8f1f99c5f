/*
 * Runs one of two small deferred jobs. taskType 0 marks the prefetch status already recorded for
 * url as redirected to redirectUrl. taskType 1 passes redirectUrl as a message to
 * PushMessageHandler and uses url only as a prefix in a built text.
 */
package tasks;

import app.ui.ExceptionFilter;
import app.ui.PrefetchStatus;
import app.ui.PrefetchStatusRecorder;
import app.ui.PushMessageHandler;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

public class PrefetchRedirectTask implements Runnable {
    public final int taskType;

    public String redirectUrl;
    public String url;

    public PrefetchRedirectTask(String url, String redirectUrl, int i) {
        this.taskType = i;
        // Both branches store the fields the same way, so taskType only selects the job run later.
        if (i != 0) {
            this.url = url;
            this.redirectUrl = redirectUrl;
        } else {
            this.url = url;
            this.redirectUrl = redirectUrl;
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                recordRedirect(this);
                break;
            case 1:
                verifyMessage(this);
                break;
            default:
                break;
        }
    }

    public static final void recordRedirect(PrefetchRedirectTask prefetchRedirectTask) {
        TraceLogger.begin("PrefetchHTMLStatusRecorder@4c5c.recordRedirect$1");
        try {
            String url = prefetchRedirectTask.url;
            // A null or empty url, or one with no entry in statuses, changes nothing; this job
            // never adds an entry.
            if (url != null) {
                if (url.length() != 0) {
                    PrefetchStatus prefetchStatus = (PrefetchStatus) PrefetchStatusRecorder.statuses.get(prefetchRedirectTask.url);
                    if (prefetchStatus != null) {
                        String redirectUrl = prefetchRedirectTask.redirectUrl;
                        // Both fields are set together, so a redirected status carries the target
                        // url, which may itself be null.
                        prefetchStatus.redirected = true;
                        prefetchStatus.redirectUrl = redirectUrl;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Recoverable throwables are swallowed so the trace still ends; others skip
            // TraceLogger.end.
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PrefetchHTMLStatusRecorder@4c5c.recordRedirect$1");
    }

    public static final void verifyMessage(PrefetchRedirectTask prefetchRedirectTask) {
        // This job reads its fields before tracing and has no exception filter, so a throwable
        // from the handler propagates and skips TraceLogger.end.
        String url = prefetchRedirectTask.url;
        String redirectUrl = prefetchRedirectTask.redirectUrl;
        TraceLogger.begin("OppoSystemPushUtil@8fb3.verifyMessage$1L");
        // The built text is not used; the builder is only handed back
        StringBuilderUtils.release(StringBuilderUtils.obtainStringBuilder().append(url).append("configs initiated, start handling message...@").append(ViewUtils.getCurrent().getName()));
        // In this job the redirectUrl field carries the message payload.
        PushMessageHandler.handleMessage(redirectUrl);
        TraceLogger.end("OppoSystemPushUtil@8fb3.verifyMessage$1L");
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
