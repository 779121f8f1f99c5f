/*
 * JNA structure mirroring a native buffer as capacity, length and data pointer, in that order;
 * ByValue passes it by value.
 */
package fake.com.bytedance.ttc2pa;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public static final RustBuffer$Companion Companion = new RustBuffer$Companion(null);
    public int capacity;
    public int len;
    public Pointer data;

    public static final class ByValue extends RustBuffer implements Structure.ByValue {

    }
}
