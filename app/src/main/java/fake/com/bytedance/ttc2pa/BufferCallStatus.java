/*
 * JNA structure pairing an int status code with a native buffer, laid out as code then data.
 * Callbacks return it, and CallbackEntryImpl copies data into the native out-buffer and returns
 * code; Companion builds code 1 for errors and code 0 for success.
 */
package fake.com.bytedance.ttc2pa;

import com.sun.jna.Structure;

import fake.d.b;
import fake.d.c;

@Structure.FieldOrder({"code", "data"})
public class BufferCallStatus extends Structure {
    public static final Companion Companion = new Companion();
    public int code;
    public RustBuffer.ByValue data;

    public static final class Companion {

        public Companion() {
        }

        public final BufferCallStatus error(RustBuffer.ByValue err) {
            c.b(err, "err");
            return new BufferCallStatus(1, err);
        }

        public final BufferCallStatus success(RustBuffer.ByValue data) {
            c.b(data, "data");
            return new BufferCallStatus(0, data);
        }
    }

    public BufferCallStatus(int code, RustBuffer.ByValue data) {
        this.code = code;
        this.data = data;
    }

    // Mask bit 1 picks code 0 and bit 2 picks a fresh empty buffer; the no-arg constructor passes
    // 3, giving code 0 and a new RustBuffer.ByValue.
    public BufferCallStatus(int code, RustBuffer.ByValue data, int mask, b defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? new RustBuffer.ByValue() : data);
    }

    public BufferCallStatus() {
        this(0, null, 3, null);
    }
}
