/*
 * Holder pairing plane buffers and strides with the width and height they describe; the arrays are
 * stored by reference, not copied.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class FrameBufferSet {
    public final ByteBuffer[] planes;
    public final int[] strides;
    public final int width;
    public final int height;

    public FrameBufferSet(ByteBuffer[] planes, int[] strides, int width, int height) {
        this.planes = planes;
        this.strides = strides;
        this.width = width;
        this.height = height;
    }
}
