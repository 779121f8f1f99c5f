/*
 * Accumulates per-process timing totals over two alternating intervals: an open window from
 * beginWindow to endWindow, and the gap from endWindow to the next beginWindow. At each boundary
 * the code reads System.nanoTime and a two-slot sample, taken from a native call or from a lazily
 * created ProcStatSampler. Under lock it then closes the running interval, adding wall and sample
 * deltas to totals, and stores the start values of the next interval. Closing a window also sorts
 * it into a slow or fast bucket against slowThresholdNs. computeWindowDelta cuts the accounting at
 * an external reading, and collectSnapshot reports the totals with open intervals extended to now,
 * without changing interval state.
 */
package app.ui;

import android.os.Process;

import com.bytedance.otis.resource.psi.proc.MainSchedNative;

public final class ResourcePsiSampler {
    /**
     * Shared instance, built eagerly when the class initializes.
     */
    public static final ResourcePsiSampler instance = new ResourcePsiSampler();

    /**
     * Guards every interval start field and running total below; some counters, such as
     * sampleCount, are also bumped outside it.
     */
    public final Object lock = new Object();
    /**
     * Gap totals, added when beginWindow closes a gap: wall time, then the change in sample slot
     * 0, then the change in slot 1.
     */
    public long totalCpuNs = 0L;
    public long totalIoNs = 0L;
    public long totalIoWaitNs = 0L;
    /**
     * Start values of the open gap, set by endWindow or by a stale flush; a wallStartNs of 0 or
     * less means no gap is open.
     */
    public long wallStartNs = -1L;
    public long cpuStartNs = -1L;
    public long ioStartNs = -1L;
    public long ioWaitStartNs = -1L;
    public long cpuWaitStartNs = -1L;
    public long ioWaitAuxNs = -1L;
    /**
     * True only after a stale flush in computeWindowDelta has seeded the gap start. If endWindow
     * comes next, it counts that gap as a window; if beginWindow comes next, it counts it as an
     * ordinary gap.
     */
    public boolean hasPending = false;
    /**
     * Summed wall time of closed windows, including pending gaps and recorded samples that were
     * counted as windows.
     */
    public long cpuPendingNs = 0L;
    /**
     * Start values of the open window: windowStartNs is wall time, wallWindowStartNs holds sample
     * slot 0 and cpuWindowStartNs holds slot 1. A windowStartNs of 0 or less means no window is
     * open.
     */
    public long windowStartNs = -1L;
    /**
     * Summed slot-1 change over closed windows.
     */
    public long totalCpuWindowNs = 0L;
    public long cpuWindowStartNs = -1L;
    /**
     * Summed slot-0 change over closed windows.
     */
    public long totalWindowWallNs = 0L;
    public long wallWindowStartNs = -1L;
    public long cpuWaitWindowNs = -1L;
    public long ioWindowStart = -1L;
    public long ioWindowAux = -1L;
    /**
     * Slow and fast buckets: window counts, plus summed wall time not covered by slot-0 change,
     * split by slowThresholdNs.
     */
    public long totalSlowNs = 0L;
    public long totalFastNs = 0L;
    public long slowCount = 0L;
    public long fastCount = 0L;
    /**
     * 5,000,000 ns is 5 ms; a window whose wall time reaches it counts as slow. Volatile, and read
     * at each window close.
     */
    public volatile long slowThresholdNs = 5000000L;

    public final int pid = Process.myPid();
    /**
     * Separate reader that collectSnapshot uses for the full seven-value sample; it has its own
     * nativeReady flag, apart from this class's.
     */
    public final ResourcePsiSnapshotReader sampleReader = new ResourcePsiSnapshotReader(pid);
    /**
     * Created on first need by readSample, when the native path is off or fails.
     */
    public volatile ProcStatSampler procSampler;
    /**
     * Gates the native call in readSample and collectSnapshot. When false, readSample goes
     * straight to ProcStatSampler and collectSnapshot extends only the wall-time totals.
     */
    public volatile boolean nativeReady = false;
    /**
     * Reused by beginWindow and endWindow for each boundary read; collectSnapshot allocates its
     * own array.
     */
    public final long[] scratchSample = new long[3];
    /**
     * Last valid wall value from sampleReader, used in place of a later failed read; it starts at
     * 0.
     */
    public volatile long lastWallNs = 0L;
    /**
     * Diagnostics: sampleCount counts beginWindow calls and recorded samples, readCount counts
     * endWindow calls and recordSample, skippedCount counts beginWindow calls with no gap open,
     * and idleCount counts endWindow calls with nothing open.
     */
    public volatile long sampleCount = 0L;
    public volatile long readCount = 0L;
    public volatile long skippedCount = 0L;
    public volatile long idleCount = 0L;

