package fake.proto;

/** A message that a callback hands back to the native side in a RustBuffer. */
public interface RustBufPayload {
}
