/*
 * Per-gift timing: both start stamps come from Clock2 when it is created, and the callbacks fill
 * in the rest.
 */
package app.ui;

public final class ComboGiftTimingRecord {
    public final long loadStart;
    public final long bitmapStart;
    public int flag;
    public int stage;
    public long loadTime;
    public long renderTime;

    public ComboGiftTimingRecord() {
        this.loadStart = Clock2.now();
        this.bitmapStart = Clock2.now();
    }
}
