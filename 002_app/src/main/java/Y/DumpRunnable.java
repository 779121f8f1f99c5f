/*
 * Carries the arguments of one performance dump across a thread hop. run() forwards kind 0 to
 * DeliveryDispatcher.dumpMemory with a MemoryDumpSink sample and kind 1 to dumpCpu with a
 * CpuDumpSink sample, and does nothing for other kinds. Both paths read the same six fields; only
 * the cast applied to sample differs. No ExceptionFilter wrapping is applied here, so exceptions
 * from either call reach the thread that runs this.
 */
package Y;

import X.CpuDumpSink;
import X.DeliveryDispatcher;
import X.MemoryDumpSink;
import X.TraceLogger;

import org.json.JSONObject;

public class DumpRunnable implements Runnable {
    public Object delivery;
    public int processId;
    public long timestampMs;
    /**
     * sample must match kind, a MemoryDumpSink for kind 0 and a CpuDumpSink for kind 1, otherwise
     * the cast throws ClassCastException.
     */
    public Object sample;
    public Object extra;
    public String scene;

    public final int kind;

    /**
     * i is stored as processId and j as timestampMs; both dump paths cast extra to a JSONObject.
     */
    public DumpRunnable(Object delivery, int i, long j, Object sample, Object extra, String str, int kind) {
        this.kind = kind;
        this.delivery = delivery;
        this.processId = i;
        this.timestampMs = j;
        this.sample = sample;
        this.extra = extra;
        this.scene = str;
    }

    public static final void appendDumpEntry(DumpRunnable dumpRunnable) {
        DeliveryDispatcher delivery = (DeliveryDispatcher) dumpRunnable.delivery;
        int processId = dumpRunnable.processId;
        long timestampMs = dumpRunnable.timestampMs;
        MemoryDumpSink sample = (MemoryDumpSink) dumpRunnable.sample;
        JSONObject extra = (JSONObject) dumpRunnable.extra;
        String scene = dumpRunnable.scene;
        TraceLogger.begin("Delivery@5dd5.dumpMemory$1L");
        // The dispatcher takes scene before extra, the reverse of the field order, so the
        // arguments are reordered here.
        delivery.dumpMemory(processId, timestampMs, sample, scene, extra);
        TraceLogger.end("Delivery@5dd5.dumpMemory$1L");
    }

    public static final void recordDump(DumpRunnable dumpRunnable) {
        DeliveryDispatcher delivery = (DeliveryDispatcher) dumpRunnable.delivery;
        int processId = dumpRunnable.processId;
        long timestampMs = dumpRunnable.timestampMs;
        CpuDumpSink sample = (CpuDumpSink) dumpRunnable.sample;
        JSONObject extra = (JSONObject) dumpRunnable.extra;
        String scene = dumpRunnable.scene;
        TraceLogger.begin("Delivery@5dd5.dumpCpu$1L");
        delivery.dumpCpu(processId, timestampMs, sample, scene, extra);
        TraceLogger.end("Delivery@5dd5.dumpCpu$1L");
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                appendDumpEntry(this);
                return;
            case 1:
                recordDump(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes kind to the default Object string so logs show which dump type a queued
        // instance carries.
        return kind + "_" + super.toString();
    }
}
