/*
 * Immutable sampling holder whose two lists are stored by reference exactly as passed.
 */
package app.ui;

import java.util.List;

public final class ReportSamplingConfig {
    public final boolean enabled;
    public final int sampleRate;
    public final List<Integer> codes;
    public final List<Integer> reportCodes;

    /**
     * Changes the caller later makes to either list show through this object.
     */
    public ReportSamplingConfig(boolean z, int i, List<Integer> list, List<Integer> list2) {
        this.enabled = z;
        this.sampleRate = i;
        this.codes = list;
        this.reportCodes = list2;
    }

}
