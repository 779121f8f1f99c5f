/*
 * Creates a new ByteNNSpiImpl on every invoke, so any caching must be done by whoever holds this
 * function.
 */
package app.ui;

import com.tiktok.android.bytenn.llm.jni.ByteNNSpiImpl;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class ByteNNSpiFactory extends _02pH implements Function0<ByteNNSpiImpl> {

    public ByteNNSpiFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ByteNNSpiImpl invoke() {
        return new ByteNNSpiImpl();
    }
}
