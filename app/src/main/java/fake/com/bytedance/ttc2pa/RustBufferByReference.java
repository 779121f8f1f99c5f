/*
 * Native out-parameter for one RustBuffer: setValue writes capacity at byte 0, len at byte 4 and
 * the data pointer at byte 8, inside the 16 bytes reserved by the constructor.
 */
package fake.com.bytedance.ttc2pa;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByReference;

import fake.d.c;

public final class RustBufferByReference extends ByReference {
    public RustBufferByReference() {
        super(16);
    }

    public final void setValue(RustBuffer.ByValue value) {
        c.b(value, "value");
        Pointer pointer = getPointer();
        pointer.setInt(0L, ((RustBuffer) value).capacity);
        pointer.setInt(4L, ((RustBuffer) value).len);
        pointer.setPointer(8L, ((RustBuffer) value).data);
    }
}
