/*
 * Immutable holder for four counts, with value-based equality, hashing and a readable toString.
 */
package app.ui;

public final class ShownAccountBreakdown {
    public final int ocl, sotl, hist, histSotl;

    /**
     * Arguments map by position: a to ocl, b to sotl, c to hist, d to histSotl.
     */
    public ShownAccountBreakdown(int a, int b, int c, int d) {
        this.ocl = a; this.sotl = b; this.hist = c; this.histSotl = d;
    }

    @Override
    public String toString() {
        return "ShownAccountBreakdown(ocl=" + ocl + ", sotl=" + sotl
            + ", hist=" + hist + ", histSotl=" + histSotl + ")";
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination. Example: counts 1, 2, 0, 0 give
        // ((1·31+2)·31+0)·31+0 = 31713.
        int result = ocl;
        result = 31 * result + sotl;
        result = 31 * result + hist;
        result = 31 * result + histSotl;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another ShownAccountBreakdown whose four counts all match, which keeps it
        // consistent with hashCode.
        if (this == other) return true;
        if (!(other instanceof ShownAccountBreakdown)) return false;
        ShownAccountBreakdown that = (ShownAccountBreakdown) other;
        if (this.ocl != that.ocl) return false;
        if (this.sotl != that.sotl) return false;
        if (this.hist != that.hist) return false;
        return this.histSotl == that.histSotl;
    }
}
