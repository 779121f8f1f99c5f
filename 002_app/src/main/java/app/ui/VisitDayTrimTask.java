/*
 * Shrinks a TimeRecordData's visit day list once it grows past the configured maxActiveDayCount.
 * It passes takeLast a smaller count, then builds a log message with the new size. run wraps the
 * trim in trace markers and lets ExceptionFilter decide whether a failure is swallowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachStorageConfig;

import java.util.ArrayList;
import java.util.List;

public final class VisitDayTrimTask implements Runnable {
    public final TimeRecordData timeRecord;

    @Override
    public final void run() {
        TraceLogger.begin("TimeRecordData@dc19.addVisitDateStrList$2");
        try {
            trimVisitDays();
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("TimeRecordData@dc19.addVisitDateStrList$2");
    }

    public final void trimVisitDays() {
        TimeRecordData timeRecord = this.timeRecord;
        ArrayList<String> visitDays = timeRecord.visitDays;
        // A null list is left alone, and nothing is logged.
        if (visitDays != null) {
            LazyValue config = OutreachConfigHolder.storageConfig;
            if (visitDays.size() > ((OutreachStorageConfig) config.getValue()).maxActiveDayCount) {
                // keep the most recent 40% of the allowed days
                int keepCount = (int) (((OutreachStorageConfig) config.getValue()).maxActiveDayCount * 0.4);
                // Example: maxActiveDayCount 30 gives keepCount (int) (30 * 0.4) = 12, the count
                // handed to takeLast. A negative keepCount uses half the current list size
                // instead.
                List kept = CollectionUtils.takeLast(keepCount < 0 ? (int) (visitDays.size() * 0.5) : keepCount, visitDays);
                // The list is replaced only when the kept result is a non-empty ArrayList;
                // otherwise the old list stays.
                if (kept instanceof ArrayList && !((ArrayList) kept).isEmpty()) {
                    timeRecord.visitDays = (ArrayList) kept;
                }
                StringBuilder builder = StringBuilderUtils.obtain().append("drop visit day list, max count: ")
                        .append(((OutreachStorageConfig) config.getValue()).maxShownModelCount).append(", newCount = ");
                ArrayList<String> newDays = timeRecord.visitDays;
                StringBuilderUtils.release(builder.append(newDays != null ? Integer.valueOf(newDays.size()) : null));
            }
        }
    }

    public VisitDayTrimTask(TimeRecordData timeRecord) {
        super();
        this.timeRecord = timeRecord;
    }
}
