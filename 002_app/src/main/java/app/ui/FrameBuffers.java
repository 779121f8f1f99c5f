/*
 * Pairs per-plane byte buffers with their row strides, keeping both arrays by reference as passed.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class FrameBuffers {
    public final ByteBuffer[] buffers;
    public final int[] rowStrides;

    public FrameBuffers(ByteBuffer[] buffers, int[] strides) {
        this.buffers = buffers;
        this.rowStrides = strides;
    }
}