    public volatile boolean enabled = false;

    /**
     * Closes the gap opened by endWindow and opens a window. The sample is read before the lock is
     * taken, so the read itself runs unlocked. If the read fails, both values become -1: the
     * sample totals are skipped while wall time still counts.
     */
    public final void beginWindow() {
        long wallNs = System.nanoTime();
        long cpuNs;
        long ioWaitNs;
        if (readSample(scratchSample)) {
            cpuNs = scratchSample[0];
            ioWaitNs = scratchSample[1];
        } else {
            cpuNs = -1L;
            ioWaitNs = -1L;
        }
        sampleCount++;

        synchronized (lock) {
            // Example: a gap opened at wall 2,000,000 and closed at 2,600,000 adds 600,000 ns to
            // totalCpuNs; slot 0 moving from 40,000 to 90,000 adds 50,000 to totalIoNs.
            if (wallStartNs > 0L) {
                if (wallNs > wallStartNs) {
                    totalCpuNs += wallNs - wallStartNs;
                }
                // A -1 start, or an end below the start, skips that sample total, so a failed read
                // at either boundary adds nothing.
                if (cpuStartNs >= 0L && cpuNs >= cpuStartNs) {
                    totalIoNs += (cpuNs - cpuStartNs);
                }
                if (ioStartNs >= 0L && ioWaitNs >= ioStartNs) {
                    totalIoWaitNs += (ioWaitNs - ioStartNs);
                }
                int ioWaitDiff = Long.compare(ioWaitStartNs, 0L);
                int cpuWaitDiff = Long.compare(cpuWaitStartNs, 0L);
                int auxDiff = Long.compare(ioWaitAuxNs, 0L);

                // The gap start fields and hasPending are cleared, so a later endWindow cannot
                // count this gap again.
                wallStartNs = -1L;
                cpuStartNs = -1L;
                ioStartNs = -1L;
                ioWaitStartNs = -1L;
                cpuWaitStartNs = -1L;
                ioWaitAuxNs = -1L;
                hasPending = false;
            } else {
                skippedCount++;
            }

            // Window start values come from the same read; calling beginWindow twice discards the
            // first window's start without counting it.
            windowStartNs = wallNs;
            cpuWindowStartNs = ioWaitNs;
            wallWindowStartNs = cpuNs;
            cpuWaitWindowNs = -1L;
            ioWindowStart = -1L;
            ioWindowAux = -1L;
        }
    }

