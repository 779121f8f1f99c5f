/*
 * Task that flushes FrequencyController's pending records inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyQuota;

import java.util.HashMap;

public final class SyncReportRecordTask implements Runnable {

    public SyncReportRecordTask() {
        // Reading the quota map makes sure FrequencyController is initialized.
        HashMap<Long, MsgNotifyQuota> notifyQuotas = FrequencyController.notifyQuotas;
    }

    @Override
    public final void run() {
        HashMap<Long, MsgNotifyQuota> notifyQuotas = FrequencyController.notifyQuotas;
        TraceLogger.begin("AbsAudienceInteractionFragment@61ad.syncReportRecord$1L");
        // The flush runs between begin and end. A throwable from it skips the trace end.
        FrequencyController.flush();
        TraceLogger.end("AbsAudienceInteractionFragment@61ad.syncReportRecord$1L");
    }
}
