/*
 * Receives encoded byte buffers; implementations may throw interruption or execution exceptions.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

public interface EncoderDataListener {
    void onEncoderDataAvailable(ByteBuffer byteBuffer, long j, int i, boolean z) throws InterruptedException, ExecutionException;
}