    /**
     * Closes the open window and opens a gap starting now. If no window is open but a stale flush
     * left a pending gap, that gap is counted as a window through recordPendingWindow; otherwise
     * only idleCount rises before the gap opens.
     */
    public final void endWindow() {
        long wallNs = System.nanoTime();
        long cpuNs;
        long ioWaitNs;
        if (readSample(scratchSample)) {
            cpuNs = scratchSample[0];
            ioWaitNs = scratchSample[1];
        } else {
            cpuNs = -1L;
            ioWaitNs = -1L;
        }
        readCount++;

        synchronized (lock) {
            if (windowStartNs > 0L) {
                long delta = 0L;
                // The delta stays 0 when the clock did not advance, which puts the window in the
                // fast bucket unless slowThresholdNs is 0 or less.
                if (wallNs > windowStartNs) {
                    delta = wallNs - windowStartNs;
                    if (delta > 0L) {
                        cpuPendingNs += delta;
                    }
                }
                if (cpuWindowStartNs >= 0L && ioWaitNs >= cpuWindowStartNs) {
                    totalCpuWindowNs += (ioWaitNs - cpuWindowStartNs);
                }
                // wallSpan stays -1 when slot 0 is missing; the window is still counted slow or
                // fast, but it adds nothing to the summed times.
                long wallSpan = -1L;
                if (wallWindowStartNs >= 0L && cpuNs >= wallWindowStartNs) {
                    wallSpan = cpuNs - wallWindowStartNs;
                    totalWindowWallNs += wallSpan;
                }
                int cpuWaitDiff = Long.compare(cpuWaitWindowNs, 0L);
                int ioWaitDiff = Long.compare(ioWindowStart, 0L);
                int auxDiff = Long.compare(ioWindowAux, 0L);
                // Example: a delta of 8,000,000 ns against the 5,000,000 default is slow; if slot
                // 0 advanced 3,000,000, totalSlowNs gains 5,000,000. Math.max keeps a slot-0 span
                // longer than the wall time from subtracting.
                if (delta >= slowThresholdNs) {
                    slowCount++;
                    if (wallSpan >= 0L) {
                        totalSlowNs += Math.max(0L, delta - wallSpan);
                    }
                } else {
                    fastCount++;
                    if (wallSpan >= 0L) {
                        totalFastNs += Math.max(0L, delta - wallSpan);
                    }
                }
            } else if (wallStartNs > 0L && hasPending) {
                recordPendingWindow(wallNs, cpuNs, ioWaitNs);
            } else {
                idleCount++;
            }

            // The window fields are cleared and a gap opens from this read's values, for the next
            // beginWindow to close.
            windowStartNs = -1L;
            cpuWindowStartNs = -1L;
            wallWindowStartNs = -1L;
            cpuWaitWindowNs = -1L;
            ioWindowStart = -1L;
            ioWindowAux = -1L;

            wallStartNs = wallNs;
            cpuStartNs = cpuNs;
            ioStartNs = ioWaitNs;
            ioWaitStartNs = -1L;
            cpuWaitStartNs = -1L;
            ioWaitAuxNs = -1L;
            hasPending = false;
        }
    }

    /**
     * Adds the span from an earlier reading to a given end point into the window totals and the
     * slow or fast bucket, as endWindow does. cpuNs is compared with reading.cpuNs and ioWaitNs
     * with reading.ioNs; only wallNs, cpuNs and ioWaitNs are read. It takes no lock, and its
     * caller computeWindowDelta holds lock. wallDelta is not clamped, so an end before
     * reading.wallNs would subtract from cpuPendingNs; computeWindowDelta calls it only with a
     * later end.
     */
    public final void recordSample(ResourcePsiReading reading, long wallNs, long cpuNs, long ioWaitNs, long ioNs, long ioWaitNowNs, long auxNs) {
        long wallDelta = wallNs - reading.wallNs;
        long cpuDelta = elapsedNs(reading.cpuNs, cpuNs);
        long ioWaitDelta = elapsedNs(reading.ioNs, ioWaitNs);

        sampleCount++;
        readCount++;
        cpuPendingNs += wallDelta;

        if (cpuDelta >= 0L) {
            totalWindowWallNs += cpuDelta;
        }
        if (ioWaitDelta >= 0L) {
            totalCpuWindowNs += ioWaitDelta;
        }

        if (wallDelta >= slowThresholdNs) {
            slowCount++;
            if (cpuDelta >= 0L) {
                totalSlowNs += Math.max(0L, wallDelta - cpuDelta);
            }
        } else {
            fastCount++;
            if (cpuDelta >= 0L) {
                totalFastNs += Math.max(0L, wallDelta - cpuDelta);
            }
        }
    }

    /**
     * Counts the pending gap that began at wallStartNs, up to the given end values, as a window:
     * the same totals and slow or fast split as endWindow, with wall time clamped at 0. Called by
     * endWindow under lock, which resets the start fields afterwards.
     */
    public final void recordPendingWindow(long wallNs, long cpuNs, long ioWaitNs) {
        long wallDelta;
        if (wallNs > wallStartNs) {
            wallDelta = wallNs - wallStartNs;
        } else {
            wallDelta = 0L;
        }
        long cpuDelta = elapsedNs(cpuStartNs, cpuNs);
        long ioWaitDelta = elapsedNs(ioStartNs, ioWaitNs);

        sampleCount++;
        if (wallDelta > 0L) {
            cpuPendingNs += wallDelta;
        }
        if (cpuDelta >= 0L) {
            totalWindowWallNs += cpuDelta;
        }
        if (ioWaitDelta >= 0L) {
            totalCpuWindowNs += ioWaitDelta;
        }

        if (wallDelta >= slowThresholdNs) {
            slowCount++;
            if (cpuDelta >= 0L) {
                totalSlowNs += Math.max(0L, wallDelta - cpuDelta);
            }
        } else {
            fastCount++;
            if (cpuDelta >= 0L) {
                totalFastNs += Math.max(0L, wallDelta - cpuDelta);
            }
        }
    }

