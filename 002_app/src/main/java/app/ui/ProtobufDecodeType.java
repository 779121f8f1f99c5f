/*
 * Names a decode strategy; the name becomes the decode_type field of decode events.
 */
package app.ui;

public interface ProtobufDecodeType<T> {
   String getName();
}
