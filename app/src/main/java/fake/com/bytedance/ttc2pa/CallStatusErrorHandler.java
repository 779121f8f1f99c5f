/*
 * Turns a native error buffer into an object for the caller; DefaultCallStatusErrorHandler
 * implements it.
 */
package fake.com.bytedance.ttc2pa;

public interface CallStatusErrorHandler {
    Object raise(RustBuffer.ByValue error_buf);
}
