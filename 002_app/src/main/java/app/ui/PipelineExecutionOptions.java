/*
 * Holds three pipeline flags decoded from a bit mask, with equality and hashing over all three.
 */
package app.ui;

public final class PipelineExecutionOptions {
    public final boolean prefillEnabled;
    public final boolean prefillAll;
    public final boolean outputConflictCheckEnabled;

    /**
     * Bits of {@code defaults}: 1 enables prefill, 2 ignores {@code prefillAll} and leaves it off,
     * 4 enables the output conflict check.
     */
    public PipelineExecutionOptions(boolean prefillAll, int defaults) {
        this.prefillEnabled = (defaults & 1) != 0;
        // Bit 2 overrides the argument: (true, 3) gives prefillEnabled true and prefillAll false,
        // while (true, 1) keeps prefillAll true.
        this.prefillAll = (defaults & 2) != 0 ? false : prefillAll;
        this.outputConflictCheckEnabled = (defaults & 4) != 0;
    }

    /**
     * Mask 7 sets all three bits, so the defaults are prefill on, prefillAll off and the conflict
     * check on.
     */
    public PipelineExecutionOptions() {
        this(false, 7);
    }

    @Override
    public String toString() {
        return "PipelineExecutionOptions(prefillEnabled=" + prefillEnabled + ", prefillAll=" + prefillAll + ", outputConflictCheckEnabled=" + outputConflictCheckEnabled + ")";
    }

    @Override
    public int hashCode() {
        // Each boolean counts as 1 or 0, so all three true hash to ((1*31)+1)*31+1 = 993.
        int result = prefillEnabled ? 1 : 0;
        result = 31 * result + (prefillAll ? 1 : 0);
        result = 31 * result + (outputConflictCheckEnabled ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PipelineExecutionOptions)) {
            return false;
        }
        PipelineExecutionOptions o = (PipelineExecutionOptions) other;
        return prefillEnabled == o.prefillEnabled && prefillAll == o.prefillAll && outputConflictCheckEnabled == o.outputConflictCheckEnabled;
    }
}