    /**
     * Builds a delta from reading up to a cut point and records it into the window totals. The cut
     * point is the start of whichever interval opened after reading and no later than forceFlush,
     * checking the open window first and then the gap; if nothing is open, forceFlush's own values
     * are used. Returns null for null or invalid input, a forceFlush not after reading, or an open
     * interval outside that range. Example: reading at 100, forceFlush at 200 and a window opened
     * at 150 give a cut at 150, and the window stays open.
     */
    public final ResourcePsiWindowDelta computeWindowDelta(ResourcePsiReading reading, ResourcePsiReading forceFlush, boolean isStale) {
        if (reading != null && forceFlush != null && reading.isValid() && forceFlush.isValid()) {
            long newEndWall = forceFlush.wallNs;
            if (newEndWall <= reading.wallNs) {
                return null;
            } else {
                synchronized (lock) {
                    boolean usePendingWindow;
                    long flushedWindowStart = forceFlush.wallNs;
                    long flushedIoWaitStart = forceFlush.cpuNs;
                    long flushedCpuStart = forceFlush.ioNs;
                    long flushedCpuWaitStart = forceFlush.ioWaitNs;
                    long flushedIoWaitAux = forceFlush.auxNs;
                    long flushedAuxStart = forceFlush.faultCount;
                    // In every branch the second value is the slot-0 start and the third is the
                    // slot-1 start, matching the order of the forceFlush defaults.
                    if (windowStartNs > reading.wallNs && windowStartNs <= flushedWindowStart) {
                        usePendingWindow = true;
                        flushedWindowStart = windowStartNs;
                        flushedIoWaitStart = wallWindowStartNs;
                        flushedCpuStart = cpuWindowStartNs;
                        flushedCpuWaitStart = cpuWaitWindowNs;
                        flushedIoWaitAux = ioWindowStart;
                        flushedAuxStart = ioWindowAux;
                    } else if (wallStartNs > reading.wallNs && wallStartNs <= flushedWindowStart) {
                        usePendingWindow = true;
                        flushedWindowStart = wallStartNs;
                        flushedIoWaitStart = cpuStartNs;
                        flushedCpuStart = ioStartNs;
                        flushedCpuWaitStart = ioWaitStartNs;
                        flushedIoWaitAux = cpuWaitStartNs;
                        flushedAuxStart = ioWaitAuxNs;
                    } else {
                        // An interval is open but began before reading or after forceFlush, so no
                        // cut point fits and nothing is recorded.
                        if (windowStartNs > 0L || wallStartNs > 0L) {
                            return null;
                        }
                        usePendingWindow = false;
                    }
                    if (flushedWindowStart <= reading.wallNs) {
                        return null;
                    } else {
                        recordSample(reading, flushedWindowStart, flushedIoWaitStart, flushedCpuStart, flushedCpuWaitStart, flushedIoWaitAux, flushedAuxStart);
                        // The delta is flagged stale only when the cut came from forceFlush
                        // itself.
                        ResourcePsiWindowDelta delta = new ResourcePsiWindowDelta(reading, flushedWindowStart, flushedIoWaitStart, flushedCpuStart, flushedCpuWaitStart, flushedIoWaitAux, flushedAuxStart, isStale && !usePendingWindow);
                        // Cut at an open interval's start: that interval keeps running and is
                        // closed later by beginWindow or endWindow.
                        if (usePendingWindow) {
                            return delta;
                        }
                        windowStartNs = -1L;
                        wallWindowStartNs = -1L;
                        cpuWindowStartNs = -1L;
                        cpuWaitWindowNs = -1L;
                        ioWindowStart = -1L;
                        ioWindowAux = -1L;
                        // With isStale, forceFlush becomes the start of a pending gap, which a
                        // following endWindow counts as a window and a following beginWindow
                        // counts as a gap. Without isStale, all start fields stay cleared.
                        if (isStale) {
                            wallStartNs = forceFlush.wallNs;
                            cpuStartNs = forceFlush.cpuNs;
                            ioStartNs = forceFlush.ioNs;
                            ioWaitStartNs = forceFlush.ioWaitNs;
                            cpuWaitStartNs = forceFlush.auxNs;
                            ioWaitAuxNs = forceFlush.faultCount;
                            hasPending = true;
                        } else {
                            wallStartNs = -1L;
                            cpuStartNs = -1L;
                            ioStartNs = -1L;
                            ioWaitStartNs = -1L;
                            cpuWaitStartNs = -1L;
                            ioWaitAuxNs = -1L;
                            hasPending = false;
                        }
                        return delta;
                    }
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Clears every interval start field and hasPending, so no open interval is counted later;
     * accumulated totals and counters are kept.
     */
    public final void reset() {
        synchronized (lock) {
            wallStartNs = -1L;
            cpuStartNs = -1L;
            ioStartNs = -1L;
            ioWaitStartNs = -1L;
            cpuWaitStartNs = -1L;
            ioWaitAuxNs = -1L;
            hasPending = false;
            windowStartNs = -1L;
            wallWindowStartNs = -1L;
            cpuWindowStartNs = -1L;
            cpuWaitWindowNs = -1L;
            ioWindowStart = -1L;
            ioWindowAux = -1L;
        }
    }

    /**
     * Fills slots 0 and 1 of sample, trying the native call first when nativeReady and otherwise
     * the ProcStatSampler, which writes only those two slots. Returns false when neither produced
     * a reading.
     */
    public final boolean readSample(long[] sample) {
        if (nativeReady && MainSchedNative.LIZLLL(pid, sample)) {
            return true;
        }
        ProcStatSampler sampler = procSampler;
        if (sampler == null) {
            // Double-checked creation on this object; procSampler is volatile, so other threads
            // see a fully built sampler.
            synchronized (this) {
                sampler = procSampler;
                if (sampler == null) {
                    sampler = new ProcStatSampler(pid);
                    procSampler = sampler;
                }
            }
        }
        ProcStatReading procReading = sampler.read();
        if (procReading != null) {
            sample[0] = procReading.wallNs;
            sample[1] = procReading.cpuNs;
            return true;
        }
        return false;
    }

    /**
     * Returns end minus start, or -1 when start is negative or end is below it: elapsedNs(10, 25)
     * is 15, while elapsedNs(-1, 25) and elapsedNs(30, 25) are -1.
     */
    public static long elapsedNs(long start, long end) {
        if (start < 0L || end < start) {
            return -1L;
        }
        return end - start;
    }

    /**
     * Reports the cumulative totals as of now. Fields are copied under lock and open intervals are
     * extended only on the copies, so repeated calls never change interval state or totals. The
     * extension read uses only the native call, with no ProcStatSampler fallback, so when
     * nativeReady is false only the wall-time totals grow.
     */
    public final ResourcePsiWindow collectSnapshot() {
        long wallNs = System.nanoTime();
        long totalCpu;
        long totalIo;
        long totalIoWait;
        long wallStart;
        long cpuStart;
        long ioStart;
        long ioWaitStart;
        long cpuWaitStart;
        long ioWaitAux;
        long cpuPending;
        long windowStart;
        long totalCpuWindow;
        long cpuWindowStart;
        long totalWindowWall;
        long wallWindowStart;
        long totalSlow;
        long totalFast;
        long slowCnt;
        long fastCnt;
        long threshold;
        long cpuWaitWindow;
        long ioWindowStartSnapshot;
        long ioWindowAuxSnapshot;

        synchronized (lock) {
            totalCpu = totalCpuNs;
            totalIo = totalIoNs;
            totalIoWait = totalIoWaitNs;
            wallStart = wallStartNs;
            cpuStart = cpuStartNs;
            ioStart = ioStartNs;
            ioWaitStart = ioWaitStartNs;
            cpuWaitStart = cpuWaitStartNs;
            ioWaitAux = ioWaitAuxNs;
            cpuPending = cpuPendingNs;
            windowStart = windowStartNs;
            totalCpuWindow = totalCpuWindowNs;
            cpuWindowStart = cpuWindowStartNs;
            totalWindowWall = totalWindowWallNs;
            wallWindowStart = wallWindowStartNs;
            totalSlow = totalSlowNs;
            totalFast = totalFastNs;
            slowCnt = slowCount;
            fastCnt = fastCount;
            threshold = slowThresholdNs;
            cpuWaitWindow = cpuWaitWindowNs;
            ioWindowStartSnapshot = ioWindowStart;
            ioWindowAuxSnapshot = ioWindowAux;
        }

        // Extend any still-open interval up to now
        if (wallStart > 0L || windowStart > 0L) {
            if (wallStart > 0L && wallNs > wallStart) {
                totalCpu += wallNs - wallStart;
            }

            // Example: a window opened at 1,000,000 with now at 1,400,000 adds 400,000 ns to the
            // copied cpuPending.
            if (windowStart > 0L && wallNs > windowStart) {
                cpuPending += wallNs - windowStart;
            }

            long[] tempSample = new long[3];
            long cpuNs;
            long ioWaitNs;
            if (nativeReady && MainSchedNative.LIZLLL(pid, tempSample)) {
                cpuNs = tempSample[0];
                ioWaitNs = tempSample[1];
            } else {
                cpuNs = -1L;
                ioWaitNs = -1L;
            }

            if (wallStart > 0L) {
                if (cpuStart >= 0L && cpuNs >= cpuStart) {
                    totalIo += cpuNs - cpuStart;
                }
                if (ioStart >= 0L && ioWaitNs >= ioStart) {
                    totalIoWait += ioWaitNs - ioStart;
                }
                int ioWaitDiff = Long.compare(ioWaitStart, 0L);
                int cpuWaitDiff = Long.compare(cpuWaitStart, 0L);
                int auxDiff = Long.compare(ioWaitAux, 0L);
            }

            if (windowStart > 0L) {
                long wallDelta = 0L;
                if (wallNs > windowStart) {
                    wallDelta = wallNs - windowStart;
                }
                long cpuSpan = -1L;
                if (wallWindowStart >= 0L && cpuNs >= wallWindowStart) {
                    cpuSpan = cpuNs - wallWindowStart;
                    totalWindowWall += cpuSpan;
                }
                if (cpuWindowStart >= 0L && ioWaitNs >= cpuWindowStart) {
                    totalCpuWindow += ioWaitNs - cpuWindowStart;
                }
                int cpuWaitWindowDiff = Long.compare(cpuWaitWindow, 0L);
                int ioWindowStartDiff = Long.compare(ioWindowStartSnapshot, 0L);
                int ioWindowAuxDiff = Long.compare(ioWindowAuxSnapshot, 0L);

                // Unlike endWindow, the open window is sorted into slow or fast only when a slot-0
                // span exists, and only the copied count rises.
                if (cpuSpan >= 0L) {
                    long slowDelta = Math.max(0L, wallDelta - cpuSpan);
                    if (wallDelta >= threshold) {
                        totalSlow += slowDelta;
                        slowCnt++;
                    } else {
                        totalFast += slowDelta;
                        fastCnt++;
                    }
                }
            }
        }

        ResourcePsiSample sample = new ResourcePsiSample();
        // A failed or negative wall read reuses lastWallNs, which is 0 before any success; the
        // other sample fields keep whatever fillSample left.
        if (sampleReader.fillSample(sample) && sample.wallNs >= 0L) {
            lastWallNs = sample.wallNs;
        } else {
            sample.wallNs = lastWallNs;
        }

        return new ResourcePsiWindow(wallNs, sample.wallNs, totalCpu, totalIo, totalIoWait,
                sample.cpuNs, sample.ioNs, sample.ioWaitNs, sample.userNs, sample.sysNs,
                sample.faultCount, cpuPending, totalCpuWindow, totalWindowWall,
                -1L, -1L, -1L, -1L, -1L, -1L,
                totalSlow, totalFast, slowCnt, fastCnt, threshold,
                sampleCount, readCount, skippedCount, idleCount);
    }
}
