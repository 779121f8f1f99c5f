/*
 * Runnable that removes the given outreach record through OutreachRecordUtil inside a trace
 * section. It swallows throwables that ExceptionGuard accepts and rethrows the rest.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData;

public final class RemoveOutreachRecordTask implements Runnable {
    /**
     * Captured at construction and passed unchanged to removeRecord when the task runs.
     */
    public final OutreachRecordData data;

    public RemoveOutreachRecordTask(OutreachRecordData outreachRecordData) {
        this.data = outreachRecordData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceHelper.begin("OutreachRecordUtil@652.removeOutreachRecord$2");
        try {
            OutreachRecordData outreachRecordData = this.data;
            // true is passed as the second argument on every run.
            OutreachRecordUtil.removeRecord(outreachRecordData, true);
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceHelper.end("OutreachRecordUtil@652.removeOutreachRecord$2");
    }
}
