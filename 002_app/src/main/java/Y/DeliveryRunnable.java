/*
 * Wraps one monitoring record for later hand-off to a DeliveryDispatcher, keeping a sequence
 * number, a timestamp, the record and a JSONObject of extras. The sample field is shared by six
 * record types, and kind tells run() which one it holds: sampling, lock, binder, message, CPU dump
 * or memory dump. Each runner casts the fields, opens a trace section named after the matching
 * deliver method, calls that method and closes the section. These runners have no catch, so
 * anything the dispatcher throws propagates to the caller of run().
 */
package Y;

import app.ui.BinderEvent;
import app.ui.CpuDumpSink;
import app.ui.DeliveryDispatcher;
import app.ui.LockEvent;
import app.ui.MemoryDumpSink;
import app.ui.MessageEvent;
import app.ui.SamplingSample;
import app.ui.TraceLogger;

import org.json.JSONObject;

public class DeliveryRunnable implements Runnable {
    // Selects which delivery run() performs.
    public final int kind;

    public Object dispatcher;
    public int sequence;
    public long timestamp;
    /**
     * Holds a SamplingSample, LockEvent, BinderEvent, MessageEvent, CpuDumpSink or MemoryDumpSink
     * for kinds 0 to 5, in that order.
     */
    public Object sample;
    public Object extras;

    public static final void runSampling(DeliveryRunnable task) {
        // The casts run before the trace section opens, so a field of the wrong type fails with
        // ClassCastException without ever entering the section.
        DeliveryDispatcher dispatcher = (DeliveryDispatcher)task.dispatcher;
        int sequence = task.sequence;
        long timestamp = task.timestamp;
        SamplingSample sample = (SamplingSample)task.sample;
        JSONObject extras = (JSONObject)task.extras;
        TraceLogger.beginSection("Delivery@5dd5.deliverSampling$1L");
        dispatcher.deliverSampling(sequence, timestamp, sample, extras);
        TraceLogger.endSection("Delivery@5dd5.deliverSampling$1L");
    }

    /**
     * Lock, binder and message deliveries have the same shape as sampling and differ only in the
     * record cast and the dispatcher method called.
     */
    public static final void runLock(DeliveryRunnable task) {
        DeliveryDispatcher dispatcher = (DeliveryDispatcher)task.dispatcher;
        int sequence = task.sequence;
        long timestamp = task.timestamp;
        LockEvent event = (LockEvent)task.sample;
        JSONObject extras = (JSONObject)task.extras;
        TraceLogger.beginSection("Delivery@5dd5.deliverLock$1L");
        dispatcher.deliverLock(sequence, timestamp, event, extras);
        TraceLogger.endSection("Delivery@5dd5.deliverLock$1L");
    }

    public static final void runBinder(DeliveryRunnable task) {
        DeliveryDispatcher dispatcher = (DeliveryDispatcher)task.dispatcher;
        int sequence = task.sequence;
        long timestamp = task.timestamp;
        BinderEvent event = (BinderEvent)task.sample;
        JSONObject extras = (JSONObject)task.extras;
        TraceLogger.beginSection("Delivery@5dd5.deliverBinder$1L");
        dispatcher.deliverBinder(sequence, timestamp, event, extras);
        TraceLogger.endSection("Delivery@5dd5.deliverBinder$1L");
    }

    public static final void runMessages(DeliveryRunnable task) {
        DeliveryDispatcher dispatcher = (DeliveryDispatcher)task.dispatcher;
        int sequence = task.sequence;
        long timestamp = task.timestamp;
        MessageEvent event = (MessageEvent)task.sample;
        JSONObject extras = (JSONObject)task.extras;
        TraceLogger.beginSection("Delivery@5dd5.deliverMessages$1L");
        dispatcher.deliverMessages(sequence, timestamp, event, extras);
        TraceLogger.endSection("Delivery@5dd5.deliverMessages$1L");
    }

    /**
     * The CPU and memory kinds carry a dump sink object in sample, not an event record.
     */
    public static final void runCpu(DeliveryRunnable task) {
        DeliveryDispatcher dispatcher = (DeliveryDispatcher)task.dispatcher;
        int sequence = task.sequence;
        long timestamp = task.timestamp;
        CpuDumpSink sink = (CpuDumpSink)task.sample;
        JSONObject extras = (JSONObject)task.extras;
        TraceLogger.beginSection("Delivery@5dd5.deliverCpu$1L");
        dispatcher.deliverCpu(sequence, timestamp, sink, extras);
        TraceLogger.endSection("Delivery@5dd5.deliverCpu$1L");
    }

    public static final void runMemory(DeliveryRunnable task) {
        DeliveryDispatcher dispatcher = (DeliveryDispatcher)task.dispatcher;
        int sequence = task.sequence;
        long timestamp = task.timestamp;
        MemoryDumpSink sink = (MemoryDumpSink)task.sample;
        JSONObject extras = (JSONObject)task.extras;
        TraceLogger.beginSection("Delivery@5dd5.deliverMemory$1L");
        dispatcher.deliverMemory(sequence, timestamp, sink, extras);
        TraceLogger.endSection("Delivery@5dd5.deliverMemory$1L");
    }

    /**
     * Any of the six record types can be passed as sample, and nothing here checks that it matches
     * kind, so a mismatch only shows up as a ClassCastException once run() executes.
     */
    public DeliveryRunnable(Object dispatcher, int sequence, long timestamp, Object sample, Object extras, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.sample = sample;
        this.extras = extras;
    }

    /**
     * Maps kind 0 to sampling, 1 to lock, 2 to binder, 3 to messages, 4 to CPU and 5 to memory;
     * other values do nothing.
     */
    @Override public final void run() {
        switch (kind) {
            case 0: {
                 DeliveryRunnable.runSampling(this);
                break;
            }
            case 1: {
                 DeliveryRunnable.runLock(this);
                break;
            }
            case 2: {
                 DeliveryRunnable.runBinder(this);
                break;
            }
            case 3: {
                 DeliveryRunnable.runMessages(this);
                break;
            }
            case 4: {
                 DeliveryRunnable.runCpu(this);
                break;
            }
            case 5: {
                 DeliveryRunnable.runMemory(this);
                break;
            }
        }
    }

    @Override public String toString() {
        return kind + "_" + super.toString();
    }
}
