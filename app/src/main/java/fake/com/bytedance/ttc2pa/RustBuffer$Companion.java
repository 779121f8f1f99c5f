package fake.com.bytedance.ttc2pa;

import fake.functions.Transformer;
import fake.runtime.DefaultConstructorMarker2;

/**
 * Makes, fills, reads and frees the buffers that carry arguments and results across the native
 * boundary. The native side owns their memory, so each buffer is freed through it.
 */
public final class RustBuffer$Companion {
    public RustBuffer$Companion(DefaultConstructorMarker2 marker) {
    }

    public final RustBuffer.ByValue create$ttc2pa_release(int size) {
        return NativeLib.COMPANION.getINSTANCE$ttc2pa_release().uniffi_rustbuffer_alloc(size);
    }

    /** A new buffer of size bytes, filled by the writer from its start. */
    public final RustBuffer.ByValue write$ttc2pa_release(int size, Transformer writer) {
        RustBuffer.ByValue buf = create$ttc2pa_release(size);
        if (size > 0) {
            writer.invoke(new MemoryOutputStream(buf.data));
        }
        buf.len = size;
        return buf;
    }

    public final void free$ttc2pa_release(RustBuffer.ByValue buf) {
        Tt_c2pa_sdkKt.rustCall(status -> new RustBuffer$Companion$free$1$1(buf, status).invoke());
    }

    /** Copies the buffer's content out and frees the buffer. */
    public final byte[] destroyToByteArray$ttc2pa_release(RustBuffer.ByValue buf) {
        byte[] bytes = buf.len == 0 ? new byte[0] : buf.data.getByteArray(0L, buf.len);
        free$ttc2pa_release(buf);
        return bytes;
    }
}
