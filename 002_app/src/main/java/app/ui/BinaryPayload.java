/*
 * Pairs a tag with a byte array, which is stored by reference.
 */
package app.ui;

public final class BinaryPayload {
    public final String tag;
    public final byte[] bytes;

    public BinaryPayload(byte[] bytes, String tag) {
        this.bytes = bytes;
        this.tag = tag;
    }
}
