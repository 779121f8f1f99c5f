/*
 * Samples the bytes currently allocated on the native heap using Debug.getNativeHeapAllocatedSize,
 * and returns the amount converted to megabytes as a double.
 */
package app.ui;

import android.os.Debug;

import kotlin.jvm.functions.Function0;

public final class NativeHeapSupplier extends LambdaBase implements Function0 {
    public NativeHeapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        long bytes = Debug.getNativeHeapAllocatedSize();
        return (double) MemoryUnits.toMegabytes(bytes, true);
    }
}
