/*
 * Fallback handler: it passes the error buffer to free and returns, without throwing, an
 * UnhandledException with a fixed message; the buffer's contents are not read.
 */
package fake.com.bytedance.ttc2pa;

import fake.d.c;

public final class DefaultCallStatusErrorHandler implements CallStatusErrorHandler {
    public static final DefaultCallStatusErrorHandler INSTANCE = new DefaultCallStatusErrorHandler();

    @Override
    public UnhandledException raise(RustBuffer.ByValue error_buf) {
        c.b(error_buf, "error_buf");
        RustBuffer.Companion.free$ttc2pa_release(error_buf);
        return new UnhandledException("Unexpected CALL_ERROR");
    }
}
