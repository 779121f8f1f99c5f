/*
 * Status filled in by native calls: code 0 means success, 1 error and 2 panic. error_buf starts as
 * an empty buffer rather than null.
 */
package fake.com.bytedance.ttc2pa;

import com.sun.jna.Structure;

@Structure.FieldOrder({"code", "error_buf"})
public class RustCallStatus extends Structure {
    public int code;
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();

    public final boolean isSuccess() {
        return this.code == 0;
    }

    public final boolean isError() {
        return this.code == 1;
    }

    public final boolean isPanic() {
        return this.code == 2;
    }
}
