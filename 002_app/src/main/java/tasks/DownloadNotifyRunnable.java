/*
 * Carries two deferred tasks selected by kind. Kind 1 posts a prepared Notification through
 * DownloadNotificationService with the stored manager and id, inside a trace section and the
 * exception filter. Kind 0 passes host, id, payload and callback to SimDtReportService's
 * video-response handler with no wrapper.
 */
package tasks;

import common.TraceLogger;
import common.ExceptionFilter;
import common.VideoResponseListener;

import android.app.Notification;
import android.app.NotificationManager;

import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.simreporterdt.SimDtReportService;

public class DownloadNotifyRunnable implements Runnable {
    public Object host;
    public Object callback;
    public int id;
    public Object payload;
    // Selects which task run() performs.
    public final int kind;

    public static final void handleIntent(DownloadNotifyRunnable runnable) {
        TraceLogger.beginSection("DownloadNotificationService@f064.handleIntent$1$1");
        try {
            NotificationManager manager = (NotificationManager) runnable.host;
            int id = runnable.id;
            Notification notification = (Notification) runnable.payload;
            DownloadNotificationService.postNotification(manager, id, notification);
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DownloadNotificationService@f064.handleIntent$1$1");
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    public static final void reportVideoResponse(DownloadNotifyRunnable runnable) {
        // There is no trace section or ExceptionFilter here, so any throwable reaches the caller
        // of run().
        SimDtReportService._lambda$semisugar$reportVideoResponse$lambda$9$0((SimDtReportService) runnable.host, runnable.id, (VideoInfo) runnable.payload, (VideoResponseListener) runnable.callback);
    }

    /**
     * The argument order is callback, host, id, payload, kind.
     */
    public DownloadNotifyRunnable(Object obj, Object obj2, int i, Object obj3, int i2) {
        this.kind = i2;
        this.callback = obj;
        this.host = obj2;
        this.id = i;
        this.payload = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                reportVideoResponse(this);
                return;
            case 1:
                handleIntent(this);
                return;
            default:
                return;
        }
    }
}
