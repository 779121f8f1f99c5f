/*
 * Holds one immutable record of resource-contention measurements for a window and renders it as a
 * single-line JSON object. The constructor copies each argument into the matching final field.
 * toJson then writes every field in the same order under fixed keys, passing the two
 * CPU-description strings through escape so they are JSON-safe. toString returns that same JSON,
 * so logging a snapshot prints it.
 */
package com.bytedance.otis.resource.psi;

import app.ui.ViewUtils;

/**
 * Every field is public and final, and readers use them directly; the JSON form is rebuilt on each
 * request rather than cached.
 */
public final class ResourceContentionSnapshot {
    /**
     * Emitted under the key ts rather than its field name.
     */
    public final long timestampMs;
    public final String scene;
    /**
     * Emitted under the key seq.
     */
    public final long windowSeq;
    public final long wallNs;
    public final long execNs;
    public final long idleNs;
    public final long contentionNs;
    public final long busyNs;
    /**
     * Ratios are written by StringBuilder.append(float), which uses Float.toString, so 0.25
     * appears as 0.25 and very small values such as 0.0001 appear in E notation as 1.0E-4.
     */
    public final float ratioOverBusy;
    public final float ratioOverWall;
    public final boolean lowConfidence;
    public final long idleIoNs;
    /**
     * Booleans serialize as bare true or false literals.
     */
    public final boolean foreground;
    public final long iowaitNs;
    public final long sleepNs;
    public final long blockNs;
    public final long waitNs;
    public final long voluntarySwitches;
    public final long involuntarySwitches;
    public final long dispatchWallNs;
    public final long dispatchWaitNs;
    public final long dispatchOnCpuNs;
    public final long dispatchSleepNs;
    public final long dispatchBlockNs;
    public final long dispatchIowaitNs;
    public final long gapNs;
    public final long gapOnCpuNs;
    public final long gapWaitNs;
    public final long gapSleepNs;
    public final long gapBlockNs;
    public final long gapIowaitNs;
    public final long waitIoNs;
    public final float waitIoOverBusy;
    public final long mainWaitGcNs;
    public final long gcStwPauseNs;
    public final long gcUnionNs;
    public final long resourceWaitNs;
    public final float resourceWaitOverBusy;
    public final long longDispatchContentionNs;
    public final float longDispatchOverBusy;
    public final long longDispatchOffCpuNs;
    public final long shortDispatchFilteredOffCpuNs;
    public final long longDispatchCount;
    public final long shortDispatchCount;
    public final long dispatchFilterThresholdNs;
    public final long startCount;
    public final long endCount;
    public final long startNoGap;
    public final long endNoDispatch;
    /**
     * CPU counts and indices are stored and written as plain ints with no range check.
     */
    public final int cpuCoreCount;
    public final int cpuOnlineCount;
    public final int cpuPolicyCount;
    /**
     * One of the two strings that toJson passes through escape before quoting; it must not be null
     * because escape calls length on it.
     */
    public final String cpuPolicyCores;
    public final int mainLastCpu;
    public final int mainLastCpuPolicy;
    /**
     * Also escaped in toJson, with the same non-null requirement.
     */
    public final String processAllowedCpus;

