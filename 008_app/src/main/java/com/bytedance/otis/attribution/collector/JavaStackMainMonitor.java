/*
 * Captures the Java stack for one randomly chosen stage in each round of stageCount stages. reset
 * picks a stage index, each start advances index, and only the start/stop pair whose index equals
 * the pick captures through AttributionJavaMonitor.LIZLLL; stop passes the raw bytes to the
 * callback. The static SampleGuard.active flag stops two captures from overlapping. getStack
 * decodes those bytes into StackRecord entries, reading each number as little-endian.
 */
package com.bytedance.otis.attribution.collector;

import helpers.SampleGuard;
import helpers.StackRecord;
import helpers.StringBuilderUtils;

import android.os.SystemClock;
import android.os.Trace;

import com.bytedance.jarvis.trace.stack.AttributionJavaMonitor;
import com.bytedance.otis.attribution.api.IJavaStackMainMonitor;
import com.bytedance.otis.attribution.api.IJavaStackMainMonitorCallback;

import java.util.ArrayList;
import java.util.Random;

public final class JavaStackMainMonitor implements IJavaStackMainMonitor {
    public boolean running;
    /**
     * The value returned by LIZIZ when capture began, or -2 when SampleGuard was already held and
     * nothing was captured.
     */
    public int startIndex;
    public long startTime;
    public IJavaStackMainMonitorCallback callback;
    /**
     * Counts starts since reset, beginning at -1, so the first start after a reset is stage 0.
     */
    public int index;
    /**
     * -1 means no pick is armed, so reset may draw one; -2 means no stage of the round is sampled.
     */
    public int ramomIndex;
    public int stageCount;
    public String stage;

    /**
     * index and ramomIndex both begin at -1, so start cannot match the pick before reset arms one:
     * the first start makes index 0, which differs from -1.
     */
    public JavaStackMainMonitor(int stageCount) {
        this.stage = "";
        this.ramomIndex = -1;
        this.stageCount = stageCount;
        this.index = -1;
    }

    public JavaStackMainMonitor() {
        this(0);
    }

    /**
     * Little-endian: the bytes 01 00 00 00 read as 1, and 00 01 00 00 read as 256.
     */
    private int readInt(byte[] arr, int offset) {
        return arr[offset] & 255
                | (arr[offset + 1] & 255) << 8
                | (arr[offset + 2] & 255) << 16
                | (arr[offset + 3] & 255) << 24;
    }

    private long readLong(byte[] arr, int offset) {
        return (long) (arr[offset] & 255)
                | (long) (arr[offset + 1] & 255) << 8
                | (long) (arr[offset + 2] & 255) << 16
                | (long) (arr[offset + 3] & 255) << 24
                | (long) (arr[offset + 4] & 255) << 32
                | (long) (arr[offset + 5] & 255) << 40
                | (long) (arr[offset + 6] & 255) << 48
                | (long) (arr[offset + 7] & 255) << 56;
    }

    /**
     * The cast keeps the low 16 bits, so the bytes FF FF read as -1.
     */
    private short readShort(byte[] arr, int offset) {
        return (short) ((arr[offset] & 255) | ((arr[offset + 1] & 255) << 8));
    }

    /**
     * Layout: a 4-byte record count, then for each record a 2-byte method index, five 8-byte
     * values, a 4-byte library count and that many 8-byte library ids. A record with two libraries
     * therefore takes 2+40+4+16 = 62 bytes. A null trace gives an empty list; short input throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public ArrayList<StackRecord> getStack(byte[] trace) {
        ArrayList<StackRecord> records = new ArrayList<>();
        if (trace != null) {
            SystemClock.currentThreadTimeMillis();
            int index = 0;
            int count = this.readInt(trace, index);
            index += 4;
            for (int i = 0; i < count; i++) {
                short methodIndex = this.readShort(trace, index);
                index += 2;
                long methodId = this.readLong(trace, index);
                index += 8;
                long aboveMs = this.readLong(trace, index);
                index += 8;
                long underMs = this.readLong(trace, index);
                index += 8;
                long recordCpu = this.readLong(trace, index);
                index += 8;
                long totalCpuTime = this.readLong(trace, index);
                index += 8;
                int len = this.readInt(trace, index);
                index += 4;
                ArrayList libs = new ArrayList(len * 2);
                for (int k = 0; k < len; k++) {
                    long lib = this.readLong(trace, index);
                    index += 8;
                    libs.add(lib);
                }
                records.add(new StackRecord(methodIndex, methodId, aboveMs, underMs, recordCpu, totalCpuTime, libs));
            }
        }
        return records;
    }

    @Override
    public int getStageCount() {
        return this.stageCount;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    public final boolean hitSample() {
        return this.index == this.ramomIndex;
    }

    /**
     * A reset while a pick is still pending keeps the earlier pick. Example: stageCount 5 gives a
     * pick from 0 to 4, stageCount 1 gives 0, and 0 or less gives -2, which index never equals
     * while it counts up from -1.
     */
    @Override
    public void reset() {
        if (this.ramomIndex == -1) {
            this.index = -1;
            this.startTime = java.lang.System.nanoTime();
            int sample = this.getStageCount() - 1 > 0
                    ? new Random().nextInt(this.getStageCount())
                    : this.getStageCount() == 1 ? 0 : -2;
            this.ramomIndex = sample;
        }
    }

    @Override
    public void setListener(IJavaStackMainMonitorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setStageCount(int count) {
        this.stageCount = count;
    }

    /**
     * If this stage is the pick and no capture is running, the stage name is stored and capture
     * begins. When trace is true the capture is wrapped in a systrace section named capture_ plus
     * the stage. If another capture holds SampleGuard, startIndex becomes -2 and the matching stop
     * reports null bytes.
     */
    @Override
    public void start(String stage, boolean trace) {
        this.index++;
        if (this.hitSample()) {
            if (!this.running) {
                this.stage = stage;
                if (trace) {
                    Trace.beginSection(StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
                            .append("capture_")
                            .append(stage)));
                }
                int start;
                if (SampleGuard.active) {
                    start = -2;
                } else {
                    SampleGuard.active = true;
                    start = AttributionJavaMonitor.LIZLLL.LIZIZ();
                }
                this.startIndex = start;
                this.running = true;
            }
        }
    }

    /**
     * trace should match the value given to start, because Trace.endSection closes the most recent
     * section that this thread opened. SampleGuard is released only by the monitor that took it.
     * Clearing ramomIndex lets the next reset draw a new pick; the callback may receive null
     * bytes.
     */
    @Override
    public void stop(boolean trace) {
        if (this.hitSample()) {
            if (this.running) {
                if (trace) {
                    Trace.endSection();
                }
                byte[] bytes;
                if (this.startIndex == -2) {
                    bytes = null;
                } else {
                    bytes = AttributionJavaMonitor.LIZLLL.LIZJ(this.startIndex);
                    SampleGuard.active = false;
                }
                IJavaStackMainMonitorCallback cb = this.callback;
                if (cb != null) {
                    cb.onCallback(this.stage, bytes);
                }
                this.running = false;
                this.ramomIndex = -1;
            }
        }
    }
}
