/*
 * Singleton ParamType marker for Byte values, with no behavior of its own.
 */
package app.ui;

public final class ByteType extends ParamType<Byte> {

    public static final ByteType instance;

    static {
        instance = new ByteType();
    }

}
