/*
 * Wraps a frame byte slice, constructed as (data, offset, length); channels is always 4.
 */
package app.ui;

public final class RawFrame {
    public final byte[] data;
    public final int length;
    public final int offset;
    public final int channels = 4;

    public RawFrame(byte[] bArr, int i, int i2) {
        this.data = bArr;
        this.length = i2;
        this.offset = i;
    }
}
