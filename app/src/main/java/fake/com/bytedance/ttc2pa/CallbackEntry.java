/*
 * JNA callback type through which native code calls registered Java callbacks.
 */
package fake.com.bytedance.ttc2pa;

import com.sun.jna.Callback;

public interface CallbackEntry extends Callback {
    int invoke(long typeId, long callId, long callbackId, RustBuffer.ByValue params, RustBufferByReference outBuf);
}
