/*
 * Supplies MemoryThresholds.kernelMachine with the machine field from uname, and captures any
 * Throwable in a ResultFailure instead of throwing.
 */
package app.ui;

import android.system.Os;

import kotlin.jvm.functions.Function0;

/**
 * Reads the kernel machine name from uname, or null if that fails.
 */
public final class KernelMachineProvider extends LambdaBase implements Function0 {

    public KernelMachineProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object runCatching;
        try {
            runCatching = Os.uname().machine;
            Result2.constructor_impl(runCatching);
        } catch (Throwable th) {
            runCatching = new ResultFailure(th);
            Result2.constructor_impl(runCatching);

        }
        // isFailure_impl tells the ResultFailure wrapper apart from a plain value, so a failure
        // returns null rather than the wrapper.
        return Result2.isFailure_impl(runCatching) ? null : runCatching;
    }
}
