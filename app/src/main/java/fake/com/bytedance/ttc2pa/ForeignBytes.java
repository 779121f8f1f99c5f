/*
 * JNA structure holding a byte length and then a data pointer; its ByValue form is the argument of
 * uniffi_rustbuffer_from_bytes.
 */
package fake.com.bytedance.ttc2pa;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public int len;
    public Pointer data;

    public static final class ByValue extends ForeignBytes implements Structure.ByValue {

    }
}