    /**
     * Parameters follow the field order exactly. With this many adjacent longs, a swapped argument
     * still compiles, so callers have to match positions.
     */
    public ResourceContentionSnapshot(
            long timestampMs,
            String scene,
            long windowSeq,
            long wallNs,
            long execNs,
            long idleNs,
            long contentionNs,
            long busyNs,
            float ratioOverBusy,
            float ratioOverWall,
            boolean lowConfidence,
            long idleIoNs,
            boolean foreground,
            long iowaitNs,
            long sleepNs,
            long blockNs,
            long waitNs,
            long voluntarySwitches,
            long involuntarySwitches,
            long dispatchWallNs,
            long dispatchWaitNs,
              long dispatchOnCpuNs,
            long dispatchSleepNs,
            long dispatchBlockNs,
            long dispatchIowaitNs,
            long gapNs,
            long gapOnCpuNs,
            long gapWaitNs,
            long gapSleepNs,
            long gapBlockNs,
            long gapIowaitNs,
            long waitIoNs,
            float waitIoOverBusy,
            long mainWaitGcNs,
            long gcStwPauseNs,
            long gcUnionNs,
            long resourceWaitNs,
            float resourceWaitOverBusy,
              long longDispatchContentionNs,
            float longDispatchOverBusy,
            long longDispatchOffCpuNs,
              long shortDispatchFilteredOffCpuNs,
            long longDispatchCount,
            long shortDispatchCount,
            long dispatchFilterThresholdNs,
              long startCount,
            long endCount,
            long startNoGap,
            long endNoDispatch,
            int cpuCoreCount,
            int cpuOnlineCount,
            int cpuPolicyCount,
            String cpuPolicyCores,
            int mainLastCpu,
            int mainLastCpuPolicy,
            String processAllowedCpus
    ) {
        // Plain assignments with no validation or clamping; negative or inconsistent values are
        // stored as given.
        this.timestampMs = timestampMs;
        this.scene = scene;
        this.windowSeq = windowSeq;
        this.wallNs = wallNs;
        this.execNs = execNs;
        this.idleNs = idleNs;
        this.contentionNs = contentionNs;
        this.busyNs = busyNs;
        this.ratioOverBusy = ratioOverBusy;
        this.ratioOverWall = ratioOverWall;
        this.lowConfidence = lowConfidence;
        this.idleIoNs = idleIoNs;
        this.foreground = foreground;
        this.iowaitNs = iowaitNs;
        this.sleepNs = sleepNs;
        this.blockNs = blockNs;
        this.waitNs = waitNs;
        this.voluntarySwitches = voluntarySwitches;
        this.involuntarySwitches = involuntarySwitches;
        this.dispatchWallNs = dispatchWallNs;
        this.dispatchWaitNs = dispatchWaitNs;
        this.dispatchOnCpuNs = dispatchOnCpuNs;
        this.dispatchSleepNs = dispatchSleepNs;
        this.dispatchBlockNs = dispatchBlockNs;
        this.dispatchIowaitNs = dispatchIowaitNs;
        this.gapNs = gapNs;
        this.gapOnCpuNs = gapOnCpuNs;
        this.gapWaitNs = gapWaitNs;
        this.gapSleepNs = gapSleepNs;
        this.gapBlockNs = gapBlockNs;
        this.gapIowaitNs = gapIowaitNs;
        this.waitIoNs = waitIoNs;
        this.waitIoOverBusy = waitIoOverBusy;
        this.mainWaitGcNs = mainWaitGcNs;
        this.gcStwPauseNs = gcStwPauseNs;
        this.gcUnionNs = gcUnionNs;
        this.resourceWaitNs = resourceWaitNs;
        this.resourceWaitOverBusy = resourceWaitOverBusy;
        this.longDispatchContentionNs = longDispatchContentionNs;
        this.longDispatchOverBusy = longDispatchOverBusy;
        this.longDispatchOffCpuNs = longDispatchOffCpuNs;
        this.shortDispatchFilteredOffCpuNs = shortDispatchFilteredOffCpuNs;
        this.longDispatchCount = longDispatchCount;
        this.shortDispatchCount = shortDispatchCount;
        this.dispatchFilterThresholdNs = dispatchFilterThresholdNs;
        this.startCount = startCount;
        this.endCount = endCount;
        this.startNoGap = startNoGap;
        this.endNoDispatch = endNoDispatch;
        this.cpuCoreCount = cpuCoreCount;
        this.cpuOnlineCount = cpuOnlineCount;
        this.cpuPolicyCount = cpuPolicyCount;
        this.cpuPolicyCores = cpuPolicyCores;
        this.mainLastCpu = mainLastCpu;
        this.mainLastCpuPolicy = mainLastCpuPolicy;
        this.processAllowedCpus = processAllowedCpus;
    }

    // JSON string escaping; the builder is only created once a character needs escaping
    public static String escape(final String s) {
        // A null string fails here with NullPointerException before any other work.
        final int n = s.length();
        StringBuilder sb = null;
        for (int i = 0; i < n; ++i) {
            final char c = s.charAt(i);
            String esc;
            // Quote, backslash and the five named control characters get their short JSON escapes.
            switch (c) {
                case '"':  esc = "\\\""; break;
                case '\\': esc = "\\\\"; break;
                case '\b': esc = "\\b";  break;
                case '\f': esc = "\\f";  break;
                case '\n': esc = "\\n";  break;
                case '\r': esc = "\\r";  break;
                case '\t': esc = "\\t";  break;
                default:
                    // Any other character below 32 is formatted through ViewUtils.format as a
                    // backslash-u escape of its code. Characters from 32 up, including non-ASCII
                    // ones, pass through unchanged.
                    if (c < 32) {
                        esc = ViewUtils.format("\\u%04x", new Object[]{(int) c});
                    } else {
                        esc = null;
                    }
            }
            if (esc != null) {
                if (sb == null) {
                    // The sixteen spare slots leave room for a few escapes before the builder has
                    // to grow.
                    sb = new StringBuilder(n + 16);
                    // Copies the untouched prefix s[0, i) that was skipped while no builder
                    // existed. For the input a"b, the prefix is a, then the two-character escape
                    // for the quote follows, then b.
                    sb.append(s, 0, i);
                }
                sb.append(esc);
            } else if (sb != null) {
                sb.append(c);
            }
        }
        // Returns the same instance when nothing needed escaping.
        return sb == null ? s : sb.toString();
    }

