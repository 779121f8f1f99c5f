/*
 * Immutable holder of export settings: a type, a timestamp, a suffix and a flag.
 */
package app.ui;

public final class ExportOptions {
    public final boolean flag;
    public final long timestamp;
    public final int type;
    public final String suffix;

    // Bits of the mask pick default values for the omitted arguments
    public ExportOptions(long timestamp, boolean flag, int defaultsMask) {
        // type is always 0 here; the no-argument form passes 15, which gives timestamp 0, an empty
        // suffix and flag true.
        this(0, (defaultsMask & 2) != 0 ? 0L : timestamp, (defaultsMask & 8) != 0 ? "" : null, (defaultsMask & 1) != 0 ? true : flag);
    }

    public ExportOptions(int type, long timestamp, String suffix, boolean flag) {
        this.flag = flag;
        this.timestamp = timestamp;
        this.type = type;
        this.suffix = suffix;
    }

    public ExportOptions() {
        this(0L, false, 15);
    }

}
