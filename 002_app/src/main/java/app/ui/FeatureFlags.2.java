/*
 * Five immutable feature switches, with an argument order that differs from field declaration
 * order.
 */
package app.ui;

public final class FeatureFlags {
    public final boolean enableWrite;
    public final boolean enableDelete;
    public final boolean enableRead;
    public final boolean enableNotify;
    public final boolean enableSync;

    public FeatureFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        // The first argument sets read and the second sets write, even though enableWrite is
        // declared first. Check the order when calling.
        this.enableRead = z;
        this.enableWrite = z2;
        this.enableDelete = z3;
        this.enableNotify = z4;
        this.enableSync = z5;
    }

}
