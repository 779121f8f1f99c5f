/*
 * Error callback for a failed audience-permission request: it logs the throwable's message,
 * reports the failure, and passes the context and throwable to ErrorReporter16 when a host view
 * exists. It then calls ExperimentHolder2.onAudiencePermissionFailed with the stored error type,
 * the room and a code pair taken from the throwable. All of this runs between matching TraceLogger
 * section calls.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Pair;

public final class AudiencePermissionErrorHandler<T> implements Consumer2 {
    public final MultiGuestPermissionView host;
    public final int errorType;
    public final Room room;

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("MultiGuestPermissionManager@6f0.requestAudiencePermissionFromServer$3");
        Throwable th = (Throwable) obj;
        boolean z = ExperimentHolder2.enabled;
        String tag = ExperimentHolder2.getTag(0x148);
        DebugLogger2.log(tag, "audiencen checkSelf by audience_permission failed", th != null ? th.getMessage() : null, null);
        ErrorDetails<Integer, String, String> errorInfo = ResponseChecker.getErrorTriple(th);
        Integer num = errorInfo.getFirst();
        // The Integer code is widened to Long for the report, and a missing code goes in as null.
        PermissionReporter.report(false, false, 1, num != null ? Long.valueOf(num.intValue()) : null, errorInfo.getSecond(), null);
        BanRecordView hostView = this.host;
        // With no host view, or no context, only the ErrorReporter16 step is skipped. The report
        // and the failure callback still run.
        if (hostView != null) {
            Context context = hostView.getContext();
            if (context != null) {
                ErrorReporter16.report(context, th);
            }
        }
        Pair<Integer, Long> errorPair = ResponseChecker.getErrorPair(th);
        ExperimentHolder2.onAudiencePermissionFailed(this.errorType, this.room, errorPair, this.host);
        TraceLogger.endSection("MultiGuestPermissionManager@6f0.requestAudiencePermissionFromServer$3");
    }

    public AudiencePermissionErrorHandler(final int i, final MultiGuestPermissionView permissionView, final Room room) {
        this.host = permissionView;
        this.errorType = i;
        this.room = room;
    }
}
