/*
 * Forwards encoded byte buffers from the native encoder callback to an EncoderDataListener.
 * Buffers are silently dropped when no listener was given.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEListenerByteBufferEncoder;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

public final class EncoderDataAdapter implements INLEListenerByteBufferEncoder {
    public final EncoderDataListener listener;

    @Override
    public final void onEncoderDataAvailable(ByteBuffer byteBuffer, long j, int i, boolean z) throws InterruptedException, ExecutionException {
        EncoderDataListener encoderDataListener = this.listener;
        if (encoderDataListener != null) {
            encoderDataListener.onEncoderDataAvailable(byteBuffer, j, i, z);
        }
    }

    /**
     * Assigning an EncoderListenerSource to this field compiles only because that type is an
     * EncoderDataListener.
     */
    public EncoderDataAdapter(EncoderListenerSource encoderListenerSource) {
        this.listener = encoderListenerSource;
    }
}
