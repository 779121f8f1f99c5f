/*
 * Reads a seven-value sample for one process, preferring a native call into sampleBuffer and
 * falling back to a ProcStatSampler that supplies only wall and user values.
 */
package app.ui;

import com.bytedance.otis.resource.psi.proc.MainSchedNative;

public final class ResourcePsiSnapshotReader {
    public final int pid;
    public final ProcStatSampler procSampler;
    public volatile boolean nativeReady;
    public final long[] sampleBuffer = new long[7];

    public ResourcePsiSnapshotReader(int pid) {
        this.pid = pid;
        this.procSampler = new ProcStatSampler(pid);
    }

    /**
     * Synchronized, so concurrent callers never share sampleBuffer mid-read. Every field is reset
     * to -1 first.
     */
    public final synchronized boolean fillSample(ResourcePsiSample sample) {
        sample.wallNs = -1L;
        sample.cpuNs = -1L;
        sample.ioNs = -1L;
        sample.ioWaitNs = -1L;
        sample.userNs = -1L;
        sample.sysNs = -1L;
        sample.faultCount = -1L;
        if (nativeReady && MainSchedNative.LIZJ(pid, sampleBuffer)) {
            long wall = sampleBuffer[0];
            sample.wallNs = wall;
            sample.cpuNs = sampleBuffer[1];
            sample.ioNs = sampleBuffer[2];
            sample.sysNs = sampleBuffer[3];
            sample.faultCount = sampleBuffer[4];
            sample.ioWaitNs = sampleBuffer[5];
            sample.userNs = sampleBuffer[6];
            // A negative native wall value falls through to the fallback; fields already copied
            // from the native buffer stay, except wallNs and userNs if the fallback succeeds.
            if (wall >= 0L) {
                return true;
            }
        }
        ProcStatReading procReading = procSampler.read();
        if (procReading != null) {
            sample.wallNs = procReading.wallNs;
            sample.userNs = procReading.cpuNs;
            return true;
        }
        // Every field is still -1 here when the native path was skipped or returned false.
        return false;
    }
}
