/*
 * Deferred builder of a GlobalMemoryPressure wrapped around a new MemoryPressure named "global";
 * every call creates a separate pair.
 */
package app.ui;

import com.bytedance.memrelief.pressure.GlobalMemoryPressure;
import com.bytedance.memrelief.pressure.MemoryPressure;

import kotlin.jvm.functions.Function0;

public final class GlobalMemoryPressureFactory extends LambdaBase implements Function0 {

    public GlobalMemoryPressureFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GlobalMemoryPressure(new MemoryPressure(false, "global"));
    }
}
