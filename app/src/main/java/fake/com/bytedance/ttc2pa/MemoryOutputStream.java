/*
 * OutputStream that copies bytes into native memory at a running offset, starting at 0, so
 * successive writes land back to back.
 */
package fake.com.bytedance.ttc2pa;

import com.sun.jna.Pointer;

import fake.d.c;

import java.io.OutputStream;

public final class MemoryOutputStream extends OutputStream {
    public final Pointer pointer;
    /**
     * Count of bytes written so far; it only grows, so the region behind pointer must hold all of
     * them.
     */
    public long offset;

    public MemoryOutputStream(Pointer pointer) {
        c.b(pointer, "pointer");
        this.pointer = pointer;
    }

    @Override
    public void write(int b) {
        Pointer ptr = this.pointer;
        long j = this.offset;
        ptr.write(j, new byte[]{(byte) b}, 0, 1);
        this.offset = j + 1;
    }

    @Override
    public void write(byte[] bytes) {
        // A null array writes nothing and leaves offset unchanged.
        if (bytes == null) {
            return;
        }
        this.pointer.write(this.offset, bytes, 0, bytes.length);
        this.offset += bytes.length;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            return;
        }
        this.pointer.write(this.offset, bytes, offset, length);
        this.offset += length;
    }
}
