/*
 * Immutable event carrying a ShareReportResult; the result may be null, and
 * MiddleGroundShareHelper ignores such events.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.ShareReportResult;

public final class ShareReportEvent {
    public final ShareReportResult result;

    public ShareReportEvent(ShareReportResult shareReportResult) {
        this.result = shareReportResult;
    }
}