    public String toJson() {
        // 640 is only an initial capacity; StringBuilder grows past it if the output is longer.
        StringBuilder sb = new StringBuilder(640);
        // scene is placed between quotes as stored, without going through escape; a null scene
        // appears as the text null inside quotes. Key order matches constructor parameter order.
        sb.append("{\"ts\":").append(timestampMs)
                .append(",\"scene\":\"").append(scene)
                .append("\",\"seq\":").append(windowSeq)
                .append(",\"wallNs\":").append(wallNs)
                .append(",\"execNs\":").append(execNs)
                .append(",\"idleNs\":").append(idleNs)
                .append(",\"contentionNs\":").append(contentionNs)
                .append(",\"busyNs\":").append(busyNs)
                .append(",\"ratioOverBusy\":").append(ratioOverBusy)
                .append(",\"ratioOverWall\":").append(ratioOverWall)
                .append(",\"lowConfidence\":").append(lowConfidence)
                .append(",\"idleIoNs\":").append(idleIoNs)
                .append(",\"foreground\":").append(foreground)
                .append(",\"iowaitNs\":").append(iowaitNs)
                .append(",\"sleepNs\":").append(sleepNs)
                .append(",\"blockNs\":").append(blockNs)
                .append(",\"waitNs\":").append(waitNs)
                .append(",\"voluntarySwitches\":").append(voluntarySwitches)
                .append(",\"involuntarySwitches\":").append(involuntarySwitches)
                .append(",\"dispatchWallNs\":").append(dispatchWallNs)
                .append(",\"dispatchWaitNs\":").append(dispatchWaitNs)
                .append(",\"dispatchOnCpuNs\":").append(dispatchOnCpuNs)
                .append(",\"dispatchSleepNs\":").append(dispatchSleepNs)
                .append(",\"dispatchBlockNs\":").append(dispatchBlockNs)
                .append(",\"dispatchIowaitNs\":").append(dispatchIowaitNs)
                .append(",\"gapNs\":").append(gapNs)
                .append(",\"gapOnCpuNs\":").append(gapOnCpuNs)
                .append(",\"gapWaitNs\":").append(gapWaitNs)
                .append(",\"gapSleepNs\":").append(gapSleepNs)
                .append(",\"gapBlockNs\":").append(gapBlockNs)
                .append(",\"gapIowaitNs\":").append(gapIowaitNs)
                .append(",\"waitIoNs\":").append(waitIoNs)
                .append(",\"waitIoOverBusy\":").append(waitIoOverBusy)
                .append(",\"mainWaitGcNs\":").append(mainWaitGcNs)
                .append(",\"gcStwPauseNs\":").append(gcStwPauseNs)
                .append(",\"gcUnionNs\":").append(gcUnionNs)
                .append(",\"resourceWaitNs\":").append(resourceWaitNs)
                .append(",\"resourceWaitOverBusy\":").append(resourceWaitOverBusy)
                .append(",\"longDispatchContentionNs\":").append(longDispatchContentionNs)
                .append(",\"longDispatchOverBusy\":").append(longDispatchOverBusy)
                .append(",\"longDispatchOffCpuNs\":").append(longDispatchOffCpuNs)
                .append(",\"shortDispatchFilteredOffCpuNs\":").append(shortDispatchFilteredOffCpuNs)
                .append(",\"longDispatchCount\":").append(longDispatchCount)
                .append(",\"shortDispatchCount\":").append(shortDispatchCount)
                .append(",\"dispatchFilterThresholdNs\":").append(dispatchFilterThresholdNs)
                .append(",\"startCount\":").append(startCount)
                .append(",\"endCount\":").append(endCount)
                .append(",\"startNoGap\":").append(startNoGap)
                .append(",\"endNoDispatch\":").append(endNoDispatch)
                .append(",\"cpuCoreCount\":").append(cpuCoreCount)
                .append(",\"cpuOnlineCount\":").append(cpuOnlineCount)
                .append(",\"cpuPolicyCount\":").append(cpuPolicyCount)
                .append(",\"cpuPolicyCores\":\"").append(escape(cpuPolicyCores)).append("\"")
                .append(",\"mainLastCpu\":").append(mainLastCpu)
                .append(",\"mainLastCpuPolicy\":").append(mainLastCpuPolicy)
                .append(",\"processAllowedCpus\":\"").append(escape(processAllowedCpus)).append("\"")
                .append("}");
        // The result is one line with no whitespace between keys and values.
        return sb.toString();
    }

    /**
     * Delegates to toJson, so string concatenation and logging of a snapshot produce the full
     * JSON, rebuilt on every call.
     */
    @Override public String toString() { return toJson(); }
}
